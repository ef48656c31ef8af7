/*
 * Builds file-system paths for the app: folders under the external storage root, the app's cache
 * and files directories, and the data directory, plus a free-space lookup through StatFs.
 * getStoragePath picks external storage when it is mounted and the data directory otherwise.
 */
package com.tortelix.mechanicalsuser.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {
    public static final String appDir = "/DOLPHIN/";
    public static final String photoDir = "PHOTO";
    public static final String homeImagesDir = "home/images";
    public static final String mineImagesDir = "/storage/0/mine/images/abc";

    /**
     * A null subDir gives the app root itself; subDir "PHOTO" gives the external root +
     * "/DOLPHIN/PHOTO/". The returned path always ends in a slash.
     */
    public static String getAppSubDir(String subDir) {
        String dirPath;
        if (subDir == null) {
            dirPath = getExternalStoragePath() + appDir;
        } else {
            dirPath = getExternalStoragePath() + appDir + subDir + "/";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // The mkdirs result is ignored, so the path is returned even if the folder could not
            // be created.
            dir.mkdirs();
        }
        return dirPath;
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getExternalStoragePath() {
        String path = Environment.getExternalStorageDirectory().getPath();
        return path;
    }

    public static String getCacheDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }


    /**
     * getBlockSizeLong and getAvailableBlocksLong need API level 18.
     */
    @TargetApi(18)
    public static long getAvailableSize(String path) {
        try {
            File base = new File(path);
            StatFs stat = new StatFs(base.getPath());
            long blockSize = stat.getBlockSizeLong();
            // Free bytes are block size times available blocks: 4096-byte blocks with 1000 free
            // give 4,096,000.
            return blockSize * stat.getAvailableBlocksLong();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static String getDataDirPath() {
        File file = Environment.getDataDirectory();
        return file.getAbsolutePath();
    }


    public static String getStoragePath() {
        return isSdCardMounted() ? getExternalStoragePath() : getDataDirPath();
    }
}
