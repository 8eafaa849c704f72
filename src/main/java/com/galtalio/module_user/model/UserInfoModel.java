/*
 * Handles the account actions behind a UserInfoView: login, loading the profile, cancelling a
 * binding and the Wx logout. Each method builds or takes a request map and runs it through the
 * user repository, scoped to the view's lifecycle owner. It reports success through one
 * UserInfoView callback. No method overrides onError, so failures get only ProgressObserver's
 * default handling.
 */
package com.galtalio.module_user.model;

import com.jalvivan.lib_data.oss.AppConst;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.galtalio.module_user.view.UserInfoView;
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import java.util.HashMap;
import java.util.Map;

public class UserInfoModel extends BaseViewModel<UserInfoView> {

    public void login() {
        // Both unionInfo and unionId carry the same AppConfigInfo.UNIQUE_ID, and type is sent as
        // the string "2", not as a number.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("type", "2");
        map.put("unionInfo", AppConfigInfo.UNIQUE_ID);
        map.put("unionId", AppConfigInfo.UNIQUE_ID);
        RepositoryManager.getInstance().getUserRepository()
                .getUserLogin(this.mView.getLifecycleOwner(), map)
                .subscribe(new ProgressObserver<String>(mView.getFragmentActivity(), true) {
                    @Override
                    public void _onNext(String response) {
                        mView.returnToken(response);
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
     * The response body is ignored. isCancleWx is only handed back to cancelUserBindingSuccess, so
     * the view gets the same flag it passed in. Nothing reaches the view on failure.
     */
    public void cancelUserBinding(Map<String, Object> map, boolean isCancleWx) {
        RepositoryManager.getInstance().getUserRepository()
                .cancelUserBinding(this.mView.getLifecycleOwner(), map)
                .subscribe(new ProgressObserver<Object>(mView.getFragmentActivity(), true) {
                    @Override
                    public void _onNext(Object response) {
                        mView.cancelUserBindingSuccess(isCancleWx);
                    }
                });
    }

    /**
     * phoneId is sent under the key userId, and appId comes from AppConst.APP_ID.
     */
    public void onWxLoginout(String phoneId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", AppConst.APP_ID);
        map.put("userId", phoneId);
        RepositoryManager.getInstance().getUserRepository()
                .onWxLogout(this.mView.getLifecycleOwner(), map)
                .subscribe(new ProgressObserver<Object>(mView.getFragmentActivity(), true) {
                    @Override
                    public void _onNext(Object response) {
                        mView.onWxLogoutSuccess(response);
                    }
                });
    }

}
