/*
 * Scripts one fixed walk through MainActivity and records it instead of asserting: camera and
 * permission setup, then the activity, then the consent dialog, then the home, more and mine tabs
 * in that order. Each stop prints visible texts through text() and draws the current window
 * through shot(), and the screenshots are numbered 1 to 4 so their files sort in the order they
 * were taken.
 */
package com.common.flashlight;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.moduledev.MainActivity;
import com.jalvivan.moduledev.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The user's way in (README's start command), not a test: launches the app under Robolectric
 * against the in-process stub server, taps through the privacy consent, prints what the first
 * screens show and saves screenshots under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LauncherRun extends AppTest {

    @Test
    public void launch() throws Exception {
        // Camera and permission setup must come before the activity is built, because setup()
        // below already runs its create, start and resume steps.
        addCameraWithFlash();
        grant(Manifest.permission.CAMERA, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Null when the activity added no fragment under this tag; the print reports that before
        // the dialog is used.
        DialogFragment consent = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PrivacyDialogFragment");
        System.out.println("[start] privacy consent shown: " + (consent != null));
        shot(consent.getDialog().getWindow().getDecorView(), "1-consent");
        consent.getDialog().findViewById(com.jalvivan.libbasecoreui.R.id.tv_agree).performClick();
        // Login after agreeing may complete later than the click, so the token is only read once
        // isLogin() turns true.
        waitFor(() -> UserInfoUtils.getInstance().isLogin());
        System.out.println("[start] agreed; guest logged in, token " + UserInfoUtils.getInstance().getToken());
        System.out.println("[start] tabs: " + text(main, R.id.tab_home) + " | " + text(main, R.id.tab_more) + " | " + text(main, R.id.tab_mine));
        System.out.println("[home] mode title: " + text(main, com.jalvivan.module_home.R.id.tvTitle));
        shot(main.getWindow().getDecorView(), "2-home");
        main.findViewById(R.id.tab_more).performClick();
        shot(main.getWindow().getDecorView(), "3-more");
        main.findViewById(R.id.tab_mine).performClick();
        System.out.println("[mine] header: " + text(main, com.jalvivan.module_home.R.id.tvName) + " / " + text(main, com.jalvivan.module_home.R.id.tvLevel));
        shot(main.getWindow().getDecorView(), "4-mine");
        System.out.println("[start] screenshots in target/screens/");
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Draws the view at its laid-out size, so a root with width or height 0 makes createBitmap
     * throw. The directory is created on demand relative to the working directory, and quality 100
     * is ignored because PNG is lossless.
     */
    private static void shot(View root, String name) throws Exception {
        waitFor(() -> true);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
