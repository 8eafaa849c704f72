/*
 * Static helpers that decide whether the user may continue, and otherwise send them through
 * ARouter paths to the login or VIP screen; another helper opens the app's store page. Login and
 * VIP status come from UserInfoUtils, while the pay switch, the free-use quota and the used count
 * are MMKV values shared across calls.
 */
package com.jalvivan.libbasecoreui.baseswitch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;

public class PublicFunction {
    public static void goComment(Context context) {
        try {
            // The market: URI names this app's package; NEW_TASK lets a non-activity context start
            // the intent, and if no app can handle it, startActivity throws and the catch shows a
            // toast.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName()); //跳转到该应用的主页
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("您的手机未安装应用市场");
            e.printStackTrace();
        }
    }

    /**
     * 检验是否能进入下一步：未登录跳转登录页面；开启付费时，可免费使用或是会员才能继续，否则跳转VIP页面
     */
    public static boolean checkCanNext() {
        // A user who is not logged in always goes to login; with key_pay off, any logged-in user
        // passes; otherwise a free use is tried first, then VIP status, and failing both the user
        // is sent to the VIP page.
        if (UserInfoUtils.getInstance().isLogin()) {
            if (MmkvUtils.get("key_pay", false)) {
                // Checked before VIP status, so a VIP user still uses up free uses while the quota
                // lasts.
                if (checkIsCanFreeUse()) {
                    return true;
                } else {
                    if (UserInfoUtils.getInstance().isVip()) {
                        return true;
                    } else {
                        ARouter.getInstance().build("/usermodule/route/USER_VIP_ACTIVITY").navigation();
                        return false;
                    }
                }
            } else {
                return true;
            }
        } else {
            ARouter.getInstance().build("/usermodule/route/USER_PHONE_LOGIN").navigation();
            return false;
        }
    }

    private static boolean checkIsCanFreeUse() {
        // Example: KEY_FREE_TIME 3 and ALREADY_USE_COUNT 2 leave 1, so the count is saved as 3 and
        // true is returned; the next call sees 0 left and returns false.
        int count = MmkvUtils.get("ALREADY_USE_COUNT", 0);
        int freeTime = MmkvUtils.get("KEY_FREE_TIME", 0);
        LogUtils.d("免费使用次数检测：" + freeTime + "已经使用的次数：" + count);
        // A quota of 0 or less, including the default when the key is unset, turns free use off
        // entirely.
        if (freeTime > 0) {
            if ((freeTime - count) > 0) {
                MmkvUtils.mmkv.encode("ALREADY_USE_COUNT", count + 1);
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * 判断用户是否已经登陆，未登陆时跳去登陆页面
     */
    public static boolean checkLogin() {
        boolean isLogin = false;
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/usermodule/route/USER_PHONE_LOGIN").navigation();
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    /**
     * 到VIP开通页面，会先检测用户，用户未登陆的话，直接跳去登陆页面
     * 用户已经登陆，跳去VIP购买界面
     */
    public static void toVip() {
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/usermodule/route/USER_PHONE_LOGIN").navigation();
        } else {
            ARouter.getInstance().build("/usermodule/route/USER_VIP_ACTIVITY").navigation();
        }
    }
}
