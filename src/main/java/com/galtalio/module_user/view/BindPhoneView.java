/*
 * Callbacks that BindPhoneModel invokes with request results; returnBindPhone serves the successes
 * of both bindPhone and bindUser.
 */
package com.galtalio.module_user.view;

import com.wellemex.libcore.mvvm.view.BaseMVVMView;
import com.wellemex.libdatarepository.bean.UserInfoBean;

public interface BindPhoneView extends BaseMVVMView {
    void returnBindPhone(Object response);

    void returnUserInfo(UserInfoBean response);

    void returnVCode(Object response);

    void bindUserFailed(String message);
}
