/*
 * Static helpers for Android runtime permission checks and requests, a location-services check, a
 * microphone probe and a launch of the unknown-sources settings screen. Most checks compare
 * ContextCompat.checkSelfPermission against PERMISSION_DENIED or PERMISSION_GRANTED.
 * hasMicrophoneAccess instead opens a real AudioRecord using the shared static audio fields. The
 * only field any method writes is bufferSize, which each microphone probe overwrites.
 */
package com.tortelix.mechanicalsuser.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;


/**
 * 权限操作工具类
 */
public class PermissionUtils {

    /**
     * 相机权限
     */
    public static String permissionCamera = Manifest.permission.CAMERA;
    /**
     * SD卡写权限
     */
    public static String permissionWriteStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * SD卡读权限
     */
    public static String permissionReadStorage = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * 获取位置权限信息
     */
    public static String permissionFineLocation = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * 读取手机短信
     */
    public static String permissionReadSms = Manifest.permission.READ_SMS;
    /**
     * 权限拒绝标志位
     */
    public static int permissionDenied = PackageManager.PERMISSION_DENIED;
    /**
     * 读取手机状态权限
     */
    public static String permissionReadPhoneState = Manifest.permission.READ_PHONE_STATE;

    /**
     * 检查定位服务（GPS或网络定位）是否开启
     *
     * @param context 上下文
     * @return 是否开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough: with GPS off and network location on, the method still
        // returns true.
        if (gpsEnabled || networkEnabled) {
            return true;
        }
        return false;
    }

    /**
     * 是否有相机权限
     *
     * @param context 上下文
     * @return 是否有相机权限
     */
    public static boolean hasCameraPermission(Context context) {
        // Compares against DENIED rather than GRANTED, so any result other than PERMISSION_DENIED
        // counts as held.
        return ContextCompat.checkSelfPermission(context, permissionCamera) != permissionDenied;
    }

    /**
     * 是否拥有权限数组中的所有权限
     *
     * @param context 上下文
     * @param permissions 权限数组
     * @return 是否有权限
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        boolean hasPermissions = true;
        // Scans every entry even after a denial is found. An empty array never enters the loop and
        // returns true.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permissions[i]) == permissionDenied) {
                hasPermissions = false;
            }
        }
        return hasPermissions;
    }

    /**
     * 判断SD卡是否有读权限
     *
     * @param context 上下文
     * @return 是否有读权限
     */
    public static boolean hasReadStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED;
    }

    /**
     * 判断SD卡写权限和相机权限
     */
    public static boolean hasCameraAndWriteStoragePermission(Context context) {
        // Both permissions must equal PERMISSION_GRANTED; one missing makes the whole check false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断SD卡写和读权限
     */
    public static boolean hasReadWriteStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否有位置信息权限
     *
     * @return 是否有位置信息权限
     */
    public static boolean hasFineLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED;
    }

    /**
     * 是否有读取通讯录权限
     *
     * @return 是否有读取通讯录权限
     */
    public static boolean hasReadContactsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_DENIED;
    }

    /**
     * 是否有读取手机信息权限
     *
     * @return 是否有读取手机信息权限
     */
    public static boolean hasReadPhoneStatePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_DENIED;
    }

    /**
     * 请求权限
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Below API 23 nothing is requested and no result is delivered to the activity, because
        // those versions grant permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }


    //=============================与录音权限有关============================================

    public static int audioSource = MediaRecorder.AudioSource.MIC;
    //设置采样率
    public static int sampleRate = 44100;
    //设置音频的录制的声道CHANNEL_IN_STEREO为双通道，CHANNEL_IN_MONO为单通道
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    //音频数据格式:PCM 16位每个样本
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    //缓冲区字节大小
    public static int bufferSize = 0;

    /**
     * 通过录音判断是否开启录音权限
     */
    public static boolean hasMicrophoneAccess(Context context) {

        // bufferSize is a shared static. It is reset here and then set from getMinBufferSize for
        // 44100 Hz stereo 16-bit PCM.
        bufferSize = 0;
        bufferSize = AudioRecord.getMinBufferSize(sampleRate,
                channelConfig, audioFormat);

        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRate,
                channelConfig, audioFormat, bufferSize);
        // If startRecording throws IllegalStateException, the exception is only logged, and the
        // recording-state check below still decides the result.
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Any state other than RECORDSTATE_RECORDING means the microphone did not start. The
        // recorder is released on both paths and is stopped first only when it did start.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.release();
            return false;
        } else {
            audioRecord.stop();
            audioRecord.release();
            return true;
        }
    }

    /**
     * 是否授予录音权限
     */
    public static boolean hasRecordAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 打开安装未知来源应用权限界面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void openUnknownSourcesSettings(Activity context) {

        // A null activity makes the method return quietly without launching anything or showing a
        // toast.
        if (context == null) {
            return;
        }

        Intent selfIntent = new Intent();
        // API 26 and above opens the per-app unknown-sources screen; older versions fall back to
        // the general security settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            selfIntent.setAction(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            selfIntent.setAction(android.provider.Settings.ACTION_SECURITY_SETTINGS);
        }
        // The result returns to the activity's onActivityResult with request code 1005. The toast
        // appears immediately after the launch, not after the user returns.
        context.startActivityForResult(selfIntent, 1005);
        ToastUtils.showShortToast("请开启未知应用安装权限");
    }


    /**
     * 判断是否有某权限
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean result = false;

        // Stays 0 if the package lookup throws. On API 23+ that sends the check down the
        // PermissionChecker branch.
        int targetSdkVersion = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;

        } catch (PackageManager.NameNotFoundException e) {
        }

        // Below API 23 every permission is reported as held, without any check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Apps targeting API 23 or higher use Context.checkSelfPermission; lower targets use
            // PermissionChecker.checkSelfPermission instead.
            if (targetSdkVersion >= 23) {
                result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                result = PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
            }
        } else {
            result = true;
        }
        return result;
    }
}
