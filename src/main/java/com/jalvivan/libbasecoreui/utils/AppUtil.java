/*
 * A single-instance enum for app-wide actions. Its one method builds a mailto intent addressed to
 * the customer_service_email string resource, with the app name in the subject.
 */
package com.jalvivan.libbasecoreui.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;

public enum AppUtil {
    INSTANCE;

    /**
     * 联系客服: writes to customer service by e-mail.
     */
    public void openCustomerService() {
        Context context = Utils.getApp();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.customer_service_email)))
                .putExtra(Intent.EXTRA_SUBJECT, AppConfigInfo.APP_NAME + " 用户反馈")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent starts from the application context, hence the new-task flag. If no app
        // handles mailto, the exception becomes a toast instead of a crash.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未找到可联系客服的应用");
        }
    }
}
