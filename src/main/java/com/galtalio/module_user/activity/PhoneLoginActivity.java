/*
 * Logs the user in with a phone number and SMS code, or with WeChat from the one-key page. Both
 * paths end in login(). It takes a token request, stores the token and fetches the profile; on
 * success it saves the profile, posts LOGIN_SUCCESS, closes the one-key page and finishes.
 * initData opens the one-key page at once when ONE_KEY_LOGIN_INIT is set. That page's WeChat
 * button reaches this activity only as an ON_WX_LOGIN EventBus post, which event() handles. The
 * countdown on the send-code button is the one piece of state kept across calls.
 */
package com.galtalio.module_user.activity;

import android.text.TextUtils;

import cn.fly.verify.FlyVerify;
import cn.fly.verify.VerifyCallback;
import cn.fly.verify.VerifyResult;
import cn.fly.verify.common.exception.VerifyException;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.lib_data.oss.AppConst;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.libbasecoreui.utils.TimerUtils;
import com.galtalio.module_user.R;
import com.galtalio.module_user.databinding.ActivityPhoneLoginBinding;
import com.wellemex.libcore.base.BaseCommonActivity;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;
import com.wellemex.libdatarepository.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号登录: phone + SMS code. Also opens the one-key page (MyLoginAdapter), whose WeChat button
 * posts ON_WX_LOGIN back to this page.
 */
@Route(path = "/usermodule/route/USER_PHONE_LOGIN")
public class PhoneLoginActivity extends BaseCommonActivity<ActivityPhoneLoginBinding> {
    /**
     * Fetched once when the activity is built and used for every request on this page.
     */
    private final UserRepository repository = RepositoryManager.getInstance().getUserRepository();
    /**
     * Set by startCountDownTime each time a code is sent, and disposed in onDestroy.
     */
    private Disposable countdown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initView() {
        setWindowStatus(R.color.white, true);
        mBinding.setView(this);
    }

    @Override
    public void initData() {
        // Set by the application once FlyVerify's pre-verify has answered.
        if (MmkvUtils.get("ONE_KEY_LOGIN_INIT", false)) {
            onOneKeyLogin();
        }
    }

    @Override
    public void initEvent() {
    }

    public void onBack() {
        finish();
    }

    public void onOneKeyLogin() {
        // The adapter must be set before verify(), so the one-key page is drawn by MyLoginAdapter,
        // the class whose WeChat button posts ON_WX_LOGIN.
        FlyVerify.setAdapter(MyLoginAdapter.class);
        FlyVerify.verify(new VerifyCallback() {
            // Completion, switching to another login and a user cancel are all left without action
            // here. Only a failure is reported, as a toast with the exception's message.
            @Override
            public void onComplete(VerifyResult result) {
            }

            @Override
            public void onFailure(VerifyException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onOtherLogin() {
            }

            @Override
            public void onUserCanceled() {
            }
        });
    }

    public void getVerCode() {
        String phone = mBinding.etInputPhone.getText().toString().trim();
        // checkPhone shows its own toast, so an invalid number just returns without a request.
        if (!checkPhone(phone)) {
            return;
        }
        repository.getVCode(this, phone).subscribe(new ProgressObserver<Object>(this, false) {
            @Override
            public void _onNext(Object o) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button enabled.
                startCountDownTime();
            }
        });
    }

    public void onLogin() {
        String phone = mBinding.etInputPhone.getText().toString().trim();
        String code = mBinding.etVerifyCode.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", code);
        // AppConst.APP_ID is sent with both the phone login and the WeChat login request.
        map.put("appId", AppConst.APP_ID);
        login(repository.getPhoneLogin(this, map));
    }

    /**
     * Accepts a number only if it is non-empty, starts with 1 and is exactly 11 characters long.
     * For example, 13800000000 passes, while 1380000000 (10 characters) and 23800000000 fail, each
     * with its own toast.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Runs on the main thread and ignores every event code except ON_WX_LOGIN. For that code it
     * asks the WeChat platform for the user's profile with showUser(null), and the listener below
     * turns the answer into a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        if (eventEntity.getCode() != EventBusConstants.ON_WX_LOGIN) {
            return;
        }
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // Only the user-info action leads to a login. The callback is not assumed to run
                // on the UI thread, so onWxLogin is posted there before it touches the page.
                if (action == Platform.ACTION_USER_INFOR) {
                    runOnUiThread(() -> onWxLogin(platform.getDb()));
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                // An error shows a toast and a cancel does nothing, so in both cases the user
                // stays on this page.
                ToastUtils.showShort("微信登录失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        plat.showUser(null);
    }

    private void onWxLogin(PlatformDb db) {
        Map<String, Object> map = new HashMap<>();
        // Type 3 marks a WeChat login, the same value UnbindFailedActivity checks to choose its
        // WeChat message. unionid is read from the platform's stored data by key; the other fields
        // come from PlatformDb getters.
        map.put("type", "3");
        map.put("unionId", db.get("unionid"));
        map.put("identifier", db.getUserId());
        map.put("nickName", db.getUserName());
        map.put("headImgUrl", db.getUserIcon());
        map.put("appId", AppConst.APP_ID);
        login(repository.getUserLogin(this, map));
    }

    private void login(Observable<String> tokenRequest) {
        // The token is stored before getUserInfo is requested, because flatMap starts the second
        // request only after the first has emitted. If the profile request then fails, the token
        // stays stored, no profile is saved and the page stays open.
        tokenRequest.flatMap(token -> {
            UserInfoUtils.getInstance().setToken(token);
            return repository.getUserInfo(this);
        }).subscribe(new ProgressObserver<UserInfoBean>(this, true) {
            @Override
            public void _onNext(UserInfoBean user) {
                // The profile is set in memory and saved locally before LOGIN_SUCCESS is posted.
                // finishOAuthPage also closes the one-key page, since the login may have started
                // there.
                UserInfoUtils.getInstance().setUserInfo(user);
                UserInfoUtils.getInstance().saveUserInfoToLocal(user);
                EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS));
                FlyVerify.finishOAuthPage();
                finish();
            }
        });
    }

    private void startCountDownTime() {
        // Same countdown as in DeleteAccountActivity: the disabled button can't start a new
        // request until completion re-enables it and restores the label.
        mBinding.tvVerifyCode.setEnabled(false);
        countdown = TimerUtils.countdown(60).subscribe(s -> mBinding.tvVerifyCode.setText(String.valueOf(s)), e -> { }, () -> {
            mBinding.tvVerifyCode.setEnabled(true);
            mBinding.tvVerifyCode.setText("获取验证码");
        });
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Disposing the countdown stops its callbacks from writing to the binding after the page
        // is gone.
        super.onDestroy();
        if (countdown != null) {
            countdown.dispose();
        }
    }
}
