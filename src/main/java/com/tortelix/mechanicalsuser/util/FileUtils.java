/*
 * Small file helpers built on null-tolerant existence checks, path-to-File conversion and one
 * shared camera capture file. getPhotoFile names a new file under the app's private pic directory
 * and records it in the static photoFile. clearPhotoCache later deletes that file and resets the
 * field, so only the most recent capture file is tracked. getPath turns a file or content Uri into
 * a filesystem path.
 */
package com.tortelix.mechanicalsuser.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具类（拍照文件、判断文件是否存在）
 */
public class FileUtils {

    /**
     * 最近一次 getPhotoFile 创建的拍照文件
     */
    public static File photoFile;

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * Identical to isFileExists; both names give the same result.
     */
    public static boolean isFileExist(File file) {
        return isFileExists(file);
    }

    /**
     * 存在且不为空的文件
     */
    public static boolean isValidFile(File file) {
        return isFileExists(file) && file.isFile() && file.length() > 0;
    }

    public static File getFileByPath(String path) {
        // Null, empty or whitespace-only paths give null, which isFileExists treats as absent, so
        // deleteFile needs no separate check.
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    public static File createFile(String path) {
        return getFileByPath(path);
    }

    public static void deleteFile(String path) {
        File file = getFileByPath(path);
        if (isFileExists(file)) {
            file.delete();
        }
    }

    /**
     * 拍照输出文件（应用私有目录 pic/ 下，以时间命名），同时记为 photoFile
     */
    public static File getPhotoFile(Context context) {
        File dir = new File(context.getFilesDir(), "pic");
        // mkdirs returns false when the directory already exists, so its result is not checked.
        dir.mkdirs();
        // Each call replaces photoFile, so an earlier capture file can no longer be reached
        // through clearPhotoCache.
        photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        return photoFile;
    }

    public static File createTempImageFile(Context context) {
        File file = getPhotoFile(context);
        try {
            // createNewFile leaves an existing file untouched. An IOException is only logged, and
            // the File is still returned even if nothing was created on disk.
            file.createNewFile();
        } catch (IOException e) {
            Log.e("FileUtils", e.toString());
        }
        return file;
    }

    /**
     * 删除拍照文件
     */
    public static void clearPhotoCache() {
        if (isFileExists(photoFile)) {
            photoFile.delete();
        }
        // Reset even when the file was already gone, so a second call does nothing.
        photoFile = null;
    }

    /**
     * file:// 直接取路径，content:// 查询媒体库的 DATA 列，查不到返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        // Any other scheme, content included, falls through to a MediaStore query for the DATA
        // column.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor, and a null cursor is checked before use.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            // Query errors, including a missing DATA column reported by getColumnIndexOrThrow, are
            // logged and end in null.
            Log.e("FileUtils", e.toString());
        }
        return null;
    }
}
