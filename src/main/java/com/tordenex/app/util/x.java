package com.tordenex.app.util;

/** Text checks. */
public class x {
    /** True for null or empty text. */
    public static boolean a(String text) {
        return text == null || text.isEmpty();
    }
}
