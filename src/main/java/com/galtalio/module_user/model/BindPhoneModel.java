/*
 * Fetches and submits phone-binding data for a BindPhoneView. Each method asks the user repository
 * for a request tied to the view's lifecycle owner and subscribes a ProgressObserver bound to the
 * view's activity. It then passes the success payload to one view callback, so mView must be set
 * before any call.
 */
package com.galtalio.module_user.model;

import com.jalvivan.lib_net.observer.ProgressObserver;
import com.galtalio.module_user.view.BindPhoneView;
import com.orhanobut.logger.Logger;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import java.util.Map;

public class BindPhoneModel extends BaseViewModel<BindPhoneView> {

    /**
     * The map is passed through unchanged, and the raw response goes to returnBindPhone. Errors
     * are left to ProgressObserver's own handling.
     */
    public void bindPhone(Map<String, Object> stringObjectMap) {
        RepositoryManager.getInstance().getUserRepository()
                .bindPhone(this.mView.getLifecycleOwner(), stringObjectMap)
                .subscribe(new ProgressObserver<Object>(mView.getFragmentActivity(), false) {
                    @Override
                    public void _onNext(Object response) {
                        mView.returnBindPhone(response);
                    }
                });
    }

    public void getUserInfo() {
        RepositoryManager.getInstance().getUserRepository()
                .getUserInfo(this.mView.getLifecycleOwner())
                .subscribe(new ProgressObserver<UserInfoBean>(mView.getFragmentActivity(), false) {
                    @Override
                    public void _onNext(UserInfoBean response) {
                        mView.returnUserInfo(response);
                    }
                });
    }

    /**
     * The phone string goes straight to the repository with no format check here, and the view
     * gets whatever object the request yields.
     */
    public void getVCode(String phone) {
        RepositoryManager.getInstance().getUserRepository()
                .getVCode(this.mView.getLifecycleOwner(), phone)
                .subscribe(new ProgressObserver<Object>(mView.getFragmentActivity(), false) {
                    @Override
                    public void _onNext(Object response) {
                        mView.returnVCode(response);
                    }
                });
    }

    /**
     * Success is reported through returnBindPhone, the same callback that bindPhone uses, so the
     * view cannot tell from the callback alone which request finished.
     */
    public void bindUser(Map<String, Object> stringObjectMap) {
        RepositoryManager.getInstance().getUserRepository()
                .addUserBind(this.mView.getLifecycleOwner(), stringObjectMap)
                .subscribe(new ProgressObserver<Object>(mView.getFragmentActivity(), false) {
                    @Override
                    public void _onNext(Object response) {
                        mView.returnBindPhone(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the failure is logged and
                        // forwarded. If the throwable has no message, the log shows null and
                        // bindUserFailed receives null.
                        super.onError(e);
                        Logger.d("---手机号绑定失败--" + e.getMessage());
                        mView.bindUserFailed(e.getMessage());
                    }
                });
    }

}
