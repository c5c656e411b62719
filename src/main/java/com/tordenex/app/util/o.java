package com.tordenex.app.util;

import java.util.HashMap;
import java.util.Map;

/** Request parameters. */
public class o {
    private static final o INSTANCE = new o();

    public static o a() {
        return INSTANCE;
    }

    /** A new, empty parameter map for a request body. */
    public Map<String, Object> b() {
        return new HashMap<>();
    }
}
