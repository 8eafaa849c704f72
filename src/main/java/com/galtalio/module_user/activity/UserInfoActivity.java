/*
 * Shows which phone and WeChat accounts are bound to the logged-in user and lets the user bind,
 * rebind or unbind them, log out, or start deleting the account. User info is requested from the
 * view model, and returnUserInfo stores it and refills the list. The list decorator sets the
 * isbindPhone and isBindWx flags as each row is drawn, and the click handlers read those flags to
 * pick a path. WeChat authorization runs through ShareSDK; its result reaches handler, which sends
 * a bind request through bindUser and then reloads user info. EventBus REFRESH_BIND posts and
 * unbind successes also trigger a reload.
 */
package com.galtalio.module_user.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.libbasecoreui.dialog.CloseAccountDialogFragment;
import com.jalvivan.libbasecoreui.dialog.TipsDialogFragment;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.libbasecoreui.utils.QuickClickUtils;
import com.galtalio.module_user.R;
import com.galtalio.module_user.databinding.ActivityUserInfoBinding;
import com.galtalio.module_user.databinding.ItemUserAccountBinding;
import com.galtalio.module_user.dialogfragment.BindOrChangeWxDialogFragment;
import com.galtalio.module_user.model.UserInfoModel;
import com.galtalio.module_user.view.UserInfoView;
import com.orhanobut.logger.Logger;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;
import com.wellemex.libdatarepository.bean.BindUserBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;
import com.wellemex.librecyclerview.adapter.BaseDataBindingDecorator;
import com.wellemex.librecyclerview.adapter.SingleTypeBindingAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/usermodule/route/USER_INFO_ACTIVITY")
@CreateViewModel(UserInfoModel.class)
public class UserInfoActivity extends BaseMVVMActivity<UserInfoModel, ActivityUserInfoBinding> implements UserInfoView {

    private SingleTypeBindingAdapter singleTypeBindingAdapter;
    /**
     * Set only by the decorator when a row with code "3" is drawn. It stays false until that row
     * is rendered, and the last drawn "3" row wins if there are several.
     */
    private boolean isBindWx = false;
    /**
     * Set the same way for rows with code "0". onWxUnBind also reads it and refuses to unbind
     * WeChat when no phone is bound.
     */
    private boolean isbindPhone = false;
    /**
     * A Handler built without a Looper uses the creating thread's looper; here that is the
     * activity's thread. The ShareSDK listener in onBindWx posts what == 1 with a PlatformDb, so
     * the bind request starts from that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PlatformDb platDB = (PlatformDb) msg.obj;
                String token = platDB.getToken(); // 获取授权token
                String gender = platDB.getUserGender(); // 获取用户性别
                String userIcon = platDB.getUserIcon(); // 获取用户头像
                final String userId = platDB.getUserId(); // 获取用户ID
                // The union id is read from the platform DB by key and sent as unionIdTo.
                String unionId = platDB.get("unionid");
                final String userName = platDB.getUserName(); // 获取用户名字
                Map<String, Object> map = new HashMap<>();
                map.put("identifier", userId);
                // Code 3 is the WeChat identity type, the same code the adapter matches as "3" and
                // toCancelPhoneOrWx sends when unbinding WeChat.
                map.put("identityType", 3);
                map.put("unionIdTo", unionId);
                map.put("nickName", userName);
                // userId and userName go along separately so that a failed bind can show them on
                // the failure screen.
                bindUser(map, userId, userName);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        super.initView();
        setWindowStatus(R.color.white, true);
        // Exposes this activity to the layout's binding variable.
        mBinding.setView(this);

        // initAdapter also issues the first user-info request, so the list fills once the data
        // arrives.
        initAdapter();
    }

    /**
     * Masks an 11-character number, keeping the first three and last four characters. For example,
     * "12345678901" becomes "123****8901". Empty input, null or any other length returns "", which
     * leaves the status text blank.
     */
    private String getHideNum4(String num) {
        if (!StringUtils.isEmpty(num) && num.length() == 11) {
            return num.substring(0, 3) + "****" + num.substring(7, 11);
        }
        return "";
    }

