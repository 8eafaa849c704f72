/*
 * Shows the user's name, member icon and level text on a page, and turns taps on its rows into
 * navigation. initView binds the fragment into the layout and fills the header through
 * initUserInfo. initUserInfo reads a stored pay flag and the cached UserInfoBean. The EventBus
 * subscriber reruns initUserInfo on login, logout, payment and profile-update events, so the page
 * refreshes without being rebuilt. onLogin and onVip pick an ARouter path by login state; the
 * other handlers open local activities or the customer-service helper.
 */
package com.jalvivan.module_home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.libbasecoreui.ui.AboutUsActivity;
import com.jalvivan.libbasecoreui.ui.FeedBackActivity;
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.AppUtil;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.FragmentMinePageBinding;
import com.jalvivan.module_home.model.MinePageModel;
import com.jalvivan.module_home.view.MinePageView;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMFragment;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreateViewModel(MinePageModel.class)
public class MinePageFragment extends BaseMVVMFragment<MinePageModel, FragmentMinePageBinding> implements MinePageView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_page;
    }

    @Override
    public void initView() {
        // Hands this fragment to the binding as its MinePageView before the header is first
        // filled.
        mBinding.setView(this);
        initUserInfo();
    }

    @Override
    public void onLogin() {
        // Logged-in users go to the user-info route; anyone else goes to the phone-login route.
        if (UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance()
                    .build("/usermodule/route/USER_INFO_ACTIVITY")
                    .navigation();
        }else{
            ARouter.getInstance()
                    .build("/usermodule/route/USER_PHONE_LOGIN")
                    .navigation();
        }
    }

    @Override
    public void onVip() {
        // Uses the same login check as onLogin: the VIP route only when logged in, the phone-login
        // route otherwise.
        if (UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance()
                    .build("/usermodule/route/USER_VIP_ACTIVITY")
                    .navigation();
        }else{
            ARouter.getInstance()
                    .build("/usermodule/route/USER_PHONE_LOGIN")
                    .navigation();
        }
    }

    @Override
    public void onFeedback() {
        Intent intent = new Intent(mActivity, FeedBackActivity.class);
        startActivity(intent);
    }

    @Override
    public void onYszc() {
        PrivacyWebActivity.start(getContext(), PrivacyConstantsUtils.ProtocolType.PRIVACY);
    }

    @Override
    public void onYhxy() {
        PrivacyWebActivity.start(getContext(), PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL);
    }

    @Override
    public void onAboutAs() {
        Intent intent = new Intent(mActivity, AboutUsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLxkf() {
        AppUtil.INSTANCE.openCustomerService();
    }

    @Override
    public void onFAQ() {
        PrivacyWebActivity.start(mActivity, PrivacyConstantsUtils.ProtocolType.FAQ_PROTOCOL);
    }

    @Override
    public void initData() {

    }

    /**
     * Rebuilds the header on every call, so it can rerun after any event. For example, level 9
     * shows the member icon and the fixed permanent text, level 3 shows the icon plus the due
     * time, and level 0 shows the plain-user text.
     */
    private void initUserInfo() {

        // The key_pay flag defaults to false and only controls visibility. tvLevel turns INVISIBLE
        // rather than GONE, so it keeps its space in the layout.
        if (MmkvUtils.get("key_pay", false)) {
            mBinding.ivVip.setVisibility(View.VISIBLE);
            mBinding.tvLevel.setVisibility(View.VISIBLE);
        }else{
            mBinding.ivVip.setVisibility(View.GONE);
            mBinding.tvLevel.setVisibility(View.INVISIBLE);
        }
        UserInfoBean bean = UserInfoUtils.getInstance().getUserInfo();
        // Resets to the default icon first, so a refresh after logout or expiry drops a member
        // icon set earlier.
        mBinding.ivVip.setImageResource(R.mipmap.ic_mine_vip);
        // With no cached user only the name gets the placeholder; the level text keeps whatever it
        // last held.
        if (bean == null) {
            mBinding.tvName.setText("未登录");
        }else{
            // Type "2" shows the same placeholder name as a logged-out user, but its level is
            // still applied below.
            if ("2".equals(bean.type)){
                mBinding.tvName.setText("未登录");
            }else{
                // An empty or null nickName falls back to the account.
                if (TextUtils.isEmpty(bean.nickName)){
                    mBinding.tvName.setText(bean.account);
                }else{
                    mBinding.tvName.setText(bean.nickName);
                }
            }
            if (bean.level > 0) {
                mBinding.ivVip.setImageResource(R.mipmap.icon_mine_has_vip);
                if (bean.level == 9){
                    mBinding.tvLevel.setText("永久会员");
                }else{
                    mBinding.tvLevel.setText("会员到期时间: " + bean.dueTime);
                }

            }else {
                mBinding.tvLevel.setText("普通用户");
            }
        }

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        // All four codes run the same refresh. MAIN thread mode lets initUserInfo update the views
        // directly.
        if (eventEntity.getCode() == EventBusConstants.LOGIN_SUCCESS){
            initUserInfo();
        }
        if (eventEntity.getCode() == EventBusConstants.LOGIN_OUT){
            initUserInfo();
        }
        if (eventEntity.getCode() == EventBusConstants.PAY_SUCCESS){
            initUserInfo();
        }
        if (eventEntity.getCode() == EventBusConstants.UPDATE_USER_INFO){
            initUserInfo();
        }
    }
}
