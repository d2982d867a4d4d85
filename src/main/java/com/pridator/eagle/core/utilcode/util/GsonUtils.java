/*
 * Serialises any object to a JSON string through one default-configured Gson, which all threads
 * share.
 */
package com.pridator.eagle.core.utilcode.util;

import com.google.gson.Gson;

/**
 * JSON through one shared Gson.
 */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
