// Stand-in for the app's platform server (the real one can't be reached here): convenience, medical and home-visit services.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Convenience services (TConvenienceService) and medical services (TMedicalService) given to
 * signed-in elders, and home-visit services (THomeService): a worker starts one for an elder,
 * adds the service items with photos, and ends or deletes it.
 */
final class ServiceApi {

    private ServiceApi() {
    }

    static void register(PlatformServer.Routes r, Store s) {
        signedServices(r, s, "TConvenienceService", "convenience");
        signedServices(r, s, "TMedicalService", "medical");
        home(r, s);
    }

    /** Name of a service content entry (the service tree in seed.json). */
    static String contentName(Store s, String id) {
        for (JsonElement e : s.seed.getAsJsonArray("serviceContent")) {
            if (Json.str(e.getAsJsonObject(), "id").equals(id)) {
                return Json.str(e.getAsJsonObject(), "name_alias");
            }
        }
        return "";
    }

    // ---------- TConvenienceService, TMedicalService ----------

    private static void signedServices(PlatformServer.Routes r, Store s, String path, String table) {
        boolean medical = "medical".equals(table);
        r.add(path + "/UploadImg", q -> InstitutionApi.uploadOne(q, s));
        r.add(path + "/UploadSignature", q -> InstitutionApi.uploadOne(q, s));
        r.add(path + "/Add", q -> {
            JsonObject v = signed(q, s, new JsonObject(), medical);
            v.addProperty("ins_id", q.need("insId", "缺少机构 id"));
            v.addProperty("create_user_id", q.get("operatorId"));
            s.add(table, v);
            return "添加成功";
        });
        r.add(path + "/Edit", q -> {
            signed(q, s, s.need(table, q.need("id", "缺少 id"), "记录不存在"), medical);
            return "修改成功";
        });
        r.add(path + "/List", q -> {
            List<JsonObject> rows = s.where(table, v -> q.get("insId").equals(Json.str(v, "ins_id")));
            rows.sort((a, b) -> (Json.str(b, "date") + Json.str(b, "create_dt")).compareTo(Json.str(a, "date") + Json.str(a, "create_dt")));
            return Json.page(q, rows, v -> {
                JsonObject o = Json.pick(v, "id", "date", "content", "project");
                o.addProperty("signin_personnel_count", String.valueOf(v.getAsJsonArray("signin_personnel").size()));
                return o;
            });
        });
        r.add(path + "/GetDetail", q -> {
            JsonObject v = s.need(table, q.need("id", "缺少 id"), "记录不存在");
            JsonObject o = Json.pick(v, "id", "date", "content", "person_in_charge", "project");
            o.add("images", Json.pics(q, Json.str(v, "images")));
            o.add(medical ? "doctor_signature" : "volunteer_signature",
                    Json.pics(q, Json.str(v, medical ? "doctor_signature" : "volunteer_signature")));
            JsonArray people = new JsonArray();
            for (JsonElement e : v.getAsJsonArray("signin_personnel")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject elder = s.get("elder", Json.str(p, "user_id"));
                String sex = Json.str(p, "sex").isEmpty() ? Json.str(elder, "sex") : Json.str(p, "sex");
                people.add(Json.obj("user_id", Json.str(p, "user_id"), "name", Json.str(p, "name"), "age", Json.str(p, "age"),
                        "sex", sex, "sex_name", s.label("sex", sex), "text_value", Json.str(p, "text_value"),
                        "service_nature", Json.str(p, "service_nature"),
                        "service_nature_name", s.label("serviceNature", Json.str(p, "service_nature")),
                        "signature", Json.pics(q, Json.str(p, "signature"))));
            }
            o.add("signin_personnel_list", people);
            return o;
        });
    }

    /** Checks and copies a convenience or medical service record. */
    private static JsonObject signed(Req q, Store s, JsonObject v, boolean medical) {
        JsonArray people = Json.array(q.get("signinPersonnel"));
        for (JsonElement e : people) {
            JsonObject p = e.getAsJsonObject();
            if (medical && Json.str(p, "text_value").isEmpty()) {
                throw new Fail("请填写数值");
            }
            if (!medical && Json.str(p, "service_nature").isEmpty()) {
                throw new Fail("请选择服务性质");
            }
        }
        v.addProperty("date", q.need("date", "请选择活动日期"));
        if (medical) {
            v.addProperty("project", q.need("project", "请输入医疗服务项目"));
        } else {
            v.addProperty("person_in_charge", q.need("personInCharge", "请输入负责人"));
            v.addProperty("content", q.need("content", "请输入活动内容"));
        }
        if (people.size() == 0) {
            throw new Fail("请选择签到人员");
        }
        v.addProperty("images", q.need("images", "请添加图片"));
        String sign = medical ? "doctorSignature" : "volunteerSignature";
        v.addProperty(Json.snake(sign), q.need(sign, "请签名"));
        v.add("signin_personnel", people);
        return v;
    }

    // ---------- THomeService ----------

