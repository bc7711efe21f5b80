// Stand-in for the app's platform server (the real one can't be reached here): planned and held activities.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Activities of an institution (TInstitutionActivity): plans with their stages and budget, and the
 * record of an activity once held (sign-in elders, head count, content, site photos, signature),
 * either against a plan or as a temporary activity. Staff to put in charge of a stage come from
 * TInstitutionStaff/ListByInsId (StaffApi).
 */
final class ActivityApi {

    private ActivityApi() {
    }

    private static final String[] PLAN_PARAMS = {"activityTitle", "insId", "startTime", "endTime", "typeAlias", "target",
            "prop", "place", "organizer", "undertaker", "coOrganizer", "chargeMan", "riskControl", "listProcess", "listFunds"};

    static void register(PlatformServer.Routes r, Store s) {
        r.add("TInstitutionActivity/UploadImg", q -> InstitutionApi.upload(q, s));
        r.add("TInstitutionActivity/Add", q -> {
            JsonObject a = plan(q, new JsonObject());
            a.addProperty("temporary", false);
            a.addProperty("held", false);
            a.addProperty("create_user_id", q.get("operatorId"));
            s.add("activity", a);
            return new JsonObject();
        });
        r.add("TInstitutionActivity/Update", q -> {
            plan(q, s.need("activity", q.need("id", "缺少 id"), "活动不存在"));
            return new JsonObject();
        });
        r.add("TInstitutionActivity/Delete", q -> {
            if (!s.remove("activity", q.need("id", "缺少 id"))) {
                throw new Fail("活动不存在");
            }
            return new JsonObject();
        });
        r.add("TInstitutionActivity/GetDetail", q -> {
            JsonObject a = s.need("activity", q.need("id", "缺少 id"), "活动不存在");
            JsonObject o = Json.pick(a, "id", "activity_title", "charge_man", "co_organizer", "start_time", "end_time",
                    "organizer", "place", "prop", "risk_control", "target", "type_alias", "undertaker");
            o.addProperty("prop_name", s.label("activityProp", Json.str(a, "prop")));
            o.addProperty("type_alias_name", s.label("activityType", Json.str(a, "type_alias")));
            o.add("process", Json.array(Json.str(a, "list_process")));
            o.add("funds", Json.array(Json.str(a, "list_funds")));
            return o;
        });
        r.add("TInstitutionActivity/ListPlan", q -> {
            List<JsonObject> rows = Json.newestFirst(s.where("activity", a -> q.get("insId").equals(Json.str(a, "ins_id"))
                    && !Json.flag(a, "temporary")
                    && Json.str(a, "start_time").startsWith(q.get("time"))
                    && Json.contains(a, "activity_title", q.get("activityTitle"))), "start_time");
            JsonArray member = Json.groups(Json.pageRows(q, rows), a -> month(Json.str(a, "start_time")), "time", "data",
                    a -> {
                        JsonObject o = Json.pick(a, "id", "activity_title", "place", "start_time", "end_time", "acture_people");
                        JsonArray live = Json.pics(q, Json.str(a, "live_pic"));
                        o.addProperty("logo", live.size() > 0 ? Json.str(live.get(0).getAsJsonObject(), "url") : "");
                        return o;
                    }, null);
            return Json.page(q, rows, member);
        });
        r.add("TInstitutionActivity/ListRecord", q -> {
            List<JsonObject> rows = Json.newestFirst(s.where("activity", a -> q.get("insId").equals(Json.str(a, "ins_id"))
                    && Json.flag(a, "held") && Json.contains(a, "activity_title", q.get("activityTitle"))), "held_time");
            JsonArray member = Json.groups(Json.pageRows(q, rows), a -> Json.day(Json.str(a, "held_time")), "time", "data",
                    a -> {
                        JsonObject o = Json.pick(a, "id", "activity_title", "charge_man");
                        o.add("live_pic", Json.pics(q, Json.str(a, "live_pic")));
                        return o;
                    }, d -> Json.obj("week", Json.week(d)));
            return Json.page(q, rows, member);
        });
        r.add("TInstitutionActivity/GetStatistics", q -> {
            JsonObject a = s.need("activity", q.need("id", "缺少 id"), "活动不存在");
            JsonObject o = Json.pick(a, "id", "activity_title", "start_time", "end_time", "prop", "type_alias", "place",
                    "acture_people", "content_alias");
            o.addProperty("prop_name", s.label("activityProp", Json.str(a, "prop")));
            o.addProperty("type_alias_name", s.label("activityType", Json.str(a, "type_alias")));
            JsonArray people = new JsonArray();
            for (JsonElement e : Json.array(Json.str(a, "signin_personnel"))) {
                JsonObject p = e.getAsJsonObject();
                people.add(Json.obj("user_id", Json.str(p, "user_id"), "name", Json.str(p, "name"), "age", Json.str(p, "age"),
                        "sex", Json.str(p, "sex"), "sex_name", s.label("sex", Json.str(p, "sex"))));
            }
            o.add("signinPersonnelList", people);
            o.add("staff_sign_pic", Json.pics(q, Json.str(a, "staff_sign_pic")));
            o.add("live_pic", Json.pics(q, Json.str(a, "live_pic")));
            return o;
        });
        r.add("TInstitutionActivity/CommitStatistics", q -> {
            JsonObject a = s.need("activity", q.need("id", "缺少 id"), "活动不存在");
            held(q, a);
            return new JsonObject();
        });
        r.add("TInstitutionActivity/AddTemporary", q -> {
            JsonObject a = new JsonObject();
            for (String p : new String[]{"activityTitle", "insId", "startTime", "endTime", "typeAlias", "prop", "place"}) {
                a.addProperty(Json.snake(p), q.need(p, "请输入必填项"));
            }
            if (q.get("endTime").compareTo(q.get("startTime")) < 0) {
                throw new Fail("结束时间不得小于开始时间");
            }
            a.addProperty("temporary", true);
            a.addProperty("create_user_id", q.get("operatorId"));
            JsonObject u = s.get("user", q.get("operatorId"));
            a.addProperty("charge_man", Json.str(u, "name"));
            held(q, a);
            s.add("activity", a);
            return new JsonObject();
        });
    }

    private static String month(String date) {
        return date.length() >= 7 ? date.substring(0, 7) : date;
    }

    private static JsonObject plan(Req q, JsonObject a) {
        for (String p : new String[]{"activityTitle", "insId", "startTime", "endTime", "typeAlias", "prop", "place", "target", "chargeMan"}) {
            q.need(p, "请输入必填项");
        }
        if (q.get("endTime").compareTo(q.get("startTime")) < 0) {
            throw new Fail("结束时间不得小于开始时间");
        }
        for (String p : PLAN_PARAMS) {
            a.addProperty(Json.snake(p), q.get(p));
        }
        Json.array(q.get("listProcess"));
        Json.array(q.get("listFunds"));
        return a;
    }

    /** What was recorded of a held activity. */
    private static void held(Req q, JsonObject a) {
        JsonArray people = Json.array(q.get("signinPersonnel"));
        if (people.size() == 0) {
            throw new Fail("请添加签到人员");
        }
        q.need("acturePeople", "请输入实际参与人数");
        a.addProperty("signin_personnel", people.toString());
        a.addProperty("acture_people", q.get("acturePeople"));
        a.addProperty("content_alias", q.get("contentAlias"));
        a.addProperty("live_pic", q.get("livePic"));
        a.addProperty("staff_sign_pic", q.get("staffSignPic"));
        a.addProperty("held", true);
        a.addProperty("held_time", Store.now());
        a.addProperty("held_by", q.get("operatorId"));
    }
}
