/*
 * Makes the page's view model before the base activity runs its setup hooks, and makes the page
 * the view model's view. The three hooks default to nothing.
 */
package com.wellemex.libcore.mvvm.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.wellemex.libcore.base.BaseCommonActivity;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

/**
 * A page with a view model made from its @CreateViewModel before initView runs.
 */
public abstract class BaseMVVMActivity<VM extends BaseViewModel, B extends ViewDataBinding>
        extends BaseCommonActivity<B> implements BaseMVVMView {
    protected VM mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This has to run before super.onCreate, which calls initView, initData and initEvent, so
        // those hooks can use mViewModel. BaseViewModel.create fails here if the class has no
        // @CreateViewModel.
        mViewModel = BaseViewModel.create(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty defaults, so a page overrides only the hooks it needs.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }
}
