package com.tordenex.app.util;

import com.google.gson.Gson;

/** JSON. */
public class k {
    private static final k INSTANCE = new k();
    private final Gson gson = new Gson();

    public static k a() {
        return INSTANCE;
    }

    /** The object, e.g. a map of request parameters, as JSON text. */
    public String a(Object object) {
        return gson.toJson(object);
    }
}