    private void initAdapter() {
        // The adapter starts with no data; initUserInfo fills it through refresh.
        singleTypeBindingAdapter = new SingleTypeBindingAdapter<BindUserBean>(this, null, R.layout.item_user_account);
        singleTypeBindingAdapter.setItemDecorator(new BaseDataBindingDecorator<BindUserBean, ItemUserAccountBinding>() {
            @Override
            public void decorator(ItemUserAccountBinding itemUserAccountBinding, int viewType, int position, BindUserBean data) {
                // identityType is a string code, and only "0" (phone) and "3" (WeChat) are
                // handled. A row with any other code keeps whatever texts its view already held.
                switch (data.identityType) {
                    case "0":
                        itemUserAccountBinding.tvName.setText("手机");
                        // A phone row counts as bound when identifier is non-empty. A WeChat row,
                        // below, uses nickName instead.
                        if (StringUtils.isEmpty(data.identifier)) {
                            isbindPhone = false;
                            itemUserAccountBinding.tvStatus.setText("去绑定");
                            itemUserAccountBinding.tvStatus.setTextColor(Color.parseColor("#5FBDBA"));
                        } else {
                            isbindPhone = true;
                            itemUserAccountBinding.tvStatus.setTextColor(Color.parseColor("#999999"));
                            itemUserAccountBinding.tvStatus.setText(getHideNum4(data.identifier));
                        }
                        break;
                    case "3":
                        itemUserAccountBinding.tvName.setText("微信");
                        if (StringUtils.isEmpty(data.nickName)) {
                            isBindWx = false;
                            itemUserAccountBinding.tvStatus.setText("去绑定");
                            itemUserAccountBinding.tvStatus.setTextColor(Color.parseColor("#5FBDBA"));
                        } else {
                            isBindWx = true;
                            itemUserAccountBinding.tvStatus.setTextColor(Color.parseColor("#999999"));
                            itemUserAccountBinding.tvStatus.setText("已绑定微信名称:" + data.nickName);
                        }
                        break;
                }

                // The listener is set again on every bind, so a recycled row always dispatches
                // with its current data.
                itemUserAccountBinding.clclick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (data.identityType) {
                            case "0":
                                toBindPhone();
                                break;
                            case "3":
                                toBindWx(data);
                                break;
                        }
                    }
                });

            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(singleTypeBindingAdapter);
        // Requests user info; the list stays empty until it is refilled.
        mViewModel.getUserInfo();
    }

    public void toBindPhone() {
        // Ignores repeated taps that come too close together.
        if (QuickClickUtils.isFastClick()) {
            return;
        }
        // Both branches open the same route and differ only in the type extra: "4" binds a new
        // phone and "5" verifies the bound one.
        if (!isbindPhone) { //去绑定
            ARouter.getInstance().build("/usermodule/route/USER_BIND_PHONE")
                    .withString("type", "4")
                    .navigation();
        } else { //验证当前手机号
            ARouter.getInstance().build("/usermodule/route/USER_BIND_PHONE")
                    .withString("type", "5")
                    .navigation();
        }
    }

