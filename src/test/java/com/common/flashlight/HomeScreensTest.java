/*
 * Exercises the feature pages of the home module and the CallFlashService behind call and SMS
 * flash. Tests open activities through HomeTest.open, read their data-binding objects, and hand
 * results back between pages with receiveResult. The torch is observed only through HomeTest's
 * recorded switches, with flashes() counting off-to-on changes. Timing uses idle, which advances
 * the main looper's clock, and letPass, which waits in real time while the looper runs what other
 * threads post. The helpers here read what the scrolling text draws, fetch a finished page's
 * result, run the service a page started and set the phone's call state.
 */
package com.common.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.widget.mediaPlayer.MediaPlayerUtils;
import com.jalvivan.module_home.activity.AddTextActivity;
import com.jalvivan.module_home.activity.CallFlashActivity;
import com.jalvivan.module_home.activity.FluorescentLampActivity;
import com.jalvivan.module_home.activity.HorseRaceLampActivity;
import com.jalvivan.module_home.activity.LightsActivity;
import com.jalvivan.module_home.activity.MusicActivity;
import com.jalvivan.module_home.activity.SOSActivity;
import com.jalvivan.module_home.activity.SettingLampActivity;
import com.jalvivan.module_home.databinding.ActivityAddTextBinding;
import com.jalvivan.module_home.databinding.ActivityHorseRaceLampBinding;
import com.jalvivan.module_home.databinding.ActivityLightsBinding;
import com.jalvivan.module_home.databinding.ActivityMusicBinding;
import com.jalvivan.module_home.databinding.ActivitySettingLampBinding;
import com.jalvivan.module_home.databinding.ActivitySosBinding;
import com.jalvivan.module_home.databinding.FragmentFlashlightPageBinding;
import com.jalvivan.module_home.fragment.FlashlightFragment;
import com.jalvivan.module_home.service.CallFlashService;
import com.jalvivan.module_home.utils.PreferencesUtil;
import com.jalvivan.module_home.utils.ScrollTextView;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The pages the more tab opens, and the call/SMS flash behind them. */
public class HomeScreensTest extends HomeTest {

    /** What the scrolling text draws next: the text, with its paint's size, colour and typeface. */
    private static ShadowCanvas.TextHistoryEvent drawn(ScrollTextView view) {
        // A fresh 100x100 bitmap canvas means its text history holds only this draw; the first
        // drawn text event is what the view shows now, and null means it drew no text.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        return shadow.getTextHistoryCount() == 0 ? null : shadow.getDrawnTextEvent(0);
    }

