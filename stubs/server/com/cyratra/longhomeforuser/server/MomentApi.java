// Stand-in for the app's platform server (the real one can't be reached here): staff's moments about elders.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * Moments (TUserMoment): a staff member posts text with photos or a video about one to three
 * elders, for their families to see; lists of one's own moments, by month, by elder; delete.
 */
final class MomentApi {

    private MomentApi() {
    }

    static void register(PlatformServer.Routes r, Store s) {
        r.add("TUserMoment/UploadImg", q -> InstitutionApi.upload(q, s));
        r.add("TUserMoment/UploadVideo", q -> InstitutionApi.upload(q, s));
        r.add("TUserMoment/Add", q -> {
            String operator = q.need("operator_id", "缺少 operator_id");
            s.need("user", operator, "用户不存在");
            String elders = q.need("user_id", "请选择老人");
            for (String id : elders.split(",")) {
                ElderApi.elder(s, id.trim());
            }
            JsonArray img = Json.array(q.get("img"));
            if (!q.has("content") && img.size() == 0) {
                throw new Fail("请输入内容或添加图片");
            }
            s.add("moment", Json.obj("operator_id", operator, "user_ids", elders, "content", q.get("content"),
                    "img", img.toString(), "cover", q.get("cover"), "cover_width", q.get("coverWidth"),
                    "cover_height", q.get("coverHeight"), "like", "", "comment", new JsonArray()));
            return new JsonObject();
        });
        r.add("TUserMoment/Delete", q -> {
            JsonObject m = s.need("moment", q.need("moment_id", "缺少 moment_id"), "动态不存在");
            if (!Json.str(m, "operator_id").equals(q.get("operator_id"))) {
                throw new Fail("只能删除自己发布的动态");
            }
            s.remove("moment", Json.str(m, "id"));
            return new JsonObject();
        });
        r.add("TUserMoment/ListByUserId", q -> {
            List<JsonObject> rows = Json.newestFirst(s.where("moment", m -> q.get("userId").equals(Json.str(m, "operator_id"))), "create_dt");
            return Json.page(q, rows, m -> moment(q, s, m));
        });
        r.add("TUserMoment/ListByUserIdAndOldId", q -> {
            List<JsonObject> rows = Json.newestFirst(s.where("moment", m -> q.get("userId").equals(Json.str(m, "operator_id"))
                    && Arrays.asList(Json.str(m, "user_ids").split(",")).contains(q.get("oldId"))), "create_dt");
            return Json.page(q, rows, m -> moment(q, s, m));
        });
        r.add("TUserMoment/ListByContent", q -> {
            String month = month(q.get("date"));
            List<JsonObject> rows = Json.newestFirst(s.where("moment", m -> q.get("userId").equals(Json.str(m, "operator_id"))
                    && Json.contains(m, "content", q.get("content")) && Json.str(m, "create_dt").startsWith(month)), "create_dt");
            JsonArray member = Json.groups(Json.pageRows(q, rows), m -> Json.str(m, "create_dt").substring(0, 7), "month", "member",
                    m -> moment(q, s, m), null);
            return Json.page(q, rows, member);
        });
    }

    /** "2024-3" → "2024-03"; "" stays "". */
    private static String month(String date) {
        String[] p = date.split("-");
        return p.length == 2 ? p[0] + "-" + (p[1].length() == 1 ? "0" + p[1] : p[1]) : date;
    }

    /** A moment as the feeds read it (the app's DynamicPersonalBean). */
    private static JsonObject moment(Req q, Store s, JsonObject m) {
        JsonArray img = new JsonArray();
        for (JsonElement p : Json.pics(q, Json.str(m, "img"))) {
            img.add(Json.str(p.getAsJsonObject(), "url"));
        }
        JsonArray pushUser = new JsonArray();
        for (String id : Json.str(m, "user_ids").split(",")) {
            JsonObject e = s.get("elder", id.trim());
            if (e != null) {
                pushUser.add(Json.obj("user_id", Json.str(e, "id"), "name", Json.str(e, "name")));
            }
        }
        JsonObject author = s.get("user", Json.str(m, "operator_id"));
        return Json.obj("id", Json.str(m, "id"), "content", Json.str(m, "content"), "create_dt", Json.str(m, "create_dt"),
                "cover", q.fileUrl(Json.str(m, "cover")), "img", img, "like", Json.str(m, "like"),
                "comment", m.getAsJsonArray("comment").deepCopy(), "push_user", pushUser,
                "create_user_photo", AccountApi.photoUrl(q, Json.str(author, "photo")), "create_user_name", Json.str(author, "name"));
    }
}
