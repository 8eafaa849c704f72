/*
 * Holds the protocol type enum plus app and company names, which stay empty until assigned.
 */
package com.jalvivan.libbasecoreui.utils;

public class PrivacyConstantsUtils {

    public enum ProtocolType {
        PRIVACY,
        USER_PROTOCOL,
        BUY_PROTOCOL,
        BEI_AN,
        FAQ_PROTOCOL
    }

    public static String appName = "";
    public static String companyName = "";

}