    private static void home(PlatformServer.Routes r, Store s) {
        r.add("THomeService/ListContent", q -> {
            String parent = q.has("parentId") ? q.get("parentId") : "0";
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("serviceContent")) {
                if (parent.equals(Json.str(e.getAsJsonObject(), "parent_id"))) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("selected", false);
                    out.add(o);
                }
            }
            return out;
        });
        r.add("THomeService/UploadImg", q -> InstitutionApi.upload(q, s));
        r.add("THomeService/ListTargetUser", q -> {
            String key = q.get("key");
            String weekStart = weekStart();
            List<JsonObject> rows = s.where("elder", e -> q.get("insId").equals(Json.str(e, "ins_id"))
                    && (Json.contains(e, "name", key) || Json.contains(e, "id_card", key) || Json.contains(e, "mobile", key)));
            return Json.page(q, rows, e -> {
                JsonObject o = target(q, s, e);
                String id = Json.str(e, "id");
                o.addProperty("count", String.valueOf(s.where("homeService", h -> id.equals(Json.str(h, "user_id"))
                        && !Json.str(h, "end_time").isEmpty() && Json.str(h, "end_time").compareTo(weekStart) >= 0).size()));
                return o;
            });
        });
        r.add("THomeService/GetOneDayData", q -> {
            String day = Store.today();
            List<JsonObject> done = s.where("homeService", h -> q.get("operatorId").equals(Json.str(h, "operator_id"))
                    && Json.str(h, "end_time").startsWith(day));
            double hours = 0;
            for (JsonObject h : done) {
                hours += (Json.parse(Json.str(h, "end_time")).getTime() - Json.parse(Json.str(h, "start_time")).getTime()) / 3600000.0;
            }
            return Json.obj("serverCount", String.valueOf(done.size()), "serverTime", String.format("%.1f", hours));
        });
        r.add("THomeService/GetInService", q -> {
            JsonObject h = open(s, q.get("operatorId"));
            if (h == null) {
                return Json.obj("processId", "", "userInfo", null);
            }
            JsonObject e = s.get("elder", Json.str(h, "user_id"));
            return Json.obj("processId", Json.str(h, "id"), "userInfo", Json.obj("user_id", Json.str(e, "id"),
                    "username", Json.str(e, "name"), "age", Json.age(Json.str(e, "birth")),
                    "photo", AccountApi.photoUrl(q, Json.str(e, "photo"))));
        });
        r.add("THomeService/Start", q -> {
            String operator = q.need("operatorId", "缺少 operatorId");
            String userId = q.need("userId", "缺少服务对象");
            JsonObject e = ElderApi.elder(s, userId);
            JsonObject h = open(s, operator);
            if (h != null) {
                if (!userId.equals(Json.str(h, "user_id"))) {
                    throw new Fail("您有一个" + Json.str(s.get("elder", Json.str(h, "user_id")), "name") + "的服务正在进行中，请先结束后可进行下一个服务。");
                }
                return Json.obj("processId", Json.str(h, "id"), "startTime", Json.str(h, "start_time"), "serverTime", Store.now());
            }
            h = Json.obj("ins_id", q.get("insId"), "user_id", Json.str(e, "id"), "operator_id", operator,
                    "start_time", Store.now(), "end_time", "", "options", new JsonArray());
            s.add("homeService", h);
            return Json.obj("processId", Json.str(h, "id"), "startTime", "", "serverTime", Store.now());
        });
        r.add("THomeService/Finish", q -> {
            JsonObject h = s.need("homeService", q.need("processId", "缺少 processId"), "服务不存在");
            if (!Json.str(h, "end_time").isEmpty()) {
                throw new Fail("该服务已结束");
            }
            JsonArray options = new JsonArray();
            for (JsonElement e : Json.array(q.get("serviceDetailList"))) {
                JsonObject m = e.getAsJsonObject();
                String file = Json.str(m, "fileName");
                if (file.isEmpty()) {
                    JsonArray p = Json.pics(q, Json.str(m, "photo"));
                    file = p.size() > 0 ? Json.str(p.get(0).getAsJsonObject(), "fileName") : "";
                }
                options.add(Json.obj("name", Json.str(m, "second"), "parent_name", Json.str(m, "service_content"),
                        "option_id", Json.str(m, "serviceOptionId"), "other_desc", Json.str(m, "otherDesc"), "photo", file));
            }
            if (options.size() == 0) {
                throw new Fail("请添加服务项目");
            }
            h.add("options", options);
            h.addProperty("end_time", Store.now());
            h.addProperty("loc_blng", q.get("locBlng"));
            h.addProperty("loc_blat", q.get("locBlat"));
            h.addProperty("loc_address", q.get("locAddress"));
            return new JsonObject();
        });
        r.add("THomeService/Delete", q -> {
            JsonObject h = s.need("homeService", q.need("id", "缺少 id"), "服务不存在");
            if (!Json.str(h, "end_time").isEmpty()) {
                throw new Fail("已结束的服务不能删除");
            }
            s.remove("homeService", Json.str(h, "id"));
            return new JsonObject();
        });
        r.add("THomeService/ListForm", q -> {
            List<JsonObject> rows = Json.newestFirst(finished(s, h -> q.get("insId").equals(Json.str(h, "ins_id"))
                    && Json.contains(s.get("elder", Json.str(h, "user_id")), "name", q.get("key"))), "end_time");
            JsonArray member = Json.groups(Json.pageRows(q, rows), h -> Json.day(Json.str(h, "end_time")), "time", "serviceList",
                    h -> {
                        JsonArray opts = new JsonArray();
                        for (JsonElement e : h.getAsJsonArray("options")) {
                            JsonObject m = e.getAsJsonObject();
                            JsonArray photo = new JsonArray();
                            photo.add(Json.pic(q, Json.str(m, "photo")));
                            opts.add(Json.obj("option_name", Json.str(m, "name"), "parent_option_name", Json.str(m, "parent_name"), "photo", photo));
                        }
                        return Json.obj("id", Json.str(h, "id"), "username", Json.str(s.get("elder", Json.str(h, "user_id")), "name"),
                                "optionList", opts);
                    }, d -> Json.obj("week", Json.week(d)));
            return Json.page(q, rows, member);
        });
        r.add("THomeService/ListByTargetUser", q -> {
            List<JsonObject> rows = Json.newestFirst(finished(s, h -> q.get("userId").equals(Json.str(h, "user_id"))
                    && (q.get("key").isEmpty() || h.getAsJsonArray("options").toString().contains(q.get("key")))), "end_time");
            return Json.page(q, rows, h -> record(q, s, h));
        });
        r.add("THomeService/ListByStartTime", q -> {
            List<JsonObject> rows = Json.newestFirst(finished(s, h -> q.get("serverUserId").equals(Json.str(h, "operator_id"))
                    && Json.str(h, "start_time").startsWith(q.get("startTime"))
                    && Json.contains(s.get("elder", Json.str(h, "user_id")), "name", q.get("userName"))), "end_time");
            return Json.page(q, rows, h -> {
                JsonObject o = target(q, s, s.get("elder", Json.str(h, "user_id")));
                o.addProperty("id", Json.str(h, "id"));
                o.addProperty("end_time", Json.str(h, "end_time"));
                o.addProperty("server_username", Json.str(s.get("user", Json.str(h, "operator_id")), "name"));
                return o;
            });
        });
        r.add("THomeService/GetDetail", q -> record(q, s, s.need("homeService", q.need("id", "缺少 id"), "服务不存在")));
    }

    /** An elder as a service target (the app's ElderServiceBean.MemberBean). */
    private static JsonObject target(Req q, Store s, JsonObject e) {
        return Json.obj("user_id", Json.str(e, "id"), "username", Json.str(e, "name"), "age", Json.age(Json.str(e, "birth")),
                "photo", AccountApi.photoUrl(q, Json.str(e, "photo")), "mobile", Json.str(e, "mobile"),
                "address", s.regionMergeName(Json.str(e, "region_id")) + Json.str(e, "address"), "id_card", Json.str(e, "id_card"),
                "type_alias", abilityType(Json.str(e, "self_care_ability")));
    }

    private static String abilityType(String ability) {
        return "1".equals(ability) || "2".equals(ability) ? ability : "3".equals(ability) || "4".equals(ability) ? "3" : "4";
    }

    /** A finished service with its items (the app's DetailServiceRecordBean / ServiceFormRecordBeanNew.MemberBean). */
    private static JsonObject record(Req q, Store s, JsonObject h) {
        JsonObject e = s.get("elder", Json.str(h, "user_id"));
        JsonArray opts = new JsonArray();
        for (JsonElement x : h.getAsJsonArray("options")) {
            JsonObject m = x.getAsJsonObject();
            opts.add(Json.obj("name", Json.str(m, "name"), "parent_name", Json.str(m, "parent_name"), "photo", q.fileUrl(Json.str(m, "photo"))));
        }
        return Json.obj("id", Json.str(h, "id"), "username", Json.str(e, "name"), "age", Json.age(Json.str(e, "birth")),
                "photo", AccountApi.photoUrl(q, Json.str(e, "photo")), "face_photo", AccountApi.photoUrl(q, Json.str(e, "photo")),
                "start_time", Json.str(h, "start_time"), "end_time", Json.str(h, "end_time"),
                "server_username", Json.str(s.get("user", Json.str(h, "operator_id")), "name"), "optionList", opts);
    }

    private static JsonObject open(Store s, String operator) {
        for (JsonObject h : s.where("homeService", x -> operator.equals(Json.str(x, "operator_id")) && Json.str(x, "end_time").isEmpty())) {
            return h;
        }
        return null;
    }

    private static List<JsonObject> finished(Store s, java.util.function.Predicate<JsonObject> p) {
        return s.where("homeService", h -> !Json.str(h, "end_time").isEmpty() && p.test(h));
    }

    private static String weekStart() {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
