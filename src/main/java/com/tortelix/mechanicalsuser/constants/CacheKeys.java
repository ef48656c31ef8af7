package com.tortelix.mechanicalsuser.constants;

/**
 * 缓存key
 */

public class CacheKeys {

    //已经开通的城市列表
    public static final String openedCityListKey = "opened_city_list";

    // 选择城市
    public static final String cityChooseListKey = "city_choose_list";

}
