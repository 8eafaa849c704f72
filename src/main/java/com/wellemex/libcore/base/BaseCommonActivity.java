package com.wellemex.libcore.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Base page: injects the route extras, binds getLayoutId(), then runs initView, initData and
 * initEvent in that order. Pages that return true from isRegisterEvent get bus events while alive.
 */
public abstract class BaseCommonActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        if (isRegisterEvent()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    protected boolean isRegisterEvent() {
        return false;
    }

    /**
     * Status bar in the given colour; darkFont picks dark icons for a light bar.
     */
    protected void setWindowStatus(int colorRes, boolean darkFont) {
        ImmersionBar.with(this).statusBarColor(colorRes).statusBarDarkFont(darkFont).fitsSystemWindows(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
