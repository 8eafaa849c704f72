package com.jalvivan.module_home.utils;

public class StringUtil {

    /**
     * True for null, "" and whitespace only.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }
}
