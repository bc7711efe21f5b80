// Stand-in for the app's platform server (the real one can't be reached here): statistics for supervisors.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Statistics (TStatistics), all counted from the stored records of the institutions in the
 * supervisor's region: the overview and the per-kind details by day, week, month or year
 * (GetBusiness… ranks streets for the street supervisor, GetStreet… ranks institutions), and the care stations' figures for a
 * date range, by street and by station.
 */
final class StatisticsApi {

    private StatisticsApi() {
    }

    /** One series: records of a table, the time field that dates them, which of them count. */
    static class Series {
        final String label;
        final String table;
        final String time;
        final Predicate<JsonObject> filter;

        Series(String label, String table, String time, Predicate<JsonObject> filter) {
            this.label = label;
            this.table = table;
            this.time = time;
            this.filter = filter;
        }
    }

    /** The kinds of the detail screens: path suffix → name, series; cumulative kinds count what exists at each point. */
    private static final Map<String, Series[]> KINDS = new LinkedHashMap<>();
    private static final Map<String, Boolean> CUMULATIVE = new LinkedHashMap<>();

    static {
        kind("TemporaryVisit", false, new Series("来访人次", "visitor", "visit_at", x -> true));
        kind("OldGoOut", false, new Series("外出人次", "leave", "leave_day", x -> Json.num(x, "status") == 2));
        kind("RelationsLeave", false, new Series("请假申请", "leave", "create_dt", x -> true));
        kind("OldReturn", false, new Series("返院申请", "returnApply", "create_dt", x -> true));
        kind("OldEntry", false, new Series("入院预约", "bedOrder", "create_dt", x -> true));
        kind("RelativesVisit", false, new Series("探望预约", "appointment", "create_dt",
                x -> "appointment".equals(Json.str(x, "kind"))));
        kind("InstitutionsBeds", true, new Series("入住床位", "elder", "create_dt", x -> !Json.str(x, "bed_name").isEmpty()));
        kind("IntelligentDevice", true, new Series("睡眠监测", "bobo", "create_dt", x -> true),
                new Series("防走失设备", "longCare", "create_dt", x -> true));
        kind("OldHealth", false, new Series("测量次数", "measure", "create_dt", x -> true),
                new Series("异常次数", "boboData", "create_dt",
                        x -> !"0".equals(Json.str(x, "heart_status")) || !"0".equals(Json.str(x, "breathe_status"))));
    }

    private static void kind(String name, boolean cumulative, Series... series) {
        KINDS.put(name, series);
        CUMULATIVE.put(name, cumulative);
    }

