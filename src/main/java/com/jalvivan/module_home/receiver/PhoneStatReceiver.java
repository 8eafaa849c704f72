/*
 * Blinks the camera flash for incoming SMS and calls while the stored flash_switch preference is
 * on. onReceive starts a flash run directly for each SMS. On the first other broadcast it
 * registers one call-state listener: a TelephonyCallback on API 31+ or a PhoneStateListener below
 * that. The listener starts a run on ringing and stops it on answer or idle. Each run uses a Timer
 * whose task posts ticks to mHandler, where FlashUtils alternates the light until the set number
 * of switches is done. The listener and the ticks share count, toggles and mIsStar. The owner
 * calls release to unregister the listener.
 */
package com.jalvivan.module_home.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.StringUtils;
import com.jalvivan.libbasecoreui.BaseApplication;
import com.jalvivan.module_home.utils.FlashUtils;
import com.jalvivan.module_home.utils.PreferencesUtil;
import com.orhanobut.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description : 监听电话和短信的广播接收者
 */
public class PhoneStatReceiver extends BroadcastReceiver {

    /**
     * Bound to the Looper of the thread that builds the receiver. Timer ticks are posted here, so
     * the flash calls and the updates to toggles and mIsStar run on that thread, not on the Timer
     * thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Is 1 when no ring is flashing and 2 once a ring has started a run. While it is 2, further
     * RINGING callbacks in the same call are ignored. Idle or off-hook resets it to 1.
     */
    int count = 1;
    /**
     * 定时器，让灯闪烁
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Counts the on/off switches made in the current run; it is reset at each start and at the
     * end.
     */
    int toggles = 0;

    /**
     * 为true时下一次打开闪光灯，为false时下一次关闭
     */
    boolean mIsStar = true;

