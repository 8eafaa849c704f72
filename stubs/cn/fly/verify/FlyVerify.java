// Stand-in for the FlyVerify one-key sign-in service (not served; the operator check needs a SIM and the maker's
// servers). Pre-verify and one-key login answer failure, so the app falls back to SMS login.
package cn.fly.verify;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.ui.component.LoginAdapter;

import com.mob.MobSDK;

public class FlyVerify {
    static Class<? extends LoginAdapter> adapterClass;
    static VerifyCallback verifyCallback;
    static OAuthPageActivity page;
    static boolean policyGranted;

    public static void preVerify(PreVerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(unavailable()));
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static void setAdapter(Class<? extends LoginAdapter> adapter) {
        adapterClass = adapter;
    }

    /** Opens this stand-in's auth page, which hosts the adapter set by setAdapter. */
    public static void verify(VerifyCallback callback) {
        verifyCallback = callback;
        Context context = MobSDK.getContext();
        context.startActivity(new Intent(context, OAuthPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void finishOAuthPage() {
        if (page != null && !page.isFinishing()) {
            page.finish();
        }
    }

    static VerifyException unavailable() {
        return new VerifyException(6119002, "本机号码一键登录不可用，请使用短信验证码登录");
    }
}
