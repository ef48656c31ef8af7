/*
 * Reports whether the CAMERA runtime permission is currently granted; it only checks and never
 * requests the permission.
 */
package com.lorvinix.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 相机权限检查
 */
public class CameraUtils {

    public static boolean hasCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
