/*
 * Runs the main flash screen in three modes chosen by switchStatus: a steady torch (0), a strobe
 * (1) and an SOS strobe with a siren sound (2). isSwitch says whether the current mode is on.
 * toSwitchType and onSwitch decide that value and then call switchPic, which first stops any
 * sound, timer and torch, then redraws the icons and starts the chosen effect. Strobes come from a
 * java.util.Timer whose ticks are posted to the main-thread Handler and flip the torch on each
 * tick, at a period taken from speed. Media volume starts muted and onSy toggles it. onPause
 * switches everything off.
 */
package com.jalvivan.module_home.fragment;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvivan.libbasecoreui.baseswitch.PublicFunction;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.libbasecoreui.utils.PermissionUtil;
import com.jalvivan.libbasecoreui.widget.SpeedRuleView2;
import com.jalvivan.libbasecoreui.widget.mediaPlayer.MediaPlayInfoListener;
import com.jalvivan.libbasecoreui.widget.mediaPlayer.MediaPlayerUtils;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.FragmentHomePage2Binding;
import com.jalvivan.module_home.model.HomePageV2Model;
import com.jalvivan.module_home.utils.FlashUtils;
import com.jalvivan.module_home.view.HomePageV2View;
import com.permissionx.guolindev.callback.RequestCallback;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMFragment;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@CreateViewModel(HomePageV2Model.class)
public class HomePageV2Fragment extends BaseMVVMFragment<HomePageV2Model, FragmentHomePage2Binding>
        implements HomePageV2View {

    /**
     * Whether the current mode is running; switchPic reads it to choose icons and to start or stop
     * the effect.
     */
    boolean isSwitch = false;
    /**
     * Current mode: 0 torch, 1 strobe, 2 SOS.
     */
    int switchStatus = 0;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Created without a Looper, so it posts to the thread that builds the fragment; strobe ticks
     * use it to leave the Timer thread.
     */
    private Handler mHandler = new Handler();
    /**
     * True means the next strobe tick opens the torch, false means it closes it; it is not reset
     * by stopTimer, so a restarted strobe carries on from the last step.
     */
    private boolean mIsColor = true;
    /**
     * Sound toggle state for onSy; starts false to match the volume muted in initData.
     */
    boolean isSy = false;
    private AudioManager mAudioManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page2;
    }

    @Override
    public void initView() {
        mBinding.setView(this);
    }

    @Override
    public void initData() {
        mAudioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        // Sets media volume to 0 on entry, so the SOS siren is silent until onSy turns sound on.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The VIP badge shows only when the stored "key_pay" flag is true and the user is not VIP;
        // it is checked on every resume so a new VIP state hides it.
        if (MmkvUtils.get("key_pay", false) && !UserInfoUtils.getInstance().isVip()){
            mBinding.ivVip.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivVip.setVisibility(View.INVISIBLE);
        }
    }

    private void switchPic() {
        // Each case first stops the player, the timer and the torch, so the previous mode's effect
        // cannot keep running beside the new one.
        switch (switchStatus){
            case 0:
                mBinding.ivSy.setVisibility(View.GONE);
                mBinding.containerSgd.setVisibility(View.GONE);
                mBinding.tvTitle.setText("手电筒");
                if (MediaPlayerUtils.getInstance().isPlaying()) {
                    MediaPlayerUtils.getInstance().stop();
                }
                stopTimer();
                FlashUtils.getInstance(mActivity).close();

                mBinding.ivSwitch.setImageResource(isSwitch ? R.mipmap.ic_home_switch01_on : R.mipmap.ic_home_switch01_off);
                mBinding.ivSdt.setImageResource(isSwitch ? R.mipmap.icon_sdt_on : R.mipmap.icon_sdt_off);
                mBinding.ivSgd.setImageResource(R.mipmap.icon_sgd_off);
                mBinding.ivSos.setImageResource(R.mipmap.icon_jg_off);
                if (isSwitch) {
                    FlashUtils.getInstance(mActivity).open();
                } else {
                    FlashUtils.getInstance(mActivity).close();
                }
                break;
            case 1:
                mBinding.containerSgd.setVisibility(View.VISIBLE);
                mBinding.ivSy.setVisibility(View.GONE);
                // Posted so the rule view, just made visible, picks up the stored speed after the
                // current message has been handled.
                mBinding.ruleView.post(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.ruleView.setCurrentSpeed(speed);
                    }
                });
                mBinding.tvTitle.setText("闪光灯");
                if (MediaPlayerUtils.getInstance().isPlaying()) {
                    MediaPlayerUtils.getInstance().stop();
                }
                stopTimer();
                FlashUtils.getInstance(mActivity).close();

                mBinding.ivSwitch.setImageResource(isSwitch ? R.mipmap.ic_home_switch02_on : R.mipmap.ic_home_switch02_off);
                mBinding.ivSgd.setImageResource(isSwitch ? R.mipmap.icon_sgd_on : R.mipmap.icon_sgd_off);
                mBinding.ivSdt.setImageResource(R.mipmap.icon_sdt_off);
                mBinding.ivSos.setImageResource(R.mipmap.icon_jg_off);
                if (isSwitch) {
                    // Turning strobe mode on uses the saved speed, whatever value it had when the
                    // strobe was last off.
                    onShowSpeed();
                } else {
                    stopTimer();
                    FlashUtils.getInstance(mActivity).close();
                }

                break;
            case 2:
                mBinding.ivSy.setVisibility(View.VISIBLE);
                mBinding.containerSgd.setVisibility(View.GONE);
                mBinding.tvTitle.setText("SOS");
                if (MediaPlayerUtils.getInstance().isPlaying()) {
                    MediaPlayerUtils.getInstance().stop();
                }
                stopTimer();
                FlashUtils.getInstance(mActivity).close();

                mBinding.ivSwitch.setImageResource(isSwitch ? R.mipmap.ic_home_switch03_on : R.mipmap.ic_home_switch03_off);
                mBinding.ivSos.setImageResource(isSwitch ? R.mipmap.icon_jg_on : R.mipmap.icon_jg_off);
                mBinding.ivSgd.setImageResource(R.mipmap.icon_sgd_off);
                mBinding.ivSdt.setImageResource(R.mipmap.icon_sdt_off);
                if (isSwitch) {

                    if (MediaPlayerUtils.getInstance().isPlaying()) {
                        MediaPlayerUtils.getInstance().stop();
                    }
                    // The siren loops because the onCompletion listener from initEvent restarts
                    // the same raw file; the torch strobes at a fixed 250 ms period here.
                    MediaPlayerUtils.getInstance().setRawPlay(mActivity, R.raw.police);
                    MediaPlayerUtils.getInstance().start();
                    startTimer(0, 250);
                } else {
                    if (MediaPlayerUtils.getInstance().isPlaying()) {
                        MediaPlayerUtils.getInstance().stop();
                    }
                    stopTimer();
                    FlashUtils.getInstance(mActivity).close();
                }
                break;
        }
    }

    /**
     * 频闪
     */
    private void onShowSpeed(){
        // Both branches give 750 - 50 × speed ms: speed 1 gives 700, 5 gives 500, 10 gives 250.
        // Each tick only flips the torch, so a full on-off cycle takes two periods.
        if (speed<5){
            startTimer(0, 500+(5-speed)*50);
        } else {
            startTimer(0, 500 - (speed-5)* 50);
        }
    }

    @Override
    public void initEvent() {
        // Posted so the listener is set once the rule view has been handled by the UI queue; a
        // change from the ruler updates speed and re-applies it through toSpeed.
        mBinding.ruleView.post(new Runnable() {
            @Override
            public void run() {
                mBinding.ruleView.setSpeedRuleListener(new SpeedRuleView2.SpeedRuleListener() {
                    @Override
                    public void speedChanged(int speed) {
                        HomePageV2Fragment.this.speed = speed;
                        toSpeed();
                    }
                });
            }
        });

        //声音播放回调
        MediaPlayerUtils.getInstance().setMediaPlayInfoListener(new MediaPlayInfoListener() {
            @Override
            public void onSeekBarProgress(int progress) {

            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }

            @Override
            public void onSeekComplete(MediaPlayer mp) {

            }

            @Override
            public void onError(MediaPlayer mp, int what, int extra) {

            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Whenever playback completes, the siren is restarted from the start; switchPic
                // stopping the player is what ends this loop when SOS is turned off or left.
                if (MediaPlayerUtils.getInstance().isPlaying()) {
                    MediaPlayerUtils.getInstance().stop();
                }
                MediaPlayerUtils.getInstance().setRawPlay(mActivity, R.raw.police);
                MediaPlayerUtils.getInstance().start();
            }
        });
    }

    /**
     * 会员
     */
    public void onVip() {
        // Logged-in users go to the VIP page; everyone else is routed to phone login first.
        if (UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/usermodule/route/USER_VIP_ACTIVITY").navigation();
        } else {
            ARouter.getInstance().build("/usermodule/route/USER_PHONE_LOGIN").navigation();
        }
    }

    //开关
    private boolean isSameType = false;
    public void onSwitch(boolean isSameType){
        // Only a true argument raises isSameType; toSwitchType is the only method that lowers it,
        // when the mode changes.
        if (isSameType){
            this.isSameType = true;
        }
        PermissionUtil.requestPermissionsBy(getFragmentActivity(), new String[]{Manifest.permission.CAMERA}, new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                // Without the camera no mode can run, so a refusal leaves everything as it was.
                if (!allGranted) {
                    return;
                }
                // The torch mode skips the checkCanNext gate, while strobe and SOS need it before
                // anything changes.
                if (switchStatus == 0){
                    toChangeFunction();
                } else if (switchStatus == 1){
                    if (PublicFunction.checkCanNext()){
                       toChangeFunction();
                    }
                }  else if (switchStatus == 2){
                    if (PublicFunction.checkCanNext()){
                        toChangeFunction();
                    }
                }
            }
        },"为了使用闪光灯功能,我们需要您的相机权限");
    }

    private void toChangeFunction(){
        // Choosing a different mode always turns it on; pressing the mode already shown toggles it
        // off and on.
        if (!isSameType)
            isSwitch = true;
        else
            isSwitch = !isSwitch;
        switchPic();
    }

    private void startTimer(long delay, long period) {//ms
        // Builds a new Timer on each call; every caller stops the previous one first through
        // stopTimer, which keeps two timers from flipping the torch at once.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // 在周期性timer中不能直接修改UI，所以这儿需要handler
                mHandler.post(new Runnable() {
                    public void run() {
                        if (mIsColor) {
                            mIsColor = false;
                            FlashUtils.getInstance(mActivity).open();
                        } else {
                            mIsColor = true;
                            FlashUtils.getInstance(mActivity).close();
                        }
                    }
                });
            }
        };
        // delay and period are in milliseconds; a delay of 0 makes the first flip happen at once.
        mTimer.schedule(mTimerTask, delay, period);
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
        }
        // Drops a tick already posted, so it cannot turn the torch back on after the stop.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 0手电筒、1闪光灯、2SOS
     */
    public void toSwitchType(int type){
        // Picking a new mode records it and marks the press as a change; picking the current mode
        // marks it for toggling in toChangeFunction.
        if (switchStatus !=type) {
            switchStatus = type;
            isSameType = false;
        } else {
            isSameType = true;
        }
        // Passes false, so isSameType stays as set above.
        onSwitch(false);
    }

    /**
     * 声音
     */
    public void onSy(){
        isSy=!isSy;
        if (isSy){
            mBinding.ivSy.setImageResource(R.mipmap.ic_home_v2_sy_open);
            // Sets the media stream to an absolute index of 7, not a step up; turning sound off
            // sets it back to 0.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        } else {
            mBinding.ivSy.setImageResource(R.mipmap.ic_home_v2_sy_close);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
    }

    //闪烁速度
    int speed = 5;

    /**
     * 增加频闪
     */
    public void onAppend(){
        // The strobe speed is kept between 1 and 10 by these buttons, and the rule view is updated
        // to the new value each time.
        if (speed<10) {
            speed++;
            mBinding.ruleView.setCurrentSpeed(speed);
            toSpeed();
        }
    }

    public void onReduce(){
        if (speed>1) {
            speed--;
            mBinding.ruleView.setCurrentSpeed(speed);
            toSpeed();
        }
    }

    private void toSpeed() {
        // Live speed changes apply only for VIP users, and only while the strobe is on. Otherwise
        // the value is kept and used the next time strobe mode is switched on.
        if (UserInfoUtils.getInstance().isVip() && switchStatus == 1 && isSwitch) {
            stopTimer();
            onShowSpeed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always turns off the current mode; switchPic then stops the sound,
        // timer and torch and shows the off icons.
        isSwitch = false;
        switchPic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped and the torch closed again in case a tick was still running, and
        // the last TimerTask is cancelled too.
        stopTimer();
        FlashUtils.getInstance(mActivity).close();
        if (mTimerTask!=null){
            mTimerTask.cancel();
        }
    }
}
