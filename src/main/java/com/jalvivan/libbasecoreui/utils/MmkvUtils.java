/*
 * Static wrappers over one MMKV instance, fetched when the class loads, so MMKV must be
 * initialised before this class is first touched. Every caller shares that one store.
 */
package com.jalvivan.libbasecoreui.utils;

import com.tencent.mmkv.MMKV;

/**
 * Typed access to the default MMKV store; the default value picks the type.
 */
public class MmkvUtils {
    public static MMKV mmkv = MMKV.defaultMMKV();

    public static void save(String key, boolean value) {
        mmkv.encode(key, value);
    }

    public static void save(String key, String value) {
        mmkv.encode(key, value);
    }

    public static boolean get(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public static int get(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public static String get(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static void remove(String key) {
        mmkv.removeValueForKey(key);
    }
}
