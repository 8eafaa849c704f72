/*
 * Ties a view model and a data binding to a fragment's lifecycle. onAttach stores the activity and
 * makes the view model. onCreateView inflates the binding. onViewCreated registers for bus events
 * if asked, then runs the three setup hooks. onDestroyView unregisters from the bus, so events
 * arrive only while a view exists.
 */
package com.wellemex.libcore.mvvm.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment with a view model from its @CreateViewModel. Binds getLayoutId(), then runs
 * initView, initData and initEvent; isRegisterEvent opts into bus events while the view exists.
 */
public abstract class BaseMVVMFragment<VM extends BaseViewModel, B extends ViewDataBinding>
        extends Fragment implements BaseMVVMView {
    protected FragmentActivity mActivity;
    protected B mBinding;
    protected VM mViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This assumes the host context is a FragmentActivity. Any other host throws
        // ClassCastException.
        mActivity = (FragmentActivity) context;
        // A new view model is made on every attach, before any view exists, so it is ready for the
        // setup hooks.
        mViewModel = BaseViewModel.create(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view can be created again for the same instance. The check avoids registering twice,
        // which EventBus rejects with an exception.
        if (isRegisterEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, not in onDestroy, stops events between the view's destruction and
        // any later recreation.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    protected boolean isRegisterEvent() {
        return false;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // This stays null until onAttach runs.
        return mActivity;
    }
}
