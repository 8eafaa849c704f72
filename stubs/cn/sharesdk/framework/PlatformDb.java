// Stand-in for ShareSDK's stored account of a platform (sign-in service, not served).
package cn.sharesdk.framework;

import android.content.SharedPreferences;

public class PlatformDb {
    private final SharedPreferences prefs;

    PlatformDb(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public String getToken() { return get("token"); }

    public String getUserGender() { return get("gender"); }

    public String getUserIcon() { return get("icon"); }

    public String getUserId() { return get("userID"); }

    public String getUserName() { return get("nickname"); }
}
