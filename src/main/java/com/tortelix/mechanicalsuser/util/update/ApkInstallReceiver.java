/*
 * Receives download broadcasts for the in-app update. A download-completion or notification-click
 * broadcast hands off to AppUpdateUtils.installApk, which installs from the path that
 * AppUpdateUtils stored. The custom action strings either toggle the shared downloading flag or
 * show an error toast. AppUpdateUtils.downloadApk creates one instance per download, sets its
 * apkPath and registers it on the application context for download completion only, so the
 * custom-action cases fire only through some other registration or sender.
 */
package com.tortelix.mechanicalsuser.util.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.core.view.activity.login.SplashActivity;
import com.lorvinix.util.ClickUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

public class ApkInstallReceiver extends BroadcastReceiver {

    /**
     * Custom actions matched in onReceive; each value equals its constant's name, so a sender must
     * put exactly these strings on the intent.
     */
    public static final String ACTION_START = "ACTION_START";
    public static final String ACTION_UPDATE = "ACTION_UPDATE";
    public static final String ACTION_FINISHED = "ACTION_FINISHED";
    public static final String ACTION_CANCEL = "ACTION_CANCEL";
    public static final String ACTION_ERROR = "ACTION_ERROR";
    public static final String ACTION_REDIRECT_ERROR = "ACTION_REDIRECT_ERROR";
    public static final String HIDE_DIALOG = "HIDE_DIALOG";
    /**
     * Static, so it is shared by every instance and can be read without one; ACTION_START sets it,
     * and ACTION_FINISHED or ACTION_CANCEL clear it.
     */
    public static boolean downloading = false;
    /**
     * Set through setApkPath before the receiver is registered; onReceive uses it only as an
     * emptiness check, while the install itself reads the path kept in AppUpdateUtils.
     */
    public String apkPath;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A switch on a null String throws NullPointerException, so the action passes through
        // ClickUtil.nullToEmpty first.
        String action = ClickUtil.nullToEmpty(intent.getAction());
        switch (action) {
            // Matches DownloadManager.ACTION_DOWNLOAD_COMPLETE. The apkPath check skips the
            // install on an instance whose path was never set. AppUpdateUtils.installApk also
            // returns early when its own stored path is empty, and it refuses a package whose name
            // or signatures differ from the running app.
            case "android.intent.action.DOWNLOAD_COMPLETE"://下载完成
                if (!TextUtils.isEmpty(apkPath)) {
                    Log.e("test_installNormal",action);
                    AppUpdateUtils.installApk(context);
                }
                break;
            // A notification click installs without the apkPath check and relies only on the path
            // and signature checks inside AppUpdateUtils.installApk.
            case "android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED"://下载通知被点击
                AppUpdateUtils.installApk(context);

                break;

            case  ACTION_START://下载开始

                downloading = true;
                break;

            // Progress updates only log; the dialog gets its progress by polling DownloadManager
            // instead.
            case  ACTION_UPDATE://下载更新
                Log.e("update_progress", "");
                break;

            case  ACTION_FINISHED://下载完成

                downloading = false;
                break;

            case  ACTION_CANCEL://下载取消

                downloading = false;

                break;

            // Both error actions only show a toast and leave the downloading flag unchanged.
            case  ACTION_ERROR:


                showToast(context,"读取文件失败，请前往官方网站扫码下载最新版本！");

                break;
            case ACTION_REDIRECT_ERROR://处理下载地址错误


                showToast(context,"下载地址重定向出现错误，请稍后再试！");

                break;
            default:
                break;
        }

    }

    private static void showToast(Context context, String log) {
        ClickUtil.showToast(context,log);
    }

    /**
     * Called by AppUpdateUtils.downloadApk on the fresh receiver before it is registered.
     */
    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    /**
     * 安装指定路径的 apk，结束当前进程后通过 root 命令重启应用
     * @param context
     * @param pkg apk 文件路径
     */
    private static void installApk(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT > 24) {
            File file = new File(pkg);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(context, AppConstants.authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(pkg)),
                    "application/vnd.android.package-archive");
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        context.startActivity(intent);

        restartApp(context);
    }

    // 通过 su 执行命令，退出码为 0 时返回 true
    private static boolean execRootCommands(String ... commands){
        if (commands == null || commands.length == 0) {
            return false;
        }
        Process process = null;
        DataOutputStream dataOutputStream = null;
        try {
            process = Runtime.getRuntime().exec("su");
            dataOutputStream = new DataOutputStream(process.getOutputStream());
            int len = commands.length;
            for (int i = 0 ; i < len ; i++){
                dataOutputStream.writeBytes(commands[i] + " \n");
            }
            dataOutputStream.writeBytes("exit \n");
            int exitValue = process.waitFor();
            if(exitValue == 0){
                return true;
            }else{
                return false;
            }
        } catch (Exception e){
            e.printStackTrace();
            return false;
        } finally {
            if(dataOutputStream != null){
                try {
                    dataOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(process != null){
                try{
                    process.destroy();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
    private static void restartApp(Context context){
        execRootCommands("am start -S  "+ context.getPackageName() + "/" + SplashActivity.class.getCanonicalName() + " \n");
    }
}
