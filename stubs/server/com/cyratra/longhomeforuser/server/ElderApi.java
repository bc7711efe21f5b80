// Stand-in for the app's platform server (the real one can't be reached here): elders' files, needs, dining, visits, measurements.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Elders of an institution (TInstitutionOld), their needs and needs survey (TOldDemand), dining
 * days (TOldDining), home-visit interviews (TOldVisit) and body measurements (TMeasureRecord).
 */
final class ElderApi {

    private ElderApi() {
    }

    static void register(PlatformServer.Routes r, Store s) {
        elders(r, s);
        demands(r, s);
        dining(r, s);
        visits(r, s);
        measures(r, s);
    }

    static JsonObject elder(Store s, String id) {
        return s.need("elder", id, "老人不存在");
    }

    /** The colour of an elder's ring in the lists, by elder type. */
    static String color(Store s, JsonObject e) {
        JsonObject colors = s.seed.getAsJsonObject("colors");
        String t = Json.str(e, "type_alias");
        return colors.has(t) ? colors.get(t).getAsString() : Json.str(colors, "default");
    }

    /** A person row of the letter-indexed lists (elders and staff). */
    static JsonObject personRow(Req q, Store s, JsonObject p) {
        JsonObject o = Json.obj("user_id", Json.str(p, "id"), "name", Json.str(p, "name"), "sex", Json.str(p, "sex"),
                "sex_name", s.label("sex", Json.str(p, "sex")), "age", Json.age(Json.str(p, "birth")),
                "phone", Json.str(p, "mobile"), "id_card", Json.str(p, "id_card"),
                "photo", AccountApi.photoUrl(q, Json.str(p, "photo")), "color", color(s, p),
                "live_prop", "1".equals(Json.str(p, "live_prop")) ? s.label("blankElder", "1") : "");
        return o;
    }

    /** People grouped under the first letter of their names, one page of them. */
    static JsonObject letterPage(Req q, Store s, List<JsonObject> people) {
        List<JsonObject> rows = new ArrayList<>(people);
        rows.sort(Comparator.comparing((JsonObject p) -> Json.letter(Json.str(p, "name"))).thenComparing(p -> Json.str(p, "name")));
        JsonArray member = Json.groups(Json.pageRows(q, rows), p -> Json.letter(Json.str(p, "name")), "letter", "member",
                p -> personRow(q, s, p), null);
        return Json.page(q, rows, member);
    }

    /** Counts per type, 全部 first (the app's PopBean with name and count). */
    static JsonArray countBy(Store s, List<JsonObject> rows, String field, String dict) {
        JsonArray out = new JsonArray();
        JsonObject colors = s.seed.getAsJsonObject("colors");
        out.add(Json.obj("key", "", "name", "全部", "value", "全部", "count", String.valueOf(rows.size()),
                "color", Json.str(colors, "default")));
        for (JsonElement d : s.dict(dict)) {
            String k = Json.str(d.getAsJsonObject(), "key");
            if (k.isEmpty()) {
                continue;
            }
            long n = rows.stream().filter(x -> k.equals(Json.str(x, field))).count();
            out.add(Json.obj("key", k, "name", Json.str(d.getAsJsonObject(), "value"), "value", Json.str(d.getAsJsonObject(), "value"),
                    "count", String.valueOf(n), "color", colors.has(k) ? colors.get(k).getAsString() : Json.str(colors, "default")));
        }
        return out;
    }

    // ---------- TInstitutionOld ----------

