// Stand-in for the app's platform server (the real one can't be reached here): accounts and the app's own service paths.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * API token, login, SMS codes, register, password reset, avatar, app version, agreement pages,
 * login ways and the face-check service (token/get, Login, Sms, Register, TSysUser,
 * TPlatformAppVersion, TPlatformAgreement, Face).
 */
final class AccountApi {

    private AccountApi() {
    }

    /** How long an SMS code can be used, in ms. */
    static final long SMS_VALID = 10 * 60 * 1000;

    static void register(PlatformServer.Routes r, Store s) {
        r.add("token/get", q -> {
            JsonObject c = s.find("apiClient", "account", q.need("account", "缺少 account"));
            if (c == null || !Json.str(c, "psw").equalsIgnoreCase(q.get("password"))) {
                throw new Fail(401, "接口账号或密码错误");
            }
            String token = Store.sha256(Json.str(c, "account") + System.nanoTime());
            s.add("token", Json.obj("token", token, "account", Json.str(c, "account")));
            return Json.obj("token", token, "expires_in", "7200");
        });
        r.add("Login/ByPsw/VisitStaff", q -> {
            JsonObject u = s.find("user", "user_name", q.need("account", "请输入手机号"));
            if (u == null || !Json.str(u, "psw").equalsIgnoreCase(q.get("psw"))) {
                throw new Fail("账号或密码错误");
            }
            return userBean(q, s, u);
        });
        r.add("Login/ListLoginWay", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("loginWays")) {
                JsonObject w = e.getAsJsonObject();
                out.add(Json.obj("title", Json.str(w, "title"), "icon", Json.str(w, "icon"),
                        "url", q.baseUrl + "/pages/" + Json.str(w, "page") + ".html", "select", false));
            }
            return out;
        });
        r.add("Sms/Send", q -> {
            String phone = q.need("phone", "请输入手机号码");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail("手机号码格式不正确");
            }
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.add("sms", Json.obj("phone", phone, "code", code, "mode", q.get("mode"), "sent", System.currentTimeMillis(), "used", false));
            // The code is printed to standard output, not sent by text message; it reaches
            // checkPin only through the sms record stored just above.
            System.out.println("[PlatformServer] SMS to " + phone + ": 验证码 " + code);
            return new JsonObject();
        });
        r.add("Register/ByPhone", q -> {
            String phone = q.need("phone", "请输入手机号码");
            if (s.find("user", "user_name", phone) != null) {
                throw new Fail("该手机号已注册");
            }
            checkPin(s, phone, q.get("pin"));
            JsonObject u = Json.obj("user_name", phone, "psw", q.need("psw", "请输入密码"), "name", phone,
                    "role_code", "8", "role_name", roleName(s, "8"), "region_id", "", "ins_ids", new JsonArray(), "photo", "");
            s.add("user", u);
            u.addProperty("user_id", Json.str(u, "id"));
            return Json.str(u, "id");
        });
        r.add("TSysUser/UpdatePswByPhone", q -> {
            String phone = q.need("phone", "请输入手机号码");
            JsonObject u = s.find("user", "user_name", phone);
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            checkPin(s, phone, q.get("pin"));
            u.addProperty("psw", q.need("psw", "请输入密码"));
            return Json.obj("id", Json.str(u, "id"));
        });
        r.add("TSysUser/UpdatePhoto", q -> {
            JsonObject u = s.need("user", q.need("userId", "缺少 userId"), "用户不存在");
            if (q.files().isEmpty()) {
                throw new Fail("请选择头像");
            }
            String name = s.keep(q.files().get(0));
            u.addProperty("photo", name);
            return Json.obj("id", Json.str(u, "id"), "url", q.fileUrl(name));
        });
        r.add("TPlatformAppVersion/GetLastest", q -> s.seed.getAsJsonObject("appVersion").deepCopy());
        r.add("TPlatformAgreement/GetAgreement", q -> Json.obj(
                "content_alias", q.baseUrl + "/pages/user.html",
                "privacy_agreement", q.baseUrl + "/pages/privacy.html"));

        // face check: the service answers its own JSON, not the envelope
        r.add("Face/GetAccessToken", q -> {
            if (!"client_credentials".equals(q.get("grant_type")) || !q.has("client_id") || !q.has("client_secret")) {
                return new PlatformServer.Raw(Json.obj("error", "invalid_client", "error_description", "unknown client id"));
            }
            String token = Store.sha256(q.get("client_id") + System.nanoTime());
            s.add("faceToken", Json.obj("token", token));
            return new PlatformServer.Raw(Json.obj("access_token", token, "expires_in", 2592000));
        });
        r.add("Face/Verify", q -> {
            if (s.find("faceToken", "token", q.get("access_token")) == null) {
                return faceError(110, "Access token invalid or no longer valid");
            }
            if (!q.has("image")) {
                return faceError(222001, "image is empty");
            }
            String idCard = q.get("id_card_number");
            if (!validIdCard(idCard)) {
                return faceError(222351, "id number and name not match or id number not exist");
            }
            // a person the platform already knows under that id number must have the same name
            JsonObject known = s.find("elder", "id_card", idCard);
            // In this stub the score depends only on whether the id number is already stored under
            // another name, and the image is never looked at, unlike a real face check, which
            // scores the picture itself.
            double score = known != null && !Json.str(known, "name").equals(q.get("name")) ? 20 : 90;
            return new PlatformServer.Raw(Json.obj("error_code", 0, "error_msg", "SUCCESS", "result", Json.obj("score", score)));
        });
    }

    private static PlatformServer.Raw faceError(int code, String msg) {
        return new PlatformServer.Raw(Json.obj("error_code", code, "error_msg", msg, "result", null));
    }

    /** The login answer (the app's UserBean). */
    static JsonObject userBean(Req q, Store s, JsonObject u) {
        JsonArray ins = new JsonArray();
        JsonArray tags = new JsonArray();
        tags.add("role_" + Json.str(u, "role_code"));
        if (u.has("ins_ids")) {
            for (JsonElement id : u.getAsJsonArray("ins_ids")) {
                JsonObject i = s.get("institution", id.getAsString());
                if (i != null) {
                    ins.add(Json.obj("ins_id", Json.str(i, "id"), "ins_name", Json.str(i, "name"), "ins_type", Json.str(i, "ins_type")));
                    tags.add("ins_" + Json.str(i, "id"));
                }
            }
        }
        return Json.obj("user_id", Json.str(u, "id"), "name", Json.str(u, "name"), "user_name", Json.str(u, "user_name"),
                "photo", photoUrl(q, Json.str(u, "photo")), "role_code", Json.str(u, "role_code"),
                "role_name", Json.str(u, "role_name"), "region_id", Json.str(u, "region_id"),
                "ins_id", ins.size() > 0 ? Json.str(ins.get(0).getAsJsonObject(), "ins_id") : "",
                "ins_info", ins, "jpushTags", tags);
    }

    static String photoUrl(Req q, String photo) {
        return photo.isEmpty() || photo.startsWith("http") ? photo : q.fileUrl(photo);
    }

    static String roleName(Store s, String code) {
        JsonObject roles = s.seed.getAsJsonObject("roles");
        return roles.has(code) ? roles.get(code).getAsString() : "";
    }

    /** The code must be the last one sent to that phone, unused and not older than SMS_VALID. */
    private static void checkPin(Store s, String phone, String pin) {
        if (pin.isEmpty()) {
            throw new Fail("请输入验证码");
        }
        JsonObject last = null;
        for (JsonObject sms : s.where("sms", x -> phone.equals(Json.str(x, "phone")))) {
            last = sms;
        }
        if (last == null || !pin.equals(Json.str(last, "code")) || last.get("used").getAsBoolean()) {
            throw new Fail("验证码错误");
        }
        if (System.currentTimeMillis() - last.get("sent").getAsLong() > SMS_VALID) {
            throw new Fail("验证码已过期");
        }
        last.addProperty("used", true);
    }

    /** 18-digit id card number with a valid check digit (GB 11643). */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
