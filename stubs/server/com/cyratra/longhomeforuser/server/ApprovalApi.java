// Stand-in for the app's platform server (the real one can't be reached here): requests the staff approve, visitor registrations.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

/**
 * Requests that come from families and visitors (their apps, not this one; the seed holds some)
 * and that the staff approve or refuse here: visit and video appointments and visitor requests
 * (TInstitutionVisitAppointment), leaves (TInstitutionLeave), returns (TInstitutionReturn) and bed
 * reservations (TInstitutionBedOrder). Status 1 waiting, 2 passed, 3 refused. Also the visitors'
 * register the staff keep (TInstitutionVisitor).
 */
final class ApprovalApi {

    private ApprovalApi() {
    }

    static void register(PlatformServer.Routes r, Store s) {
        appointments(r, s);
        leaves(r, s);
        returns(r, s);
        visitors(r, s);
    }

    /** A request as a row of the approval lists (the app's ApprovalBean.ApprovalItemBean). */
    static JsonObject item(Req q, Store s, JsonObject a) {
        JsonObject o = Json.pick(a, "id", "visitor_name", "type_alias_name", "plan_start_time", "visitor_reason", "visitor_role",
                "visitor_qrcode_color", "create_dt", "audit_time", "appo_name", "guardian_name", "leave_day", "leave_time",
                "back_day", "back_time", "goods_name", "leave_reason", "estimate_arrival_day", "estimate_arrival_time");
        o.addProperty("status", Json.num(a, "status"));
        o.addProperty("status_name", statusName(Json.num(a, "status")));
        o.addProperty("type_alias", Json.num(a, "type_alias"));
        o.addProperty("visitor_role_name", s.label("visitorRole", Json.str(a, "visitor_role")));
        o.addProperty("visitor_photo", AccountApi.photoUrl(q, Json.str(a, "visitor_photo")));
        JsonObject ins = s.get("institution", Json.str(a, "ins_id"));
        o.addProperty("ins_name", Json.str(ins, "name"));
        JsonObject e = s.get("elder", Json.str(a, "user_id"));
        o.addProperty("old_name", e == null ? Json.str(a, "old_name") : Json.str(e, "name"));
        o.addProperty("photo", e == null ? "" : AccountApi.photoUrl(q, Json.str(e, "photo")));
        for (String f : new String[]{"build_name", "floor_name", "room_name", "bed_name"}) {
            o.addProperty(f, Json.str(e, f));
        }
        o.addProperty("action_ability", e == null ? "" : s.label("selfCareAbility", Json.str(e, "self_care_ability")));
        o.addProperty("old_count", a.has("oldMan") ? String.valueOf(a.getAsJsonArray("oldMan").size()) : "1");
        return o;
    }

    /** The same request as its detail screen reads it (the app's ApprovalDetailBean). */
    static JsonObject detail(Req q, Store s, JsonObject a) {
        JsonObject o = item(q, s, a);
        o.addProperty("status", String.valueOf(Json.num(a, "status")));
        for (String f : new String[]{"plan_end_time", "plan_total_duration", "actual_start_time", "actual_end_time",
                "visitor_address", "visitor_qrcode_id", "visitor_idcard", "visitor_phone", "guardian_phone", "address",
                "audit_opinion"}) {
            o.addProperty(f, Json.str(a, f));
        }
        JsonObject ins = s.get("institution", Json.str(a, "ins_id"));
        o.addProperty("ins_region_merge_name", s.regionMergeName(Json.str(ins, "region_id")));
        return o;
    }

    static String statusName(int status) {
        switch (status) {
            case 1:
                return "待审核";
            case 2:
                return "审核通过";
            case 3:
                return "审核不通过";
            case 5:
                return "已完成";
            default:
                return "";
        }
    }

