/*
 * Static helpers for Android runtime permissions. The has* methods compare
 * ContextCompat.checkSelfPermission results, and isLocationEnabled and isMicrophoneAvailable probe
 * the hardware. The request* methods pass named permission groups to
 * ActivityCompat.requestPermissions with codes 3001–3005. requestCodes and the group list built by
 * initPermissionGroups share the same index order (camera, storage, camera+storage, location,
 * SMS), so an index picks both the group and the code that comes back in the permission result. No
 * request is sent below API 23.
 */
package com.lorvinix.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class PermissionUtils {

    /**
     * The group arrays below copy these values when the class initialises, so reassigning these
     * non-final fields later does not change the groups.
     */
    public static String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static String PERMISSION_READ_SMS = Manifest.permission.READ_SMS;

    /**
     * Equals PackageManager.PERMISSION_DENIED. Checks that compare against it count every other
     * result as granted.
     */
    public static int PERMISSION_DENIED = -1;

    public static int AUDIO_SOURCE_MIC = MediaRecorder.AudioSource.MIC;
    public static int SAMPLE_RATE = 44100;
    public static int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;
    public static int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Shared static state, overwritten by each call to isMicrophoneAvailable.
     */
    public static int minBufferSize = 0;

    /**
     * 检测Camera权限
     * @param context
     * @return true 有权限 false 没有权限
     */
    public static boolean hasCameraPermission(Context context){
        boolean result;
        if(ContextCompat.checkSelfPermission(context, PERMISSION_CAMERA) == PERMISSION_DENIED){
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public static boolean isLocationEnabled(Context context){
        boolean result = false;
        // Location counts as on if either GPS or the network provider is enabled. This tests the
        // device settings, not the app's location permission.
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        result = gps || network;
        return result;
    }

    public static boolean hasAllPermissions(Context context, String[] permissions){
        boolean result = true;
        // The loop does not stop at the first denial. An empty array yields true.
        for(int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permissions[i]) == PERMISSION_DENIED)
                result = false;
        }
        return result;
    }

    /**
     * 判断 用户是否有 (读文件/取图片) 权限
     * @return
     */
    public static boolean hasReadStoragePermission(Context activity) {
        boolean result;
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == -1) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 判断 用户是否有 (摄像和写文件)权限
     * @return
     */
    public static boolean hasCameraAndStoragePermission(Context context){
        boolean mRet = true;

        // 存储卡
        int ret = 0;
        // Both permissions are checked against PERMISSION_GRANTED, so either one missing makes the
        // result false.
        ret = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            mRet = false;
        }

        // 摄像头
        ret = 0;
        ret = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            mRet = false;
        }
        return mRet;
    }

    /**
     * 判断 用户是否有 (读文件和写文件)权限
     * @return
     */
    public static boolean hasStoragePermission(Context context){
        boolean mRet = true;

        // 存储卡
        int ret = 0;
        ret = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            mRet = false;
        }

        ret = 0;
        ret = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            mRet = false;
        }

        return mRet;
    }

    public static boolean hasLocationPermission(Context context) {
        boolean result;
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == -1) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 判断 用户是否有 (获取通讯录) 权限
     * @return
     */
    public static boolean hasContactsPermission(Context activity) {
        boolean result;
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_CONTACTS) == -1) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 判断 用户是否有 (获取电话) 权限
     * @return
     */
    public static boolean hasPhonePermission(Context activity) {
        boolean result;
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE) == -1) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 请求权限
     * @param activity
     */
    public static void requestPermissions(Activity activity, String[] requestCodes, int requestID) {
        // Below API 23 nothing is requested and no result callback arrives, since permissions are
        // granted at install time there.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(activity, requestCodes, requestID);
        }
    }

    // 启动监听
    public static boolean isMicrophoneAvailable(Context context) {

        boolean isAvailable = false;
        minBufferSize = 0;

        // Stereo 16-bit PCM at 44100 Hz. For a configuration the device does not support,
        // getMinBufferSize returns a negative error code instead of a size.
        minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                CHANNEL_CONFIG, AUDIO_FORMAT);


        AudioRecord audioRecord = new AudioRecord(
                AUDIO_SOURCE_MIC, SAMPLE_RATE,
                CHANNEL_CONFIG, AUDIO_FORMAT,
                minBufferSize);

        try {
            // startRecording throws IllegalStateException when the recorder failed to initialise.
            // The exception is only logged, and the state check below decides the result.
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // The microphone counts as available only if recording actually started, which is false
        // when, for example, the microphone is held elsewhere.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            return isAvailable;
        } else {
            isAvailable = true;
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }

        return isAvailable;
    }

    public static boolean hasRecordAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /************************************** 动态权限申请 ***************************************************/
    //获取权限Code
    public static int[] requestCodes = new int[] {
            3001, 3002, 3003, 3004, 3005
    };

    /**
     * 请求Camera权限
     * @param activity
     */
    public static void requestCameraPermission(Activity activity){
        requestPermissions(activity,CAMERA_GROUP, requestCodes[0]);
    }

    private static ArrayList<String[]> permissionGroups;

    public static String[] CAMERA_GROUP = new String[] {
            PERMISSION_CAMERA
    };

    public static String[] STORAGE_GROUP = new String[] {
            PERMISSION_WRITE_EXTERNAL_STORAGE,
            PERMISSION_READ_EXTERNAL_STORAGE
    };

    public static String[] CAMERA_STORAGE_GROUP = new String[] {
            PERMISSION_CAMERA,
            PERMISSION_WRITE_EXTERNAL_STORAGE,
            PERMISSION_READ_EXTERNAL_STORAGE
    };

    public static String[] LOCATION_GROUP = new String[] {
            PERMISSION_ACCESS_FINE_LOCATION
    };

    public static String[] SMS_GROUP = new String[] {
            PERMISSION_READ_SMS
    };

    private static ArrayList<String> allPermissions;
    private static String[] allPermissionsArray;

    public static void initPermissionGroups(){
        // The null check on permissionGroups makes this build happen once. The add order must
        // match requestCodes.
        if(permissionGroups == null) {
            permissionGroups = new ArrayList<>();
            allPermissions = new ArrayList<>();

            permissionGroups.add(CAMERA_GROUP);
            permissionGroups.add(STORAGE_GROUP);
            permissionGroups.add(CAMERA_STORAGE_GROUP);
            permissionGroups.add(LOCATION_GROUP);
            permissionGroups.add(SMS_GROUP);

            // Flattens the groups with duplicates kept: 1+2+3+1+1 gives 8 entries, with camera and
            // both storage permissions each appearing twice.
            for(int i = 0; i < permissionGroups.size(); i++) {
                String[] group = permissionGroups.get(i);
                if(group != null && group.length > 0) {
                    for (int j = 0; j < group.length; j++) {
                        allPermissions.add(group[j]);
                    }
                }
            }

            allPermissionsArray = new String[allPermissions.size()];
            for(int i = 0; i < allPermissions.size(); i++) {
                allPermissionsArray[i] = allPermissions.get(i);
            }
        }
    }

    public static void requestGroupPermission(Activity activity, int type){
        initPermissionGroups();

        // Negative types clamp to 0, then the value wraps modulo 5. For example, type 7 gives
        // index 2 (camera+storage, code 3003) and type -3 gives index 0.
        if(type < 0)
            type = 0;

        type = type % 5;

        requestPermissions(activity, permissionGroups.get(type), requestCodes[type]);
    }

    /**
     * 请求Storage权限
     * @param activity
     */
    public static void requestStoragePermission(Activity activity){
        requestPermissions(activity, STORAGE_GROUP, requestCodes[1]);
    }

    public static void requestCameraStoragePermission(Activity activity){
        requestPermissions(activity, CAMERA_STORAGE_GROUP, requestCodes[2]);
    }

    public static void requestLocationPermission(Activity activity){
        requestPermissions(activity, LOCATION_GROUP, requestCodes[3]);
    }

    public static void requestSmsPermission(Activity activity){
        requestPermissions(activity, SMS_GROUP, requestCodes[4]);
    }
}
