/*
 * Turns the device torch on or off through the Camera2 CameraManager, using one process-wide
 * instance. open and close both go to setTorchMode, which on first use scans the camera list for a
 * camera that reports a flash and remembers its id.
 */
package com.jalvivan.module_home.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

/**
 * Drives the torch of the first camera that has a flash unit.
 */
public class FlashUtils {

    private static final String TAG = "FlashUtils";
    private static FlashUtils sInstance;
    private final CameraManager mCameraManager;
    /**
     * Id of the camera with a flash, looked up on the first use.
     */
    private String mCameraId;

    private FlashUtils(Context context) {
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public static synchronized FlashUtils getInstance(Context context) {
        if (sInstance == null) {
            // Keeps only the application context, so the singleton does not hold on to an activity
            // passed in. Later calls ignore their context argument.
            sInstance = new FlashUtils(context.getApplicationContext());
        }
        return sInstance;
    }

    public void open() {
        setTorchMode(true);
    }

    public void close() {
        setTorchMode(false);
    }

    private void setTorchMode(boolean on) {
        try {
            // Only a null id triggers the scan. After a scan that finds nothing, each call scans
            // again, while a found id is reused.
            if (mCameraId == null) {
                for (String id : mCameraManager.getCameraIdList()) {
                    // Boolean.TRUE.equals treats a missing characteristic, null, as no flash.
                    if (Boolean.TRUE.equals(mCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                        mCameraId = id;
                        break;
                    }
                }
            }
            // When no camera has a flash, the call does nothing.
            if (mCameraId != null) {
                mCameraManager.setTorchMode(mCameraId, on);
            }
        } catch (CameraAccessException e) {
            // Access failures are logged and swallowed, so callers get no sign that the torch did
            // not change.
            Log.e(TAG, "setTorchMode " + on, e);
        }
    }
}
