/*
 * Callbacks that UserInfoModel invokes on success; cancelUserBindingSuccess receives the boolean
 * passed to cancelUserBinding, not the server response.
 */
package com.galtalio.module_user.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;
import com.wellemex.libdatarepository.bean.UserInfoBean;

public interface UserInfoView extends BaseMVVMView {

    void onLogout();

    void onDeleteAccount();

    void returnToken(String token);

    void returnUserInfo(UserInfoBean info);

    void onWxLogoutSuccess(Object response);

    void cancelUserBindingSuccess(boolean isCancleWx);
}
