package com.jalvivan.lib_data.oss;

public class AppConst {
    /**
     * The app id sent with user requests, the same value the pages send as "appId".
     */
    public static final String APP_ID = "YOUR_APP_ID";
}