    /** Passes (2) or refuses (3, with a reason) a waiting request. */
    static void audit(Req q, JsonObject a) {
        String status = q.need("status", "缺少审核结果");
        if (!"2".equals(status) && !"3".equals(status)) {
            throw new Fail("审核结果不正确");
        }
        if (Json.num(a, "status") != 1) {
            throw new Fail("该申请已审核");
        }
        if ("3".equals(status) && !q.has("auditOpinion")) {
            throw new Fail("请填写拒绝理由");
        }
        a.addProperty("status", Integer.parseInt(status));
        a.addProperty("auditor_id", q.get("operatorId"));
        a.addProperty("audit_time", Store.now());
        a.addProperty("audit_opinion", q.get("auditOpinion"));
    }

    /** One page of approval rows, newest first. */
    static JsonObject list(Req q, Store s, String table, Predicate<JsonObject> p) {
        List<JsonObject> rows = Json.newestFirst(s.where(table, x -> p.test(x) && matches(s, x, q.get("name"))), "create_dt");
        return Json.page(q, rows, a -> item(q, s, a));
    }

    /** The search text in the visitor's, applicant's, guardian's or elder's name. */
    private static boolean matches(Store s, JsonObject a, String name) {
        if (name.isEmpty()) {
            return true;
        }
        JsonObject e = s.get("elder", Json.str(a, "user_id"));
        return Json.contains(a, "visitor_name", name) || Json.contains(a, "appo_name", name)
                || Json.contains(a, "guardian_name", name) || (e != null && Json.contains(e, "name", name));
    }

    private static Predicate<JsonObject> ins(Req q) {
        return a -> q.get("insId").equals(Json.str(a, "ins_id"));
    }

    private static Predicate<JsonObject> waiting(String type) {
        return a -> "1".equals(type) ? Json.num(a, "status") == 1 : Json.num(a, "status") == 2 || Json.num(a, "status") == 3;
    }

    private static Predicate<JsonObject> auditedBy(Req q, int status) {
        return a -> q.get("userId").equals(Json.str(a, "auditor_id")) && Json.num(a, "status") == status;
    }

    // ---------- TInstitutionVisitAppointment ----------

    private static void appointments(PlatformServer.Routes r, Store s) {
        // type 0 appointments waiting, 1 appointments done, 2 visitor requests waiting, 3 visitor requests done
        r.add("TInstitutionVisitAppointment/ListWaitAudit", q -> {
            String type = q.get("type");
            String kind = "2".equals(type) || "3".equals(type) ? "visitor" : "appointment";
            boolean done = "1".equals(type) || "3".equals(type);
            return list(q, s, "appointment", ins(q).and(a -> kind.equals(Json.str(a, "kind")))
                    .and(waiting(done ? "2" : "1")));
        });
        // type 1 appointments I passed, 2 I refused, 3 visitor requests I passed, 4 I refused
        r.add("TInstitutionVisitAppointment/ListAudit", q -> {
            int type = q.getInt("type", 1);
            String kind = type >= 3 ? "visitor" : "appointment";
            int status = type % 2 == 1 ? 2 : 3;
            return list(q, s, "appointment", a -> kind.equals(Json.str(a, "kind"))
                    && q.get("nurseId").equals(Json.str(a, "auditor_id")) && Json.num(a, "status") == status);
        });
        r.add("TInstitutionVisitAppointment/UpdateAudit", q -> {
            audit(q, s.need("appointment", q.need("id", "缺少 id"), "申请不存在"));
            return new JsonObject();
        });
        r.add("TInstitutionVisitAppointment/GetDetail", q -> detail(q, s, s.need("appointment", q.need("id", "缺少 id"), "申请不存在")));
        r.add("TInstitutionVisitAppointment/ListApp", q -> {
            List<JsonObject> rows = Json.newestFirst(s.where("appointment", a -> "appointment".equals(Json.str(a, "kind"))
                    && (!q.has("insId") || q.get("insId").equals(Json.str(a, "ins_id")))
                    && (!q.has("nurseId") || q.get("nurseId").equals(Json.str(a, "nurse_id")))
                    && (!q.has("typeAlias") || q.get("typeAlias").equals(String.valueOf(Json.num(a, "type_alias"))))
                    && (!q.has("status") || q.get("status").equals(String.valueOf(Json.num(a, "status"))))
                    && Json.contains(a, "visitor_name", q.get("visitorName"))
                    && Json.contains(a, "visitor_phone", q.get("visitorPhone"))
                    && Json.contains(a, "visitor_idcard", q.get("visitorIdcard"))
                    && (!q.has("visitorQrcodeColor") || q.get("visitorQrcodeColor").equals(Json.str(a, "visitor_qrcode_color")))
                    && (!q.has("oldName") || Json.contains(s.get("elder", Json.str(a, "user_id")), "name", q.get("oldName")))),
                    "plan_start_time");
            return Json.page(q, rows, a -> order(q, s, a));
        });
        r.add("TInstitutionVisitAppointment/StartVideo", q -> {
            JsonObject a = s.need("appointment", q.need("id", "缺少 id"), "预约不存在");
            if (Json.num(a, "status") != 2 || Json.num(a, "type_alias") != 2) {
                throw new Fail("该预约不能开始视频");
            }
            if (Json.str(a, "vedio_room_no").isEmpty()) {
                a.addProperty("vedio_room_no", String.valueOf(100000 + s.random.nextInt(900000)));
            }
            a.addProperty("actual_start_time", Store.now());
            a.addProperty("nurse_id", q.get("operatorId"));
            // the call took place: the visit is done (5), one of the nurse's launched visits (我的发起)
            a.addProperty("status", 5);
            return order(q, s, a);
        });
    }

