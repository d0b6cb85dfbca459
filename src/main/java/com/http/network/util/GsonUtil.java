/*
 * Gson instances are thread-safe, so one shared instance serves every caller.
 */
package com.http.network.util;

import com.google.gson.Gson;

/**
 * One shared Gson for parsing replies and serialising request bodies.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
