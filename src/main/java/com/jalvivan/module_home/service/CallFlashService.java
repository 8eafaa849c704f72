/*
 * Runs as a service. On Android O and later it creates a high-importance notification channel and
 * calls startForeground. It then registers a PhoneStatReceiver for phone-state, outgoing-call and
 * SMS-received broadcasts. onDestroy undoes these steps: it leaves the foreground, unregisters the
 * receiver and then has it release its call-state listener. The two nested listener classes only
 * log each call state.
 */
package com.jalvivan.module_home.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.jalvivan.module_home.receiver.PhoneStatReceiver;
import com.orhanobut.logger.Logger;

/**
 * @Description 前台服务，动态注册来电和短信广播
 */
public class CallFlashService extends Service {
    private PhoneStatReceiver receiver;
    @Override
    public void onCreate() {
        super.onCreate();

        // Below O there is no channel and no foreground call; the service only registers the
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            String TIME_CHANNEL_START_ID = "time_channel_start";
            NotificationChannel startChannel = new NotificationChannel(TIME_CHANNEL_START_ID, "爆闪灯", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(startChannel);

            Notification notification = new Notification.Builder(this, TIME_CHANNEL_START_ID).build();
            startForeground(1, notification);

        }
        receiver = new PhoneStatReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver handles these actions: SMS triggers a flash, outgoing call is ignored, and
        // phone state sets up its call listener.
        filter.addAction("android.intent.action.PHONE_STATE");
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");

        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the foreground notification.
        stopForeground(true);
        if(receiver!=null) {
            // The receiver is unregistered before release, so no later broadcast can register a
            // new listener after release clears the old one.
            unregisterReceiver(receiver);
            // Its call-state listener would otherwise outlive the service.
            receiver.release(this);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service; it only runs when started.
        return null;
    }

    private class MyPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:  // 手机空闲
                    Logger.i("手机状态：空闲状态");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: // 接电话
                    Logger.i("手机状态：接电话状态");
                    break;
                case TelephonyManager.CALL_STATE_RINGING: // 来电话
                    Logger.i("手机状态：来电话状态");
                    break;
            }
            // The superclass call runs after logging for every state, including values outside the
            // three cases.
            super.onCallStateChanged(state, phoneNumber);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    private class MyCallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {

        @Override
        public void onCallStateChanged(int state) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:  // 手机空闲
                    Logger.i("手机状态：空闲状态");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: // 接电话
                    Logger.i("手机状态：接电话状态");
                    break;
                case TelephonyManager.CALL_STATE_RINGING: // 来电话
                    Logger.i("手机状态：来电话状态");
                    break;
            }
        }
    }
}
