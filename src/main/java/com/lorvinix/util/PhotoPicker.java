/*
 * Launches camera capture and gallery picking and turns the returned data into a saved, compressed
 * bitmap. Much of its state is static and shared between calls: checkPermissions stores
 * hostActivity, and checkPermissionsForFragment stores hostFragment and appContext. Those calls
 * must therefore come before startCameraForResult, takePhotoForResult or handlePermissionGranted,
 * which read that state. Type indexes 0 camera, 1 storage and 2 both select the permission array
 * and the request code (1001–1003). After the activity returns, getBitmapFromIntent reads the
 * image from the result Intent's data or extras, or from the file path set up earlier, and
 * saveBitmap stores it through ClickUtil.
 */
package com.lorvinix.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;

import com.lorvinix.base.BaseFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class PhotoPicker {

    /**
     * path starts empty and file starts null. createPhotoResult and saveBitmap fill them in.
     */
    public static final class PhotoResult {
        public String path = "";
        public File file;
    }

    public interface PhotoCallback {
        void onPhotoTaken(PhotoResult result);
    }

    /**
     * Must match the FileProvider authority declared for the app, or FileProvider.getUriForFile
     * throws IllegalArgumentException.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.tortelix.mechanicalsuser.user.fileprovider";
    /**
     * Cleared to "" when a capture or gallery pick starts and after a stored image is shown.
     */
    public static String photoPath = "";
    public static String photoDir = "";
    public static File captureFile;
    public static Bitmap pendingBitmap;

    private static Activity hostActivity;
    private static BaseFragment hostFragment;
    private static Context appContext;
    private static Uri pendingUri;

    public static final String[] CAMERA_PERMISSIONS = {PermissionUtils.PERMISSION_CAMERA};
    public static final String[] STORAGE_PERMISSIONS = {PermissionUtils.PERMISSION_WRITE_EXTERNAL_STORAGE, PermissionUtils.PERMISSION_READ_EXTERNAL_STORAGE};
    public static final String[] CAMERA_STORAGE_PERMISSIONS = {PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_WRITE_EXTERNAL_STORAGE, PermissionUtils.PERMISSION_READ_EXTERNAL_STORAGE};

    public static final int[] REQUEST_CODES = {1001, 1002, 1003};

    public static String[] getPermissionsForType(int type) {
        switch (type) {
            case 0:
                return CAMERA_PERMISSIONS;
            case 1:
                return STORAGE_PERMISSIONS;
            case 2:
                return CAMERA_STORAGE_PERMISSIONS;
            // Unknown types return null, and both permission checks then fall back to
            // CAMERA_STORAGE_PERMISSIONS.
            default:
                return null;
        }
    }

    public static void takePhoto(Activity context, PhotoCallback callback) {

        if(context == null)
            return;

        // When a permission is missing, the request is sent and the method returns, so the caller
        // must call takePhoto again once permission is granted.
        if(!checkPermissions(context, 0))
            return;

        PhotoResult result = createPhotoResult(context);

        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, result.file);
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        } else {
            Uri fromFile = Uri.fromFile(result.file);
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, fromFile);
        }
        result.path = result.file.getAbsolutePath();
        Log.e("photoPath", result.path);

        // The callback runs right after the launch, before the camera has written the file. The
        // caller keeps the result and later passes it to getBitmapFromIntent.
        context.startActivityForResult(intent1, REQUEST_CODES[0]);
        if(callback != null)
            callback.onPhotoTaken(result);
    }

    public static void startCameraForResult(int type, int requestCode) {
        photoPath = "";
        // Type 1 uses the fragment context stored by setHostFragment, and any other type uses the
        // activity stored by checkPermissions. Either may still be null, and then nothing is
        // launched.
        Context context = type == 1 ? appContext : hostActivity;

        if(context == null)
            return;

        // photoDir is relative to the external storage root; with its default "" the file goes
        // straight into that root.
        File f = new File(Environment.getExternalStorageDirectory(), photoDir);
        if (!f.exists()) {
            f.mkdirs();
        }
        File saveFile = new File(f, ClickUtil.createFileName() + ".png");
        photoPath = saveFile.getAbsolutePath();
        Log.e("photo", photoPath + "");

        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, saveFile);
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        } else {
            Uri fromFile = Uri.fromFile(saveFile);
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, fromFile);
        }

        // With type 1 the result returns to the fragment's onActivityResult, and otherwise to the
        // activity's.
        if (type == 1) {
            hostFragment.startActivityForResult(intent1, requestCode);
        } else {
            hostActivity.startActivityForResult(intent1, requestCode);
        }
    }

    public static void pickFromGallery(Activity context) {

        if(context == null)
            return;

        if(!checkPermissions(context, 1))
            return;

        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooser = Intent.createChooser(i, "");
        context.startActivityForResult(chooser, REQUEST_CODES[1]);
    }

    public static boolean checkPermissions(Activity activity, int type) {
        // The activity is stored before the check, even when permission is missing, so a later
        // takePhotoForResult can launch from it.
        hostActivity = activity;
        String[] permissions = getPermissionsForType(type);

        if(Build.VERSION.SDK_INT >= 23) {
            permissions = permissions == null ? CAMERA_STORAGE_PERMISSIONS : permissions;
            if (!PermissionUtils.hasAllPermissions(activity, permissions)) {
                // type must be 0–2 because it also indexes REQUEST_CODES.
                activity.requestPermissions(permissions, REQUEST_CODES[type]);
                return false;
            } else
                return true;
        } else
            return true;
    }

    private static void setHostFragment(BaseFragment fragment) {
        hostFragment = fragment;
        // getContext() is null while the fragment is detached, and then appContext becomes null
        // too.
        appContext = fragment.getContext();
    }
    public static boolean checkPermissionsForFragment(BaseFragment fragment, int type) {
        String[] permissions = getPermissionsForType(type);
        setHostFragment(fragment);

        if(Build.VERSION.SDK_INT >= 23) {
            permissions = permissions == null ? CAMERA_STORAGE_PERMISSIONS : permissions;
            if (!PermissionUtils.hasAllPermissions(appContext, permissions)) {
                fragment.requestPermissions(permissions, REQUEST_CODES[type]);
                return false;
            } else
                return true;
        } else
            return true;
    }

    /**
     * Meant to follow a grant that came through checkPermissionsForFragment, since both branches
     * use hostFragment. Type 2 launches nothing.
     */
    public static void handlePermissionGranted(int type) {
        switch (type) {
            case 0:
                startCameraForResult(1, REQUEST_CODES[type]);
                break;
            case 1:
                pickFromGalleryFragment();
                break;
            default:
                break;
        }
    }

    private static void pickFromGalleryFragment() {
        photoPath = "";

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        hostFragment.startActivityForResult(Intent.createChooser(intent, ""), REQUEST_CODES[1]);
    }

    public static void takePhotoForResult(int requestCode) {
        startCameraForResult(0, requestCode);
    }

    public static final String getPhotoDirectory(Context context) {
        return context.getApplicationContext().getFilesDir().getAbsolutePath() + "/mechanicals/";
    }

    public static PhotoResult createPhotoResult(Context context) {

        PhotoResult result = new PhotoResult();

        File f = new File(getPhotoDirectory(context));
        if (!f.exists()) {
            f.mkdirs();
        }
        result.file = new File(f, ClickUtil.createFileName() + ".png");
        return result;
    }

    public static String getPathFromUri(Context c, Uri uri) {

        String path = null;

        if(uri == null)
            return path;

        String schema = uri.getScheme();
        // A URI with no scheme is treated as a plain file path.
        if(schema == null)
            path = uri.getPath();
        else if( ContentResolver.SCHEME_FILE.equals(schema) ){
            path = uri.getPath();
        } else if( ContentResolver.SCHEME_CONTENT.equals(schema) ){

            // Looks up the file path in the DATA column. An empty cursor, a missing column or a
            // null cursor leaves path null, and the cursor is closed in every case where one was
            // returned.
            String[] projection = new String[] { MediaStore.Images.ImageColumns.DATA };
            Cursor cursor = c.getContentResolver().query(uri, projection, null, null, null);
            if( null != cursor ){
                if( cursor.moveToFirst() ){
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if( index > -1 ){
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }

        return path;
    }

    public static Bitmap getBitmapFromIntent(Context context, Intent data, PhotoResult result) {

        Bitmap photo = null;

        // There are three cases: a data URI, as from the gallery, loads the full bitmap; extras
        // without a URI carry a thumbnail under "data"; with neither, the camera wrote to
        // result.path, which is decoded with sampling.
        if (data != null && (data.getData() != null || data.getExtras() != null)) {
            Uri uri;
            uri = data.getData();
            if (uri != null) {
                try {
                    photo = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                    saveBitmap(context, photo, result, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    photo = (Bitmap) bundle.getParcelable("data"); //get bitmap
                    saveBitmap(context, photo, result, true);
                }
            }
        } else {
            // The URI is file-scheme, so getPathFromUri just gives back result.path.
            // decodeSampledBitmap casts context to Activity, so this branch requires an Activity.
            Uri uri = Uri.fromFile(new File(result.path));
            if (uri != null) {
                photo = decodeSampledBitmap(context, getPathFromUri(context, uri));
                saveBitmap(context, photo, result, true);
            }
        }

        return photo;
    }

    public static File saveBitmap(Context context, Bitmap bitmap, PhotoResult result, boolean enableCompress) {

        // A null result returns null without saving. A null bitmap returns null and leaves result
        // untouched.
        if(result == null)
            return null;

        File file = null;
        if(bitmap != null) {
            if(enableCompress)
                bitmap = ClickUtil.compressBitmap(90, bitmap);
            file = ClickUtil.saveBitmap(context, bitmap, enableCompress);
            if(isValidFile(file))
                result.path = file.getAbsolutePath();

            result.file = file;
        }
        return file;
    }

    public static boolean isValidFile(File file){
        return file != null && file.isFile() && file.exists();
    }

    private static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap decodeSampledBitmap(Context context,
                                             String pathToRead) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片的大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass that reads the image size without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathToRead, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // 获取到屏幕的宽度和高度
        Display display = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        options.inSampleSize = 1;

        // 根据屏幕的宽高进行计算出相应的inSampleSize
        if (outWidth > outHeight) {
            if (outWidth > screenWidth) {
                options.inSampleSize = outWidth / screenWidth;
            }
        } else {
            if (outHeight > screenHeight) {
                options.inSampleSize = outHeight / screenHeight;
            }
        }
        // 根据计算的inSampleSize 再次解析图片
        options.inJustDecodeBounds = false;
        // The result is null if the file is missing or cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(pathToRead, options);
        if(bitmap == null) {
            return bitmap;
        } else {

            return bitmap;
        }
    }

    /**
     * 获取前置摄像头ID
     *
     * @return -1 无前置
     */
    public static int getFrontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        // Returns the index of the first camera that faces the requested way, or -1 if there is
        // none.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取后置摄像头ID
     *
     * @return -1 无后置
     */
    public static int getBackCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 显示上次拍摄的照片
     */
    public static void setCaptureImage(ImageView imageView) {

        if (captureFile == null)
            return;

        if (imageView == null)
            return;

        try {
            imageView.setImageURI(Uri.fromFile(captureFile));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // photoPath is cleared even when setImageURI throws.
            photoPath = "";
        }
    }

    public static void showPendingImage(ImageView imageView){

        if(pendingBitmap != null) {
            imageView.setImageBitmap(pendingBitmap);
        } else {
            setCaptureImage(imageView);
        }

        // A pending bitmap is shown once. Clearing it makes the next call fall back to
        // captureFile.
        pendingBitmap = null;
        photoPath = "";
    }

    public static void showImageFile(ImageView imageView, File file){

        if (file == null)
            return;

        if (imageView == null)
            return;

        try {
            imageView.setImageURI(Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