    private static void elders(PlatformServer.Routes r, Store s) {
        r.add("TInstitutionOld/List", q -> letterPage(q, s, s.where("elder", e -> q.get("insId").equals(Json.str(e, "ins_id"))
                && (Json.contains(e, "name", q.get("name")) || Json.str(e, "id_card").equals(q.get("name"))))));
        r.add("TInstitutionOld/CountByType", q -> {
            String role = q.get("role");
            String dict = "15".equals(role) || "16".equals(role) ? "oldTypeXZ" : "oldType";
            return countBy(s, s.where("elder", e -> q.get("insId").equals(Json.str(e, "ins_id"))), "type_alias", dict);
        });
        r.add("TInstitutionOld/GetDetail", q -> detail(q, s, elder(s, q.need("userId", "缺少 userId"))));
        r.add("TInstitutionOld/GetUserInfoByUserId", q -> {
            JsonObject e = elder(s, q.need("userId", "缺少 userId"));
            return Json.obj("user_id", Json.str(e, "id"), "name", Json.str(e, "name"), "age", Json.age(Json.str(e, "birth")),
                    "mobile", Json.str(e, "mobile"), "photo_url", AccountApi.photoUrl(q, Json.str(e, "photo")));
        });
        r.add("TInstitutionOld/ListElderly", q -> {
            JsonArray member = new JsonArray();
            for (JsonObject e : s.where("elder", e -> q.get("insId").equals(Json.str(e, "ins_id")))) {
                member.add(Json.obj("id", Json.str(e, "id"), "name", Json.str(e, "name"), "phone", Json.str(e, "mobile"),
                        "bedText", Json.str(e, "room_name") + Json.str(e, "bed_name"), "statusText", "",
                        "has_contact", contacts(e).size() == 0 ? "0" : "1"));
            }
            JsonArray out = new JsonArray();
            out.add(Json.obj("member", member));
            return out;
        });
        r.add("TInstitutionOld/ListContacts", q -> {
            JsonArray out = new JsonArray();
            JsonObject e = elder(s, q.need("userId", "缺少 userId"));
            for (JsonElement c : contacts(e)) {
                JsonObject o = c.getAsJsonObject();
                out.add(Json.obj("contact_name", Json.str(o, "contact_name"), "contact_tel", Json.str(o, "contact_tel"),
                        "relation_name", s.label("relation", Json.str(o, "relation"))));
            }
            return out;
        });
        r.add("TInstitutionOld/Add", q -> {
            JsonObject e = newElder(q, s);
            e.addProperty("nation", q.get("nation"));
            s.add("elder", e);
            e.addProperty("user_id", Json.str(e, "id"));
            return new JsonObject();
        });
        r.add("TInstitutionOld/AddByIdCard", q -> {
            if (!AccountApi.validIdCard(q.get("idCard"))) {
                throw new Fail("身份证号码不正确");
            }
            JsonObject e = newElder(q, s);
            e.addProperty("nation", nationKey(s, q.get("nation")));
            e.addProperty("id_card_face", q.get("idCardFace").isEmpty() ? "" : "1");
            s.add("elder", e);
            e.addProperty("user_id", Json.str(e, "id"));
            return new JsonObject();
        });
        r.add("TInstitutionOld/Update", q -> {
            JsonObject e = elder(s, q.need("userId", "缺少 userId"));
            q.need("name", "请输入老人姓名");
            Json.update(e, q, "userId", "operatorId", "idcard", "userContack", "signFileName", "photo");
            e.addProperty("id_card", q.get("idcard"));
            if (q.params.containsKey("signFileName")) {
                e.addProperty("sign_name", q.get("signFileName"));
            }
            if (q.has("photo")) {
                e.addProperty("photo", q.get("photo"));
            }
            JsonArray saved = new JsonArray();
            for (JsonElement c : Json.array(q.get("userContack"))) {
                JsonObject m = c.getAsJsonObject();
                String relation = Json.str(m, "relation");
                if (relation.isEmpty()) {
                    // the guardian rows send the relation key under relation_name
                    relation = Json.str(m, "relation_name");
                }
                if (Json.str(m, "contact_name").isEmpty() && Json.str(m, "contact_tel").isEmpty()) {
                    continue;
                }
                saved.add(Json.obj("id", Json.str(m, "id").isEmpty() ? s.newId() : Json.str(m, "id"),
                        "contact_name", Json.str(m, "contact_name"), "contact_tel", Json.str(m, "contact_tel"), "relation", relation));
            }
            e.add("userContack", saved);
            return new JsonObject();
        });
        r.add("TInstitutionOld/UploadPhoto", q -> InstitutionApi.uploadOne(q, s));
        r.add("TInstitutionOld/UploadSign", q -> InstitutionApi.uploadOne(q, s));
    }

    private static String nationKey(Store s, String nation) {
        for (JsonElement d : s.dict("nation")) {
            String v = Json.str(d.getAsJsonObject(), "value");
            if (v.equals(nation) || v.equals(nation + "族")) {
                return Json.str(d.getAsJsonObject(), "key");
            }
        }
        return nation;
    }

