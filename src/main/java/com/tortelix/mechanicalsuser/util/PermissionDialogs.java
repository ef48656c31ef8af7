/*
 * Keeps one reusable hint dialog per check in static fields, and creation is guarded by a null
 * field, so repeated calls do not build a second dialog while one is held. The location and
 * notification checks build their dialog when the service or permission is off; a later call that
 * finds it on dismisses a showing dialog and clears the field. Cancel also clears the field so the
 * next check can build a fresh one. checkInstallPermission tests nothing itself and leaves that to
 * isInstallPermissionGranted, so these checks rely on being called again after the user returns
 * from settings.
 */
package com.tortelix.mechanicalsuser.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;

import com.tortelix.mechanicalsuser.jpush.PushAliasHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;
import com.lorvinix.util.LocationUtils;

/**
 * 权限弹窗的相关帮助类
 */
public class PermissionDialogs {
    /**
     * Each field keeps the Context its dialog was built with until cancel or a later check clears
     * it.
     */
    private static CommonHintDialog locationDialog;
    private static CommonHintDialog notificationDialog;
    private static CommonHintDialog installDialog;

    public static void checkLocationService(final Context context) {
        // Location off with no held dialog builds one; location off with a held dialog does
        // nothing, so the prompt is not duplicated.
        if (!LocationUtils.isLocationEnabled(context)) {
            if (locationDialog == null) {
                locationDialog = new CommonHintDialog(context);
                locationDialog.setContent("您尚未开启位置服务，定位功能暂时无法使用，确认开启位置服务吗？");
                locationDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
                    @Override
                    public void onSureClick() {
                        // Sure opens settings but leaves locationDialog set, so while location
                        // stays off later checks reuse the same instance.
                        ActivityNavigator.openLocationSettings(context);
                    }

                    @Override
                    public void onCancelClick() {
                        locationDialog = null;
                    }
                });

            }
        } else {
            // A held dialog that is not showing stays in the field even though location is now on.
            if (locationDialog != null && locationDialog.isShowing()) {
                locationDialog.dismiss();
                locationDialog = null;
            }
        }
    }

    public static void checkNotificationPermission(final Activity activity) {
        // Notifications off with a held dialog matches neither branch, so nothing happens.
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled() && notificationDialog == null) {
            //没有通知权限
            notificationDialog = new CommonHintDialog(activity);
            notificationDialog.setContent("检测到您没有打开通知权限，是否去打开");
            notificationDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
                @Override
                public void onSureClick() {
                    Intent intent = new Intent();
                    // NEW_TASK plus the app-details action and a package: URI opens this app's own
                    // settings page, where notifications can be switched on.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }

                @Override
                public void onCancelClick() {
                    notificationDialog = null;
                }
            });

        } else if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            // With notifications on, the push alias is set from the session's thirdId on every
            // call; an empty id only logs.
            String thirdId = ClickUtil.nullToEmpty(UserSession.getInstance.getThirdId(activity));
            Log.e("zhangsan", "thirdId "+thirdId);
            if(!TextUtils.isEmpty(thirdId)){
                PushAliasHelper.setAlias(activity, thirdId);
            }else{
                ViewHelper.logTest("thirdId","thirdId为空");
            }
            if (notificationDialog != null && notificationDialog.isShowing()) {
                notificationDialog.dismiss();
                notificationDialog = null;
            }

        }
    }

    public static void checkInstallPermission(final Activity activity) {
        // A null field builds the dialog, a held showing dialog is dismissed and cleared, and a
        // held hidden one is left as is.
        if (installDialog == null) {
            installDialog = new CommonHintDialog(activity);
            installDialog.setContent("请开启安装应用权限！");
            installDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
                @Override
                public void onSureClick() {
                    // Below API 26 sure does nothing, because the per-app unknown-sources setting
                    // starts at Android 8.0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //8.0 及以上进入设置页
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            PermissionUtils.openUnknownSourcesSettings(activity);
                        }
                    }
                }

                @Override
                public void onCancelClick() {
                    installDialog = null;
                }
            });


        } else {
            if (installDialog.isShowing()) {
                installDialog.dismiss();
                installDialog = null;
            }
        }
    }

    /**
     * 判断是否获取到安装权限
     */
    public static boolean isInstallPermissionGranted(Context context) {
        // Before API 26 there is no per-app install permission, so the result stays true; from 26
        // it comes from canRequestPackageInstalls. A true result also dismisses and clears a
        // showing installDialog.
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hasPermission = context.getPackageManager().canRequestPackageInstalls();
        }
        if (hasPermission) {
            //已有安装权限，弹窗消失
            if (installDialog != null && installDialog.isShowing()) {
                installDialog.dismiss();
                installDialog = null;
            }

        }
        return hasPermission;
    }
}
