/*
 * Measures and empties both the internal and the external cache directories; sizes are summed
 * recursively and shown in KB, MB or GB.
 */
package com.tortelix.mechanicalsuser.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 应用缓存（内部及外部 cache 目录）大小计算与清除
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null, which getFolderSize counts as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        // Recursion stops at files and adds their length; a directory whose listing fails adds
        // nothing.
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += getFolderSize(f);
        }
        return size;
    }

    /**
     * 删除目录下的内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Subfolders are emptied first because File.delete removes only an empty directory.
            if (f.isDirectory()) deleteDir(f);
            f.delete();
        }
    }

    /**
     * 例如 0 为 "0KB"，1536 为 "1.5KB"，3145728 为 "3MB"
     */
    private static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.##");
        double kb = size / 1024.0;
        // Units step by 1024, and the format keeps at most two decimals.
        if (kb < 1024) return format.format(kb) + "KB";
        double mb = kb / 1024;
        if (mb < 1024) return format.format(mb) + "MB";
        return format.format(mb / 1024) + "GB";
    }
}
