/*
 * Rejects unusable latitude and longitude pairs, and rounds coordinate strings to six decimals.
 */
package com.tortelix.mechanicalsuser.util.map;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 经纬度检查与格式化
 */
public class CoordinateChecker {

    /**
     * 定位失败时的经纬度（0 或 Double.MIN_VALUE）以及超出范围的值无效
     */
    public static boolean isInvalid(double latitude, double longitude) {
        // Only when both values are within 1e-6 of zero does the pair count as no fix; a single
        // zero, such as a point on the equator, passes.
        if (Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6) return true;
        if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) return true;
        return Math.abs(latitude) > 90 || Math.abs(longitude) > 180;
    }

    /**
     * 保留 6 位小数，例如 "30.123456789" 为 "30.123457"；空串或非数字返回 ""
     */
    public static String formatCoordinate(String value) {
        try {
            return new BigDecimal(value.trim()).setScale(6, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
