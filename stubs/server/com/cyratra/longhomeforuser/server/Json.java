// Stand-in for the app's platform server (the real one can't be reached here): shared record helpers.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Reading records, turning request params into records, paging and grouping lists. */
final class Json {

    private Json() {
    }

    static String str(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean flag(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean();
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** An object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** Copies the named fields of a record (missing ones as ""). */
    static JsonObject pick(JsonObject r, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, r.has(k) ? r.get(k) : new JsonPrimitive(""));
        }
        return o;
    }

    static String snake(String camel) {
        StringBuilder sb = new StringBuilder();
        for (char c : camel.toCharArray()) {
            if (Character.isUpperCase(c)) {
                sb.append('_').append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** The request's params as a record: each param under its snake_case name. */
    static JsonObject fromParams(Req q, String... skip) {
        JsonObject o = new JsonObject();
        outer:
        for (String k : q.params.keySet()) {
            for (String s : skip) {
                if (s.equals(k)) {
                    continue outer;
                }
            }
            o.addProperty(snake(k), q.get(k));
        }
        return o;
    }

    /** Copies the params into an existing record, except the skipped ones. */
    static void update(JsonObject rec, Req q, String... skip) {
        JsonObject p = fromParams(q, skip);
        for (String k : p.keySet()) {
            rec.add(k, p.get(k));
        }
    }

    /** A param holding JSON (a list sent by Gson), parsed; an empty list when absent. */
    static JsonArray array(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new JsonArray();
        }
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw new Fail("参数格式不正确: " + json);
        }
    }

    // ---------- files ----------

    /** One stored file as the app's DynamicPicBean reads it. */
    static JsonObject pic(Req q, String fileName) {
        return obj("name", fileName, "fileName", fileName, "url", q.fileUrl(fileName));
    }

    /** Stored files named in a comma list, or in a JSON list of {name}, as picture beans. */
    static JsonArray pics(Req q, String names) {
        JsonArray out = new JsonArray();
        if (names == null || names.isEmpty()) {
            return out;
        }
        if (names.trim().startsWith("[")) {
            for (JsonElement e : array(names)) {
                String n = e.isJsonObject() ? str(e.getAsJsonObject(), "name") : e.getAsString();
                if (!n.isEmpty()) {
                    out.add(pic(q, n));
                }
            }
        } else {
            for (String n : names.split(",")) {
                if (!n.trim().isEmpty()) {
                    out.add(pic(q, n.trim()));
                }
            }
        }
        return out;
    }

    // ---------- lists ----------

    /** Sorts newest first by a time field. */
    static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject r) -> str(r, field)).reversed());
        return out;
    }

    /** The rows of the page the app asks for (params page, rows or row). */
    static List<JsonObject> pageRows(Req q, List<JsonObject> rows) {
        int page = Math.max(1, q.getInt("page", 1));
        int size = Math.max(1, q.getInt("rows", q.getInt("row", 10)));
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A page: total = number of pages (the app compares it with its page number), records = rows in all. */
    static JsonObject page(Req q, List<JsonObject> rows, JsonArray member) {
        int size = Math.max(1, q.getInt("rows", q.getInt("row", 10)));
        return obj("total", (rows.size() + size - 1) / size, "records", rows.size(), "member", member);
    }

    static JsonObject page(Req q, List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray member = new JsonArray();
        for (JsonObject r : pageRows(q, rows)) {
            member.add(view.apply(r));
        }
        return page(q, rows, member);
    }

    /**
     * The rows of one page gathered in groups by a key, each group {keyName: key, listName: [...]},
     * plus the fields extra adds from the key.
     */
    static JsonArray groups(List<JsonObject> rows, Function<JsonObject, String> key, String keyName, String listName,
                            Function<JsonObject, JsonObject> view, Function<String, JsonObject> extra) {
        Map<String, JsonArray> g = new LinkedHashMap<>();
        for (JsonObject r : rows) {
            g.computeIfAbsent(key.apply(r), k -> new JsonArray()).add(view.apply(r));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : g.entrySet()) {
            JsonObject o = extra == null ? new JsonObject() : extra.apply(e.getKey());
            o.addProperty(keyName, e.getKey());
            o.add(listName, e.getValue());
            out.add(o);
        }
        return out;
    }

    static boolean contains(JsonObject r, String field, String text) {
        return text == null || text.isEmpty() || str(r, field).contains(text);
    }

    // ---------- dates ----------

    static String day(String dateTime) {
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    static String week(String day) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
            return new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"}[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            return "";
        }
    }

    static Date parse(String s) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(s);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /** Age in whole years from a birth date, "" when unknown. */
    static String age(String birth) {
        Date b = parse(birth);
        if (b == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
        c.setTime(b);
        int then = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
        return String.valueOf((now - then) / 10000);
    }

    /** Birth date from an 18-digit id card number, "" when it has none. */
    static String birthFromIdCard(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return "";
        }
        return idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
    }

    // ---------- names ----------

    private static final int[] GB_BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** First letter of a name for the letter index (pinyin initial of a common Chinese character), "#" otherwise. */
    static String letter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (b.length < 2) {
            return "#";
        }
        int code = ((b[0] & 0xff) - 0xa0) * 100 + ((b[1] & 0xff) - 0xa0);
        for (int i = 0; i < GB_LETTERS.length(); i++) {
            if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                return String.valueOf(GB_LETTERS.charAt(i));
            }
        }
        return "#";
    }
}
