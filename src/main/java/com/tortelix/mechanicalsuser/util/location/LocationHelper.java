/*
 * Wraps one Baidu LocationClient bound to the application context, configured for GPS, bd09ll
 * coordinates and a zero scan span. The single registered SDK listener forwards every result to
 * whichever LocationListener is currently set. Swapping the listener therefore redirects later
 * results without registering again. Setting a listener also starts the client, and stop ends it.
 */
package com.tortelix.mechanicalsuser.util.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tortelix.mechanicalsuser.App;

/**
 * 百度定位：单次定位（bd09ll 坐标），结果交给 LocationListener
 */
public class LocationHelper {

    public interface LocationListener {
        void onLocationChanged(BDLocation location);
    }

    private final LocationClient locationClient;
    /**
     * Not final: replaced by each setLocationListener call and read by the SDK callback.
     */
    private LocationListener locationListener;

    public LocationHelper() {
        locationClient = new LocationClient(App.getInstance().getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // A zero scan span asks for one fix per start rather than periodic updates.
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Results that arrive while no listener is set are dropped.
                if (locationListener != null) {
                    locationListener.onLocationChanged(location);
                }
            }
        });
    }

    /**
     * 设置监听并开始定位（之后 start() 重新定位）
     */
    public void setLocationListener(LocationListener listener) {
        this.locationListener = listener;
        start();
    }

    /**
     * 设置监听并开始定位
     */
    public void requestLocation(LocationListener listener) {
        // Same as setLocationListener.
        setLocationListener(listener);
    }

    public void start() {
        locationClient.start();
    }

    public void stop() {
        locationClient.stop();
    }
}
