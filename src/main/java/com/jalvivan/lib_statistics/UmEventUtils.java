package com.jalvivan.lib_statistics;

import android.content.Context;

/**
 * Event statistics. The analytics SDK itself starts in BaseApplication once privacy consent is
 * given; no screen here reports events of its own yet.
 */
public class UmEventUtils {
    public static void init(Context context) {
    }
}
