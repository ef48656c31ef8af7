/*
 * Process-wide static state for the user app: role, mode and status codes with many aliases, login
 * fields, default location and date bounds, and the app type read once from a system property.
 * Person data goes through the cache under AppConstants.personUserBeanKey: getPersonData and
 * getPersonId fall back to loadPersonInfo, which asks AccountHelper to apply user info, parses the
 * stored personInfo JSON, caches its data entity and copies the two confirm statuses that
 * getConfirmState combines. reset clears only the name, the id and state.
 */
package com.tortelix.mechanicalsuser.config;

import android.content.Context;
import android.text.TextUtils;

import com.tortelix.mechanicalsuser.App;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.tortelix.mechanicalsuser.util.SpUtils;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.lorvinix.event.UserSession;

public class AppState {
    public static final boolean DEBUG_MODE = false;
    public static int state;
    public static int flag;
    /**
     * employerRole and adminRole equal roleOwner (1) and roleAdmin (2) declared below.
     */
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

    /**
     * 本次构建的 App 类型：SplashActivity 按它进入各自的首页，LoginNewActivity 登录后同样。
     * 取自系统属性 mechanicalsuser.appType（BUILD、CAR 或 ABSORPTION），缺省为 BUILD。
     */
    public static final String APP_TYPE_SETTING = "mechanicalsuser.appType";
    /** 建筑工地（租用方），首页 HomePageActivity */
    public static final int BUILD = 1;
    /** 车主、工地管理员，首页 HomeActivity */
    public static final int CAR = 2;
    /** 消纳场，首页 AbsorptionHomePageActivity */
    public static final int ABSORPTION = 3;
    /** 管理端：系统设置里不显示修改密码、支付和服务项。它没有首页，设置不取这一类 */
    public static final int ADMIN_TYPE = 4;
    /**
     * Set once when the class is initialised, so changing the property afterwards has no effect
     * unless readAppType is called again and its result assigned.
     */
    public static int appType = readAppType();

    /**
     * 当前登录角色，AccountHelper 按登录返回的角色类型 6、7、3 设置；未登录为 visitorType。
     */
    public static final int visitorType = 0;
    /** 雇主（车主），同 employerRole */
    public static final int roleOwner = 1;
    /** 管理员，同 adminRole */
    public static final int roleAdmin = 2;
    /** 司机，雇主的子账号 */
    public static final int ROLE_DRIVER = 3;
    /**
     * The names from here to noStopType have no values of their own: each equals roleOwner (1),
     * roleAdmin (2) or ROLE_DRIVER (3), so code comparing against them cannot tell aliases of the
     * same value apart.
     */
    public static final int ROLE_OWNER = roleOwner;
    public static final int ROLE_LEASEE = roleOwner;
    public static final int ROLE_ADMIN = roleAdmin;
    public static final int ROLE_SUB_ACCOUNT = ROLE_DRIVER;
    public static final int ROLE_USER = ROLE_DRIVER;
    public static final int roleForType6 = roleOwner;
    public static final int roleForType7 = roleAdmin;
    public static final int roleForType3 = ROLE_DRIVER;
    /** 个人用户（雇主）与企业用户（管理员） */
    public static final int USER_TYPE_PERSON = roleOwner;
    public static final int USER_TYPE_ENTERPRISE = roleAdmin;
    /** 管理项目的角色：雇主 */
    public static final int managerType = roleOwner;
    public static final int USER_ROLE_OWNER = roleOwner;
    public static final int USER_ROLE_MANAGER = managerType;
    public static final int subAccountType = ROLE_SUB_ACCOUNT;
    /** 可支付行程的是雇主，子账号不能申请停工 */
    public static final int payableType = roleOwner;
    public static final int noStopType = ROLE_SUB_ACCOUNT;
    /**
     * reset does not set this back to visitorType.
     */
    public static int currentRole = visitorType;
    /** 首页列表的布局：1 为管理员布局 */
    public static int userRole;

    /** 订单列表的显示方式 */
    public static final int MODE_VIEWER = 1;
    public static final int MODE_DRIVER = 2;
    public static int currentMode;
    /** 订单页：接单或发布 */
    public static final int MODE_TAKE = 0;
    public static final int MODE_PUBLISH = 1;
    public static int pageMode = MODE_TAKE;
    /** 项目列表：modeB 分页筛选，modeC 不分页 */
    public static final int modeB = 1;
    public static final int modeC = 2;
    public static int mode = modeB;
    public static int value;
    /** 页面状态：READY_STATE 不提交，checkState 先校验认证，lockedState 拒绝进入 */
    public static final int READY_STATE = 1;
    public static final int checkState = 2;
    public static final int lockedState = 3;
    public static int currentState;
    /**
     * All five login-state names equal 1.
     */
    public static final int LOGGED_IN = 1;
    public static final int EXPECTED_STATE = LOGGED_IN;
    public static final int LOGIN_STATE = LOGGED_IN;
    public static final int STATE_LOGGED_IN = LOGGED_IN;
    public static final int STATE_NORMAL = LOGGED_IN;
    /** 认证页是否显示提交按钮 */
    public static int approveStatus;
    public static int updateStatus;
    public static int confirmType;
    public static int confirmState;

