/*
 * Shows a fixed page saying that the given phone number or WeChat account is already bound to
 * another account, with a back button; it makes no requests.
 */
package com.galtalio.module_user.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtalio.module_user.R;
import com.galtalio.module_user.databinding.ActivityUnbindFailedBinding;
import com.wellemex.libcore.base.BaseCommonActivity;

/**
 * 绑定失败: the phone (type 0) or WeChat account (type 3) is already bound to another user.
 */
@Route(path = "/usermodule/route/BIND_USER_FAILED")
public class UnbindFailedActivity extends BaseCommonActivity<ActivityUnbindFailedBinding> {
    @Autowired
    String identifier;

    @Autowired
    String username;

    /**
     * Route argument. A value of 3 selects the WeChat text with username; any other value,
     * including an unset 0, selects the phone text with identifier.
     */
    @Autowired
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unbind_failed;
    }

    @Override
    public void initView() {
        setWindowStatus(R.color.white, true);
        mBinding.setView(this);
        // For example, type 3 with username A gives 微信账号“A”已绑定其他账号.
        mBinding.tvContent.setText(type == 3 ? "微信账号“" + username + "”已绑定其他账号" : "手机号" + identifier + "已绑定其他账号");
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
}