    static void register(PlatformServer.Routes r, Store s) {
        r.add("TStatistics/GetBusiness", q -> overview(q, s));
        r.add("TStatistics/GetStreet", q -> overview(q, s));
        for (String kind : KINDS.keySet()) {
            r.add("TStatistics/GetBusiness" + kind, q -> detail(q, s, kind, true));
            r.add("TStatistics/GetStreet" + kind, q -> detail(q, s, kind, false));
        }
        r.add("TStatistics/GetStationTime", q -> {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, 1);
            return Json.obj("startTime", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 00:00:00", "endTime", Store.now());
        });
        r.add("TStatistics/GetStationCount", q -> {
            List<JsonObject> stations = stations(s, region(q, s));
            JsonArray out = new JsonArray();
            for (JsonElement g : s.seed.getAsJsonArray("stationStatistics")) {
                JsonObject group = g.getAsJsonObject();
                JsonArray member = new JsonArray();
                for (JsonElement i : group.getAsJsonArray("member")) {
                    JsonObject item = i.getAsJsonObject();
                    member.add(Json.obj("id", Json.str(item, "id"), "key", Json.str(group, "key"), "text", Json.str(item, "text"),
                            "unit", Json.str(item, "unit"), "count", String.valueOf(stationCount(q, s, Json.str(item, "count"), stations))));
                }
                out.add(Json.obj("key", Json.str(group, "key"), "text", Json.str(group, "text"), "member", member));
            }
            return out;
        });
        r.add("TStatistics/GetStationChart", q -> {
            List<JsonObject> stations = stations(s, region(q, s));
            JsonArray out = new JsonArray();
            for (JsonElement g : s.seed.getAsJsonArray("stationStatistics")) {
                JsonObject group = g.getAsJsonObject();
                JsonArray member = new JsonArray();
                for (JsonElement i : group.getAsJsonArray("member")) {
                    JsonObject item = i.getAsJsonObject();
                    member.add(Json.obj("text", Json.str(item, "text"), "count",
                            String.valueOf(stationCount(q, s, Json.str(item, "count"), stations))));
                }
                out.add(Json.obj("text", Json.str(group, "text"), "member", member));
            }
            return out;
        });
        r.add("TStatistics/GetStationDetail", q -> {
            JsonObject item = stationItem(s, q.get("key"), q.get("subitemId"));
            String region = q.has("regionId") ? q.get("regionId") : region(q, s);
            JsonArray rank = new JsonArray();
            Map<String, List<JsonObject>> byStreet = new LinkedHashMap<>();
            for (JsonObject st : stations(s, region)) {
                JsonObject street = s.region(Json.str(s.region(Json.str(st, "region_id")), "parent_id"));
                byStreet.computeIfAbsent(Json.str(street, "id"), k -> new ArrayList<>()).add(st);
            }
            List<JsonObject> rows = new ArrayList<>();
            byStreet.forEach((streetId, list) -> rows.add(Json.obj("region_id", streetId, "name", Json.str(s.region(streetId), "name"),
                    "count", String.valueOf(stationCount(q, s, Json.str(item, "count"), list)))));
            rows.sort((a, b) -> Json.num(b, "count") - Json.num(a, "count"));
            rows.forEach(rank::add);
            JsonArray head = new JsonArray();
            head.add("街道名称");
            head.add(Json.str(item, "text") + "(" + Json.str(item, "unit") + ")");
            return Json.obj("title", Json.str(item, "text"), "info", groupInfo(q, s, q.get("key"), stations(s, region)),
                    "street_rank", Json.obj("head", head, "member", rank));
        });
        r.add("TStatistics/GetStationStreetDetail", q -> {
            JsonObject item = stationItem(s, q.get("key"), q.get("subitemId"));
            String region = q.has("regionId") ? q.get("regionId") : region(q, s);
            List<JsonObject> stations = stations(s, region);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject st : stations) {
                List<JsonObject> one = new ArrayList<>();
                one.add(st);
                double km = q.has("lat") ? InstitutionApi.distance(Json.dbl(q.get("lat")), Json.dbl(q.get("lng")),
                        Json.dbl(Json.str(st, "lat")), Json.dbl(Json.str(st, "lng"))) / 1000 : -1;
                rows.add(Json.obj("ins_id", Json.str(st, "id"), "name", Json.str(st, "name"),
                        "address", s.regionMergeName(Json.str(st, "region_id")) + Json.str(st, "address"),
                        "count", String.valueOf(stationCount(q, s, Json.str(item, "count"), one)),
                        "distance", km < 0 ? "" : String.format("%.1fkm", km), "photo", AccountApi.photoUrl(q, Json.str(st, "photo")),
                        "lat", Json.str(st, "lat"), "lng", Json.str(st, "lng"), "tel", Json.str(st, "tel")));
            }
            if (q.has("lat")) {
                rows.sort((a, b) -> Double.compare(Json.dbl(Json.str(a, "distance").replace("km", "")),
                        Json.dbl(Json.str(b, "distance").replace("km", ""))));
            }
            return Json.obj("title", Json.str(s.region(region), "name") + Json.str(item, "text"),
                    "info", groupInfo(q, s, q.get("key"), stations), "member", Json.page(q, rows, x -> x));
        });
    }

    /** The supervisor's region: the regionId sent, else the user's. */
    private static String region(Req q, Store s) {
        if (q.has("regionId")) {
            return q.get("regionId");
        }
        String user = q.has("operatorId") ? q.get("operatorId") : q.get("userId");
        return Json.str(s.get("user", user), "region_id");
    }

    private static List<JsonObject> stations(Store s, String region) {
        return s.where("institution", i -> "1".equals(Json.str(i, "ins_type")) && s.regionUnder(Json.str(i, "region_id"), region));
    }

    private static JsonObject stationItem(Store s, String key, String id) {
        for (JsonElement g : s.seed.getAsJsonArray("stationStatistics")) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("member")) {
                if (Json.str(i.getAsJsonObject(), "id").equals(id)
                        && (key.isEmpty() || key.equals(Json.str(g.getAsJsonObject(), "key")))) {
                    return i.getAsJsonObject();
                }
            }
        }
        throw new Fail("没有该统计项");
    }

    /** Every item of a group with its count over the stations. */
    private static JsonArray groupInfo(Req q, Store s, String key, List<JsonObject> stations) {
        JsonArray out = new JsonArray();
        for (JsonElement g : s.seed.getAsJsonArray("stationStatistics")) {
            if (!key.equals(Json.str(g.getAsJsonObject(), "key"))) {
                continue;
            }
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("member")) {
                JsonObject item = i.getAsJsonObject();
                out.add(Json.obj("name", Json.str(item, "text"), "count", String.valueOf(stationCount(q, s, Json.str(item, "count"), stations))));
            }
        }
        return out;
    }

    /** A station figure over the stations, in the startTime–endTime range where it is dated. */
    private static int stationCount(Req q, Store s, String what, List<JsonObject> stations) {
        Date from = Json.parse(q.get("startTime"));
        Date to = Json.parse(q.get("endTime"));
        if (to != null && q.get("endTime").length() <= 10) {
            to = new Date(to.getTime() + 24L * 3600 * 1000 - 1);
        }
        List<String> ids = new ArrayList<>();
        stations.forEach(st -> ids.add(Json.str(st, "id")));
        switch (what) {
            case "stations":
                return stations.size();
            case "elders":
                return s.where("elder", e -> ids.contains(Json.str(e, "ins_id"))).size();
            case "homeServices":
                return inRange(s, "homeService", "end_time", ids, from, to, h -> !Json.str(h, "end_time").isEmpty());
            case "convenience":
                return inRange(s, "convenience", "date", ids, from, to, x -> true);
            case "medical":
                return inRange(s, "medical", "date", ids, from, to, x -> true);
            case "activities":
                return inRange(s, "activity", "held_time", ids, from, to, a -> Json.flag(a, "held"));
            case "visitors":
                return inRange(s, "visitor", "visit_date", ids, from, to, x -> true);
            case "measures":
                return inRange(s, "measure", "create_dt", ids, from, to, x -> true);
            default:
                throw new Fail(500, "未知的统计项 " + what);
        }
    }

    private static int inRange(Store s, String table, String field, List<String> ins, Date from, Date to, Predicate<JsonObject> p) {
        return s.where(table, x -> {
            Date d = Json.parse(Json.str(x, field));
            return ins.contains(Json.str(x, "ins_id")) && p.test(x) && d != null
                    && (from == null || !d.before(from)) && (to == null || !d.after(to));
        }).size();
    }

    // ---------- overview and per-kind details ----------

    /** Time buckets of the period asked for: 1 today by hour, 2 last 7 days, 3 this month by day, 4 this year by month. */
    private static List<String[]> buckets(String date) {
        List<String[]> out = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        switch (date) {
            case "1": {
                String d = day.format(c.getTime());
                for (int h = 0; h < 24; h++) {
                    String hh = String.format("%02d", h);
                    out.add(new String[]{hh + "时", d + " " + hh});
                }
                break;
            }
            case "2":
                c.add(Calendar.DAY_OF_MONTH, -6);
                for (int i = 0; i < 7; i++) {
                    String d = day.format(c.getTime());
                    out.add(new String[]{d.substring(5), d});
                    c.add(Calendar.DAY_OF_MONTH, 1);
                }
                break;
            case "4":
                for (int m = 1; m <= 12; m++) {
                    out.add(new String[]{m + "月", c.get(Calendar.YEAR) + "-" + String.format("%02d", m)});
                }
                break;
            default: {
                int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                String ym = new SimpleDateFormat("yyyy-MM").format(c.getTime());
                for (int i = 1; i <= days; i++) {
                    out.add(new String[]{i + "日", ym + "-" + String.format("%02d", i)});
                }
            }
        }
        return out;
    }

    /** The institutions a supervisor sees, keyed by what they are ranked under (the institution, or its street). */
    private static Map<String, List<String>> entities(Req q, Store s, boolean byStreet) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        String region = region(q, s);
        for (JsonObject i : s.where("institution", x -> s.regionUnder(Json.str(x, "region_id"), region))) {
            String name = byStreet ? Json.str(s.region(Json.str(s.region(Json.str(i, "region_id")), "parent_id")), "name") : Json.str(i, "name");
            out.computeIfAbsent(name, k -> new ArrayList<>()).add(Json.str(i, "id"));
        }
        return out;
    }

    private static String insOf(Store s, JsonObject x) {
        if (x.has("ins_id")) {
            return Json.str(x, "ins_id");
        }
        return Json.str(s.get("elder", Json.str(x, "user_id")), "ins_id");
    }

    /** Records of a series among the institutions, in a bucket (or up to its end when cumulative). */
    private static int count(Store s, Series se, List<String> ins, String bucket, boolean cumulative) {
        return s.where(se.table, x -> se.filter.test(x) && ins.contains(insOf(s, x))
                && (cumulative ? Json.str(x, se.time).compareTo(bucket + "\uffff") <= 0 : Json.str(x, se.time).startsWith(bucket))).size();
    }

    /** Total of a series over the institutions in the period. */
    private static int total(Store s, String kind, int series, List<String> ins, List<String[]> buckets) {
        Series se = KINDS.get(kind)[series];
        if (CUMULATIVE.get(kind)) {
            return count(s, se, ins, buckets.get(buckets.size() - 1)[1], true);
        }
        int n = 0;
        for (String[] b : buckets) {
            n += count(s, se, ins, b[1], false);
        }
        return n;
    }

    /** One kind: totals per series (info) and, per institution or street, each series point by point (infoResult). */
    private static JsonObject detail(Req q, Store s, String kind, boolean byStreet) {
        List<String[]> buckets = buckets(q.get("date"));
        Map<String, List<String>> entities = entities(q, s, byStreet);
        List<String> all = new ArrayList<>();
        entities.values().forEach(all::addAll);
        Series[] series = KINDS.get(kind);
        boolean cumulative = CUMULATIVE.get(kind);
        JsonArray info = new JsonArray();
        for (int i = 0; i < series.length; i++) {
            info.add(Json.obj("name", series[i].label, "count", String.valueOf(total(s, kind, i, all, buckets))));
        }
        JsonArray result = new JsonArray();
        entities.forEach((name, ins) -> {
            JsonArray lines = new JsonArray();
            for (Series se : series) {
                JsonArray points = new JsonArray();
                for (String[] b : buckets) {
                    points.add(Json.obj("name", b[0], "count", String.valueOf(count(s, se, ins, b[1], cumulative))));
                }
                lines.add(Json.obj("name", se.label, "member", points));
            }
            int sum = 0;
            for (int i = 0; i < series.length; i++) {
                sum += total(s, kind, i, ins, buckets);
            }
            result.add(Json.obj("name", name, "totalCount", sum, "member", lines));
        });
        return Json.obj("info", info, "infoResult", result);
    }

    /** The overview tiles (seed statisticsGroups), each the total of its kind's series in the period. */
    private static JsonArray overview(Req q, Store s) {
        List<String[]> buckets = buckets(q.get("date"));
        List<String> all = new ArrayList<>();
        entities(q, s, false).values().forEach(all::addAll);
        JsonArray out = new JsonArray();
        for (JsonElement g : s.seed.getAsJsonArray("statisticsGroups")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray member = new JsonArray();
            for (JsonElement i : group.getAsJsonArray("member")) {
                JsonObject item = i.getAsJsonObject();
                int n = total(s, Json.str(item, "kind"), Json.num(item, "series"), all, buckets);
                member.add(Json.obj("key", Json.str(item, "key"), "text", Json.str(item, "text"), "count", String.valueOf(n)));
            }
            out.add(Json.obj("key", Json.str(group, "key"), "text", Json.str(group, "text"), "member", member));
        }
        return out;
    }
}
