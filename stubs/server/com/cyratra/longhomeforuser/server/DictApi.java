// Stand-in for the app's platform server (the real one can't be reached here): dictionaries and regions.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Option lists (TSysConst) from the seed dictionaries and the region tree (TSysRegion). */
final class DictApi {

    private DictApi() {
    }

    /** path → dictionary in seed.json */
    private static final String[][] DICTS = {
            {"ListSex", "sex"}, {"ListNation", "nation"}, {"ListEducation", "education"},
            {"ListMarriage", "marriage"}, {"ListBloodType", "bloodType"}, {"ListOccupation", "occupation"},
            {"ListDisability", "disability"}, {"ListLiveType", "liveType"}, {"ListMedicaInsurance", "medicaInsurance"},
            {"ListSelfCareAbility", "selfCareAbility"}, {"ListInsStar", "insStar"}, {"ListOldType", "oldType"},
            {"ListOldTypeXZ", "oldTypeXZ"}, {"ListBlankElder", "blankElder"}, {"ListBuildingType", "buildingType"},
            {"ListRelationName", "relation"}, {"ListFunctionalAreaType", "functionalArea"},
            {"ListServiceNature", "serviceNature"}, {"ListDeliveryPlaceType", "deliveryPlace"},
            {"ListDietTabooType", "dietTaboo"}, {"ListNeedOrNot", "needOrNot"},
            {"ListPreferentialType", "preferentialType"}, {"ListPayWay", "payWay"}, {"ListUseWay", "useWay"},
            {"ListActivityProp", "activityProp"}, {"ListActivityType", "activityType"},
    };

    static void register(PlatformServer.Routes r, Store s) {
        for (String[] d : DICTS) {
            r.add("TSysConst/" + d[0], q -> options(q, s, d[1]));
        }
        r.add("TSysDict/ListHealthCode", q -> options(q, s, "healthCode"));
        r.add("TSysRegion/ListProvince", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : s.regionChildren("0")) {
                if (Json.contains(p, "name", q.get("name"))) {
                    out.add(Json.pick(p, "id", "name"));
                }
            }
            return out;
        });
        for (String level : new String[]{"ListCity", "ListRegion", "ListStreet", "ListCommunity"}) {
            r.add("TSysRegion/" + level, q -> {
                JsonArray out = new JsonArray();
                for (JsonObject c : s.regionChildren(q.need("parentId", "缺少 parentId"))) {
                    out.add(Json.pick(c, "id", "name"));
                }
                return out;
            });
        }
    }

    /** A dictionary as PopBeans; showAll=false leaves out its 全部 entry (the one with an empty key). */
    static JsonArray options(Req q, Store s, String dict) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.dict(dict)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if ("false".equals(q.get("showAll")) && Json.str(o, "key").isEmpty()) {
                continue;
            }
            o.addProperty("check", false);
            out.add(o);
        }
        return out;
    }
}
