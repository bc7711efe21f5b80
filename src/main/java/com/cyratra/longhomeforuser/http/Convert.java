/*
 * Wraps one shared Gson instance so that JSON from a reader can be parsed into any runtime Type,
 * including generic ones.
 */
package com.cyratra.longhomeforuser.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Json 解析
 */
public class Convert {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return gson.fromJson(reader, type);
    }
}
