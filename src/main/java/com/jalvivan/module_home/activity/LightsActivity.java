/*
 * onCount and onTime are called from the layout with a signed step. They read the stored value,
 * add the step, clamp it, save it and refresh both labels. The switch listener saves the new state
 * first, then asks for the permission or stops the service.
 */
package com.jalvivan.module_home.activity;

import android.Manifest;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.jalvivan.libbasecoreui.utils.PermissionUtil;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.ActivityLightsBinding;
import com.jalvivan.module_home.service.CallFlashService;
import com.jalvivan.module_home.utils.PreferencesUtil;
import com.wellemex.libcore.base.BaseCommonActivity;

/**
 * Flash alert settings, titled by the "title" extra (来电闪 without one): flash_switch, flash_count
 * and flash_time in PreferencesUtil, read by PhoneStatReceiver. Switching on asks for the phone state
 * and starts CallFlashService once it is granted, off stops it.
 */
public class LightsActivity extends BaseCommonActivity<ActivityLightsBinding> {

    private PreferencesUtil mPreferences;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lights;
    }

    @Override
    public void initView() {
        mBinding.setView(this);
        setWindowStatus(R.color.host_black, false);
        String title = getIntent().getStringExtra("title");
        mBinding.tvTitle.setText(title == null ? "来电闪" : title);
        mPreferences = PreferencesUtil.getInstance(this);
        // The cast requires flash_switch to have been stored as a boolean.
        mBinding.flashSwitch.setChecked((boolean) mPreferences.getParam("flash_switch", false));
        showValues();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        mBinding.flashSwitch.setOnCheckedChangeListener((button, on) -> {
            // The state is saved before permission is known. On denial, setChecked(false) runs
            // this listener again, which saves false and stops the service.
            mPreferences.setParam("flash_switch", on);
            Intent service = new Intent(this, CallFlashService.class);
            if (on) {
                PermissionUtil.requestPermissionsBy(this, new String[]{Manifest.permission.READ_PHONE_STATE}, (allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // From Android 8 a service started this way must go foreground;
                        // ContextCompat calls startForegroundService there and startService on
                        // older versions.
                        ContextCompat.startForegroundService(this, service);
                    } else {
                        mBinding.flashSwitch.setChecked(false);
                    }
                }, "为了使用来电闪光功能,我们需要您的电话状态权限");
            } else {
                // Stopping a service that is not running does nothing.
                stopService(service);
            }
        });
    }

    public void onCount(int step) {
        // Flash count stays within 1..10 and defaults to 1.
        change("flash_count", 1, step, 1, 10);
    }

    public void onTime(int step) {
        // Flash time stays within 100..1000 and defaults to 100.
        change("flash_time", 100, step, 100, 1000);
    }

    private void change(String key, int defaultValue, int step, int min, int max) {
        // Example: a stored 950 plus a step of 100 gives 1050, which is clamped to 1000. The value
        // must be stored as an int for this cast.
        int value = (int) mPreferences.getParam(key, defaultValue) + step;
        mPreferences.setParam(key, Math.max(min, Math.min(max, value)));
        showValues();
    }

    private void showValues() {
        mBinding.tvCount.setText(String.valueOf(mPreferences.getParam("flash_count", 1)));
        mBinding.tvTime.setText(String.valueOf(mPreferences.getParam("flash_time", 100)));
    }
}
