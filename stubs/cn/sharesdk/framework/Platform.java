// Stand-in for a ShareSDK platform (sign-in service, not served). showUser answers, on the main thread, with a
// local account made once (random) and kept in SharedPreferences; removeAccount forgets it.
package cn.sharesdk.framework;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return new PlatformDb(prefs());
    }

    /**
     * onError and onCancel never fire here; ShareSDK reports failed or cancelled authorisation
     * through them.
     */
    public void showUser(String account) {
        SharedPreferences prefs = prefs();
        if (!prefs.contains("userID")) {
            String id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("userID", "o" + id.substring(0, 27))
                    .putString("unionid", "u" + id.substring(5))
                    .putString("nickname", "微信用户" + (1000 + new Random().nextInt(9000)))
                    .putString("token", UUID.randomUUID().toString())
                    .putString("gender", "").putString("icon", "").commit();
        }
        PlatformActionListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onComplete(this, ACTION_USER_INFOR, new HashMap<>(prefs.getAll()));
        });
    }

    /**
     * removeCookie is ignored; ShareSDK uses it to clear web login cookies too.
     */
    public void removeAccount(boolean removeCookie) {
        prefs().edit().clear().commit();
    }

    private SharedPreferences prefs() {
        return MobSDK.getContext().getSharedPreferences("sharesdk_" + name, 0);
    }
}
