// Stand-in for the Baidu Location SDK's BDLocation: one fix, read from the system properties
// baidu.location.latitude / .longitude / .city / .province / .adcode (see LocationClient). Values
// not set default to the app's own defaults (AppState.latitude, longitude, city); when none is
// set the fix is a failed one (TypeServerError).
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private static final String PREFIX = "baidu.location.";

    private double latitude;
    private double longitude;
    private float radius;
    private String city;
    private String province;
    private String adCode;
    private int locType;

    static BDLocation fromSettings() {
        BDLocation location = new BDLocation();
        String lat = System.getProperty(PREFIX + "latitude");
        String lng = System.getProperty(PREFIX + "longitude");
        location.city = System.getProperty(PREFIX + "city");
        location.province = System.getProperty(PREFIX + "province");
        location.adCode = System.getProperty(PREFIX + "adcode");
        boolean set = lat != null || lng != null || location.city != null
                || location.province != null || location.adCode != null;
        // The app's defaults (AppState): Wuhan.
        location.latitude = Double.parseDouble(lat != null ? lat : "30.584355");
        location.longitude = Double.parseDouble(lng != null ? lng : "114.298572");
        if (location.city == null) location.city = "武汉";
        // Network positioning, as the app asks for (setOpenGps(false)).
        location.locType = set ? TypeNetWorkLocation : TypeServerError;
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Radius is never set, so this is always 0, unlike the SDK, whose fixes carry an accuracy
     * radius in metres.
     */
    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getLocType() {
        return locType;
    }
}
