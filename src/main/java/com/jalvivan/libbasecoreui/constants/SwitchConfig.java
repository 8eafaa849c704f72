package com.jalvivan.libbasecoreui.constants;

public class SwitchConfig {
    /**
     * The channel this build ships to, set at start.
     */
    public static String currentChannel = "";
}
