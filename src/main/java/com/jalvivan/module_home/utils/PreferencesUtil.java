/*
 * Stores and reads simple settings in a private SharedPreferences file, choosing the typed put or
 * get call from the value's runtime type. One shared instance is kept for each application
 * context.
 */
package com.jalvivan.module_home.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences by value type: String, Integer, Boolean, Float and Long.
 */
public class PreferencesUtil {

    private static final String FILE_NAME = "flash_settings";
    private static PreferencesUtil sInstance;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private PreferencesUtil(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesUtil getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A call with a different application context replaces the instance.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new PreferencesUtil(app);
        }
        return sInstance;
    }

    /**
     * Values of other types, and null, write nothing, though apply still runs on the empty edit.
     */
    public void setParam(String key, Object object) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        // apply updates the in-memory values at once and saves to disk in the background,
        // returning no success result.
        editor.apply();
    }

    /**
     * The default's type picks the getter; the result has that type.
     */
    public Object getParam(String key, Object defaultObject) {
        // A stored value of another type under the key makes the typed getter throw
        // ClassCastException. Example: after setParam("k", 5), getParam("k", 0) returns Integer 5,
        // but getParam("k", 0L) throws.
        if (defaultObject instanceof String) {
            return mPreferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return mPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mPreferences.getLong(key, (Long) defaultObject);
        }
        // For a null or unsupported default nothing is read, and the default is returned as given.
        return defaultObject;
    }
}
