// Stand-in for the app's platform server (the real one can't be reached here): the institution and its ledgers.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

/**
 * The institution's own data (TInstitution), its hardware (TInstitutionDevice), documents
 * (TInstitutionDocument), operating expenses (TInstitutionExpenses), daily flow and area use
 * (TInstitutionDailyFlow) and staff attendance (TInstitutionClock).
 */
final class InstitutionApi {

    private InstitutionApi() {
    }

    static void register(PlatformServer.Routes r, Store s) {
        institution(r, s);
        device(r, s);
        document(r, s);
        expenses(r, s);
        dailyFlow(r, s);
        clock(r, s);
    }

    static JsonObject ins(Store s, String id) {
        return s.need("institution", id, "机构不存在");
    }

    /** Every file of a multipart request, kept, as a list of picture beans. */
    static JsonArray upload(Req q, Store s) {
        if (q.files().isEmpty()) {
            throw new Fail("请选择文件");
        }
        JsonArray out = new JsonArray();
        for (Req.Upload u : q.files()) {
            out.add(Json.pic(q, s.keep(u)));
        }
        return out;
    }

    /** The first file of a multipart request, kept, as one picture bean. */
    static JsonObject uploadOne(Req q, Store s) {
        return upload(q, s).get(0).getAsJsonObject();
    }

    // ---------- TInstitution ----------

