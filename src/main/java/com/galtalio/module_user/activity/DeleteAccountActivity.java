/*
 * Deletes the current account after an SMS code confirms it. The phone and id arrive as route
 * arguments. getVerCode asks the server to send a code to that phone and runs a countdown on the
 * send button. onDelete submits the phone, the typed code and the id to logoff; on success it
 * wipes the local login state, posts LOGIN_OUT on EventBus and runs UserModuleInitUtils.init
 * before the page closes. The countdown subscription is the only state kept across calls, and
 * onDestroy disposes it.
 */
package com.galtalio.module_user.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.TimerUtils;
import com.galtalio.module_user.R;
import com.galtalio.module_user.databinding.ActivityDeleteAccountBinding;
import com.galtalio.module_user.util.UserModuleInitUtils;
import com.wellemex.libcore.base.BaseCommonActivity;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销账号: the SMS code sent to the account's phone confirms the deletion; the app then logs in as
 * a guest again.
 */
@Route(path = "/usermodule/route/USER_DELETE_ACCOUNT")
public class DeleteAccountActivity extends BaseCommonActivity<ActivityDeleteAccountBinding> {
    /**
     * Route argument: the number the code is sent to, sent again with the delete request, and
     * shown in tvPhone by initView.
     */
    @Autowired
    String phone;

    /**
     * Route argument passed unchanged as the id of the logoff request.
     */
    @Autowired
    String id;

    /**
     * Countdown from the last successful code request. It is null until then and is disposed in
     * onDestroy so its callbacks stop writing to the binding.
     */
    private Disposable countdown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public void initView() {
        setWindowStatus(R.color.white, true);
        // Layout clicks reach onBack, getVerCode and onDelete through this variable.
        mBinding.setView(this);
        mBinding.tvPhone.setText("验证码将发送至 " + phone);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public void onBack() {
        finish();
    }

    public void getVerCode() {
        RepositoryManager.getInstance().getUserRepository().getVCode(this, phone)
                .subscribe(new ProgressObserver<Object>(this, false) {
                    @Override
                    public void _onNext(Object o) {
                        // The button stays disabled while the countdown runs, so a second code
                        // request can't start. The completion callback re-enables it and restores
                        // the label. If the send fails, the button is never disabled.
                        mBinding.tvVerifyCode.setEnabled(false);
                        countdown = TimerUtils.countdown(60).subscribe(s -> mBinding.tvVerifyCode.setText(String.valueOf(s)), e -> { }, () -> {
                            mBinding.tvVerifyCode.setEnabled(true);
                            mBinding.tvVerifyCode.setText("获取验证码");
                        });
                    }
                });
    }

    public void onDelete() {
        String code = mBinding.etVerifyCode.getText().toString().trim();
        // An empty or all-space code stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", code);
        map.put("id", id);
        RepositoryManager.getInstance().getUserRepository().logoff(this, map)
                .subscribe(new ProgressObserver<Object>(this, true) {
                    @Override
                    public void _onNext(Object o) {
                        // The steps run in this order: clear the login data and token, post
                        // LOGIN_OUT, run UserModuleInitUtils.init, then close the page. If logoff
                        // fails, none of them happen and the page stays open.
                        UserInfoUtils.getInstance().clearLoginInfo();
                        UserInfoUtils.getInstance().setToken("");
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT));
                        ToastUtils.showShort("账号已注销");
                        UserModuleInitUtils.init(getApplication());
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            countdown.dispose();
        }
    }
}
