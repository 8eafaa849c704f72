package com.jalvivan.libbasecoreui.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.wellemex.libdatarepository.bean.UserInfoBean;

/**
 * The signed-in user and its token, kept in MMKV only, so the copy in use and the saved copy are
 * one. A guest (type "2") counts as logged in; a member is a user with level above 0.
 */
public class UserInfoUtils {
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_USER = "user_info";
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    private final Gson gson = new Gson();

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return MmkvUtils.get(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        MmkvUtils.save(KEY_TOKEN, token);
    }

    public UserInfoBean getUserInfo() {
        String json = MmkvUtils.get(KEY_USER, "");
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, UserInfoBean.class);
    }

    public void setUserInfo(UserInfoBean userInfo) {
        MmkvUtils.save(KEY_USER, userInfo == null ? "" : gson.toJson(userInfo));
    }

    public void saveUserInfoToLocal(UserInfoBean userInfo) {
        setUserInfo(userInfo);
    }

    public void clearLoginInfo() {
        MmkvUtils.remove(KEY_USER);
        MmkvUtils.remove(KEY_TOKEN);
    }

    public boolean isLogin() {
        return getUserInfo() != null && !TextUtils.isEmpty(getToken());
    }

    public boolean isVip() {
        UserInfoBean user = getUserInfo();
        return user != null && user.level > 0;
    }
}
