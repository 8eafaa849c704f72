/*
 * Builds MainActivity twice in one test so the second build sees what the first stored: before
 * agreeing there is no login, after agreeing a guest of type "2" is logged in and the first
 * fragment is visible, and the rebuilt activity has no consent dialog. The other test presses
 * disagree on a fresh build instead. consent() is the shared lookup by fragment tag and returns
 * null when no dialog was added.
 */
package com.common.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.module_home.fragment.HomePageV2Fragment;
import com.jalvivan.moduledev.MainActivity;
import com.jalvivan.moduledev.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** First launch asks for consent; agreeing logs the device in as a guest; later launches go straight in. */
public class MainActivityTest extends AppTest {

    static DialogFragment consent(MainActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PrivacyDialogFragment");
    }

    @Test
    public void consentOnceThenGuestAndHomeTab() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        DialogFragment dialog = consent(first.get());
        assertNotNull(dialog);
        assertFalse(UserInfoUtils.getInstance().isLogin());
        dialog.getDialog().findViewById(com.jalvivan.libbasecoreui.R.id.tv_agree).performClick();
        waitFor(() -> UserInfoUtils.getInstance().isLogin());
        assertEquals("2", UserInfoUtils.getInstance().getUserInfo().type);
        // Assumes the home fragment is first in the manager's list; any other fragment there fails
        // the cast.
        HomePageV2Fragment home = (HomePageV2Fragment) first.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(home.isVisible());
        first.pause().stop().destroy();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(consent(again));
        // Even with a guest logged in, the mine tab header shows the not-logged-in label "未登录".
        again.findViewById(R.id.tab_mine).performClick();
        assertEquals("未登录", ((TextView) again.findViewById(com.jalvivan.module_home.R.id.tvName)).getText().toString());
    }

    @Test
    public void disagreeClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        consent(activity).getDialog().findViewById(com.jalvivan.libbasecoreui.R.id.tv_disagree).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(UserInfoUtils.getInstance().isLogin());
    }
}
