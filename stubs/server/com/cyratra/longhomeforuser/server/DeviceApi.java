// Stand-in for the app's platform server (the real one can't be reached here): bed sensors and care watches.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Residents on bed (TInstitutionUserRel), the mattress sensors and their readings (TDeviceBobo,
 * TDeviceBoboData) and the care watches with their SOS alarms (TDeviceLongCare, TDeviceLongCareData).
 * The devices report to the platform, not through the app: their readings are the seed's.
 */
final class DeviceApi {

    private DeviceApi() {
    }

    static void register(PlatformServer.Routes r, Store s) {
        r.add("TDeviceBobo/BoboStatistical", q -> {
            String ins = q.get("insId");
            String day = Store.today();
            List<JsonObject> beds = bedElders(s, ins);
            int onBed = 0;
            for (JsonObject e : beds) {
                JsonObject b = s.find("bobo", "user_id", Json.str(e, "id"));
                onBed += "1".equals(Json.str(b, "on_bed")) ? 1 : 0;
            }
            return Json.obj("sos", String.valueOf(sos(s, ins, day).size()), "isOnBed", String.valueOf(onBed),
                    "isNotBed", String.valueOf(beds.size() - onBed), "abnormalHealth", String.valueOf(abnormal(s, ins, day).size()));
        });
        r.add("TInstitutionUserRel/ListInsUserOnBed", q -> {
            String day = Store.today();
            String type = q.get("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : bedElders(s, q.get("insId"))) {
                JsonObject b = s.find("bobo", "user_id", Json.str(e, "id"));
                String onBed = "1".equals(Json.str(b, "on_bed")) ? "1" : "0";
                if (("1".equals(type) && !"1".equals(onBed)) || ("2".equals(type) && "1".equals(onBed))
                        || !Json.contains(e, "name", q.get("name"))) {
                    continue;
                }
                List<String> alarm = new ArrayList<>();
                String id = Json.str(e, "id");
                if (sos(s, q.get("insId"), day).stream().anyMatch(x -> id.equals(Json.str(x, "user_id")))) {
                    alarm.add("SOS");
                }
                if (abnormal(s, q.get("insId"), day).stream().anyMatch(x -> id.equals(Json.str(x, "user_id")))) {
                    alarm.add("健康异常");
                }
                JsonObject p = Json.pick(e, "name", "build_name", "floor_name", "room_name", "bed_name");
                p.addProperty("user_id", id);
                p.addProperty("on_bed", onBed);
                p.addProperty("alarm", String.join(",", alarm));
                rows.add(p);
            }
            JsonArray member = Json.groups(Json.pageRows(q, rows), p -> Json.str(p, "build_name"), "build_name", "member", p -> p, null);
            return Json.page(q, rows, member);
        });
        r.add("TDeviceBobo/BoboByUserId", q -> {
            JsonObject e = ElderApi.elder(s, q.need("userId", "缺少 userId"));
            JsonObject b = s.find("bobo", "user_id", Json.str(e, "id"));
            if (b == null) {
                throw new Fail("该老人未绑定睡眠监测设备");
            }
            JsonObject o = Json.pick(b, "id", "sn", "breathe", "breathe_unit", "heart", "heart_unit", "out_bed_time");
            o.addProperty("name", Json.str(e, "name"));
            o.addProperty("photo", AccountApi.photoUrl(q, Json.str(e, "photo")));
            o.addProperty("imei", "");
            return o;
        });
        r.add("TDeviceBoboData/GetHtByUserId", q -> {
            String hour = q.get("startTime");
            return charts(s, q.get("userId"), hour.length() >= 13 ? hour.substring(0, 13) : hour);
        });
        r.add("TDeviceBoboData/GetGoodDataByUserId", q -> charts(s, q.get("userId"), Json.day(q.get("startTime"))));
        r.add("TDeviceBoboData/ListBoboDataByUserId", q -> {
            List<JsonObject> rows = Json.newestFirst(abnormal(s, q.get("insId"), ""), "create_dt");
            return Json.page(q, rows, d -> {
                JsonObject o = resident(q, s, Json.str(d, "user_id"));
                o.add("create_dt", d.get("create_dt"));
                o.addProperty("heart", Json.str(d, "heart"));
                o.addProperty("heart_status", Json.str(d, "heart_status"));
                o.addProperty("breathe", Json.str(d, "breathe"));
                o.addProperty("breathe_status", Json.str(d, "breathe_status"));
                return o;
            });
        });
        r.add("TDeviceLongCare/ListLongCareData", q -> {
            List<JsonObject> rows = Json.newestFirst(sos(s, q.get("insId"), ""), "create_dt");
            return Json.page(q, rows, d -> {
                JsonObject o = resident(q, s, Json.str(d, "user_id"));
                o.add("create_dt", d.get("create_dt"));
                o.addProperty("alarm_text", Json.str(d, "alarm_text"));
                return o;
            });
        });
        r.add("TDeviceLongCare/LongCareByUserId", q -> {
            JsonObject e = ElderApi.elder(s, q.need("userId", "缺少 userId"));
            JsonObject w = s.find("longCare", "user_id", Json.str(e, "id"));
            if (w == null) {
                throw new Fail("该老人未绑定防走失设备");
            }
            return Json.obj("id", Json.str(w, "id"), "imei", Json.str(w, "imei"), "name", Json.str(e, "name"),
                    "photo", AccountApi.photoUrl(q, Json.str(e, "photo")));
        });
        r.add("TDeviceLongCareData/ListLongCareData", q -> {
            String day = q.get("time");
            String user = q.get("userId");
            JsonArray sosList = new JsonArray();
            for (JsonObject a : Json.newestFirst(readings(s, "longCareSos", user, day), "create_dt")) {
                sosList.add(Json.obj("alarm_text", Json.str(a, "alarm_text"), "create_dt", Json.str(a, "create_dt")));
            }
            List<JsonObject> rows = Json.newestFirst(readings(s, "longCareData", user, day), "create_dt");
            return Json.page(q, rows, d -> Json.obj("time", Json.str(d, "create_dt"), "temperature", Json.str(d, "temperature"),
                    "humidity", Json.str(d, "humidity"), "sosList", sosList.deepCopy()));
        });
    }