    /** An appointment as the video lists read it (the app's VedioOrderBean item). */
    private static JsonObject order(Req q, Store s, JsonObject a) {
        // an approved video visit has its call room, which the list hands to the call screen
        if (Json.num(a, "status") == 2 && Json.num(a, "type_alias") == 2 && Json.str(a, "vedio_room_no").isEmpty()) {
            a.addProperty("vedio_room_no", String.valueOf(100000 + s.random.nextInt(900000)));
        }
        JsonObject o = item(q, s, a);
        for (String f : new String[]{"plan_end_time", "actual_start_time", "actual_end_time", "vedio_room_no"}) {
            o.addProperty(f, Json.str(a, f));
        }
        o.addProperty("old_idcard", Json.str(s.get("elder", Json.str(a, "user_id")), "id_card"));
        o.addProperty("expand", false);
        return o;
    }

    // ---------- TInstitutionLeave ----------

    private static void leaves(PlatformServer.Routes r, Store s) {
        r.add("TInstitutionLeave/ListWait", q -> list(q, s, "leave", ins(q).and(waiting(q.get("type")))));
        r.add("TInstitutionLeave/ListHas", q -> list(q, s, "leave", auditedBy(q, q.getInt("status", 2))));
        r.add("TInstitutionLeave/GetDetail", q -> detail(q, s, s.need("leave", q.need("id", "缺少 id"), "申请不存在")));
        r.add("TInstitutionLeave/UpdateAudit", q -> {
            audit(q, s.need("leave", q.need("id", "缺少 id"), "申请不存在"));
            return new JsonObject();
        });
    }

    // ---------- TInstitutionReturn, TInstitutionBedOrder ----------

