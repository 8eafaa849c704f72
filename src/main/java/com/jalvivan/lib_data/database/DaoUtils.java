package com.jalvivan.lib_data.database;

import android.content.Context;

/**
 * The app's local database. No screen here keeps a table yet, so there is nothing to open.
 */
public class DaoUtils {
    public static void init(Context context) {
    }
}
