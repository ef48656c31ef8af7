/*
 * Looks up a city by name or by code in the opened-city list cached through CacheManager. It walks
 * every group in order and returns the first match; when the cache is missing or holds another
 * type, both lookups give an empty string.
 */
package com.tortelix.mechanicalsuser.util;

import android.content.Context;
import android.text.TextUtils;

import com.tortelix.mechanicalsuser.constants.CacheKeys;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;

import java.util.List;

/**
 * 城市编码与城市名互查，数据来自首页缓存的已开通城市列表（CacheKeys.openedCityListKey）
 */
public class AddressUtil {

    /**
     * 按城市名查城市编码，找不到返回""
     */
    public static String getCityCode(String province, String city, Context context) {
        GetOpenedCityListBean.DataBean.OpenedCityListBean bean = findCity(context, city, null);
        // The numeric city id is turned into text by string concatenation.
        return bean == null ? "" : "" + bean.getCityId();
    }

    /**
     * 按城市编码查城市名，找不到返回""
     */
    public static String getCityName(String cityCode, Context context) {
        GetOpenedCityListBean.DataBean.OpenedCityListBean bean = findCity(context, null, cityCode);
        // emptyIfNull keeps a missing city name from reaching callers as null.
        return bean == null ? "" : StringUtils.emptyIfNull(bean.getCityName());
    }

    private static GetOpenedCityListBean.DataBean.OpenedCityListBean findCity(Context context, String name, String code) {
        if (context == null) return null;
        Object cached = CacheManager.get(context).getAsObject(CacheKeys.openedCityListKey);
        // The instanceof check also covers a missing entry, since getAsObject then returns null.
        if (!(cached instanceof GetOpenedCityListBean)) return null;
        List<GetOpenedCityListBean.DataBean> groups = ((GetOpenedCityListBean) cached).getData();
        if (groups == null) return null;
        for (GetOpenedCityListBean.DataBean group : groups) {
            if (group == null || group.getOpenedCityList() == null) continue;
            for (GetOpenedCityListBean.DataBean.OpenedCityListBean city : group.getOpenedCityList()) {
                if (city == null) continue;
                if (name != null && !TextUtils.isEmpty(city.getCityName())
                        && (name.equals(city.getCityName()) || name.startsWith(city.getCityName()))) {
                    return city;
                }
                // Codes are compared as text, so "0571" does not equal id 571.
                if (code != null && code.equals("" + city.getCityId())) {
                    return city;
                }
            }
        }
        return null;
    }
}