    private static void returns(PlatformServer.Routes r, Store s) {
        // the done tab sends the user under nurseId, the waiting tab under userId; neither filters here
        r.add("TInstitutionReturn/ListWait", q -> list(q, s, "returnApply", ins(q).and(waiting(q.get("type")))));
        r.add("TInstitutionReturn/ListWaitFirst", q -> list(q, s, "bedOrder", ins(q).and(waiting(q.get("type")))));
        r.add("TInstitutionReturn/ListResult", q -> list(q, s, "returnApply", auditedBy(q, q.getInt("status", 2))));
        r.add("TInstitutionReturn/ListResultFirst", q -> list(q, s, "bedOrder", auditedBy(q, q.getInt("status", 2))));
        r.add("TInstitutionReturn/GetDetail", q -> detail(q, s, s.need("returnApply", q.need("id", "缺少 id"), "申请不存在")));
        r.add("TInstitutionReturn/UpdateAudit", q -> {
            String id = q.need("id", "缺少 id");
            JsonObject a = s.get("returnApply", id);
            audit(q, a != null ? a : s.need("bedOrder", id, "申请不存在"));
            return new JsonObject();
        });
        r.add("TInstitutionBedOrder/GetDetail", q -> {
            JsonObject b = s.need("bedOrder", q.need("id", "缺少 id"), "申请不存在");
            JsonObject appo = Json.pick(b, "id", "appo_name", "appo_phone", "relationship", "goods_name",
                    "estimate_arrival_day", "estimate_arrival_time");
            appo.addProperty("ins_name", Json.str(s.get("institution", Json.str(b, "ins_id")), "name"));
            appo.addProperty("photo", AccountApi.photoUrl(q, Json.str(b, "photo")));
            appo.addProperty("status", String.valueOf(Json.num(b, "status")));
            appo.addProperty("status_name", statusName(Json.num(b, "status")));
            JsonArray old = new JsonArray();
            for (JsonElement m : b.getAsJsonArray("oldMan")) {
                JsonObject o = m.getAsJsonObject().deepCopy();
                o.addProperty("user_region_merge_name", s.regionMergeName(Json.str(o, "user_region_id")));
                o.addProperty("isInfo1Expand", false);
                o.addProperty("isInfo2Expand", false);
                old.add(o);
            }
            return Json.obj("appo", appo, "oldMan", old);
        });
    }

    // ---------- TInstitutionVisitor ----------

    private static void visitors(PlatformServer.Routes r, Store s) {
        r.add("TInstitutionVisitor/Add", q -> {
            q.need("visitDate", "请选择来访日期");
            q.need("visitTime", "请选择来访时间");
            q.need("userName", "请选择人员");
            String t = q.need("temperature", "请输入体温");
            if (Json.dbl(t) < 34 || Json.dbl(t) > 43) {
                throw new Fail("体温数值不正确");
            }
            q.need("healthCode", "请选择健康码");
            q.need("functionalArea", "请选择功能区");
            JsonObject v = Json.fromParams(q, "operatorId");
            v.addProperty("create_user_id", q.get("operatorId"));
            v.addProperty("visit_at", q.get("visitDate") + " " + q.get("visitTime"));
            s.add("visitor", v);
            return "添加成功";
        });
        r.add("TInstitutionVisitor/List", q -> {
            List<JsonObject> rows = s.where("visitor", v -> q.get("insId").equals(Json.str(v, "ins_id")));
            rows.sort((a, b) -> (Json.str(b, "visit_date") + Json.str(b, "visit_time") + Json.str(b, "create_dt"))
                    .compareTo(Json.str(a, "visit_date") + Json.str(a, "visit_time") + Json.str(a, "create_dt")));
            JsonArray member = Json.groups(Json.pageRows(q, rows), v -> Json.str(v, "visit_date"), "datetime", "item_list",
                    v -> {
                        JsonObject o = Json.pick(v, "id", "user_name", "age", "phone", "temperature", "visit_time");
                        o.addProperty("functional_area_name", s.label("functionalArea", Json.str(v, "functional_area")));
                        return o;
                    }, null);
            return Json.page(q, rows, member);
        });
        r.add("TInstitutionVisitor/GetDetail", q -> {
            JsonObject v = s.need("visitor", q.need("id", "缺少 id"), "记录不存在");
            JsonObject o = Json.pick(v, "id", "visit_date", "visit_time", "user_name", "age", "phone", "temperature", "remark");
            o.addProperty("health_code_name", s.label("healthCode", Json.str(v, "health_code")));
            o.addProperty("functional_area_name", s.label("functionalArea", Json.str(v, "functional_area")));
            return o;
        });
    }
}