    /** 登录信息，AccountHelper 和 UserInfoManager 写入 */
    public static String phone;
    public static String password;
    public static String token;
    /** 管理员的二维码地址 */
    public static String qrCodeUrl = "";
    public static boolean hasProjects;
    public static boolean isAdminScan;
    /** 支付密码加密用的密钥（占位） */
    public static String encryptKey = "YOUR_ENCRYPT_KEY";

    /**
     * Reads the app type setting: a kind's name (BUILD, CAR, ABSORPTION) or its number.
     * Unset or unknown gives BUILD.
     */
    static int readAppType() {
        // The default applies only when the property is unset; trimming and upper-casing make the
        // match tolerant, so " car " gives CAR (2) and "3" gives ABSORPTION (3), while "1", "4" or
        // "ADMIN" fall to BUILD, so ADMIN_TYPE is never returned.
        String setting = System.getProperty(APP_TYPE_SETTING, "BUILD").trim().toUpperCase();
        switch (setting) {
            case "CAR":
            case "2":
                return CAR;
            case "ABSORPTION":
            case "3":
                return ABSORPTION;
            default:
                return BUILD;
        }
    }

    /**
     * 当前登录的 token，UserSession 保存；未登录或退出后为 ""。
     */
    public static String getToken() {
        return UserSession.getInstance.getToken(App.getInstance().getContext());
    }

    /**
     * 当前登录用户的 id，UserSession 保存；未登录为 0。
     */
    public static long getUserId() {
        return UserSession.getInstance.getUserId(App.getInstance().getContext());
    }

    public static String getPersonId() {
        // An empty id triggers loadPersonInfo, which sets no personId directly; the value returned
        // is whatever personId holds afterwards, possibly still empty.
        if (TextUtils.isEmpty(personId)) {
            loadPersonInfo();
        }
        return personId;
    }

    public static PersonInfor.DataEntity getPersonData() {
        PersonInfor.DataEntity personUser = (PersonInfor.DataEntity) CacheManager.get(App.getInstance().getContext()).getAsObject(AppConstants.personUserBeanKey);
        // On a cache miss it loads and reads the cache once more; if loading cached nothing, null
        // is returned.
        if (personUser == null) {
            loadPersonInfo();
            personUser = (PersonInfor.DataEntity) CacheManager.get(App.getInstance().getContext()).getAsObject(AppConstants.personUserBeanKey);
        }
        return personUser;
    }

    private static void loadPersonInfo() {
        Context context = App.getInstance().getContext();
        AccountHelper.applyUserInfo(context);
        // Runs after applyUserInfo; if parsing yields null or a record without data, nothing is
        // cached and both confirm statuses keep their previous values.
        PersonInfor personInfor = JsonUtil.fromJson(SpUtils.getString(context, "personInfo"), PersonInfor.class);
        if (personInfor != null && personInfor.getData() != null) {
            PersonInfor.DataEntity dataEntity = personInfor.getData();
            // Caching the entity lets later getPersonData and getConfirmState calls find it
            // without loading again.
            CacheManager.get(context).put(AppConstants.personUserBeanKey, dataEntity);
            if (dataEntity != null) {
                personConfirmStatus = dataEntity.getPersonConfirmStatus();
                companyConfirmStatus = dataEntity.getCompanyConfirmStatus();
            }
        }
    }

    public static int getConfirmState() {
        // Without a cached record the result is -1 and nothing is loaded; otherwise the statuses
        // last copied by loadPersonInfo are used.
        PersonInfor.DataEntity personUser = (PersonInfor.DataEntity) CacheManager.get(App.getInstance().getContext()).getAsObject(AppConstants.personUserBeanKey);
        if (personUser == null) {
            return -1;
        }
        // A 1 on either side wins; otherwise a company status of 0 defers to the person status,
        // and any other company status is returned as is. For example company 0 and person 2 gives
        // 2, company 2 and person 0 gives 2, company -1 and person 0 gives -1.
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

    public static void reset() {
        // Only these three fields are cleared; roles, confirm statuses, login fields and the
        // cached person record keep their values.
        personName = "";
        personId = "";
        state = 0;
    }
}
