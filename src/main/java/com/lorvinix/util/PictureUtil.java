/*
 * Static helpers that open the camera or gallery for a picture and then turn the returned result
 * into a Bitmap and File passed to a BitmapCallback. openCamera creates an empty timestamped file
 * under the app directory on external storage and keeps it in the static photoFile, which
 * handleCameraResult reads later, so the camera flow depends on that field between the two calls.
 * handleActivityResult dispatches on the request code, and both paths end in deliverImage, which
 * decodes files of up to 150 KB directly and hands larger ones to Luban for asynchronous
 * compression. The permission checks request missing runtime permissions and return false, so the
 * caller has to repeat the action once permission is granted.
 */
package com.lorvinix.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PictureUtil {

    //拍照和从相册选择的请求码，在Activity#onActivityResult()中会用到
    public static final int REQUEST_CAMERA = 10001;
    public static final int REQUEST_GALLERY = 10002;
    private static final String TAG = "PictureUtil";

    //图片大小限制150KB
    public static final int MAX_FILE_SIZE = 150 * 1024;
    //图片存放路径
    public static final String APP_DIR_NAME = "/mechanicalsuser/";
    //FileProvider的authorities，>= 7.0以上需要用到该属性
    public static final String FILE_PROVIDER_AUTHORITY = "com.example.mechanicalsuser.user.fileprovider";

    /**
     * Written by openCamera and read by handleCameraResult. A second openCamera before the result
     * arrives replaces the file being waited on.
     */
    private static File photoFile;

    /**
     * 拍照或者从相册选择图片需要权限
     */
    public static final String[] PERMISSIONS_CAMERA = {
            PermissionUtils.PERMISSION_CAMERA,
            PermissionUtils.PERMISSION_WRITE_EXTERNAL_STORAGE,
            PermissionUtils.PERMISSION_READ_EXTERNAL_STORAGE
    };

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap,File file);
    }

    /**
     * 打开拍照
     */
    public static void openCamera(Activity activity, int requestCode) {
        // The permission request always uses REQUEST_CAMERA, whatever requestCode is; when
        // permission is missing, only the request is made and nothing is launched.
        if (checkCameraPermission(activity, REQUEST_CAMERA)) {
            try {
                String filePath = getAppDir() + createImageFileName();
                photoFile = new File(filePath);
                // createNewFile leaves the file empty, and handleCameraResult treats a length of 0
                // as no picture taken.
                if (!photoFile.exists()) {
                    //生成文件
                    photoFile.createNewFile();
                }

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // From Android 7.0 a file URI cannot be handed to another app, so a FileProvider
                // content URI is sent with read and write grants; older versions take the plain
                // file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    //getUriForFile()的第二个参数与清单文件的FileProvider传入的参数一致
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, photoFile));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                }
                // handleActivityResult recognises only REQUEST_CAMERA, so the result reaches
                // handleCameraResult only when requestCode equals it.
                activity.startActivityForResult(intent, requestCode);
            } catch (IOException e) {
                Log.e(TAG, "openCamera " + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建目录
     */
    public static String getAppDir() {
        // Creates the directory and any missing parents on first use; the path string ends with a
        // slash, so a file name can be appended directly.
        String path = getExternalStoragePath() + APP_DIR_NAME;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    /**
     * 根据时间戳生成图片名称
     */
    private static String createImageFileName() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        // Quoting keeps IMG as literal text, giving IMG_ followed by yyyyMMdd_HHmmss and .jpg. Two
        // captures within the same second get the same name, and the existing file is reused.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 获取外部文件存储路径
     */
    public static String getExternalStoragePath() {
        File file = null;
        // The storage directory is read only when external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = Environment.getExternalStorageDirectory();
        }
        return file.toString();
    }

    /**
     * 打开相册
     */
    public static void openGallery(Activity activity, int requestCode) {
        if (checkStoragePermission(activity, REQUEST_GALLERY)) {
            //使用ACTION_PICK系统的图库，MediaStore.Images.Media.EXTERNAL_CONTENT_URI资源的路径
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Wrapped in a chooser so the user picks which app handles ACTION_PICK.
            activity.startActivityForResult(Intent.createChooser(intent, "请选择图片"), requestCode);
        }
    }

    /**
     * 在Activity#onActivityResult()中调用，以获得Bitmap对象
     */
    public static void handleActivityResult(Activity activity, int requestCode, Intent data, BitmapCallback callback) {
        // Any other request code is ignored and the callback is not called. The result code is not
        // passed in, so a canceled capture is detected only through the empty file.
        if (requestCode == REQUEST_CAMERA) {
            handleCameraResult(activity,callback);
        } else if (requestCode == REQUEST_GALLERY) {
            handleGalleryResult(activity, data, callback);
        }
    }

    private static void handleCameraResult(Activity activity, BitmapCallback callback) {
        // An empty file means the camera wrote nothing into it, for example when the capture was
        // canceled.
        if (photoFile == null || photoFile.length() == 0) {
            return;
        }

        //通知图库更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoFile.getPath())));
        deliverImage(activity, photoFile, callback);
    }

    /**
     * 交付图片
     */
    private static void deliverImage(Activity activity, File file, BitmapCallback callback) {

        // Example: a 200 KB file exceeds the limit of 153600 bytes and goes to Luban, while a 100
        // KB file is decoded here on the calling thread.
        if (file.length() > MAX_FILE_SIZE ) {
            //使用鲁班压缩图片，压缩后结果在回调中获得
            compressImage(activity, file, callback);
        } else {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                callback.onBitmapReady(bitmap,file);
            }catch (Error e){
                Log.e(TAG,e.getMessage());
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                opts.inSampleSize = 2;
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                callback.onBitmapReady(bitmap,file);
            }
        }
    }

    private static void handleGalleryResult(Activity activity, Intent data, BitmapCallback callback) {
        // A null Intent, as a canceled pick can return, ends here with only a log line.
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            Log.e(TAG, "uri is null");
            return;
        }
        // The URI is turned into a filesystem path so the image can be decoded and passed on as a
        // File.
        String url = getPathFromUri(activity, uri);
        if (isImageFile(url)) {
            deliverImage(activity, new File(url), callback);
        } else {
            ClickUtil.showToast(activity, "不支持的图片格式，请重新选择图片");
        }
    }

    /**
     * 是否是图片
     */
    public static boolean isImageFile(String url) {
        // Decoding bounds only reads the header, so no pixel memory is allocated. outWidth is
        // -1 when the file cannot be decoded as an image, and stays 0 when it cannot be opened.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        if (options.outWidth > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 使用鲁班压缩图片
     */
    public static void compressImage(Activity activity, File file, final BitmapCallback callback) {
        // Luban compresses asynchronously, and onSuccess hands the callback the compressed file,
        // not the original. Failures are only logged, so the caller gets no callback when
        // compression fails.
        Luban.with(activity)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            if(callback!=null){
                              callback.onBitmapReady(bitmap,file);
                            }
                        }catch (Error e){
                            Log.e(TAG,e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,e.getMessage());
                    }
                }).launch();
    }


    /**
     * 获取路径
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        String url = null;
        // A URI without a scheme is treated like a file URI and its path is used directly; content
        // URIs are resolved through the MediaStore DATA column; any other scheme gives null.
        String scheme = uri.getScheme();
        if (scheme == null) {
            url = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            url = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider has no DATA column, which leaves
                    // url null.
                    if (index > -1) {
                        url = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return url;
    }

    /**
     * 拍照和从相册选择图片需要权限
     */
    public static boolean checkCameraPermission(Activity activity, int requestCode) {
        // Below Android 6.0 permissions are granted at install time, so the check passes without
        // asking.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) &&
                !PermissionUtils.hasCameraAndStoragePermission(activity)) {
            activity.requestPermissions(PERMISSIONS_CAMERA, requestCode);
            return false;
        }
        return true;
    }

    /**
     * 从相册选择图片需要权限
     */
    public static boolean checkStoragePermission(Activity activity, int requestCode) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) &&
                !PermissionUtils.hasReadStoragePermission(activity)) {
            // Only read access is requested, because picking from the gallery does not write any
            // file.
            activity.requestPermissions(new String[]{PermissionUtils.PERMISSION_READ_EXTERNAL_STORAGE}, requestCode);
            return false;
        }
        return true;
    }
}