    private static JsonObject newElder(Req q, Store s) {
        String insId = q.need("insId", "缺少机构 id");
        q.need("name", "请输入必填项");
        String idCard = q.get("idCard");
        if (!idCard.isEmpty()) {
            if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
                throw new Fail("身份证号码格式不正确");
            }
            if (!s.where("elder", e -> insId.equals(Json.str(e, "ins_id")) && idCard.equalsIgnoreCase(Json.str(e, "id_card"))).isEmpty()) {
                throw new Fail("该身份证号已建档");
            }
        }
        JsonObject e = Json.obj("ins_id", insId, "name", q.get("name"), "code", q.get("code"), "id_card", idCard,
                "mobile", q.get("mobile"), "sex", q.get("sex"), "region_id", q.get("regionId"), "address", q.get("address"),
                "birth", q.has("birth") ? q.get("birth") : Json.birthFromIdCard(idCard), "type_alias", q.get("typeAlias"),
                "live_prop", q.get("liveProp"), "photo", "", "userContack", new JsonArray(), "create_user_id", q.get("operatorId"));
        return e;
    }

    static JsonArray contacts(JsonObject e) {
        return e.has("userContack") ? e.getAsJsonArray("userContack") : new JsonArray();
    }

    /** An elder's whole file (the app's StationDetailBean). */
    static JsonObject detail(Req q, Store s, JsonObject e) {
        JsonObject o = Json.pick(e, "name", "sex", "birth", "nation", "region_id", "code", "address", "mobile", "id_card",
                "blood_type", "occupation", "permanent_type", "resiger_region_id", "resiger_region_address",
                "my_annual_income", "family_annual_income", "live_prop", "medica_insurance", "education",
                "self_care_ability", "disability", "live_type", "marriage", "demand", "type_alias", "healthy_id",
                "build_name", "floor_name", "room_name", "bed_name");
        o.addProperty("user_id", Json.str(e, "id"));
        o.addProperty("age", Json.age(Json.str(e, "birth")));
        o.addProperty("family_population", Json.num(e, "family_population"));
        String[][] names = {{"sex", "sex"}, {"nation", "nation"}, {"blood_type", "bloodType"}, {"occupation", "occupation"},
                {"live_prop", "blankElder"}, {"medica_insurance", "medicaInsurance"}, {"education", "education"},
                {"self_care_ability", "selfCareAbility"}, {"disability", "disability"}, {"live_type", "liveType"},
                {"marriage", "marriage"}};
        for (String[] n : names) {
            o.addProperty(n[0] + "_name", s.label(n[1], Json.str(e, n[0])));
        }
        o.addProperty("type_alias_name", s.label("oldTypeXZ", Json.str(e, "type_alias")));
        o.addProperty("permanent_type_name", "");
        o.addProperty("demand_name", ServiceApi.contentName(s, Json.str(e, "demand")));
        o.addProperty("region_merge_name", s.regionMergeName(Json.str(e, "region_id")));
        o.addProperty("resiger_region_merge_name", s.regionMergeName(Json.str(e, "resiger_region_id")));
        o.addProperty("photo", AccountApi.photoUrl(q, Json.str(e, "photo")));
        o.addProperty("photo_name", Json.str(e, "photo"));
        o.addProperty("sign_url", q.fileUrl(Json.str(e, "sign_name")));
        o.addProperty("sign_name", Json.str(e, "sign_name"));
        JsonArray contacts = new JsonArray();
        for (JsonElement c : contacts(e)) {
            JsonObject m = c.getAsJsonObject();
            contacts.add(Json.obj("id", Json.str(m, "id"), "contact_name", Json.str(m, "contact_name"),
                    "contact_tel", Json.str(m, "contact_tel"), "relation", Json.str(m, "relation"),
                    "relation_name", s.label("relation", Json.str(m, "relation"))));
        }
        o.add("userContack", contacts);
        return o;
    }

    // ---------- TOldDemand ----------

    private static void demands(PlatformServer.Routes r, Store s) {
        r.add("TOldDemand/UploadSign", q -> InstitutionApi.uploadOne(q, s));
        r.add("TOldDemand/UploadSchedulingSign", q -> InstitutionApi.uploadOne(q, s));
        r.add("TOldDemand/Add", q -> {
            JsonObject d = Json.obj("ins_id", q.need("insId", "缺少机构 id"), "create_user_id", q.get("operatorId"));
            s.add("demand", need(q, d));
            return new JsonObject();
        });
        r.add("TOldDemand/Edit", q -> {
            need(q, s.need("demand", q.need("id", "缺少 id"), "记录不存在"));
            return new JsonObject();
        });
        r.add("TOldDemand/List", q -> {
            List<JsonObject> rows = Json.newestFirst(s.where("demand", d -> q.get("insId").equals(Json.str(d, "ins_id"))), "create_dt");
            return Json.page(q, rows, d -> {
                JsonObject o = Json.pick(d, "id", "create_dt", "demand", "completion_status");
                o.addProperty("completion_status_label", Json.str(d, "completion_status").isEmpty() ? "未完成" : Json.str(d, "completion_status"));
                JsonArray staff = new JsonArray();
                if (!Json.str(d, "staff").isEmpty()) {
                    staff.add(Json.pic(q, Json.str(d, "staff")));
                }
                o.add("staff", staff);
                return o;
            });
        });
        r.add("TOldDemand/GetDetailByUserId", q -> {
            JsonObject v = s.find("survey", "user_id", q.need("userId", "缺少 userId"));
            if (v == null) {
                return null;
            }
            JsonObject o = Json.pick(v, "user_id", "name", "sex", "age", "phone", "address", "preferential_type", "diet_taboo_type",
                    "diet_taboo_type_remark", "one_meat_and_one_vegetable_price", "one_meat_and_two_vegetable_price");
            o.addProperty("sex_name", s.label("sex", Json.str(v, "sex")));
            o.addProperty("is_delivery_required", Json.num(v, "is_delivery_required"));
            o.addProperty("delivery_place", Json.num(v, "delivery_place"));
            JsonArray sign = new JsonArray();
            if (!Json.str(v, "user_sign").isEmpty()) {
                sign.add(q.fileUrl(Json.str(v, "user_sign")));
            }
            o.add("user_sign", sign);
            return o;
        });
        r.add("TOldDemand/AddScheduling", q -> {
            String userId = q.need("userId", "缺少 userId");
            elder(s, userId);
            q.need("isDeliveryRequired", "请选择是否需要助餐、配送服务");
            q.need("userSign", "请填写签名");
            JsonObject v = Json.fromParams(q, "operatorId");
            v.addProperty("create_user_id", q.get("operatorId"));
            s.all("survey").removeIf(x -> userId.equals(Json.str(x, "user_id")));
            s.add("survey", v);
            return "提交成功";
        });
    }

    private static JsonObject need(Req q, JsonObject d) {
        d.addProperty("demand", q.need("demand", "请输入长者需求"));
        d.addProperty("completion_status", q.get("completionStatus"));
        if (q.has("staff")) {
            d.addProperty("staff", q.get("staff"));
        }
        return d;
    }

    // ---------- TOldDining ----------

    private static void dining(PlatformServer.Routes r, Store s) {
        r.add("TOldDining/Add", q -> {
            String userId = q.need("userId", "缺少 userId");
            elder(s, userId);
            String times = q.get("diningTimes");
            TreeSet<String> months = new TreeSet<>();
            List<String> days = new ArrayList<>();
            for (String d : times.split(",")) {
                if (!d.trim().isEmpty()) {
                    if (Json.parse(d.trim()) == null) {
                        throw new Fail("日期格式不正确: " + d);
                    }
                    days.add(d.trim());
                    months.add(d.trim().substring(0, 7));
                }
            }
            // the days sent are the dining days of their months
            s.all("dining").removeIf(x -> userId.equals(Json.str(x, "user_id")) && months.contains(Json.str(x, "date").substring(0, 7)));
            for (String d : days) {
                s.add("dining", Json.obj("user_id", userId, "ins_id", q.get("insId"), "date", d, "create_user_id", q.get("operatorId")));
            }
            return "提交成功";
        });
        r.add("TOldDining/ListMonthByUserId", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : s.where("dining", x -> q.get("userId").equals(Json.str(x, "user_id"))
                    && Json.str(x, "date").startsWith(q.get("month")))) {
                out.add(Json.obj("date", Json.str(d, "date")));
            }
            return out;
        });
        r.add("TOldDining/ListByUserId", q -> {
            TreeMap<String, List<Integer>> byMonth = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject d : s.where("dining", x -> q.get("userId").equals(Json.str(x, "user_id")))) {
                String date = Json.str(d, "date");
                byMonth.computeIfAbsent(date.substring(0, 7), k -> new ArrayList<>()).add(Integer.parseInt(date.substring(8, 10)));
            }
            List<JsonObject> rows = new ArrayList<>();
            byMonth.forEach((m, days) -> {
                days.sort(null);
                rows.add(Json.obj("month", m, "dates", days));
            });
            return Json.page(q, rows, x -> x);
        });
    }

    // ---------- TOldVisit ----------

    private static void visits(PlatformServer.Routes r, Store s) {
        r.add("TOldVisit/UploadImg", q -> InstitutionApi.upload(q, s));
        r.add("TOldVisit/Add", q -> {
            JsonObject v = visit(q, s, new JsonObject());
            v.addProperty("ins_id", q.need("insId", "缺少机构 id"));
            v.addProperty("create_user_id", q.get("operatorId"));
            s.add("visitLedger", v);
            return new JsonObject();
        });
        r.add("TOldVisit/Edit", q -> {
            visit(q, s, s.need("visitLedger", q.need("id", "缺少 id"), "记录不存在"));
            return new JsonObject();
        });
        r.add("TOldVisit/List", q -> {
            List<JsonObject> rows = Json.newestFirst(s.where("visitLedger", v -> q.get("insId").equals(Json.str(v, "ins_id"))), "create_dt");
            return Json.page(q, rows, v -> {
                JsonObject o = Json.pick(v, "id", "create_dt", "interview_time", "interview_goal", "interview_record",
                        "service_object_name");
                for (String n : new String[]{"1", "2"}) {
                    for (String f : new String[]{"user_id", "no", "name", "sex", "age", "phone", "address", "base_info",
                            "has_chronic_diseases", "chronic_diseases", "allergy", "relevant_description"}) {
                        o.addProperty(f + n, Json.str(v, f + n));
                    }
                    o.addProperty("sex" + n + "_name", s.label("sex", Json.str(v, "sex" + n)));
                    o.add("images" + n, Json.pics(q, Json.str(v, "images" + n)));
                    JsonArray contacts = new JsonArray();
                    for (JsonElement c : Json.array(Json.str(v, "contacts" + n))) {
                        JsonObject m = c.getAsJsonObject();
                        contacts.add(Json.obj("name", Json.str(m, "name"), "phone", Json.str(m, "phone"),
                                "relation", Json.str(m, "relation"), "relation_name", Json.str(m, "relation_name"),
                                "remark", Json.str(m, "remark"), "user_id", Json.str(m, "user_id")));
                    }
                    o.add("contacts" + n, contacts);
                }
                return o;
            });
        });
    }

    private static JsonObject visit(Req q, Store s, JsonObject v) {
        q.need("name1", "请输入姓名");
        q.need("interviewTime", "请选择访谈时间");
        q.need("interviewGoal", "请输入访谈目标");
        q.need("interviewRecord", "请输入访谈记录");
        Json.update(v, q, "id", "insId", "operatorId", "chronicDisease1", "chronicDisease2");
        v.addProperty("chronic_diseases1", q.get("chronicDisease1"));
        v.addProperty("chronic_diseases2", q.get("chronicDisease2"));
        return v;
    }

    // ---------- TMeasureRecord ----------

    private static void measures(PlatformServer.Routes r, Store s) {
        r.add("TMeasureRecord/UploadImg", q -> InstitutionApi.upload(q, s));
        r.add("TMeasureRecord/Add", q -> {
            JsonObject e = elder(s, q.need("userId", "缺少 userId"));
            q.need("commentAlias", "请先填写备注在提交");
            q.need("pics", "请先添加图片再提交");
            JsonArray data = new JsonArray();
            for (JsonElement h : Json.array(q.get("healthData"))) {
                JsonObject m = h.getAsJsonObject();
                if (Json.str(m, "value").isEmpty()) {
                    continue;
                }
                data.add(Json.obj("type", Json.str(m, "type"), "value", Json.str(m, "value"),
                        "unit", unit(s, Json.str(m, "type")), "deviceName", Json.str(m, "deviceName"),
                        "deviceModel", Json.str(m, "deviceModel")));
            }
            if (data.size() == 0) {
                throw new Fail("请先测量再提交");
            }
            s.add("measure", Json.obj("user_id", Json.str(e, "id"), "ins_id", Json.str(e, "ins_id"),
                    "operator_id", q.get("operatorId"), "pics", q.get("pics"), "comment_alias", q.get("commentAlias"),
                    "healthData", data));
            return new JsonObject();
        });
        r.add("TMeasureRecord/List", q -> {
            List<JsonObject> rows = Json.newestFirst(s.where("measure", m -> {
                JsonObject e = s.get("elder", Json.str(m, "user_id"));
                return q.get("operatorId").equals(Json.str(m, "operator_id")) && e != null
                        && Json.contains(e, "name", q.get("name")) && Json.str(m, "create_dt").startsWith(q.get("date"));
            }), "create_dt");
            JsonArray member = Json.groups(Json.pageRows(q, rows), m -> Json.day(Json.str(m, "create_dt")), "data", "info",
                    m -> {
                        JsonObject e = s.get("elder", Json.str(m, "user_id"));
                        JsonArray photo = new JsonArray();
                        if (!Json.str(e, "photo").isEmpty()) {
                            photo.add(Json.obj("url", AccountApi.photoUrl(q, Json.str(e, "photo"))));
                        }
                        return Json.obj("id", Json.str(m, "id"), "userId", Json.str(e, "id"), "name", Json.str(e, "name"),
                                "age", Json.age(Json.str(e, "birth")), "mobile", Json.str(e, "mobile"),
                                "idCard", Json.str(e, "id_card"), "address", Json.str(e, "address"),
                                "createDt", Json.str(m, "create_dt"), "typeAlias", abilityType(Json.str(e, "self_care_ability")),
                                "photo", photo);
                    }, null);
            return Json.page(q, rows, member);
        });
        r.add("TMeasureRecord/GetDetail", q -> {
            JsonObject m = s.need("measure", q.need("id", "缺少 id"), "记录不存在");
            return Json.obj("id", Json.str(m, "id"), "comment_alias", Json.str(m, "comment_alias"),
                    "pics", Json.pics(q, Json.str(m, "pics")), "healthData", m.getAsJsonArray("healthData").deepCopy());
        });
        r.add("TMeasureRecord/GetDataChart", q -> {
            String type = q.need("type", "缺少 type");
            JsonArray data = new JsonArray();
            for (String[] p : readings(q, s, type)) {
                data.add(Json.obj("time", p[0], "value", p[1]));
            }
            JsonObject range = range(s, type);
            return Json.obj("data", data, "tem", Json.obj("highValue", Json.str(range, "high"), "lowValue", Json.str(range, "low")));
        });
        r.add("TMeasureRecord/GetBpDataChart", q -> {
            JsonArray high = new JsonArray();
            JsonArray low = new JsonArray();
            List<String[]> highs = readings(q, s, "2");
            List<String[]> lows = readings(q, s, "3");
            for (String[] h : highs) {
                for (String[] l : lows) {
                    if (l[0].equals(h[0])) {
                        high.add(Json.obj("time", h[0], "value", h[1]));
                        low.add(Json.obj("time", l[0], "value", l[1]));
                        break;
                    }
                }
            }
            JsonObject hr = range(s, "2");
            JsonObject lr = range(s, "3");
            return Json.obj("bpMessage", "收缩压" + Json.str(hr, "low") + "~" + Json.str(hr, "high") + "mmHg，舒张压"
                            + Json.str(lr, "low") + "~" + Json.str(lr, "high") + "mmHg之间为正常",
                    "highPressure", high, "lowPressure", low,
                    "bp", Json.obj("highValue", Json.str(hr, "high"), "lowValue", Json.str(lr, "low")));
        });
    }

    /** 1 self-care, 2 half, 3 lost, 4 other: the icons of the measurement list. */
    private static String abilityType(String ability) {
        switch (ability) {
            case "1":
                return "1";
            case "2":
                return "2";
            case "3":
            case "4":
                return "3";
            default:
                return "4";
        }
    }

    static JsonObject range(Store s, String type) {
        JsonObject ranges = s.seed.getAsJsonObject("measureRanges");
        if (!ranges.has(type)) {
            throw new Fail("未知的测量类型 " + type);
        }
        return ranges.getAsJsonObject(type);
    }

    private static String unit(Store s, String type) {
        return Json.str(range(s, type), "unit");
    }

    /** An elder's readings of one type between startTime and endTime (days, inclusive), oldest first. */
    private static List<String[]> readings(Req q, Store s, String type) {
        String from = q.get("startTime");
        String to = q.get("endTime");
        List<String[]> out = new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>(s.where("measure", m -> q.get("userId").equals(Json.str(m, "user_id"))));
        rows.sort(Comparator.comparing(m -> Json.str(m, "create_dt")));
        for (JsonObject m : rows) {
            String day = Json.day(Json.str(m, "create_dt"));
            if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) {
                continue;
            }
            for (JsonElement h : m.getAsJsonArray("healthData")) {
                if (type.equals(Json.str(h.getAsJsonObject(), "type"))) {
                    out.add(new String[]{Json.str(m, "create_dt"), Json.str(h.getAsJsonObject(), "value")});
                }
            }
        }
        return out;
    }
}
