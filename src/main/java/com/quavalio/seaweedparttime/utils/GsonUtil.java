package com.quavalio.seaweedparttime.utils;

import com.google.gson.Gson;

/**
 * Turns beans into JSON text, mostly for the logs.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
