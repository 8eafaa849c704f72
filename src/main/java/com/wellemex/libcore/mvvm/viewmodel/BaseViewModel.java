package com.wellemex.libcore.mvvm.viewmodel;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;

/**
 * Holds the view it reports to.
 */
public class BaseViewModel<V extends BaseMVVMView> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    /**
     * Makes the view model named by the host's @CreateViewModel and attaches the host to it.
     */
    @SuppressWarnings("unchecked")
    public static <VM extends BaseViewModel> VM create(BaseMVVMView host) {
        try {
            VM vm = (VM) host.getClass().getAnnotation(com.wellemex.libcore.mvvm.factory.CreateViewModel.class).value().newInstance();
            vm.attachView(host);
            return vm;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
