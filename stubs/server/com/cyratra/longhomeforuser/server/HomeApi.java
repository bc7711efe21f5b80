// Stand-in for the app's platform server (the real one can't be reached here): home tiles, ledgers, articles.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Home screens' tiles with counts from the stored records, the ledger menu, the job and supervise
 * tiles (TPlatformHome), and articles and banners (TPlatformArticle).
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(PlatformServer.Routes r, Store s) {
        r.add("TPlatformArticle/ListByPubWay", q -> {
            String banner = q.has("isBanner") ? q.get("isBanner") : "1";
            JsonArray out = new JsonArray();
            for (JsonObject a : Json.newestFirst(s.all("article"), "pub_time")) {
                if (Json.str(a, "pub_way").equals(q.get("pubWay")) && Json.str(a, "is_banner").equals(banner)) {
                    JsonObject o = Json.pick(a, "id", "subject", "pub_time", "adv_type_name");
                    o.addProperty("url", Json.str(a, "url").startsWith("/") ? q.baseUrl + Json.str(a, "url") : Json.str(a, "url"));
                    o.addProperty("logo", AccountApi.photoUrl(q, Json.str(a, "logo")));
                    out.add(o);
                }
            }
            return out;
        });
        r.add("TPlatformHome/ListBusinessTile", q -> {
            String me = q.get("userId");
            String ins = q.get("insId");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("homeTiles")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                String count = Json.str(t, "count");
                t.addProperty("count", String.valueOf(count(s, count, me, ins, false)));
                if (t.has("audit")) {
                    t.addProperty("desc", "今日审核" + count(s, count, me, ins, true) + "条");
                    t.remove("audit");
                }
                out.add(t);
            }
            return out;
        });
        r.add("TPlatformHome/ListStationTile", q -> {
            String ins = q.get("insId");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("stationTiles")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("count", String.valueOf(count(s, Json.str(t, "count"), q.get("userId"), ins, false)));
                if (t.has("amount")) {
                    t.addProperty("amount", String.valueOf(count(s, Json.str(t, "amount"), q.get("userId"), ins, false)));
                }
                out.add(t);
            }
            return out;
        });
        r.add("TPlatformHome/ListJobTile", q -> forRole(s.seed.getAsJsonArray("jobTiles"), q.get("role")));
        r.add("TPlatformHome/ListLedger", q -> forRole(s.seed.getAsJsonArray("ledgers"), q.get("role")));
        r.add("TPlatformHome/ListSuperviseTile", q -> s.seed.getAsJsonArray("superviseTiles").deepCopy());
    }

    /** Entries without "roles", and those whose roles hold the role asked for. */
    private static JsonArray forRole(JsonArray entries, String role) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("roles") || o.getAsJsonArray("roles").contains(new com.google.gson.JsonPrimitive(role))) {
                JsonObject c = o.deepCopy();
                c.remove("roles");
                out.add(c);
            }
        }
        return out;
    }

    /** What a tile counts (named in seed.json), for the user and institution; today only when asked. */
    static int count(Store s, String what, String me, String ins, boolean today) {
        String day = Store.today();
        switch (what) {
            case "elders":
                return s.where("elder", e -> ins.equals(Json.str(e, "ins_id"))).size();
            case "bedElders":
                return s.where("elder", e -> ins.equals(Json.str(e, "ins_id")) && !Json.str(e, "bed_name").isEmpty()).size();
            case "launched":
                return s.where("appointment", a -> me.equals(Json.str(a, "nurse_id")) && Json.num(a, "status") == 5).size();
            case "moments":
                return s.where("moment", m -> me.equals(Json.str(m, "operator_id"))).size();
            case "auditAppointment":
                return audited(s, "appointment", "appointment", me, today, day);
            case "auditVisitor":
                return audited(s, "appointment", "visitor", me, today, day);
            case "auditReturn":
                return audited(s, "returnApply", null, me, today, day);
            case "auditBedOrder":
                return audited(s, "bedOrder", null, me, today, day);
            case "auditLeave":
                return audited(s, "leave", null, me, today, day);
            case "ledgerRecords": {
                int n = 0;
                for (String t : new String[]{"device", "aptitude", "contract", "visitor", "demand", "visitLedger",
                        "convenience", "medical", "dailyFlow"}) {
                    n += s.where(t, x -> ins.equals(Json.str(x, "ins_id"))
                            && Json.str(x, "create_dt").startsWith(day.substring(0, 7))).size();
                }
                return n;
            }
            case "activityRecords":
                return s.where("activity", a -> ins.equals(Json.str(a, "ins_id")) && Json.flag(a, "held")).size();
            case "activityPlans":
                return s.where("activity", a -> ins.equals(Json.str(a, "ins_id")) && !Json.flag(a, "temporary")).size();
            case "visitsWaiting":
                return s.where("appointment", a -> ins.equals(Json.str(a, "ins_id"))
                        && "appointment".equals(Json.str(a, "kind")) && Json.num(a, "status") == 1).size();
            case "visits":
                return s.where("appointment", a -> ins.equals(Json.str(a, "ins_id"))
                        && "appointment".equals(Json.str(a, "kind"))).size();
            default:
                throw new Fail(500, "未知的统计项 " + what);
        }
    }

    private static int audited(Store s, String table, String kind, String me, boolean today, String day) {
        List<JsonObject> rows = s.where(table, x -> me.equals(Json.str(x, "auditor_id"))
                && (kind == null || kind.equals(Json.str(x, "kind")))
                && (!today || Json.str(x, "audit_time").startsWith(day)));
        return rows.size();
    }
}
