/*
 * Checks the three main tabs and the old home page, each hosted through HomeTest.host in a plain
 * activity or, for SOS, inside MainActivity. Torch behaviour is read from HomeTest's recorded
 * switches: flashes() for counts and strobePeriod for the blink rate in real time. Gates are
 * checked through started(), which reads the next activity the app queued, so each tap is followed
 * by exactly one such read. User level, the pay flag and the free-use counter are written directly
 * to stored user info and MMKV before the tap that depends on them.
 */
package com.common.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.libbasecoreui.constants.ConfigConstants;
import com.jalvivan.libbasecoreui.ui.AboutUsActivity;
import com.jalvivan.libbasecoreui.ui.FeedBackActivity;
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.libbasecoreui.widget.mediaPlayer.MediaPlayerUtils;
import com.galtalio.module_user.activity.PhoneLoginActivity;
import com.galtalio.module_user.activity.VipActivity;
import com.jalvivan.module_home.activity.FluorescentLampActivity;
import com.jalvivan.module_home.activity.HorseRaceLampActivity;
import com.jalvivan.module_home.activity.LightsActivity;
import com.jalvivan.module_home.activity.MusicActivity;
import com.jalvivan.module_home.activity.SOSActivity;
import com.jalvivan.module_home.databinding.FragmentFlashlightPageBinding;
import com.jalvivan.module_home.databinding.FragmentHomePage2Binding;
import com.jalvivan.module_home.databinding.FragmentHomePageBinding;
import com.jalvivan.module_home.databinding.FragmentMinePageBinding;
import com.jalvivan.module_home.fragment.FlashlightFragment;
import com.jalvivan.module_home.fragment.HomePageFragment;
import com.jalvivan.module_home.fragment.HomePageV2Fragment;
import com.jalvivan.module_home.fragment.MinePageFragment;
import com.jalvivan.moduledev.MainActivity;
import com.jalvivan.moduledev.R;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The home, more and mine tabs, and the old home page. */
public class HomeTabsTest extends HomeTest {

    @Test
    public void homeSwitchTurnsTheTorchOnAndOffOnceTheCameraIsGranted() {
        FragmentHomePage2Binding home = host(new HomePageV2Fragment());
        // Without the camera permission the switch asks for it; answering no must leave the torch
        // unlit, and once granted each tap toggles it.
        home.ivSwitch.performClick();
        answerAsked(lastScreen().get(), false);
        assertEquals(0, flashes());
        grant(Manifest.permission.CAMERA);
        home.ivSwitch.performClick();
        assertTrue(torchOn());
        home.ivSwitch.performClick();
        assertFalse(torchOn());
    }

    /** Mean real time between n torch switches, once the switches a tap made at once are past. */
    private long strobePeriod(int n) {
        // Waits for n further switches and divides the elapsed ms by n, e.g. switches at 1000,
        // 1500, 2000 and 2500 with n 3 give (2500 - 1000) / 3 = 500.
        letPass(100);
        int from = torchAt.size();
        // Reading index from + n needs more than from + n entries, hence the strict comparison.
        waitFor(() -> torchAt.size() > from + n);
        return (torchAt.get(from + n) - torchAt.get(from)) / n;
    }

    @Test
    public void strobeBlinksFasterAboveSpeedFiveAndSlowerBelowAndOnlyVipsChangeItLive() {
        grant(Manifest.permission.CAMERA);
        loginAsGuest();
        FragmentHomePage2Binding home = host(new HomePageV2Fragment());
        View minus = home.containerSgd.getChildAt(0);
        View plus = home.containerSgd.getChildAt(2);
        home.ivSgd.performClick();
        assertEquals(View.VISIBLE, home.containerSgd.getVisibility());
        // At the starting speed the torch switches every 500 ms, give or take 60.
        assertEquals(500, strobePeriod(3), 60);

        // Five pluses while running leave a guest's period at 500; stopping and starting again
        // applies the new speed, halving it to 250.
        for (int i = 0; i < 5; i++) {
            plus.performClick();
        }
        assertEquals(500, strobePeriod(2), 60);
        home.ivSgd.performClick();
        home.ivSgd.performClick();
        assertEquals(250, strobePeriod(4), 60);

        // Nine minuses take the speed below five, and after a restart the period grows to 700.
        for (int i = 0; i < 9; i++) {
            minus.performClick();
        }
        home.ivSgd.performClick();
        home.ivSgd.performClick();
        assertEquals(700, strobePeriod(3), 60);

        UserInfoBean vip = UserInfoUtils.getInstance().getUserInfo();
        vip.level = 1;
        UserInfoUtils.getInstance().saveUserInfoToLocal(vip);
        // With level 1 saved, nine pluses take effect at once without a restart, bringing the
        // period back to 250.
        for (int i = 0; i < 9; i++) {
            plus.performClick();
        }
        assertEquals(250, strobePeriod(4), 60);

        // The strobe is stopped; a minus tap afterwards must not restart it, so no switch is
        // recorded over 800 ms and the torch stays off.
        home.ivSgd.performClick();
        letPass(100);
        int switches = torch.size();
        minus.performClick();
        letPass(800);
        assertEquals(switches, torch.size());
        assertFalse(torchOn());
    }

