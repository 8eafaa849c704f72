package com.common.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.flashlight.stubserver.StubServer;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.QuickClickUtils;
import com.jalvivan.libbasecoreui.widget.mediaPlayer.MediaPlayerUtils;
import com.jalvivan.module_home.utils.FlashUtils;
import com.jalvivan.moduledev.MyApplication;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the real MyApplication against one stub server for the JVM, with the
 * host's parts (camera, permissions) supplied here as a device would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StubServer(0);
            server.start();
        }
        System.setProperty("api.base.url", server.baseUrl());
    }

    /**
     * ARouter, EventBus, the player, the torch, the quick-click check and RxJava's threads
     * (countdowns) are static: the next test's app starts them afresh.
     */
    @After
    public void resetStatics() throws Exception {
        Schedulers.shutdown();
        Schedulers.start();
        MediaPlayerUtils.getInstance().stop();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(FlashUtils.class, "sInstance", null);
        setStatic(QuickClickUtils.class, "lastClickTime", -1000L);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until cond holds, while background requests finish. */
    protected static void waitFor(BooleanSupplier cond) {
        for (int i = 0; !cond.getAsBoolean(); i++) {
            if (i > 500) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As after the privacy consent: third SDKs start and the device logs in as a guest. */
    protected static void loginAsGuest() {
        app().initThirdSdk();
        waitFor(() -> UserInfoUtils.getInstance().isLogin());
    }

    /** Text of the latest toast; the app's toasts carry their text in a view of their own. */
    protected static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Installs an app that handles intent, as a device with a market or mail app would have. */
    protected static void handledBy(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    protected static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    protected static void addCameraWithFlash() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(app().getSystemService(CameraManager.class)).addCamera("0", characteristics);
    }

    protected static boolean torchOn() {
        return shadowOf(app().getSystemService(CameraManager.class)).getTorchMode("0");
    }
}