    private static void institution(PlatformServer.Routes r, Store s) {
        r.add("TInstitution/GetInfo", q -> {
            JsonObject i = ins(s, q.need("id", "缺少机构 id"));
            JsonObject o = Json.pick(i, "id", "name", "charge_man", "organization_pic", "starttime", "endtime", "address", "tel");
            o.addProperty("organization_pic_url", q.fileUrl(Json.str(i, "organization_pic")));
            return o;
        });
        r.add("TInstitution/GetBasicById", q -> basic(s, ins(s, q.need("id", "缺少机构 id"))));
        r.add("TInstitution/UpdateBasicById", q -> {
            JsonObject i = ins(s, q.need("id", "缺少机构 id"));
            q.need("chargeMan", "请输入负责人");
            Json.update(i, q, "id", "operatorId");
            return new JsonObject();
        });
        r.add("TInstitution/ListFunctionByInsId", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : s.where("insFunction", f -> q.get("insId").equals(Json.str(f, "ins_id")))) {
                out.add(f.deepCopy());
            }
            return out;
        });
        r.add("TInstitution/UpdateFunctionById", q -> {
            String insId = q.need("insId", "缺少机构 id");
            ins(s, insId);
            JsonArray member = Json.array(q.get("member"));
            s.all("insFunction").removeIf(f -> insId.equals(Json.str(f, "ins_id")));
            for (JsonElement e : member) {
                JsonObject m = e.getAsJsonObject();
                s.add("insFunction", Json.obj("ins_id", insId,
                        "name_alias", either(m, "nameAlias", "name_alias"),
                        "usable_area", either(m, "usableArea", "usable_area"),
                        "charge_man", either(m, "chargeMan", "charge_man"),
                        "comment_alias", either(m, "commentAlias", "comment_alias"),
                        "create_user_id", q.get("operatorId")));
            }
            return new JsonObject();
        });
        r.add("TInstitution/ListFunName", q -> DictApi.options(q, s, "functionName"));
        r.add("TInstitution/GetDescById", q -> Json.obj("simple_desc", Json.str(ins(s, q.need("id", "缺少机构 id")), "simple_desc")));
        r.add("TInstitution/UpdateDescById", q -> {
            ins(s, q.need("id", "缺少机构 id")).addProperty("simple_desc", q.get("desc"));
            return new JsonObject();
        });
        r.add("TInstitution/UploadOpenImg", q -> uploadOne(q, s));
        r.add("TInstitution/UpdateOrganization", q -> {
            JsonObject i = ins(s, q.need("id", "缺少机构 id"));
            String pic = q.has("organizationPic") ? q.get("organizationPic") : Json.str(i, "organization_pic");
            if (pic.isEmpty()) {
                throw new Fail("请提供营业执照");
            }
            i.addProperty("organization_pic", pic);
            i.addProperty("charge_man", q.get("chargeMan"));
            return new JsonObject();
        });
        r.add("TInstitution/UpdateOpeningTime", q -> {
            JsonObject i = ins(s, q.need("insId", "缺少机构 id"));
            String start = hhmm(q.need("startTime", "请选择开始时间"));
            String end = hhmm(q.need("endTime", "请选择结束时间"));
            if (end.compareTo(start) <= 0) {
                throw new Fail("结束时间必须大于开始时间");
            }
            i.addProperty("starttime", start);
            i.addProperty("endtime", end);
            return new JsonObject();
        });
    }

    private static String either(JsonObject m, String a, String b) {
        return m.has(a) && !m.get(a).isJsonNull() ? Json.str(m, a) : Json.str(m, b);
    }

    /** "9:5" → "09:05" */
    private static String hhmm(String t) {
        String[] p = t.split(":");
        if (p.length < 2) {
            throw new Fail("时间格式不正确: " + t);
        }
        return String.format("%02d:%02d", Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()));
    }

    private static JsonObject basic(Store s, JsonObject i) {
        JsonObject o = Json.pick(i, "id", "name", "charge_man", "tel", "common_phone", "region_id", "address",
                "land_area", "green_area", "built_up_area", "start_operate_time", "staff_num", "register_situation",
                "building_type", "star_val");
        JsonObject region = s.region(Json.str(i, "region_id"));
        o.addProperty("region_name", region == null ? "" : Json.str(region, "name"));
        o.addProperty("region_merge_name", s.regionMergeName(Json.str(i, "region_id")));
        o.addProperty("building_type_name", s.label("buildingType", Json.str(i, "building_type")));
        o.addProperty("star_name", s.label("insStar", Json.str(i, "star_val")));
        return o;
    }

    // ---------- TInstitutionDevice ----------

    private static void device(PlatformServer.Routes r, Store s) {
        r.add("TInstitutionDevice/Add", q -> {
            q.need("insId", "缺少机构 id");
            q.need("nameAlias", "请填写设备名称");
            q.need("count", "请填写数量");
            JsonObject d = Json.fromParams(q, "operatorId");
            d.addProperty("create_user_id", q.get("operatorId"));
            s.add("device", d);
            return new JsonObject();
        });
        r.add("TInstitutionDevice/List", q -> {
            List<JsonObject> rows = Json.newestFirst(s.where("device", d -> q.get("insId").equals(Json.str(d, "ins_id"))
                    && Json.contains(d, "name_alias", q.get("name"))), "create_dt");
            return Json.page(q, rows, d -> Json.pick(d, "id", "name_alias", "charge_man", "create_dt", "purpose"));
        });
        r.add("TInstitutionDevice/GetDetail", q -> s.need("device", q.get("id"), "记录不存在").deepCopy());
    }

    // ---------- TInstitutionDocument ----------

    private static void document(PlatformServer.Routes r, Store s) {
        r.add("TInstitutionDocument/UploadAptitudeImg", q -> upload(q, s));
        r.add("TInstitutionDocument/UploadContract", q -> upload(q, s));
        r.add("TInstitutionDocument/AddAptitude", q -> {
            String insId = q.need("insId", "缺少机构 id");
            int n = 0;
            for (String kind : new String[]{"registration", "honor"}) {
                for (JsonElement e : Json.array(q.get(kind + "Name"))) {
                    JsonObject c = e.getAsJsonObject();
                    String file = Json.str(c, "name");
                    String title = Json.str(c, "nameAlias");
                    if (file.isEmpty() && title.isEmpty()) {
                        continue;
                    }
                    if (title.isEmpty()) {
                        throw new Fail("请输入证书名称");
                    }
                    s.add("aptitude", Json.obj("ins_id", insId, "kind", kind, "name_alias", title, "photo", file,
                            "create_user_id", q.get("operatorId")));
                    n++;
                }
            }
            if (n == 0) {
                throw new Fail("请添加证书");
            }
            return new JsonObject();
        });
        r.add("TInstitutionDocument/ListAptitude", q -> {
            List<JsonObject> rows = Json.newestFirst(s.where("aptitude", a -> q.get("insId").equals(Json.str(a, "ins_id"))
                    && Json.contains(a, "name_alias", q.get("name"))), "create_dt");
            JsonArray member = Json.groups(Json.pageRows(q, rows), a -> Json.day(Json.str(a, "create_dt")), "date", "data",
                    a -> {
                        String kind = Json.str(a, "kind");
                        return Json.obj(kind + "_name", Json.str(a, "name_alias"), kind + "_photo", q.fileUrl(Json.str(a, "photo")));
                    },
                    d -> Json.obj("week", Json.week(d)));
            return Json.page(q, rows, member);
        });
        r.add("TInstitutionDocument/AddContract", q -> {
            String name = q.need("commentAlias", "请输入合同名称");
            JsonArray photo = Json.array(q.get("photo"));
            if (photo.size() == 0) {
                throw new Fail("请提供合同文本");
            }
            s.add("contract", Json.obj("ins_id", q.need("insId", "缺少机构 id"), "comment_alias", name,
                    "photo", photo.toString(), "create_user_id", q.get("operatorId")));
            return new JsonObject();
        });
        r.add("TInstitutionDocument/ListContract", q -> {
            List<JsonObject> rows = Json.newestFirst(s.where("contract", c -> q.get("insId").equals(Json.str(c, "ins_id"))
                    && Json.contains(c, "comment_alias", q.get("commentAlias"))), "create_dt");
            JsonArray member = Json.groups(Json.pageRows(q, rows), c -> Json.day(Json.str(c, "create_dt")), "date", "data",
                    c -> Json.obj("id", Json.str(c, "id"), "comment_alias", Json.str(c, "comment_alias"),
                            "photo", Json.pics(q, Json.str(c, "photo"))),
                    d -> Json.obj("week", Json.week(d)));
            return Json.page(q, rows, member);
        });
    }

    // ---------- TInstitutionExpenses ----------

    private static void expenses(PlatformServer.Routes r, Store s) {
        r.add("TInstitutionExpenses/UploadImg", q -> upload(q, s));
        r.add("TInstitutionExpenses/Add", q -> {
            JsonObject e = expense(q, s, new JsonObject());
            e.addProperty("create_user_id", q.get("operatorId"));
            e.addProperty("create_time", Store.now());
            s.add("expense", e);
            return new JsonObject();
        });
        r.add("TInstitutionExpenses/Update", q -> {
            expense(q, s, s.need("expense", q.need("id", "缺少 id"), "记录不存在"));
            return new JsonObject();
        });
        r.add("TInstitutionExpenses/Delete", q -> {
            if (!s.remove("expense", q.need("id", "缺少 id"))) {
                throw new Fail("记录不存在");
            }
            return new JsonObject();
        });
        r.add("TInstitutionExpenses/GetDetail", q -> {
            JsonObject e = s.need("expense", q.need("id", "缺少 id"), "记录不存在");
            JsonObject o = Json.pick(e, "id", "amount", "comment_alias", "ins_activity_id", "pay_method",
                    "registration_date", "use_way");
            o.addProperty("invoice", q.fileUrl(Json.str(e, "invoice")));
            o.addProperty("invoice_name", Json.str(e, "invoice"));
            o.addProperty("pay_method_name", s.label("payWay", Json.str(e, "pay_method")));
            o.addProperty("use_way_name", s.label("useWay", Json.str(e, "use_way")));
            JsonObject act = s.get("activity", Json.str(e, "ins_activity_id"));
            o.addProperty("activity_title", act == null ? "" : Json.str(act, "activity_title"));
            return o;
        });
        r.add("TInstitutionExpenses/List", q -> {
            List<JsonObject> rows = expensesOf(q, s);
            rows.sort((a, b) -> (dayOf(b) + Json.str(b, "create_time")).compareTo(dayOf(a) + Json.str(a, "create_time")));
            JsonArray member = Json.groups(Json.pageRows(q, rows), InstitutionApi::dayOf, "date", "data",
                    e -> Json.obj("id", Json.str(e, "id"), "amount", Json.str(e, "amount"),
                            "create_time", Json.str(e, "create_time"), "invoice", q.fileUrl(Json.str(e, "invoice")),
                            "pay_method_name", s.label("payWay", Json.str(e, "pay_method")),
                            "use_way", Json.num(e, "use_way"), "use_way_name", s.label("useWay", Json.str(e, "use_way"))),
                    d -> Json.obj("week", Json.week(d)));
            return Json.page(q, rows, member);
        });
        r.add("TInstitutionExpenses/GetTotalAmount", q -> {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject e : expensesOf(q, s)) {
                sum = sum.add(new BigDecimal(Json.str(e, "amount")));
            }
            return Json.obj("totalAmount", sum.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        });
    }

    private static String dayOf(JsonObject e) {
        String d = Json.str(e, "registration_date");
        return d.isEmpty() ? Json.day(Json.str(e, "create_time")) : Json.day(d);
    }

    private static List<JsonObject> expensesOf(Req q, Store s) {
        return s.where("expense", e -> q.get("insId").equals(Json.str(e, "ins_id"))
                && (!q.has("useWay") || q.get("useWay").equals(Json.str(e, "use_way"))));
    }

    /** Checks and copies the fields of an expense from the request. */
    private static JsonObject expense(Req q, Store s, JsonObject e) {
        String amount = q.need("amount", "请输入金额");
        try {
            if (new BigDecimal(amount).signum() <= 0) {
                throw new Fail("金额必须大于0");
            }
        } catch (NumberFormatException ex) {
            throw new Fail("金额格式不正确");
        }
        String useWay = q.need("useWay", "请选择资金用途");
        q.need("payMethod", "请选择支付方式");
        q.need("invoice", "请上传发票");
        if ("其他".equals(s.label("useWay", useWay)) && !q.has("commentAlias")) {
            throw new Fail("请输入其他用途");
        }
        if ("举办活动".equals(s.label("useWay", useWay)) && !q.has("insActivityId")) {
            throw new Fail("请选择活动");
        }
        Json.update(e, q, "operatorId", "id");
        return e;
    }

    // ---------- TInstitutionDailyFlow ----------

    private static void dailyFlow(PlatformServer.Routes r, Store s) {
        r.add("TInstitutionDailyFlow/UploadImg", q -> upload(q, s));
        r.add("TInstitutionDailyFlow/AddStatistics", q -> {
            q.need("checkInTime", "请选择日期");
            q.need("totalNum", "请填写总人数");
            JsonObject d = Json.fromParams(q, "operatorId");
            d.addProperty("create_user_id", q.get("operatorId"));
            s.add("dailyFlow", d);
            return new JsonObject();
        });
        r.add("TInstitutionDailyFlow/AddBlockHeat", q -> {
            q.need("name", "请输入姓名");
            q.need("idCard", "请输入身份证号");
            String funIds = q.need("funIds", "请至少选择一个活动区块");
            s.add("blockHeat", Json.obj("ins_id", q.get("insId"), "name", q.get("name"), "id_card", q.get("idCard"),
                    "fun_ids", funIds, "create_user_id", q.get("operatorId")));
            return "提交成功";
        });
        r.add("TInstitutionDailyFlow/ListBlockHeat", q -> {
            List<JsonObject> rows = Json.newestFirst(s.where("blockHeat", b -> q.get("insId").equals(Json.str(b, "ins_id"))
                    && Json.str(b, "create_dt").startsWith(q.get("date"))), "create_dt");
            return Json.page(q, rows, b -> {
                JsonObject elder = s.find("elder", "id_card", Json.str(b, "id_card"));
                return Json.obj("id", Json.str(b, "id"), "name", Json.str(b, "name"), "id_card", Json.str(b, "id_card"),
                        "create_dt", Json.str(b, "create_dt"), "funName", s.label("functionName", Json.str(b, "fun_ids")),
                        "photo", elder == null ? "" : AccountApi.photoUrl(q, Json.str(elder, "photo")));
            });
        });
    }

    // ---------- TInstitutionClock ----------

    private static void clock(PlatformServer.Routes r, Store s) {
        r.add("TInstitutionClock/GetInfo", q -> {
            JsonObject u = s.need("user", q.need("userId", "缺少 userId"), "用户不存在");
            JsonArray insIds = u.has("ins_ids") ? u.getAsJsonArray("ins_ids") : new JsonArray();
            JsonObject i = insIds.size() > 0 ? s.get("institution", insIds.get(0).getAsString()) : null;
            JsonObject userInfo = Json.obj("name", Json.str(u, "name"), "insName", i == null ? "" : Json.str(i, "name"),
                    "position", Json.str(u, "position"));
            JsonObject workInfo;
            if (i == null || Json.str(i, "work_start").isEmpty()) {
                workInfo = Json.obj("msg", "未设置考勤规则", "location", "", "startTime", "", "endTime", "", "isWorkDay", 0);
            } else {
                workInfo = Json.obj("msg", "上班时间" + Json.str(i, "work_start") + "，下班时间" + Json.str(i, "work_end")
                                + "，打卡范围" + Json.str(i, "clock_radius") + "米",
                        "location", Json.str(i, "address"), "startTime", Json.str(i, "work_start") + ":00",
                        "endTime", Json.str(i, "work_end") + ":00", "isWorkDay", workDay(i) ? 1 : 0);
            }
            JsonObject c = todayClock(s, Json.str(u, "id"));
            JsonObject clockInInfo = Json.obj("clockInTime", Json.str(c, "clock_in_time"), "isLate", Json.num(c, "is_late"),
                    "isOutsideOn", Json.num(c, "is_outside_on"), "clockOutTime", Json.str(c, "clock_out_time"),
                    "isLeaveEarly", Json.num(c, "is_leave_early"), "isOutsideOff", Json.num(c, "is_outside_off"));
            return Json.obj("userInfo", userInfo, "workInfo", workInfo, "clockInInfo", clockInInfo);
        });
        r.add("TInstitutionClock/CheckInRange", q -> {
            JsonObject i = ins(s, q.need("insId", "缺少机构 id"));
            double d = distance(Json.dbl(q.get("lat")), Json.dbl(q.get("lng")), Json.dbl(Json.str(i, "lat")), Json.dbl(Json.str(i, "lng")));
            return Json.obj("isInRange", q.has("lat") && d <= Json.dbl(Json.str(i, "clock_radius")) ? 1 : 0);
        });
        r.add("TInstitutionClock/ClockIn", q -> {
            String userId = q.need("userId", "缺少 userId");
            s.need("user", userId, "用户不存在");
            JsonObject c = todayClock(s, userId);
            if (!c.has("id")) {
                c.addProperty("user_id", userId);
                c.addProperty("ins_id", q.get("insId"));
                c.addProperty("day", Store.today());
                s.add("clock", c);
            }
            if ("0".equals(q.get("isOffWork"))) {
                if (!Json.str(c, "clock_in_time").isEmpty()) {
                    throw new Fail("今日已打上班卡");
                }
                c.addProperty("clock_in_time", Store.now());
                c.addProperty("is_late", q.get("isLate"));
                c.addProperty("is_outside_on", q.get("isOutside"));
                c.addProperty("comment_in", q.get("comment"));
            } else {
                c.addProperty("clock_out_time", Store.now());
                c.addProperty("is_leave_early", q.get("isLeaveEarly"));
                c.addProperty("is_outside_off", q.get("isOutside"));
                c.addProperty("comment_out", q.get("comment"));
            }
            c.addProperty("lng", q.get("lng"));
            c.addProperty("lat", q.get("lat"));
            return "打卡成功";
        });
    }

    private static JsonObject todayClock(Store s, String userId) {
        String day = Store.today();
        for (JsonObject c : s.where("clock", x -> userId.equals(Json.str(x, "user_id")) && day.equals(Json.str(x, "day")))) {
            return c;
        }
        return new JsonObject();
    }

    private static boolean workDay(JsonObject ins) {
        int dow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK); // 1 = Sunday
        int iso = dow == Calendar.SUNDAY ? 7 : dow - 1;
        return !ins.has("work_days") || ins.getAsJsonArray("work_days").contains(new com.google.gson.JsonPrimitive(iso));
    }

    /** Distance in metres between two points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
