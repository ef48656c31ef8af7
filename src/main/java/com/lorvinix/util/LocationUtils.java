/*
 * Reports whether location is available: true when the GPS or the network provider is enabled,
 * false when neither is or no LocationManager is returned.
 */
package com.lorvinix.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位服务是否打开
 */
public class LocationUtils {

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
