/*
 * Performs a guest login in two chained requests: the login returns a token, and the token is
 * stored before the user info request starts. The returned user is then kept in memory and on
 * disk, and two bus events announce it. Each step runs only when the step before it delivers a
 * value.
 */
package com.galtalio.module_user.util;

import android.app.Application;

import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.lib_data.oss.AppConst;
import com.jalvivan.lib_net.observer.CommonObserver;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.manager.RepositoryManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the user module: with nobody logged in, logs in as a guest of this device
 * (AppConfigInfo.UNIQUE_ID), then stores the token and the user.
 */
public class UserModuleInitUtils {
    public static void init(Application application) {
        // An existing login makes init a no-op, so calling it again after a login sends nothing.
        if (UserInfoUtils.getInstance().isLogin()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("appId", AppConst.APP_ID);
        map.put("type", "2");
        map.put("unionInfo", AppConfigInfo.UNIQUE_ID);
        // Both union fields carry the same device id.
        map.put("unionId", AppConfigInfo.UNIQUE_ID);
        RepositoryManager.getInstance().getUserRepository().getUserLogin(null, map)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onNext(String token) {
                        UserInfoUtils.getInstance().setToken(token);
                        RepositoryManager.getInstance().getUserRepository().getUserInfo(null)
                                .subscribe(new CommonObserver<UserInfoBean>() {
                                    @Override
                                    public void onNext(UserInfoBean user) {
                                        // Both events go out only after the user is kept in memory
                                        // and saved locally, and LOGIN_SUCCESS is posted first.
                                        UserInfoUtils.getInstance().setUserInfo(user);
                                        UserInfoUtils.getInstance().saveUserInfoToLocal(user);
                                        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS));
                                        EventBus.getDefault().post(new EventEntity(EventBusConstants.REFRESH_BIND));
                                    }
                                });
                    }
                });
    }
}
