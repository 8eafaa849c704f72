// Stand-in for MobSDK, the base of FlyVerify and ShareSDK (not served): only the application context.
package com.mob;

import android.app.ActivityThread;
import android.content.Context;

public class MobSDK {
    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