    /**
     * The call-state listener this receiver registered, kept so that later broadcasts reuse it and
     * release() can unregister it.
     */
    private Object mCallListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (StringUtils.isEmpty(intent.getAction())) {
            return;
        }
        Logger.d("onReceive: " + intent.getAction());
        // The switch is read on every SMS. It defaults to false, so with no stored value nothing
        // flashes.
        if ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
            boolean flashSwitch = (boolean) PreferencesUtil.getInstance(context).getParam("flash_switch", false);
            if (flashSwitch) {
                startTimer(context);
            }
        } else if(intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")){
            // 去电不处理
        } else if (mCallListener == null) {
            // The first other action, mainly PHONE_STATE, registers this receiver's one call-state
            // listener; that listener drives the flashing for calls.
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            //监听手机状态
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The main executor makes call-state callbacks arrive on the main thread, the same
                // thread as the flash ticks.
                MyCallStateListener callStateListener = new MyCallStateListener();
                mCallListener = callStateListener;
                manager.registerTelephonyCallback(BaseApplication.getApplication().getMainExecutor(), callStateListener);
            } else {
                MyPhoneStateListener listener = new MyPhoneStateListener();
                mCallListener = listener;
                manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    /**
     * Unregisters the call-state listener; the owner calls this when it unregisters the receiver.
     */
    public void release(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The cast follows the registering branch: API 31+ stored a TelephonyCallback, older
        // versions a PhoneStateListener.
        if (mCallListener != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            manager.unregisterTelephonyCallback((TelephonyCallback) mCallListener);
        } else if (mCallListener != null) {
            manager.listen((PhoneStateListener) mCallListener, PhoneStateListener.LISTEN_NONE);
        }
        // Clearing it lets a later broadcast register a fresh listener.
        mCallListener = null;
    }

    private class MyPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // OFFHOOK has no break and falls into IDLE, so answering a call stops the flashing
            // just as hanging up does.
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK: // 接电话
                    Logger.i("手机状态：接电话状态");
                case TelephonyManager.CALL_STATE_IDLE:  // 手机空闲
                    Logger.i("手机状态：空闲状态");

                    count = 1;
                    mIsStar = true;
                    stopTimer();
                    FlashUtils.getInstance(BaseApplication.getApplication()).close();
                    super.onCallStateChanged(state, phoneNumber);
                    break;
                case TelephonyManager.CALL_STATE_RINGING: // 来电话
                    Logger.i("手机状态：来电话状态");
                    if (count == 2) {
                        return;
                    }
                    //如果开启了闪光灯 (read at the ring, so switching off reaches every listener)
                    if ((boolean) PreferencesUtil.getInstance(BaseApplication.getApplication()).getParam("flash_switch", false)) {
                        // count changes only when the switch is on, so with the switch off every
                        // RINGING callback checks the preference again.
                        count = 2;
                        startTimer(BaseApplication.getApplication());
                    }
                    super.onCallStateChanged(state, phoneNumber);
                    break;
                default:
                    super.onCallStateChanged(state, phoneNumber);
                    break;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    private class MyCallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {

        @Override
        public void onCallStateChanged(int state) {
            // Same state handling as MyPhoneStateListener, including the OFFHOOK fall-through, but
            // with no superclass call.
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK: // 接电话
                    Logger.i("手机状态：接电话状态");
                case TelephonyManager.CALL_STATE_IDLE:  // 手机空闲
                    Logger.i("手机状态：空闲状态");
                    count = 1;
                    mIsStar = true;
                    stopTimer();
                    FlashUtils.getInstance(BaseApplication.getApplication()).close();
                    break;
                case TelephonyManager.CALL_STATE_RINGING: // 来电话
                    Logger.i("手机状态：来电话状态");
                    if (count == 2) {
                        return;
                    }
                    //如果开启了闪光灯 (read at the ring, so switching off reaches every listener)
                    if ((boolean) PreferencesUtil.getInstance(BaseApplication.getApplication()).getParam("flash_switch", false)) {
                        count = 2;
                        startTimer(BaseApplication.getApplication());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 停止闪光灯定时器
     */
    private void stopTimer(){
        // The task is cancelled before the timer is cancelled and purged. Both are nulled so that
        // the next startTimer builds new ones.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        // Drops a tick already posted, so it cannot turn the flash back on after the stop.
        mHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Example with flash_time 100 and flash_count 3: ticks at 0 through 500 ms switch the light on
     * and off six times. The tick at 600 ms closes the flash and stops the timer.
     */
    private void startTimer(Context context){
        if (context == null) return;
        // A new alert during a run cancels it; a cancelled task cannot be scheduled again.
        stopTimer();
        toggles = 0;
        // flash_time is the tick period in milliseconds, read again at every start. Both
        // preference values are cast to int, so they must be stored as integers.
        int cycTime = (int) PreferencesUtil.getInstance(context).getParam("flash_time", 100) ;
        final int cycCount = (int) PreferencesUtil.getInstance(context).getParam("flash_count", 1) * 2;
        // stopTimer has just nulled both fields, so this check and the one for the task always
        // create new instances.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The timer thread only posts; all flash work happens on the handler's thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d("---count--"+cycCount+"toggles-->"+toggles);
                            // Because the test is <, a run makes cycCount toggles. For
                            // example, flash_count 3 gives cycCount 6 and 6 toggles, ending on
                            // "off" before the close below.
                            if (toggles < cycCount) {
                                toggles ++;
                                if (mIsStar) {
                                    mIsStar = false;
                                    FlashUtils.getInstance(context).open();
                                } else {
                                    mIsStar = true;
                                    FlashUtils.getInstance(context).close();
                                }
                            } else {
                                //结束后默认为灭
                                FlashUtils.getInstance(context).close();
                                // Stopping from inside a tick cancels the timer and also drops any
                                // ticks still queued behind this one.
                                stopTimer();
                                //重新设置
                                mIsStar = true;
                                toggles = 0;
                            }
                        }
                    });
                }
            };
        }
        // With no initial delay, the first tick switches the light on at once.
        mTimer.schedule(mTimerTask, 0, cycTime);
    }

}
