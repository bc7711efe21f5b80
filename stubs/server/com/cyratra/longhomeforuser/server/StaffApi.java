// Stand-in for the app's platform server (the real one can't be reached here): staff archives.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Staff archives of an institution with their certificates (TInstitutionStaff). */
final class StaffApi {

    private StaffApi() {
    }

    static void register(PlatformServer.Routes r, Store s) {
        r.add("TInstitutionStaff/UploadImg", q -> InstitutionApi.upload(q, s));
        r.add("TInstitutionStaff/ListByInsId", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : s.where("staff", x -> q.get("insId").equals(Json.str(x, "ins_id")))) {
                out.add(Json.obj("user_id", Json.str(p, "id"), "name", Json.str(p, "name"), "position", Json.str(p, "position")));
            }
            return out;
        });
        r.add("TInstitutionStaff/List", q -> ElderApi.letterPage(q, s, s.where("staff", p -> q.get("insId").equals(Json.str(p, "ins_id"))
                && (Json.contains(p, "name", q.get("name")) || Json.contains(p, "mobile", q.get("name"))))));
        r.add("TInstitutionStaff/CountByType", q -> ElderApi.countBy(s,
                s.where("staff", p -> q.get("insId").equals(Json.str(p, "ins_id"))), "position", "position"));
        r.add("TInstitutionStaff/GetDetail", q -> {
            JsonObject p = s.need("staff", q.need("userId", "缺少 userId"), "员工不存在");
            JsonObject o = Json.pick(p, "name", "sex", "birth", "nation", "region_id", "education", "address",
                    "resiger_region_address", "resiger_region_id", "mobile", "id_card", "position");
            o.addProperty("user_id", Json.str(p, "id"));
            o.addProperty("age", Json.age(Json.str(p, "birth")));
            o.addProperty("sex_name", s.label("sex", Json.str(p, "sex")));
            o.addProperty("nation_name", s.label("nation", Json.str(p, "nation")));
            o.addProperty("education_name", s.label("education", Json.str(p, "education")));
            o.addProperty("region_merge_name", s.regionMergeName(Json.str(p, "region_id")));
            o.addProperty("resiger_region_merge_name", s.regionMergeName(Json.str(p, "resiger_region_id")));
            o.addProperty("resiger_name", s.regionMergeName(Json.str(p, "resiger_region_id")));
            o.addProperty("photo", AccountApi.photoUrl(q, Json.str(p, "photo")));
            String account = Json.str(p, "account_id");
            o.addProperty("serviceCount", String.valueOf(account.isEmpty() ? 0
                    : s.where("homeService", h -> account.equals(Json.str(h, "operator_id")) && !Json.str(h, "end_time").isEmpty()).size()));
            JsonArray certs = new JsonArray();
            for (JsonElement c : p.getAsJsonArray("staff_cert")) {
                JsonObject m = c.getAsJsonObject();
                JsonArray photo = new JsonArray();
                if (!Json.str(m, "photo").isEmpty()) {
                    photo.add(Json.pic(q, Json.str(m, "photo")));
                }
                certs.add(Json.obj("name_alias", Json.str(m, "name_alias"), "photo", photo));
            }
            o.add("staff_cert", certs);
            return o;
        });
        r.add("TInstitutionStaff/Add", q -> {
            JsonObject p = staff(q, new JsonObject());
            p.addProperty("ins_id", q.need("insId", "缺少机构 id"));
            p.addProperty("photo", "");
            p.addProperty("create_user_id", q.get("operatorId"));
            s.add("staff", p);
            return new JsonObject();
        });
        r.add("TInstitutionStaff/Update", q -> {
            staff(q, s.need("staff", q.need("userId", "缺少 userId"), "员工不存在"));
            return new JsonObject();
        });
    }

    /** Checks and copies a staff archive and its certificates ({name: file, nameAlias: title}). */
    private static JsonObject staff(Req q, JsonObject p) {
        for (String[] f : new String[][]{{"name", "请输入员工姓名"}, {"sex", "请选择员工性别"}, {"birth", "请选择出生日期"},
                {"nation", "请选择民族"}, {"regionId", "请选择家庭住址"}, {"address", "请输入详细地址"}, {"mobile", "请输入电话号码"},
                {"position", "请选择职位"}, {"education", "请选择文化程度"}, {"resigerRegionId", "请选择户籍所在地"},
                {"resigerRegionAddress", "请输入户籍详细地址"}}) {
            q.need(f[0], f[1]);
        }
        Json.update(p, q, "insId", "userId", "operatorId", "staffCert");
        JsonArray certs = new JsonArray();
        for (JsonElement c : Json.array(q.get("staffCert"))) {
            JsonObject m = c.getAsJsonObject();
            String file = Json.str(m, "name");
            String title = Json.str(m, "nameAlias");
            if (file.isEmpty() && title.isEmpty()) {
                continue;
            }
            if (title.isEmpty()) {
                throw new Fail("请输入证书名称");
            }
            if (file.isEmpty()) {
                throw new Fail("请选择证书图片");
            }
            certs.add(Json.obj("name_alias", title, "photo", file));
        }
        p.add("staff_cert", certs);
        return p;
    }
}
