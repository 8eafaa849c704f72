package com.wellemex.librecyclerview;

import android.content.Context;

/**
 * App-wide list settings, made once at start.
 */
public class RecyclerViewLayoutConfig {
    /**
     * No screen here uses a pull-to-refresh layout, so there is nothing to configure yet.
     */
    public static void initRefreshLayout(Context context) {
    }
}
