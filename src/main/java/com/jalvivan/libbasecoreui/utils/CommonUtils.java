package com.jalvivan.libbasecoreui.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class CommonUtils {
    /**
     * An id for this install, made once and kept, so a guest keeps the same account.
     */
    public static String getUniqueID(Context context) {
        String id = MmkvUtils.get("unique_id", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            MmkvUtils.save("unique_id", id);
        }
        return id;
    }
}
