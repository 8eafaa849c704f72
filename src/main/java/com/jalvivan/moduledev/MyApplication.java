/*
 * Sets up the application from build constants. The normal-init hook copies app identity, debug
 * flag and channel into AppConfigInfo and PrivacyConstantsUtils. The third-party hook stores a
 * unique device id, starts the user module and begins one-key-login pre-verification.
 */
package com.jalvivan.moduledev;

import cn.fly.verify.FlyVerify;
import cn.fly.verify.PreVerifyCallback;
import cn.fly.verify.common.exception.VerifyException;

import com.jalvivan.libbasecoreui.BaseApplication;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.jalvivan.libbasecoreui.utils.CommonUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;
import com.galtalio.module_user.util.UserModuleInitUtils;

public class MyApplication extends BaseApplication {

    @Override
    public void initNormalSdk() {
        super.initNormalSdk();
        // App info is filled only after the base class has finished its own setup.
        initAppInfo();
        initPrivacy();
    }

    @Override
    public void initThirdSdk() {
        super.initThirdSdk();
        AppConfigInfo.UNIQUE_ID = CommonUtils.getUniqueID(this);
        UserModuleInitUtils.init(this);
        FlyVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                // Both callbacks save the same true flag, so ONE_KEY_LOGIN_INIT records that
                // pre-verification finished, whether it succeeded or failed.
                MmkvUtils.save("ONE_KEY_LOGIN_INIT",true);
            }

            @Override
            public void onFailure(VerifyException e) {
                MmkvUtils.save("ONE_KEY_LOGIN_INIT",true);
            }
        });
        // Reports the privacy policy as granted. This call is made right after preVerify starts,
        // without waiting for its callback.
        FlyVerify.submitPolicyGrantResult(true);
    }

    private void initAppInfo() {
        AppConfigInfo.APPLICATION_ID = BuildConfig.APPLICATION_ID;
        AppConfigInfo.APP_COMPANY = BuildConfig.COMPANY_NAME;
        // The debug flag and channel come through the overridable methods, not straight from
        // BuildConfig, so a subclass can change them.
        AppConfigInfo.APP_DEBUG = appIsDebug();
        AppConfigInfo.APP_NAME = BuildConfig.APP_NAME;
        AppConfigInfo.CHANNEL = getChannel();
        AppConfigInfo.VERSION_CODE = BuildConfig.VERSION_CODE;
        AppConfigInfo.VERSION_NAME = BuildConfig.VERSION_NAME;
    }

    private void initPrivacy() {
        PrivacyConstantsUtils.appName = BuildConfig.APP_NAME;
        PrivacyConstantsUtils.companyName = BuildConfig.COMPANY_NAME;
    }

    @Override
    public boolean appIsDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public String getChannel() {
        return BuildConfig.FLAVOR;
    }
}
