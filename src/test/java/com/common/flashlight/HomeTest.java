package com.common.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** module_home's screens as the app opens them, with the torch watched as the device reports it. */
public abstract class HomeTest extends AppTest {
    /** Every torch setting in order, and the real time (ms) it came. */
    protected final List<Boolean> torch = new ArrayList<>();
    protected final List<Long> torchAt = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void watchTorch() {
        addCameraWithFlash();
        app().getSystemService(CameraManager.class).registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                torch.add(enabled);
                torchAt.add(System.nanoTime() / 1_000_000);
            }
        }, null);
    }

    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
    }

    /** Times the torch went from off to on. */
    protected int flashes() {
        int n = 0;
        for (int i = 0; i < torch.size(); i++) {
            if (torch.get(i) && (i == 0 || !torch.get(i - 1))) {
                n++;
            }
        }
        return n;
    }

    protected <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        idle(0);
        return controller.get();
    }

    protected ActivityController<?> lastScreen() {
        return screens.get(screens.size() - 1);
    }

    /** The fragment in a plain FragmentActivity, as MainActivity hosts its tabs; returns its binding. */
    @SuppressWarnings("unchecked")
    protected <B extends ViewDataBinding> B host(Fragment fragment) {
        open(FragmentActivity.class, null).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle(100);
        return (B) DataBindingUtil.getBinding(fragment.requireView());
    }

    @SuppressWarnings("unchecked")
    protected static <B extends ViewDataBinding> B binding(Activity activity) {
        return (B) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Advances the main looper's clock by ms. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets real time pass while the main looper runs what other threads post. */
    protected static void letPass(int ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** The user answers what the page asked for; returns what it asked. */
    protected static String answerAsked(Activity page, boolean granted) {
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        if (granted) {
            grant(asked.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        idle(0);
        return String.join(",", asked.requestedPermissions);
    }

    /** Class name of the next activity the app started, or null. */
    protected static String started() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Taps the view showing text under root. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text);
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