    private void onBindWx() {
        // ShareSDK needs the activity and the listener in place before showUser(null) asks WeChat
        // for the user profile.
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        ShareSDK.setActivity(this);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // Only the user-info action leads to a bind. The PlatformDb is handed to the
                // handler instead of being used here.
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();// 获取数平台数据DB
                    String token = platDB.getToken(); // 获取授权token
                    String gender = platDB.getUserGender(); // 获取用户性别
                    String userIcon = platDB.getUserIcon(); // 获取用户头像
                    String userId = platDB.getUserId(); // 获取用户ID
                    String userName = platDB.getUserName(); // 获取用户名字
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = platDB;
                    handler.sendMessage(msg); //将信息发到主线程进行绑定
                }
            }

            // Errors and cancellation are ignored, so nothing changes on screen.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        plat.showUser(null);
    }

    /**
     * Sends the bind payload through the user repository with a progress observer. On success,
     * user info is reloaded so the WeChat row is redrawn as bound.
     */
    public void bindUser(Map<String, Object> map, String userId, String userName) {
        RepositoryManager
                .getInstance()
                .getUserRepository()
                .addUserBind(this, map)
                .subscribe(new ProgressObserver<Object>(this, true) {
                    @Override
                    public void _onNext(Object stringBaseResp) {
                        mViewModel.getUserInfo();
                    }

                    @Override
                    public void _onError(String message, int code) {
                        // The base handling always runs first. Code 931 then also opens the
                        // failure screen with the WeChat id, name and type 3; other codes get only
                        // the base handling.
                        super._onError(message, code);
                        if (code == 931) {
                            Logger.e("绑定失败--");
                            ARouter.getInstance().build("/usermodule/route/BIND_USER_FAILED")
                                    .withString("identifier", userId)
                                    .withString("username", userName)
                                    .withInt("type", 3)
                                    .navigation();
                        }
                    }
                });
    }

    /**
     * 绑定微信
     */
    public void toBindWx(BindUserBean data) {
        if (QuickClickUtils.isFastClick()) {
            return;
        }
        // An unbound WeChat goes straight to authorization. A bound one opens a dialog to rebind
        // or unbind.
        if (!isBindWx) {
            onBindWx();
        } else {
            //显示弹框页面
            BindOrChangeWxDialogFragment bindOrChangeWxDialogFragment = new BindOrChangeWxDialogFragment();
            bindOrChangeWxDialogFragment.setmListener(new BindOrChangeWxDialogFragment.WxBindOrChangeBindListener() {
                @Override
                public void onWxChangeBind() { //重新绑定微信
                    // Rebinding runs the same authorization flow as a first bind, and the dialog
                    // is closed once it starts.
                    onBindWx();
                    bindOrChangeWxDialogFragment.dismiss();
                }

                @Override
                public void onWxUnBind() { //取消微信的绑定
                    // Unbinding WeChat is allowed only while a phone is bound, so at least one
                    // bound account remains.
                    if (isbindPhone) { //有绑定手机时才可解除微信的绑定
                        toCancelPhoneOrWx(data, true);
                        bindOrChangeWxDialogFragment.dismiss();
                    } else { //只有一个账号被绑定,不能再进行解绑操作
                        ToastUtils.showShort("当前只有一个账号被绑定,不能进行解绑操作");
                    }
                }
            });
            bindOrChangeWxDialogFragment.show(getSupportFragmentManager());
        }
    }

    /**
     * 是否取消手机或者微信的绑定
     */
    private void toCancelPhoneOrWx(BindUserBean userInfoBean, boolean isCanelWx) {
        TipsDialogFragment messageDialogFragment = new TipsDialogFragment();
        // The prompt names the WeChat nickname or the phone identifier, depending on which account
        // is being unbound.
        String message = isCanelWx ? "是否解除微信名称为" + userInfoBean.nickName + "的账号绑定"
                : "是否解除手机号为" + userInfoBean.identifier + "的账号绑定";
        messageDialogFragment.setSaveOrCancel("取消");
        messageDialogFragment.setData(message);
        messageDialogFragment.setOnMessageDialogListener(new TipsDialogFragment.OnMessageDialogListener() {
            @Override
            public void setPositiveButton() {
                // Both cases send the bean's identifier, with type 3 for WeChat or 0 for phone.
                // cancelUserBindingSuccess then reloads the list.
                String identifier = userInfoBean.identifier;
                int identityType = isCanelWx ? 3 : 0;
                Map<String, Object> map = new HashMap<>();
                map.put("identifier", identifier);
                map.put("identityType", identityType);
                mViewModel.cancelUserBinding(map, isCanelWx);
            }

            @Override
            public void setNegativeButton() {
            }
        });
        messageDialogFragment.show(getSupportFragmentManager());
    }

    //注销账号
    @Override
    public void onDeleteAccount() {
        // After the dialog confirms, a logged-in user with a phone goes to the delete screen with
        // phone and id. Without a phone, type "2" only shows a guest toast and any other type is
        // logged out through onLogout. A logged-out user gets a toast.
        CloseAccountDialogFragment closeAccountDialogFragment = new CloseAccountDialogFragment();
        closeAccountDialogFragment.setOnCallBack(new CloseAccountDialogFragment.onCallBack() {
            @Override
            public void callBack() {
                if (UserInfoUtils.getInstance().isLogin()) {
                    if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserInfo().phone)) {
                        ARouter.getInstance().build("/usermodule/route/USER_DELETE_ACCOUNT")
                                .withString("phone", UserInfoUtils.getInstance().getUserInfo().phone)
                                .withString("id", UserInfoUtils.getInstance().getUserInfo().id)
                                .navigation();
                    } else {
                        if ("2".equals(UserInfoUtils.getInstance().getUserInfo().type)) {
                            ToastUtils.showShort("您当前是游客账号,无须注销");
                            return;
                        } else {
                            onLogout();
                        }
                    }
                } else {
                    ToastUtils.showShort("您还未登录");
                }

            }
        });
        closeAccountDialogFragment.show(getSupportFragmentManager());
    }

    @Override
    public void returnUserInfo(UserInfoBean userInfo) {
        // Saves the user in memory and locally and posts LOGIN_SUCCESS for other subscribers. This
        // activity's own subscriber reacts only to REFRESH_BIND, so the post does not trigger
        // another reload here. The screen is then redrawn.
        UserInfoUtils.getInstance().setUserInfo(userInfo);
        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfo);
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS));
        initUserInfo();
    }

    @Override
    public void returnToken(String token) {
        // The token is stored before user info is requested again.
        UserInfoUtils.getInstance().setToken(token);
        mViewModel.getUserInfo();
    }

    @Override
    public void cancelUserBindingSuccess(boolean isWx) {
        // Both phone and WeChat unbinding end the same way, with a full reload.
        mViewModel.getUserInfo();
    }

    @Override
    public void onLogout() {
        // Logged-out users and guests (type "2") stop here with a toast.
        if (!UserInfoUtils.getInstance().isLogin()) {
            ToastUtils.showShort("您还未登录");
            return;
        }
        UserInfoBean userInfoBean = UserInfoUtils.getInstance().getUserInfo();
        if ("2".equals(userInfoBean.type)) {
            ToastUtils.showShort("您当前是游客账号,无需退出登录");
            return;
        }
        // For type "3" the ShareSDK WeChat account is removed before the local login data is
        // cleared.
        if ("3".equals(userInfoBean.type)) {
            Platform plat = ShareSDK.getPlatform(Wechat.NAME);
            plat.removeAccount(true);
        }

        // Clears the login info, the token and the saved password, posts LOGIN_OUT, and then calls
        // the view model's login.
        UserInfoUtils.getInstance().clearLoginInfo();
        UserInfoUtils.getInstance().setToken("");
        MmkvUtils.save("user_pwd", "");
        //发送退出登录的消息
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT));
        mViewModel.login();
    }

    @Override
    public void onWxLogoutSuccess(Object dataJson) {
    }

    private void initUserInfo() {
        // The binding card is hidden by default and shown only for a logged-in user with stored
        // info.
        mBinding.cardBind.setVisibility(View.GONE);
        UserInfoBean userInfo = UserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null && UserInfoUtils.getInstance().isLogin()) {
            mBinding.cardBind.setVisibility(View.VISIBLE);
            // An empty third-party list skips refresh, so rows drawn earlier stay on screen.
            if (!userInfo.userThirdAuthVoListu.isEmpty()) {
                singleTypeBindingAdapter.refresh(userInfo.userThirdAuthVoListu);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        // Only REFRESH_BIND triggers a reload. Every other event is ignored here.
        if (eventEntity.getCode() == EventBusConstants.REFRESH_BIND) {
            // The reload runs on the main thread because of the subscription's thread mode.
            mViewModel.getUserInfo();
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returns true so the event subscriber above is registered.
        return true;
    }
}
