/*
 * Drives the in-app update. It compares the server version with the installed versionName and
 * opens VersionUpdateDialog when the server's version is newer, then either hands the URL to a
 * browser or downloads the apk through DownloadManager and installs it. The download path, id,
 * Uri, DownloadManager, cached query and registered receiver are static fields, so one download is
 * tracked at a time and each downloadApk call replaces the earlier state. queryProgress needs a
 * prior downloadApk, since it reads the downloadManager and downloadId that call sets. installApk
 * reads the stored apkFilePath after checking that the apk's package name and signatures match the
 * running app.
 */
package com.tortelix.mechanicalsuser.util.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.core.data.bean.DownloadProgressBean;
import com.tortelix.mechanicalsuser.util.FileUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class AppUpdateUtils {

    /**
     * Read from the mechanicalsuser.defaultApkUrl system property, with a built-in fallback;
     * showUpdateDialog uses it when the server gives no apk url.
     */
    public static String defaultUrl=System.getProperty("mechanicalsuser.defaultApkUrl", "http://203.0.113.10/files/installer/app-release.apk");

    public static String TAG = "UpDateUtils";

    /**
     * Set by each enqueue. queryProgress reads it only when it builds a new query, so a cached
     * query keeps its old id until resetQuery clears it.
     */
    private static long downloadId;

    private static Uri downloadUri;
    /**
     * mime类型
     */
    public static final String MIME_TYPE = "application/vnd.android.package-archive";



    /**
     * 获取当前本地apk的版本
     *
     * @param ctx
     * @return
     */
    public static String getVersionName(Context ctx) {
        // Starts empty, so a failed lookup returns ""; versionName itself can be null, and
        // checkUpdate wraps the result as well.
        String versionName = "";
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 通过服务器数据判断是否需要更新
     *
     * @param activity
     * @param rVername   服务器版本
     * @param apkUrl     app路径
     * @param versionTag
     */
    public static void checkUpdate(final Activity activity, String rVername, final String apkUrl,
                                   final int versionTag) {
        // 当前app版本
        String vername = ClickUtil.nullToEmpty(getVersionName(activity));
        // A null server version makes compareVersion throw, and the empty catch swallows that, so
        // no dialog appears; only a strictly greater server version opens it.
        try {
            if (compareVersion(rVername, vername) > 0) {
                showUpdateDialog(activity, apkUrl, "" + rVername);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Creating VersionUpdateDialog is enough to display it, since its constructor calls
     * showDialog.
     */
    public static void showUpdateDialog(final Activity activity, String apkurl, String vername) {
            String dialogTitle = "检测到新版本 " + vername;
                String apk_path = "机械车";
            String totalTag = apk_path + vername + ".apk";

            // 下载地址使用传入的 apkurl，为空时使用 defaultUrl
            String installUrl = TextUtils.isEmpty(apkurl) ? AppUpdateUtils.defaultUrl : apkurl;

            VersionUpdateDialog dialog=new VersionUpdateDialog(activity,installUrl);
    }

    /**
     * 版本比较
     *
     * @param version1
     * @param version2
     * @return
     * @throws Exception
     */
    private static int compareVersion(String version1, String version2) throws Exception {
        if (version1 == null || version2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        // Both versions split on dots and the segments are compared in order. A longer segment
        // wins first, so "1.10" beats "1.9" because "10" has two characters against one. Segments
        // of equal length compare as strings, so "1.2" against "1.3" gives '2' - '3' = -1.
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int minLen = Math.min(versionArr1.length, versionArr2.length);//取最小长度值
        int diff = 0;
        for (int i = 0; i < minLen; i++) {//先比较长度
            diff = versionArr1[i].length() - versionArr2[i].length();
            if (diff != 0) {
                break;
            }
            diff = versionArr1[i].compareTo(versionArr2[i]);//再比较字符
            if (diff != 0) {
                break;
            }
        }
        // If every shared segment matches, the version with more segments is larger: "1.2.0"
        // against "1.2" gives 3 - 2 = 1. Callers use only the sign, not the size.
        diff = diff != 0 ? diff : versionArr1.length - versionArr2.length;
        return diff;
    }

    /**
     * 开始更新，支持浏览器更新以及应用内下载更新
     *
     * @param context
     * @param apkUrl
     * @param inBrowser
     */
    public static void startUpdate(Context context, String apkUrl, String mDownloadPath, boolean inBrowser) {

        // With inBrowser the browser handles the download, so nothing here tracks its progress or
        // installs it.
        if (inBrowser) {
            openUrlInBrowser(context,apkUrl);
        }else{

            // 应用内下载
            downloadApk(context,apkUrl);
        }
    }

    /**
     * 用浏览器进行更新
     *
     * @param context
     * @param downloadUrl
     */
    private static void openUrlInBrowser(Context context, String downloadUrl) {
        Uri uri = Uri.parse(downloadUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the browser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static DownloadManager downloadManager;

    private static ApkInstallReceiver installReceiver;

    /**
     * 下载
     * 应用内下载apk
     *
     * @param context
     * @param downloadUrl
     */
    public static void downloadApk(Context context, String downloadUrl) {

        // An empty URL returns before anything is enqueued or registered.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        final String name = context.getString(R.string.app_name);


        try {
            Uri uri = Uri.parse(downloadUrl);
            //创建请求
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            request.setVisibleInDownloadsUi(true);
            request.setTitle("应用更新");
            request.setDescription("本次更新描述");
            request.setMimeType(MIME_TYPE);
            // The SDK check guards setNotificationVisibility; VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            // keeps the notification shown after the download ends.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                    // The current time in milliseconds makes each file name in the storage root
                    // distinct; the delete removes any file already at that path.
                    apkFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + name +System.currentTimeMillis() + ".apk";
                    FileUtils.deleteFile(  apkFilePath);
                    downloadUri = Uri.fromFile(new File(apkFilePath));
                    request.setDestinationUri(downloadUri);


                // 执行下载操作
                downloadId = downloadManager.enqueue(request);

                // A fresh receiver carries this download's path. The previous receiver is
                // unregistered first so one completion is not handled twice, and the
                // IllegalArgumentException for a receiver that is no longer registered is ignored.
                ApkInstallReceiver receiver = new ApkInstallReceiver();

                receiver.setApkPath(apkFilePath);

                // The application context outlives the calling Activity, and the same context is
                // used both to unregister and to register.
                Context appContext = context.getApplicationContext();
                if (installReceiver != null) {
                    try {
                        appContext.unregisterReceiver(installReceiver);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                installReceiver = receiver;
                appContext.registerReceiver(receiver,  new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

            }else {
                // Without mounted external storage nothing is enqueued, so downloadId and
                // apkFilePath keep their earlier values.
                Log.i(TAG, "没有SD卡");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private static DownloadManager.Query query;

    /**
     * 查询进度
     *
     * @param activity
     * @return
     */
    public static DownloadProgressBean queryProgress(Activity activity) {

        ViewHelper.logTest("IceActivity","query");
        // The query is built once and cached, so its id filter stays on the downloadId that was
        // current then; resetQuery forces a rebuild.
        if (query == null) {
            query = new DownloadManager.Query();
            query.setFilterById(downloadId);
        }

        long progress = 0;
        DownloadProgressBean progressBean = null;
        try {


            // 通过下载器查询到文件大小消息，有些设备厂商的框架该接口可能为空
            Cursor cursor = downloadManager.query(query);

            // A null cursor falls back to the content resolver on downloadUri; an exception
            // anywhere in the try leaves progressBean null.
            if (cursor == null) {
                // 直接通过内容解析器查询文件信息
                ContentResolver cr = activity.getContentResolver();
                cursor = cr.query(downloadUri, QUERY_COLUMNS, null, null, null);
            }


            if (cursor != null && cursor.moveToFirst()) {
                int totalIdx = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int downIdx = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                long total = cursor.getLong(totalIdx);
                long down = cursor.getLong(downIdx);
                ViewHelper.logTest(TAG," 文件总大小:" + total + " 已经下载:" + down);
                cursor.close();
                // Integer percentage: 512000 of 2048000 bytes gives 51200000 / 2048000 = 25. A
                // total of zero throws ArithmeticException, which the catch handles, so the call
                // returns null.
                progress = down * 100 / total;
                progressBean = new DownloadProgressBean();
                progressBean.setDesc(formatSize(down)+"/"+formatSize(total));
                progressBean.setProgress((int)progress);
            }
        } catch (Exception e) {
            ViewHelper.logTest("queryProgress",e.toString());
        }

        ViewHelper.logTest("progress", progress + "");
        // Null when no row was read; VersionUpdateDialog.pollProgress stops polling on null.
        return progressBean;
    }

    /**
     * 存储空间计算单位
     *
     * @param size
     * @return
     */
    private static String formatSize(long size) {


        return ClickUtil.formatFileSize(size);
    }


    private static final String[] QUERY_COLUMNS = {
            "_display_name",
            "mime_type",
            "document_id"
    };



    /**
     * The next queryProgress then builds a new query filtered on the current downloadId.
     */
    public static  void resetQuery(){

        query=null;
    }



    /**
     * Called from ApkInstallReceiver; it does nothing without a stored path and refuses an apk
     * whose package or signatures differ from the installed app.
     */
    public static void installApk(Context context) {
        if (TextUtils.isEmpty(apkFilePath)) {
            return;
        }
        //填写apk文件所在的路径
        Log.i(TAG, "开始执行安装: " + apkFilePath);
        File apkFile = new File(apkFilePath);
        if (!hasMatchingSignature(context, apkFile)) {
            Log.w(TAG, "安装包签名与当前应用不一致，取消安装");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Log.w(TAG, "版本大于 N ，开始使用 fileProvider 进行安装");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, AppConstants.authority, apkFile);
            intent.setDataAndType(contentUri, MIME_TYPE);
        } else {
            Log.w(TAG, "正常进行安装");
            intent.setDataAndType(Uri.fromFile(apkFile), MIME_TYPE);
        }
        context.startActivity(intent);
    }

    private static String apkFilePath;//本地下载保存的路径

    /**
     * 校验下载的 apk 与当前应用包名及签名一致
     */
    private static boolean hasMatchingSignature(Context context, File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            // Reads signatures from both the downloaded archive and the installed package; a
            // missing or empty list on either side fails the check.
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // The archive must carry this app's own package name.
            if (!context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            // Comparing as sets ignores order and duplicates, so the same signatures in a
            // different order still match, while an extra or missing signature fails.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


}
