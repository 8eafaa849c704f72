package com.jalvivan.libbasecoreui.constants;

public class ConfigConstants {
    /**
     * MMKV keys, used by name.
     */
    public enum MMKVKEY {
        /**
         * true once the user has agreed to the privacy policy
         */
        privacyDialogIsShow
    }
}
