/*
 * Downloads URLs with one shared OkHttp client on a newly started thread per call. Each body is
 * written to a fresh file under the cache's download directory, and the result is posted to the
 * main thread. fetch does the blocking work for both entry points. It returns null for a blank
 * URL, a non-success response or an I/O failure.
 */
package com.tortelix.mechanicalsuser.util.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载网络文件到应用缓存目录（download/），在子线程下载，在主线程回调；下载失败的文件为 null
 */
public class FileDownloader {

    public interface OnDownloadListener {
        void onDownloaded(File file);
    }

    public interface OnDownloadAllListener {
        void onDownloaded(List<File> files);
    }

    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Handler on the main looper, so listeners always run on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void download(Context context, String url, OnDownloadListener listener) {
        File dir = new File(context.getCacheDir(), "download");
        // The directory is resolved on the caller's thread; each call gets its own thread, so
        // separate calls download in parallel.
        new Thread(() -> {
            File file = fetch(dir, url);
            if (listener != null) mainHandler.post(() -> listener.onDownloaded(file));
        }).start();
    }

    /**
     * 按顺序下载，回调的列表与 urls 一一对应
     */
    public static void download(Context context, List<String> urls, OnDownloadAllListener listener) {
        File dir = new File(context.getCacheDir(), "download");
        new Thread(() -> {
            List<File> files = new ArrayList<>();
            if (urls != null) {
                // Sequential: each URL waits for the previous one, and a failed URL adds null so
                // indexes still match urls.
                for (String url : urls) files.add(fetch(dir, url));
            }
            // Still posted when urls is null, delivering an empty list.
            if (listener != null) mainHandler.post(() -> listener.onDownloaded(files));
        }).start();
    }

    private static File fetch(File dir, String url) {
        if (url == null || url.trim().isEmpty()) return null;
        dir.mkdirs();
        // The name is the URL's hash in hex plus the current milliseconds, so fetching the same
        // URL twice makes two files rather than overwriting one.
        File file = new File(dir, Integer.toHexString(url.hashCode()) + "_" + System.currentTimeMillis());
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // An unsuccessful status returns null before any file is created.
            if (!response.isSuccessful() || response.body() == null) return null;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
            // Returned only after both streams have closed, so the file is fully written.
            return file;
        } catch (IOException | IllegalArgumentException e) {
            Log.e("FileDownloader", e.toString());
            // IllegalArgumentException covers URLs the Request builder rejects; the partly written
            // file is deleted so no truncated download remains.
            file.delete();
            return null;
        }
    }
}
