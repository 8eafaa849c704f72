/*
 * Shows the app name and version from AppConfigInfo, read once when the view is built; the back
 * button finishes the activity.
 */
package com.jalvivan.libbasecoreui.ui;

import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.jalvivan.libbasecoreui.databinding.ActivityAboutUsBinding;
import com.wellemex.libcore.base.BaseCommonActivity;

/**
 * 关于我们: app name and version.
 */
public class AboutUsActivity extends BaseCommonActivity<ActivityAboutUsBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        setWindowStatus(R.color.host_white, true);
        mBinding.tvName.setText(AppConfigInfo.APP_NAME);
        // A version name of 1.2.0 shows as "V1.2.0".
        mBinding.tvVersion.setText("V" + AppConfigInfo.VERSION_NAME);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        mBinding.tvBack.setOnClickListener(v -> finish());
    }
}
