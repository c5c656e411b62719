package com.tordenex.app.util;

import com.google.gson.Gson;

/** JSON. */
public class JsonUtil {
    private static final JsonUtil INSTANCE = new JsonUtil();
    private final Gson gson = new Gson();

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    /** The object, e.g. a map of request parameters, as JSON text. */
    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