    @Test
    public void sosLoopsTheSirenBlinksTheSoundButtonSetsTheVolumeAndLeavingTheTabStopsIt() {
        grant(Manifest.permission.CAMERA);
        loginAsGuest();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The privacy dialog flag is stored as shown before MainActivity opens; the home tab's
        // binding is then read from its first fragment.
        MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
        MainActivity main = open(MainActivity.class, null);
        FragmentHomePage2Binding home = DataBindingUtil.getBinding(main.getSupportFragmentManager().getFragments().get(0).requireView());
        AudioManager audio = app().getSystemService(AudioManager.class);
        home.ivSos.performClick();
        assertEquals("SOS", home.tvTitle.getText().toString());
        assertTrue(MediaPlayerUtils.getInstance().isPlaying());
        // With 1000 ms media, 1500 ms more of clock passes the track end, so the siren still
        // playing means it loops.
        waitFor(() -> flashes() >= 2);
        idle(1500);
        assertTrue(MediaPlayerUtils.getInstance().isPlaying());

        // The sound button toggles the music stream volume between 0 and 7.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        home.ivSy.performClick();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        home.ivSy.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A second SOS tap stops both siren and torch.
        home.ivSos.performClick();
        assertFalse(MediaPlayerUtils.getInstance().isPlaying());
        assertFalse(torchOn());

        home.ivSos.performClick();
        waitFor(() -> torchOn());
        // Switching to the more tab while SOS runs must stop both as well.
        main.findViewById(R.id.tab_more).performClick();
        assertFalse(MediaPlayerUtils.getInstance().isPlaying());
        assertFalse(torchOn());
    }

    @Test
    public void moreTabOpensEachFeatureBehindItsGate() {
        grant(Manifest.permission.CAMERA);
        FragmentFlashlightPageBinding more = host(new FlashlightFragment());
        // Four tiles; before any login, the first tile and the marquee button both lead to phone
        // login.
        assertEquals(4, more.recyclerView.getAdapter().getItemCount());
        more.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(PhoneLoginActivity.class.getName(), started());
        tap(more.getRoot(), "文字跑马灯");
        assertEquals(PhoneLoginActivity.class.getName(), started());

        // After guest login the first three tiles and each of the five buttons open their own
        // page.
        loginAsGuest();
        String[] tiles = {FluorescentLampActivity.class.getName(), MusicActivity.class.getName(), LightsActivity.class.getName()};
        for (int i = 0; i < tiles.length; i++) {
            more.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(tiles[i], started());
        }
        String[][] buttons = {{"文字跑马灯", HorseRaceLampActivity.class.getName()}, {"来电闪", LightsActivity.class.getName()},
                {"音乐闪", MusicActivity.class.getName()}, {"SOS闪", SOSActivity.class.getName()},
                {"荧光灯", FluorescentLampActivity.class.getName()}};
        for (String[] button : buttons) {
            tap(more.getRoot(), button[0]);
            assertEquals(button[1], started());
        }

        // With the pay flag on and one free use stored, music flash opens once and then leads to
        // the VIP page; at level 1 it opens again.
        MmkvUtils.save("key_pay", true);
        MmkvUtils.mmkv.encode("KEY_FREE_TIME", 1);
        tap(more.getRoot(), "音乐闪");
        assertEquals(MusicActivity.class.getName(), started());
        tap(more.getRoot(), "音乐闪");
        assertEquals(VipActivity.class.getName(), started());
        UserInfoBean vip = UserInfoUtils.getInstance().getUserInfo();
        vip.level = 1;
        UserInfoUtils.getInstance().setUserInfo(vip);
        tap(more.getRoot(), "音乐闪");
        assertEquals(MusicActivity.class.getName(), started());
    }

    @Test
    public void minePageShowsTheStoredUserRefreshesOnEventsAndOpensItsEntries() {
        FragmentMinePageBinding mine = host(new MinePageFragment());
        assertEquals("未登录", mine.tvName.getText().toString());
        assertEquals(View.GONE, mine.ivVip.getVisibility());

        // Setting token and user, then posting LOGIN_SUCCESS, must refresh the page from stored
        // info; level 9 shows the permanent-member label and the VIP badge.
        MmkvUtils.save("key_pay", true);
        UserInfoBean user = new UserInfoBean();
        user.nickName = "小明";
        user.level = 9;
        UserInfoUtils.getInstance().setToken("token");
        UserInfoUtils.getInstance().setUserInfo(user);
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS));
        assertEquals("小明", mine.tvName.getText().toString());
        assertEquals("永久会员", mine.tvLevel.getText().toString());
        assertEquals(View.VISIBLE, mine.ivVip.getVisibility());
        // Clearing login info and posting LOGIN_OUT brings back the logged-out name.
        UserInfoUtils.getInstance().clearLoginInfo();
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT));
        assertEquals("未登录", mine.tvName.getText().toString());

        String[][] entries = {{"意见反馈", FeedBackActivity.class.getName()}, {"隐私政策", PrivacyWebActivity.class.getName()},
                {"用户协议", PrivacyWebActivity.class.getName()}, {"关于我们", AboutUsActivity.class.getName()},
                {"常见问题", PrivacyWebActivity.class.getName()}};
        for (String[] entry : entries) {
            tap(mine.getRoot(), entry[0]);
            assertEquals(entry[1], started());
        }
        // Customer service starts an implicit SENDTO intent, so its action is checked instead of a
        // class name.
        tap(mine.getRoot(), "联系客服");
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app()).getNextStartedActivity().getAction());
    }

    @Test
    public void oldHomePageShowsBatteryAndTogglesTheTorch() {
        grant(Manifest.permission.CAMERA);
        loginAsGuest();
        // The sticky battery broadcast is in place before the page starts; level 45 of scale 50
        // shows as 90%.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        FragmentHomePageBinding page = host(new HomePageFragment());
        assertEquals("90%", page.textNumber.getText().toString());
        page.imageBtn.performClick();
        assertTrue(torchOn());
        page.imageBtn.performClick();
        assertFalse(torchOn());
    }
}
