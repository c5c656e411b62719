package com.tordenex.app.util;

import java.util.HashMap;
import java.util.Map;

/** Request parameters. */
public class ParamUtil {
    private static final ParamUtil INSTANCE = new ParamUtil();

    public static ParamUtil getInstance() {
        return INSTANCE;
    }

    /** A new, empty parameter map for a request body. */
    public Map<String, Object> newParams() {
        return new HashMap<>();
    }
}
