package com.tortelix.mechanicalsuser.config;

import android.content.Context;
import android.text.TextUtils;

import com.tortelix.mechanicalsuser.App;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.tortelix.mechanicalsuser.util.SpUtils;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;

public class AppState {
    public static final boolean DEBUG_MODE = false;
    public static int state;
    public static int flag;
    public static int employerRole = 1;
    public static int adminRole = 2;
    public static String personId = "";
    public static String companyId = "";
    public static String personName = "";
    public static String imageSuffix = "suffix:png,";
    public static String cityId;
    /**
     * 设定一个数组,存储role类型
     */
    public static String[] roleNames = {"雇主", "管理员"};
    public static boolean enabled = true;
    /**
     * 实名认证状态
     */
    public static int personConfirmStatus = -1;
    public static int companyConfirmStatus = -1;

    public static String notDevelopedMsg = ".该功能暂未开发，测试小哥哥、小姐姐麻烦先别测这里哈。";

    public static String apiNotDevelopedMsg = ".该接口暂未开发，测试小哥哥、小姐姐麻烦先别测这里哈。";

    public static String defaultAvatarUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1567258582037&di=c75631dcbc35383bd83a1f2f91ef64a6&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Ftranslate%2F20170510%2F9zJx-fyeyqem3371971.jpg";

    public static String apiKeyOne = "YOUR_API_KEY_1";
    public static String apiKeyTwo = "YOUR_API_KEY_2";
    public static String apiKeyThree = "YOUR_API_KEY_3";

    public static int loginType = -1;

    public static boolean isFirstLaunch = false;

    public static boolean showGuide = true;
    /**
     * 默认经度
     */
    public static String longitude = "114.298572";
    /**
     * 默认纬度
     */
    public static String latitude = "30.584355";
    /**
     * 默认城市
     */
    public static String city = "武汉";


    public static String minDate = "2001-01-01";
    public static String maxDate = "2030-12-30";

    public static String getPersonId() {
        if (TextUtils.isEmpty(personId)) {
            loadPersonInfo();
        }
        return personId;
    }

    public static PersonInfor.DataEntity getPersonData() {
        // Reads the cached profile, which loadPersonInfo fills under personUserBeanKey.
        PersonInfor.DataEntity personUser = (PersonInfor.DataEntity) CacheManager.get(App.getInstance().getContext()).getAsObject(AppConstants.personUserBeanKey);
        if (personUser == null) {
            loadPersonInfo();
        }
        return personUser;
    }

    /**
     * Parses the "personInfo" JSON from SharedPreferences, caches its data entity and copies both
     * confirm statuses. Missing JSON or data changes nothing.
     */
    private static void loadPersonInfo() {
        Context context = App.getInstance().getContext();
        AccountHelper.applyUserInfo(context);
        PersonInfor personInfor = JsonUtil.fromJson(SpUtils.getString(context, "personInfo"), PersonInfor.class);
        if (personInfor != null && personInfor.getData() != null) {
            PersonInfor.DataEntity dataEntity = personInfor.getData();
            CacheManager.get(context).put(AppConstants.personUserBeanKey, dataEntity);
            if (dataEntity != null) {
                personConfirmStatus = dataEntity.getPersonConfirmStatus();
                companyConfirmStatus = dataEntity.getCompanyConfirmStatus();
            }
        }
    }

    /**
     * Returns -1 without a cached profile and 1 if either status is 1. If the company status is 0
     * it returns the person status, otherwise the company status. E.g. company 2 and person 0 give
     * 2.
     */
    public static int getConfirmState() {
        PersonInfor.DataEntity personUser = (PersonInfor.DataEntity) CacheManager.get(App.getInstance().getContext()).getAsObject(AppConstants.personUserBeanKey);
        if (personUser == null) {
            return -1;
        }
        if (companyConfirmStatus == 1) {
            return 1;
        } else if (personConfirmStatus == 1) {
            return 1;
        }else if (companyConfirmStatus == 0) {
            return personConfirmStatus;
        }else {
            return companyConfirmStatus;
        }
    }

    /**
     * The confirm statuses and the cached profile are left as they are.
     */
    public static void reset() {
        personName = "";
        personId = "";
        state = 0;
    }
}
