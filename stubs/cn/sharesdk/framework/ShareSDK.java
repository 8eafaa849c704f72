// Stand-in for ShareSDK (sign-in service, not served): platforms answer as a local account that authorised.
package cn.sharesdk.framework;

import android.app.Activity;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** The real service opens its authorisation from this activity; the stand-in opens nothing. */
    public static void setActivity(Activity activity) {
    }
}
