// Stand-in for FlyVerify's one-key login callback (sign-in service, not served).
package cn.fly.verify;

import cn.fly.verify.common.exception.VerifyException;

public abstract class VerifyCallback {
    public abstract void onComplete(VerifyResult result);

    public abstract void onFailure(VerifyException e);

    public abstract void onOtherLogin();

    public abstract void onUserCanceled();
}
