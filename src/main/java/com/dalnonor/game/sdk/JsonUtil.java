/*
 * Static wrappers around one shared Gson instance; the Type overload serves generic targets such
 * as lists, the Class overload plain types.
 */
package com.dalnonor.game.sdk;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtil {
    /**
     * A Gson instance is thread-safe, so this single static one is reused by all calls.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
