/*
 * Shared constants: cache keys for stored lists and the person record, character sets, default
 * images, user messages, the file provider authority, and the main tab titles and icons.
 */
package com.tortelix.mechanicalsuser.config;

import com.tortelix.mechanicalsuser.R;

public class AppConstants {

    public static final int pageSize = 2;

    /**
     * keyOne and keyTwo, unlike the final constants, are plain statics that any code can reassign.
     */
    public static String keyOne = "YOUR_API_KEY";

    public static String keyTwo = "YOUR_SECRET_KEY";

    /**
     * 已开放的城市列表key
     */
    public static final String openedCityListKey = "opened_city_list";
    public static final String cityChooseListKey = "city_choose_list";
    public static final String cityListKey = "city_list";
    /**
     * 搜索页面的标签列表key
     */
    public static final String searchTabListKey = "search_tab_list";
    /**
     * AppState reads and writes the cached person record under this key.
     */
    public static final String personUserBeanKey = "person_nforv_user_bean";

    /**
     * 62 characters: ten digits, then 26 lower-case and 26 upper-case letters.
     */
    public static final String ALPHANUMERIC = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Ten digits plus lower- and upper-case x, 12 characters.
     */
    public static final String CHECK_CHARS = "0123456789xX";


    public static String defaultImageUrl = "http://www.dzwww.com/yule/yulezhuanti/mtcbg/201607/W020160721422393397640.jpg";

    /**
     * 测试页的默认文本
     */
    public static final String DEFAULT_TEXT = "测试文本";

    public static final String placeholderImageUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1547004465&di=d37d32c69b61ba2524c678998c8b38e5&imgtype=jpg&er=1&src=http%3A%2F%2Fimg4q.duitang.com%2Fuploads%2Fitem%2F201504%2F06%2F20150406H5956_VRiCL.thumb.700_0.jpeg";

    public static String waitVerifyMsg = "请等待实名认证通过后再使用";
    public static String dataErrorMsg = "数据异常，请刷新个人信息。";
    public static String clockInFailMsg = "打卡失败，请使用正确的二维码";
    public static String scanFailMsg = "扫码失败，请使用正确的二维码";
    public static final String carCodeKey = "carCode";
    public static String authority = "com.tortelix.mechanicalsuser.user.fileprovider";
    /**
     * Holds the same authority string as authority.
     */
    public static String authorityBackup = "com.tortelix.mechanicalsuser.user.fileprovider";
    /**
     * Main tab titles
     */
    public static final String[] mainTabTitles = {"首页", "市场", "资讯", "我的"};
    /**
     * tab icon
     */
    public static final int[] mainTabIcons = {R.drawable.selector_home_table_1, R.drawable.selector_home_table_3, R.drawable.selector_home_table_4, R.drawable.selector_home_table_5};

    /**
     * Six values, each of 0 to 5 once.
     */
    public static int[] tabOrder = {3, 2, 1, 0, 5, 4};
}