    /** The elders of an institution that have a bed. */
    private static List<JsonObject> bedElders(Store s, String ins) {
        return s.where("elder", e -> ins.equals(Json.str(e, "ins_id")) && !Json.str(e, "bed_name").isEmpty());
    }

    /** A resident's name, photo and bed, the head of the alarm rows. */
    private static JsonObject resident(Req q, Store s, String userId) {
        JsonObject e = s.get("elder", userId);
        JsonObject o = Json.pick(e == null ? new JsonObject() : e, "name", "build_name", "floor_name", "room_name", "bed_name");
        o.addProperty("photo", e == null ? "" : AccountApi.photoUrl(q, Json.str(e, "photo")));
        return o;
    }

    private static boolean ofIns(Store s, JsonObject d, String ins) {
        JsonObject e = s.get("elder", Json.str(d, "user_id"));
        return e != null && ins.equals(Json.str(e, "ins_id"));
    }

    private static List<JsonObject> sos(Store s, String ins, String day) {
        return s.where("longCareSos", a -> ofIns(s, a, ins) && Json.str(a, "create_dt").startsWith(day));
    }

    private static List<JsonObject> abnormal(Store s, String ins, String day) {
        return s.where("boboData", d -> ofIns(s, d, ins) && Json.str(d, "create_dt").startsWith(day)
                && (!"0".equals(Json.str(d, "heart_status")) || !"0".equals(Json.str(d, "breathe_status"))));
    }

    /** One person's readings of an hour or a day, point by point: heart, breathe, on bed and turn-overs. */
    private static JsonObject charts(Store s, String userId, String prefix) {
        JsonObject out = new JsonObject();
        for (String[] f : new String[][]{{"heart", "heart"}, {"breathe", "breathe"}, {"isOnBed", "on_bed"}, {"goodData", "turn_over"}}) {
            JsonArray points = new JsonArray();
            for (JsonObject d : readings(s, "boboData", userId, prefix)) {
                points.add(Json.obj("time", Json.str(d, "create_dt").substring(11, 16), "count", Json.str(d, f[1])));
            }
            out.add(f[0], points);
        }
        return out;
    }

    /** One person's readings of a table whose time starts with the given prefix, oldest first. */
    private static List<JsonObject> readings(Store s, String table, String userId, String prefix) {
        List<JsonObject> rows = s.where(table, d -> userId.equals(Json.str(d, "user_id")) && Json.str(d, "create_dt").startsWith(prefix));
        rows.sort(Comparator.comparing(d -> Json.str(d, "create_dt")));
        return rows;
    }
}
