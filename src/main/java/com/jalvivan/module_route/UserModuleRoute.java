/*
 * Holds the route path strings for the user module's screens and its export provider. Each one is
 * the shared prefix "/usermodule/route/" followed by the constant's own name, for example
 * "/usermodule/route/USER_LOGIN".
 */
package com.jalvivan.module_route;

public class UserModuleRoute {
    /**
     * Every field is a static final String built only from constants, so callers get copies of the
     * values at compile time. A changed prefix reaches them only after they are recompiled.
     */
    private static final String PREFIX = "/usermodule/route/";

    public static final String USER_LOGIN = PREFIX + "USER_LOGIN";

    public static final String USER_PHONE_LOGIN = PREFIX + "USER_PHONE_LOGIN";

    public static final String USER_REGISTER = PREFIX + "USER_REGISTER";

    public static final String USER_FORGET_PASSWORD = PREFIX + "USER_FORGET_PASSWORD";

    public static final String USER_INFO_ACTIVITY = PREFIX + "USER_INFO_ACTIVITY";

    public static final String USER_VIP_ACTIVITY = PREFIX + "USER_VIP_ACTIVITY";

    public static final String USER_EXPORT_PROVIDER = PREFIX + "USER_EXPORT_PROVIDER";

    public static final String USER_BIND_PHONE = PREFIX + "USER_BIND_PHONE";

    public static final String BIND_USER_FAILED = PREFIX + "BIND_USER_FAILED";

    public static final String USER_DELETE_ACCOUNT = PREFIX + "USER_DELETE_ACCOUNT";
}