    private static Intent result(Activity activity) {
        // A result only counts once the page has finished, so this fails if the page stayed open.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void scrollingTextTakesTypedTextTheSettingsAndAddedText() {
        loginAsGuest();
        HorseRaceLampActivity lamp = open(HorseRaceLampActivity.class, null);
        ActivityHorseRaceLampBinding b = binding(lamp);
        b.edit.setText("HELLO");
        assertEquals(View.VISIBLE, b.ivDelete.getVisibility());
        // Pressing Done on the keyboard commits the typed text and hides the bottom bar; a touch
        // anywhere on the page brings the bar back.
        b.edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.GONE, b.rlBottom.getVisibility());
        assertEquals("HELLO", drawn(b.textContent).text);
        lamp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, b.rlBottom.getVisibility());

        // Child 2 of the bottom bar opens the settings; its intent is kept so the result can later
        // be delivered against the same request.
        b.rlBottom.getChildAt(2).performClick();
        Intent toSettings = shadowOf(lamp).getNextStartedActivity();
        SettingLampActivity settings = open(SettingLampActivity.class, toSettings);
        ActivitySettingLampBinding s = binding(settings);
        // The settings lists are filled after a short delay, so the clock is advanced before
        // reading the size label and clicking list items.
        idle(100);
        assertEquals("300", s.tvSize.getText().toString());
        // Progress 120 comes back as the text size in sp, so the paint later reads 120 times
        // scaledDensity pixels, e.g. 120.0 at a scaledDensity of 1.
        s.seekBar.setProgress(120);
        // The typeface assertion further down rests on this LED item being chosen.
        s.ledRecycleView.findViewHolderForAdapterPosition(1).itemView.performClick();
        s.imageTextColor.performClick();
        // The colour button must open a picker dialog rather than a progress dialog; it is
        // dismissed without choosing a colour.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing() && !(picker instanceof ProgressDialog));
        picker.dismiss();
        ((ViewGroup) s.imageReturn.getParent()).getChildAt(2).performClick();
        // Robolectric does not route a finished page's result back to its caller, so the result
        // code and intent are delivered to the lamp by hand.
        shadowOf(lamp).receiveResult(toSettings, shadowOf(settings).getResultCode(), result(settings));
        ShadowCanvas.TextHistoryEvent styled = drawn(b.textContent);
        assertEquals(120 * lamp.getResources().getDisplayMetrics().scaledDensity, styled.paint.getTextSize(), 0.01);
        assertNotNull(styled.paint.getTypeface());

        // Tapping the text itself opens the add-text page; confirming with an empty field must
        // toast and keep that page open.
        b.textContent.performClick();
        Intent toAdd = shadowOf(lamp).getNextStartedActivity();
        AddTextActivity add = open(AddTextActivity.class, toAdd);
        tap(add.getWindow().getDecorView(), "确定");
        assertEquals("请输入文字", lastToast());
        assertFalse(add.isFinishing());
        ((ActivityAddTextBinding) binding(add)).edit.setText("abc");
        tap(add.getWindow().getDecorView(), "确定");
        shadowOf(lamp).receiveResult(toAdd, shadowOf(add).getResultCode(), result(add));
        assertEquals("abc", drawn(b.textContent).text);
    }

    /**
     * A tile counts as selected when its background is the highlight colour #01CBFE; the clock is
     * advanced first so the adapter has rebound after the click.
     */
    private static boolean selected(RecyclerView list, int i) {
        idle(100);
        View tile = list.findViewHolderForAdapterPosition(i).itemView;
        return ((ColorDrawable) tile.getBackground()).getColor() == Color.parseColor("#01CBFE");
    }

    @Test
    public void settingsGiveVipBackgroundsToVipsOnly() {
        loginAsGuest();
        SettingLampActivity settings = open(SettingLampActivity.class, null);
        ActivitySettingLampBinding s = binding(settings);
        // The background list fills asynchronously; all six items are needed so position 5 exists.
        waitFor(() -> s.recyclerViewBg.getAdapter().getItemCount() == 6);
        s.recyclerViewBg.findViewHolderForAdapterPosition(5).itemView.performClick();
        // For a guest, tapping the last background must not select it, while the first one is
        // selected normally.
        assertFalse(selected(s.recyclerViewBg, 5));
        s.recyclerViewBg.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(selected(s.recyclerViewBg, 0));

        UserInfoBean vip = UserInfoUtils.getInstance().getUserInfo();
        // With level 1 saved locally, the same tap on position 5 now selects it, and the returned
        // backGroundUrl ends with bg6.
        vip.level = 1;
        UserInfoUtils.getInstance().saveUserInfoToLocal(vip);
        s.recyclerViewBg.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertTrue(selected(s.recyclerViewBg, 5));
        ((ViewGroup) s.imageReturn.getParent()).getChildAt(2).performClick();
        assertTrue(result(settings).getStringExtra("backGroundUrl").endsWith("/res/bg6.png"));
    }

    @Test
    public void fluorescentLampCyclesFullScreenColoursUntilClosed() {
        FluorescentLampActivity lamp = open(FluorescentLampActivity.class, null);
        assertTrue((lamp.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        View root = ((ViewGroup) lamp.findViewById(android.R.id.content)).getChildAt(0);
        Set<Integer> colours = new LinkedHashSet<>();
        // The LinkedHashSet drops repeats, so eight samples taken 500 ms apart must show seven
        // distinct background colours.
        for (int i = 0; i < 8; i++) {
            colours.add(((ColorDrawable) root.getBackground()).getColor());
            idle(500);
        }
        assertEquals(7, colours.size());
        lamp.finish();
        // After finish the controller is driven through pause, stop and destroy; two more seconds
        // of clock must then leave the colour as it was, so the cycling has stopped.
        lastScreen().pause().stop().destroy();
        int last = ((ColorDrawable) root.getBackground()).getColor();
        idle(2000);
        assertEquals(last, ((ColorDrawable) root.getBackground()).getColor());
    }

    @Test
    public void musicPlaysInALoopBlinkingTheTorchAndStopsOnLeave() {
        // Every media source reports a 1000 ms duration, so 2400 ms of clock passes the end of the
        // track twice; still playing afterwards means it loops.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicActivity music = open(MusicActivity.class, null);
        ActivityMusicBinding b = binding(music);
        assertTrue(MediaPlayerUtils.getInstance().isPlaying());
        idle(2400);
        assertTrue(MediaPlayerUtils.getInstance().isPlaying());
        // At least four flashes over that time show the torch blinks along with the music.
        assertTrue(flashes() >= 4);

        // The play button toggles: this first tap stops music and torch, and no new flash may come
        // in the following second.
        b.tvPlay.performClick();
        assertFalse(MediaPlayerUtils.getInstance().isPlaying());
        assertFalse(torchOn());
        int flashes = flashes();
        idle(1000);
        assertEquals(flashes, flashes());

        b.tvPlay.performClick();
        assertTrue(MediaPlayerUtils.getInstance().isPlaying());
        // Pausing the page, as leaving it does, must stop playback and turn the torch off.
        lastScreen().pause();
        assertFalse(MediaPlayerUtils.getInstance().isPlaying());
        assertFalse(torchOn());
    }

    @Test
    public void sosSignalsMorseUntilStopped() {
        // Durations in ms alternate on and off, starting on: three 200 ms dots, three 600 ms
        // dashes, three dots, with 200 ms gaps inside a letter, 600 ms between letters and 1400 ms
        // before repeating.
        long[] sos = {200, 200, 200, 200, 200, 600, 600, 200, 600, 200, 600, 600, 200, 200, 200, 200, 200, 1400};
        StringBuilder expected = new StringBuilder();
        // Each duration becomes one character per 100 ms, '1' for even (on) entries and '0' for
        // odd, so 200 ms gives two characters and 1400 ms fourteen; the 6800 ms total gives 68,
        // and the trailing "11" checks the pattern restarts lit.
        for (int i = 0; i < sos.length; i++) {
            for (long t = 0; t < sos[i]; t += 100) {
                expected.append(i % 2 == 0 ? '1' : '0');
            }
        }
        expected.append("11");
        SOSActivity page = open(SOSActivity.class, null);
        StringBuilder seen = new StringBuilder();
        // The torch is sampled every 100 ms of looper clock, one character per sample, until the
        // string reaches the expected 70 characters.
        while (seen.length() < expected.length()) {
            seen.append(torchOn() ? '1' : '0');
            idle(100);
        }
        assertEquals(expected.toString(), seen.toString());

        ActivitySosBinding b = binding(page);
        // The start button toggles signalling off; the torch must stay off through three more
        // seconds.
        b.tvStart.performClick();
        assertFalse(torchOn());
        idle(3000);
        assertFalse(torchOn());
    }

    /** The host runs the service that the page started. */
    private static ServiceController<CallFlashService> runService() {
        // The page only asks the app to start the service, which Robolectric does not run, so the
        // queued intent is checked and the service is created from it.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(CallFlashService.class.getName(), service.getComponent().getClassName());
        return Robolectric.buildService(CallFlashService.class, service).create();
    }

    private static void phone(int state) {
        // Setting the shadow call state notifies registered listeners; idle(0) then runs what they
        // post to the main looper.
        shadowOf(app().getSystemService(TelephonyManager.class)).setCallState(state);
        idle(0);
    }

    @Test
    public void callFlashPageAsksForPhoneStateRunsTheServiceAndARingFlashesFlashCountTimesUntilOff() {
        LightsActivity page = open(LightsActivity.class, null);
        ActivityLightsBinding b = binding(page);
        assertEquals("来电闪", b.tvTitle.getText().toString());
        ViewGroup count = (ViewGroup) b.tvCount.getParent();
        ViewGroup time = (ViewGroup) b.tvTime.getParent();
        // Clicks on children 3 and 1 of the count and interval rows step those values; after this
        // sequence the labels must read 3 and 100.
        count.getChildAt(3).performClick();
        count.getChildAt(3).performClick();
        time.getChildAt(3).performClick();
        time.getChildAt(1).performClick();
        time.getChildAt(1).performClick();
        assertEquals("3", b.tvCount.getText().toString());
        assertEquals("100", b.tvTime.getText().toString());
        b.flashSwitch.performClick();
        // Without READ_PHONE_STATE the switch must ask for it and start no service; granting it
        // through answerAsked is what starts the service.
        assertNull(shadowOf(app()).peekNextStartedService());
        assertEquals(Manifest.permission.READ_PHONE_STATE, answerAsked(page, true));
        ServiceController<CallFlashService> service = runService();

        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle(0);
        phone(TelephonyManager.CALL_STATE_RINGING);
        // With the count at 3, one ring gives exactly three flashes ending with the torch off; 400
        // ms of real time afterwards must add none.
        waitFor(() -> flashes() == 3 && !torchOn());
        letPass(400);
        assertEquals(3, flashes());

        // Turning the switch off must ask to stop the service; the test destroys it itself, after
        // which a fresh ring, idle then ringing, must leave the count at 3.
        b.flashSwitch.performClick();
        assertEquals(CallFlashService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        phone(TelephonyManager.CALL_STATE_IDLE);
        phone(TelephonyManager.CALL_STATE_RINGING);
        letPass(400);
        assertEquals(3, flashes());
    }

    @Test
    public void ringingFlashesStopWhenTheCallIsAnsweredOrEnds() {
        // Switch on and a count of 50 are written straight to preferences so a ring is still
        // flashing when the call changes state; the service is created without the page.
        PreferencesUtil.getInstance(app()).setParam("flash_switch", true);
        PreferencesUtil.getInstance(app()).setParam("flash_count", 50);
        ServiceController<CallFlashService> service = Robolectric.buildService(CallFlashService.class).create();
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle(0);
        // The same check runs for answering (OFFHOOK) and hanging up (IDLE): after at least two
        // flashes, the state change must turn the torch off at once and no further flash may
        // follow.
        for (int end : new int[] {TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_IDLE}) {
            int before = flashes();
            phone(TelephonyManager.CALL_STATE_RINGING);
            waitFor(() -> flashes() >= before + 2);
            phone(end);
            assertFalse(torchOn());
            int stopped = flashes();
            letPass(400);
            assertEquals(stopped, flashes());
        }
        // Once destroyed, the service must not react to a ring at all.
        service.destroy();
        int before = flashes();
        phone(TelephonyManager.CALL_STATE_RINGING);
        letPass(400);
        assertEquals(before, flashes());
    }

    @Test
    public void smsTileOpensTheSamePageTitledForSmsAndEachSmsFlashesAFreshRun() {
        // All three permissions are granted up front, so the switch starts the service without a
        // permission prompt.
        grant(Manifest.permission.CAMERA, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE);
        FragmentFlashlightPageBinding more = host(new FlashlightFragment());
        // The fourth tile of the more tab opens CallFlashActivity, which uses the same lights
        // layout under the SMS title.
        more.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(CallFlashActivity.class.getName(), intent.getComponent().getClassName());
        ActivityLightsBinding b = binding(open(CallFlashActivity.class, intent));
        assertEquals("短信闪光", b.tvTitle.getText().toString());
        b.flashSwitch.performClick();
        ServiceController<CallFlashService> service = runService();

        // Each SMS broadcast gives one flash; the second, sent after the first run, starts a new
        // run of its own, and the total stays at 2 after 300 ms more.
        app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
        waitFor(() -> flashes() == 1);
        app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
        waitFor(() -> flashes() == 2 && !torchOn());
        letPass(300);
        assertEquals(2, flashes());
        service.destroy();
    }
}
