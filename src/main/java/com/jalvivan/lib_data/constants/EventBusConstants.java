/*
 * Distinct integer codes from 1001 to 1010, one for each app event named in the comments, such as
 * registration, login, logout, payment result, user deletion and profile or token update, for code
 * that compares event codes against them.
 */
package com.jalvivan.lib_data.constants;

public class EventBusConstants {
    /**
     * 注册成功
     */
    public static int REGISTER_SUCCESS = 1001;
    /**
     * 登录成功
     */
    public static int LOGIN_SUCCESS = 1002;
    /**
     * 退出登录
     */
    public static int LOGIN_OUT = 1003;
    /**
     * 支付成功
     */
    public static int PAY_SUCCESS = 1004;
    /**
     * 支付失败
     */
    public static int PAY_ERROR = 1005;
    /**
     * 删除用户
     */
    public static int DELETE_USER = 1006;
    /**
     * 更新用户信息
     */
    public static int UPDATE_USER_INFO = 1007;
    /**
     * 更新token
     */
    public static final int UPDATE_TOKEN = 1008;
    /**
     * 微信登录
     */
    public static final int ON_WX_LOGIN = 1009;
    /**
     * 刷新绑定
     */
    public static final int REFRESH_BIND = 1010;
}
