package com.tordenex.app.util;

/** Text checks. */
public class StringUtil {
    /** True for null or empty text. */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
