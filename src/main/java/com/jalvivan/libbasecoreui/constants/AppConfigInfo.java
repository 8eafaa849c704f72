package com.jalvivan.libbasecoreui.constants;

/**
 * App facts, filled by the application class at start (UNIQUE_ID once privacy consent is given).
 */
public class AppConfigInfo {
    public static String APPLICATION_ID = "";
    public static String APP_COMPANY = "";
    public static boolean APP_DEBUG;
    public static String APP_NAME = "";
    public static String CHANNEL = "";
    public static int VERSION_CODE;
    public static String VERSION_NAME = "";
    public static String UNIQUE_ID = "";
}
