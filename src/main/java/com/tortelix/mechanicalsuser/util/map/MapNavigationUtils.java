/*
 * Builds driving-route intents for the Baidu Maps and Amap apps and launches the first one the
 * package manager can resolve, otherwise showing a toast.
 */
package com.tortelix.mechanicalsuser.util.map;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 打开手机上的地图应用导航到目的地（百度坐标），先百度地图，再高德地图
 */
public class MapNavigationUtils {

    public static void startNavigation(Activity activity, double latitude, double longitude) {
        if (activity == null) return;
        // Coordinates are passed as bd09ll, and the destination label is fixed.
        Intent baidu = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                + latitude + "," + longitude + "|name:目的地&coord_type=bd09ll&mode=driving"));
        // Amap receives the same raw latitude and longitude, with no conversion.
        Intent amap = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + activity.getPackageName() + "&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=2"));
        // resolveActivity returns null when no installed app handles the URI, and that is how the
        // order of preference is applied.
        if (baidu.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(baidu);
        } else if (amap.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(amap);
        } else {
            Toast.makeText(activity, "请先安装百度地图或高德地图", Toast.LENGTH_SHORT).show();
        }
    }
}
