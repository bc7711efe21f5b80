// Stand-in for the app's platform server (the real one can't be reached here): what it stores.
package com.cyratra.longhomeforuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * Records per table (JSON objects whose keys are the field names the app reads), dictionaries,
 * regions and uploaded files. Tables, dictionaries and settings start from seed.json beside this
 * class; what the app adds, edits and deletes changes the tables, in memory.
 */
class Store {

    static final String SEED = "com/cyratra/longhomeforuser/server/seed.json";

    final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Req.Upload> files = new LinkedHashMap<>();
    private long nextId = 100000;
    final Random random = new Random();

    Store() {
        seed = loadSeed();
        JsonObject t = seed.getAsJsonObject("tables");
        for (String name : t.keySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray(name)) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                if (r.has("minutes_ago")) {
                    // seed readings are dated relative to the start, so "today" has data
                    String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                            new Date(System.currentTimeMillis() - r.remove("minutes_ago").getAsLong() * 60000));
                    r.addProperty("create_dt", at);
                }
                rows.add(r);
            }
            tables.put(name, rows);
        }
        // accounts keep the SHA-256 of their password, as the app sends it
        for (JsonObject u : all("user")) {
            if (u.has("password")) {
                u.addProperty("psw", sha256(u.remove("password").getAsString()));
            }
        }
        for (JsonObject c : all("apiClient")) {
            c.addProperty("psw", sha256(c.remove("password").getAsString()));
        }
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED)) {
            if (in != null) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String dir = System.getProperty("longhome.server.data", "stubs/server");
        Path p = Paths.get(dir, SEED);
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data not found: " + p.toAbsolutePath(), e);
        }
    }

    // ---------- tables ----------

    synchronized List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all(table)) {
            if (p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject r : all(table)) {
            if (value != null && value.equals(Json.str(r, field))) {
                return r;
            }
        }
        return null;
    }

    JsonObject get(String table, String id) {
        return find(table, "id", id);
    }

    /** The record with that id, or a refusal with msg. */
    JsonObject need(String table, String id, String msg) {
        JsonObject r = get(table, id);
        if (r == null) {
            throw new Fail(msg);
        }
        return r;
    }

    /** Stores a new record, giving it an id and a creation time when it has none. */
    synchronized JsonObject add(String table, JsonObject rec) {
        if (!rec.has("id")) {
            rec.addProperty("id", newId());
        }
        if (!rec.has("create_dt")) {
            rec.addProperty("create_dt", now());
        }
        all(table).add(rec);
        return rec;
    }

    synchronized boolean remove(String table, String id) {
        return all(table).removeIf(r -> id.equals(Json.str(r, "id")));
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    // ---------- dictionaries and regions ----------

    /** A dictionary as a list of {key, value}. */
    JsonArray dict(String name) {
        JsonArray d = seed.getAsJsonObject("dicts").getAsJsonArray(name);
        if (d == null) {
            throw new Fail(500, "没有字典 " + name);
        }
        return d.deepCopy();
    }

    /** The value of a dictionary key; for a comma list of keys, the values joined by commas. */
    String label(String dict, String keys) {
        if (keys == null || keys.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String k : keys.split(",")) {
            for (JsonElement e : dict(dict)) {
                if (k.trim().equals(Json.str(e.getAsJsonObject(), "key"))) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(Json.str(e.getAsJsonObject(), "value"));
                }
            }
        }
        return sb.toString();
    }

    JsonObject region(String id) {
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            if (Json.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    List<JsonObject> regionChildren(String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            if (Json.str(e.getAsJsonObject(), "parent_id").equals(parentId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Names from the province down to the region, as one text. */
    String regionMergeName(String id) {
        StringBuilder sb = new StringBuilder();
        JsonObject r = region(id);
        while (r != null) {
            sb.insert(0, Json.str(r, "name"));
            r = region(Json.str(r, "parent_id"));
        }
        return sb.toString();
    }

    /** True when the region is the given one or lies under it. */
    boolean regionUnder(String id, String ancestor) {
        if (ancestor == null || ancestor.isEmpty()) {
            return true;
        }
        JsonObject r = region(id);
        while (r != null) {
            if (Json.str(r, "id").equals(ancestor)) {
                return true;
            }
            r = region(Json.str(r, "parent_id"));
        }
        return false;
    }

    // ---------- uploads ----------

    /** Keeps an uploaded file and returns the name it is served under. */
    synchronized String keep(Req.Upload u) {
        String ext = "";
        int dot = u.fileName == null ? -1 : u.fileName.lastIndexOf('.');
        if (dot >= 0) {
            ext = u.fileName.substring(dot).toLowerCase();
        }
        String name = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "_" + newId() + ext;
        files.put(name, u);
        return name;
    }

    synchronized Req.Upload file(String name) {
        return files.get(name);
    }

    // ---------- time and hashing ----------

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
