package com.jalvivan.libbasecoreui.utils;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

/**
 * Runtime permission requests; the callback gets the outcome, granted or not.
 */
public class PermissionUtil {
    public static void requestPermissions(FragmentActivity activity, String[] permissions, RequestCallback callback) {
        PermissionX.init(activity).permissions(permissions).request(callback);
    }

    /**
     * As requestPermissions, explaining why with reason when the user has refused once.
     */
    public static void requestPermissionsBy(FragmentActivity activity, String[] permissions, RequestCallback callback, String reason) {
        PermissionX.init(activity).permissions(permissions)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, reason, "确定", "取消"))
                .request(callback);
    }
}
