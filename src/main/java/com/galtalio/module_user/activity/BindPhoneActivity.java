/*
 * Screen that binds a phone number to the current user, or rebinds it when routed with type "5".
 * The layout's data binding calls onBindPhone, getVerCode and onBack, and the view model answers
 * through the BindPhoneView callbacks. A successful bind leads to returnBindPhone, which requests
 * fresh user info. returnUserInfo then stores that info, posts events and closes the page. A
 * failed bind sends the user to a failure route with the entered phone, and a confirmed
 * picture-code dialog starts a 60-step countdown on the code button.
 */
package com.galtalio.module_user.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.lib_net.observer.CommonObserver;
import com.jalvivan.libbasecoreui.dialog.PicVerifyCodeDialog;
import com.jalvivan.libbasecoreui.mvp.interfaces.DialogButtonListener;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.TimerUtils;
import com.galtalio.module_user.R;
import com.galtalio.module_user.databinding.ActivityBindPhoneBinding;
import com.galtalio.module_user.model.BindPhoneModel;
import com.galtalio.module_user.view.BindPhoneView;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号绑定界面
 */
@Route(path = "/usermodule/route/USER_BIND_PHONE")
@CreateViewModel(BindPhoneModel.class)
public class BindPhoneActivity extends BaseMVVMActivity<BindPhoneModel, ActivityBindPhoneBinding>implements BindPhoneView{
    /**
     * Set by onBindPhone just before the bind request; bindUserFailed reads it later, so it holds
     * the number last submitted.
     */
    private String phone;

    /**
     * Filled from the route extra of the same name. Only "5" changes the title; any other value or
     * none keeps the layout's title.
     */
    @Autowired
    String type;

    @Override
    public int getLayoutId(){
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView(){
        super.initView();
        setWindowStatus(R.color.host_black,true);

        if (!StringUtils.isEmpty(type)){
            if ("5".equals(type)){
                mBinding.tvTitle.setText("换绑手机号");
            }
        }

        // Hands this activity to the layout's data binding, which is how the layout reaches the
        // public click methods below.
        mBinding.setView(this);
    }

    public void onBack(){
        finish();
    }

    public void onBindPhone(){
        phone = mBinding.etInputPhone.getText().toString().trim();
        String code = mBinding.etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Accepts only 11-character input starting with "1". For example, "13800000000" passes,
        // while a 10-character number or one starting with "2" is rejected; the other characters
        // are not checked for digits.
        if (!phone.startsWith("1")||phone.length()!=11){
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)){
            ToastUtils.showShort("请输入验证码");
            return;
        }

        // Request body for the view model. identityType 0 is also the type that bindUserFailed
        // passes to the failure route.
        Map<String,Object> map = new HashMap<>();
        map.put("identifier",phone);
        map.put("identityType",0);
        map.put("verifyCode",code);
        map.put("appId","YOUR_APP_ID");
        mViewModel.bindUser(map);
    }

    public void getVerCode(){
        String phoneNum = mBinding.etInputPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)){
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Same phone rule as onBindPhone, checked before the dialog opens so the dialog always
        // gets a plausible number.
        if (!phoneNum.startsWith("1")||phoneNum.length()!=11){
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        PicVerifyCodeDialog picVerifyCodeDialog = new PicVerifyCodeDialog();
        picVerifyCodeDialog.setmPhoneNum(phoneNum);
        // The countdown starts only when the dialog confirms; cancel does nothing, so the code
        // button stays enabled.
        picVerifyCodeDialog.setDialogButtonListener(new DialogButtonListener() {
            @Override
            public void onConfirm() {
                startCountDownTime();
            }

            @Override
            public void onCancel() {

            }
        });
        picVerifyCodeDialog.show(getSupportFragmentManager());
    }

    @Override
    public void returnUserInfo(UserInfoBean userInfo) {
        // The user is set in memory and saved locally before LOGIN_SUCCESS and REFRESH_BIND are
        // posted, so subscribers read the new info. The page finishes last.
        UserInfoUtils.getInstance().setUserInfo(userInfo);
        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfo);
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS));
        EventBus.getDefault().post(new EventEntity(EventBusConstants.REFRESH_BIND));
        finish();
    }

    @Override
    public void returnVCode(Object o) {
        startCountDownTime();
    }

    /**
     * A successful bind does not close the page yet; it first reloads the user info, and
     * returnUserInfo finishes the flow.
     */
    @Override
    public void returnBindPhone(Object o) {
        mViewModel.getUserInfo();
    }

    @Override
    public void bindUserFailed(String msg) {
        ARouter.getInstance().build("/usermodule/route/BIND_USER_FAILED").withString("identifier",phone).withInt("type",0).navigation();
        finish();
    }


    /**
     * Each call subscribes a new countdown from TimerUtils. The button is disabled from
     * subscription until completion and shows each emitted value, then gets its label back on
     * completion.
     */
    private void startCountDownTime() {
        TimerUtils.countdown(60).subscribe(new CommonObserver<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mBinding.tvVerifyCode.setEnabled(false);
            }

            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                mBinding.tvVerifyCode.setText(String.valueOf(integer));
            }
            @Override
            public void onComplete() {
                super.onComplete();
                mBinding.tvVerifyCode.setEnabled(true);
                mBinding.tvVerifyCode.setText("获取验证码");
            }
        });

    }
}
