/*
 * Holds the server addresses the app can call, as string constants in groups under short headings.
 * One of two host roots is picked as baseUrl, and three page URLs are built by appending a path to
 * it; every other entry is a relative path with no host, and this class never joins those to a
 * base. Each field is a static final String set from a constant expression, so javac copies the
 * value into every class that reads it, and after a value is edited those classes must be
 * recompiled too.
 */
package com.tortelix.mechanicalsuser.constants;

/**
 * 接口域名和接路径
 */

public class ApiEndpoints {

    /**
     * Test host root. baseUrl takes one of the two roots, so switching servers means changing that
     * one assignment, and the page URLs below follow because they are built from baseUrl.
     */
    private static final String testBaseUrl = "https://test.api.service.example/"; //测试
    /**
     * Production host root, which baseUrl holds now. Its trailing slash matters because the page
     * paths appended to it start without one: rulesUrl becomes this root followed by
     * user/staticHtml/rules?.
     */
    private static final String defaultBaseUrl = "https://api.service.example/"; //正式

    //注意：打包时需要改成正式地址；同时检查log输出
    public static final String baseUrl = defaultBaseUrl;

    /**
     * Unlike the relative paths below, this is a full URL fixed at compile time. Its trailing
     * question mark leaves only the query string to be appended.
     */
    public static final String rulesUrl = baseUrl + "user/staticHtml/rules?";
    /**
     * Built the same way as rulesUrl, so a caller adds key=value pairs straight after the trailing
     * question mark.
     */
    public static final String chargeRulesUrl = baseUrl + "user/staticHtml/chargeRules?";
    /**
     * The thirdId parameter is already open, so only the id value remains to append. An id of 42
     * gives the root followed by user/staticHtml/inviteTenantry?thirdId=42.
     */
    public static final String inviteUrl = baseUrl + "user/staticHtml/inviteTenantry?thirdId=";

    //注册登录，登录注册 /register_center
    public static final String userRegister = "/user/jxcUser/register";
    /**
     * Entries in this group fall under two prefixes, register_center/login and user/, so similarly
     * named fields, such as the two forgot-password SMS paths below, point at different server
     * routes.
     */
    public static final String doLoginForTenantry = "/register_center/login/doLoginForTenantry";
    public static final String sendMsgForTenantryRegister = "/register_center/login/sendMsgForTenantryRegister";
    /**
     * Sits under common/jxcShortMsgTemplate rather than a login prefix, although it is listed with
     * the registration paths.
     */
    public static final String aliSendShortMsg = "/common/jxcShortMsgTemplate/aliSendShortMsg";
    public static final String sendMsgForTenantryForget = "/register_center/login/sendMsgForTenantryForget";
    public static final String sendForgetMessage = "/user/register/sendForgetMessage";
    /**
     * Password reset appears under both prefixes: this register_center route and userResetPwd on
     * the next line are separate constants with separate paths.
     */
    public static final String forgetResetPasswordForTenantry = "/register_center/login/forgetResetPasswordForTenantry";
    public static final String userResetPwd = "/user/jxcUser/resetPwd";

    //用户，租户 user_center/tenantry
    public static final String personalConfirm = "/user_center/tenantry/personalConfirm";
    public static final String companyConfirm = "user_center/tenantry/companyConfirm";
    public static final String upgradeConfirm = "/user_center/tenantry/upgradeConfirm";
    public static final String updateTenCompanyConfirm = "/user_center/tenantry/updateTenCompanyConfirm";
    public static final String sendMsgForTenantryConfirm = "/user_center/tenantry/sendMsgForTenantryConfirm";
    /**
     * Belongs to user/jxcUser, not to the user_center/tenantry prefix of the confirmation paths
     * above it.
     */
    public static final String queryTenInfo = "/user/jxcUser/queryTenInfo";

    //项目订单order/jxcProject
    public static final String selectJxcProjectList = "/order/jxcProject/selectJxcProjectList";
    /**
     * Creating a project order uses order/jxcProjectOrder, while listing and deleting projects use
     * order/jxcProject.
     */
    public static final String addJxcProjectOrder = "/order/jxcProjectOrder/addJxcProjectOrder";
    /**
     * sendProject and updateProject are the only paths in the class under project_center/tenantry.
     */
    public static final String sendProject = "/project_center/tenantry/sendProject";
    public static final String delProject = "/order/jxcProject/delProject";
    public static final String updateProject = "/project_center/tenantry/updateProject";

    //地区
    public static final String getOpenedCityList = "/common/jxcArea/getOpenedCityList";

    //管理员order/jxcProjectOrder
    public static final String managerRegister = "/user/jxcUser/managerRegister";
    /**
     * A paged list route. Every findByPage path in this class has a front/ segment just before
     * findByPage.
     */
    public static final String managerRefTenantryFindByPage = "/user/jxcManagerRefTenantry/front/findByPage";
    public static final String queryTenManagerInfo = "/user/jxcManagerRefTenantry/queryTenManagerInfo";
    /**
     * A separate reset route from restPwd and userResetPwd, both of which live under user/.
     */
    public static final String resetPasswordPath = "/user_center/tenantry/resetPassword";//user_center/tenantry
    /**
     * Holds the same string as mySiteListAlt further down. The two are independent constants, so
     * editing one leaves the other as it was.
     */
    public static final String mySiteList = "/order/jxcSite/mySiteList";
    public static final String managerRefTenantryEdit = "/user/jxcManagerRefTenantry/edit";

    //我的订单 order/jxcProjectOrder
    public static final String getEstimatePrice = "/order/jxcProjectOrder/getEstimatePrice";
    public static final String userConfirmQueryById = "/user/jxcUserConfirm/queryById";
    public static final String userEdit = "/user/jxcUser/edit";
    public static final String projectOrderList = "/order/jxcProjectOrder/projectOrderList";
    public static final String projectOrderQueryById = "/order/jxcProjectOrder/queryById";
    public static final String applyEndWork = "/order/jxcProjectOrder/applyEndWork";
    public static final String selectMachineList = "/order/jxcProjectOrder/selectMachineList";
    public static final String getAllAcceptMachine = "/order/jxcProjectOrder/getAllAcceptMachine";
    public static final String getRunInMachine = "/order/jxcProjectOrder/getRunInMachine";
    /**
     * An order_center/tenantryAdmin machine list, separate from selectMachineList, which is under
     * order/jxcProjectOrder.
     */
    public static final String getTenantryMachineList = "/order_center/tenantryAdmin/getMachineList";
    public static final String fireMachine = "/order/jxcProjectOrder/fireMachine";
    public static final String machineQueryById = "/order/jxcMachine/queryById";
    /**
     * Machine details come both from machineQueryById under order/jxcMachine and from this
     * order_center/tenantryAdmin route.
     */
    public static final String getMachineInfo = "/order_center/tenantryAdmin/getMachineInfo";
    public static final String addLandSite = "/order_center/tenantry/addLandSite";
    public static final String selectRouteRecord = "/order/jxcProjectOrder/selectRouteRecord";
    public static final String waitPay = "/order_center/tenantryAdmin/waitPay";
    /**
     * Route lists exist in a tenantry form and a tenantryAdmin form under order_center, and the
     * field names keep that role apart.
     */
    public static final String tenantryRouteList = "/order_center/tenantry/routeList";
    public static final String tenantryAdminRouteList = "/order_center/tenantryAdmin/routeList";

    //支付finantce
    public static final String aliPay = "/finance/aliPay/pay";
    /**
     * Each payment channel has its own path under finance/, and all four end in /pay. This class
     * holds no mapping from channel to path, so the caller picks the field.
     */
    public static final String balancePay = "/finance/balance/pay";
    public static final String unionPay = "/finance/unionPay/pay";
    public static final String wxPay = "/finance/wxPay/pay";

    //检查更新，关于版本，system_service
    public static final String checkAndroidNeedUpdate = "/system_service/appVersion/checkAndroidNeedUpdate";
    /**
     * Although listed under the version-check heading, this line and the four after it are
     * order/jxcProjectOrder paths.
     */
    public static final String selectRouteRecordList = "/order/jxcProjectOrder/selectRouteRecordList";
    /**
     * Holds the same string as getAbnormalRouteDetail further down, as a separate constant.
     */
    public static final String getAbnormalRouteDetailAlt = "/order/jxcProjectOrder/getAbnormalRouteDetail";
    public static final String confirmAbnormalRoute = "/order/jxcProjectOrder/confirmAbnormalRoute";
    public static final String applyAbnormalRoute = "/order/jxcProjectOrder/applyAbnormalRoute";
    public static final String cancelProjectOrder = "/order/jxcProjectOrder/cancelProjectOrder";

    //钱包finance/
    public static final String queryTenantryWallet = "/finance/jxcTradeTenantry/queryTenantryWallet";
    public static final String queryTenTradeRecord = "/finance/jxcTradeTenantry/queryTenTradeRecord";

    //添加管理员user_center/tenantry
    public static final String sendMsgForTenantryAddAdmin = "/user_center/tenantry/sendMsgForTenantryAddAdmin";

    //订单中心order_center/tenantryAdmin
    public static final String getOrderList = "/order_center/tenantryAdmin/getOrderList";
    /**
     * Order list and detail sit under order_center/tenantryAdmin, but scoreInsert on the next line
     * is order/jxcScore, as is queryScoreFireWord further down.
     */
    public static final String selectOrderDetail = "/order_center/tenantryAdmin/selectOrderDetail";
    public static final String scoreInsert = "/order/jxcScore/insert";

    //用户
    public static final String getProjectInfo = "/user_center/tenantryAdmin/getProjectInfo";
    /**
     * Another password reset route, under user/login with getSms and getCode.
     */
    public static final String restPwd = "/user/login/restPwd";
    /**
     * The bank card list, edit and insert paths share user/jxcBankCard, while the card
     * verification code route is under user_center/bankCard.
     */
    public static final String queryBankCardList = "/user/jxcBankCard/queryBankCardList";
    public static final String bankCardEdit = "/user/jxcBankCard/edit";
    public static final String feedbackInsert = "/system/jxcPlatformFeedback/insert";
    public static final String creditScoreFindByPage = "/user/jxcCreditScoreScored/front/findByPage";
    public static final String queryTotalScoreByUserId = "/user/jxcCreditScoreScored/queryTotalScoreByUserId";
    /**
     * continueCar is under order_center/tenantry, while stopContinueCar further down is under
     * order/jxcProjectOrder.
     */
    public static final String continueCar = "/order_center/tenantry/continueCar";
    public static final String indexShow = "/user_center/tenantry/indexShow";
    public static final String getAbnormalOrderList = "/order_center/tenantry/getAbnormalOrderList";
    public static final String getAbnormalRouteList = "/order_center/tenantry/getAbnormalRouteList";
    public static final String bankCardInsert = "/user/jxcBankCard/insert";
    public static final String capacityFindByPage = "/system/jxcCapacity/front/findByPage";
    public static final String cashApply = "finance/unionPay/cashApply";
    /**
     * Same value as getAbnormalRouteDetailAlt above.
     */
    public static final String getAbnormalRouteDetail = "/order/jxcProjectOrder/getAbnormalRouteDetail";
    /**
     * The pay-password paths span user/jxcUser (payPwdExist, userSetPayPwdVerify, userSetPayPwd)
     * and user_center/wallet for the validation code.
     */
    public static final String payPwdExist = "/user/jxcUser/payPwdExist";
    public static final String walletPwdValidateCode = "/user_center/wallet/pwd/validate_code";
    public static final String userSetPayPwdVerify = "/user/jxcUser/userSetPayPwdVerify";
    public static final String userSetPayPwd = "/user/jxcUser/userSetPayPwd";
    /**
     * jpushDoSend and the two jxcMsg paths after it have only one segment before the action, like
     * the jxcProjectOrder query paths below, not the module/controller pairs most entries use.
     */
    public static final String jpushDoSend = "/jpush/doSend";
    public static final String queryMsgListByUserId = "/jxcMsg/queryMsgListByUserId";
    public static final String msgEdit = "/jxcMsg/edit";
    public static final String bankCardValidateCode = "/user_center/bankCard/validate_code";
    public static final String trackList = "/order_center/tenantryAdmin/trackList";
    /**
     * Logout also has two routes: this one under register_center/login and userLogout under
     * user/jxcUser on the next line.
     */
    public static final String logoutTenantry = "/register_center/login/logoutTenantry";
    public static final String userLogout = "/user/jxcUser/logout";
    /**
     * The three push-record paths share common/jxcPushRecord: unread types, a paged list and a
     * batch status update.
     */
    public static final String queryUnReadPushRecordType = "/common/jxcPushRecord/queryUnReadPushRecordType";
    public static final String pushRecordFindByPage = "/common/jxcPushRecord/front/findByPage";
    public static final String updateBatchPushRecordStatus = "/common/jxcPushRecord/updateBatchPushRecordStatus";
    /**
     * The payment-method route is under system_service, the same prefix as the Android version
     * check.
     */
    public static final String payWay = "/system_service/selectPayWay/payWay";
    public static final String getSms = "/user/login/getsms";
    /**
     * Separate from doLoginForTenantry, which is under register_center/login.
     */
    public static final String userLogin = "/user/jxcUser/login";
    public static final String setPwd = "/user/jxcUser/setPwd";
    public static final String getCode = "/user/login/getCode";
    public static final String queryProjectListByUserId = "/jxcProjectOrder/queryProjectListByUserId";
    /**
     * A distinct server route from queryProjectListByUserId on the line above, not another name
     * for it.
     */
    public static final String queryProjectListByUserId2 = "/jxcProjectOrder/queryProjectListByUserId2";
    public static final String queryProjectProgress = "/jxcProjectOrder/queryProjectProgress";
    public static final String queryProjectDailyProgress = "/jxcProjectOrder/queryProjectDailyProgress";
    public static final String queryProjectOrderByProjectId = "/jxcProjectOrder/queryProjectOrderByProjectId";
    public static final String selectMachineListByProjectId = "/order/jxcProject/selectMachineListByProjectId";
    public static final String marketReleaseFindByPage = "/market/jxcMarketRelease/front/findByPage";
    public static final String queryMarketTrade = "/market/jxcMarketRelease/queryMarketTrade";
    /**
     * applyStopWork and stopContinueCar are both under order/jxcProjectOrder, next to applyEndWork
     * in the order group.
     */
    public static final String applyStopWork = "/order/jxcProjectOrder/applyStopWork";
    public static final String stopContinueCar = "/order/jxcProjectOrder/stopContinueCar";
    public static final String updateManagerPwd = "/user/jxcUser/updateManagerPwd";
    /**
     * Cancelling a site order goes through order/jxcSite, separately from cancelProjectOrder under
     * order/jxcProjectOrder.
     */
    public static final String cancelSiteOrder = "/order/jxcSite/cancelSiteOrder";

    //coupon 优惠券
    public static final String mySiteCouponList = "/order/jxcSite/mySiteCouponList";
    /**
     * In this group only the two coupon lists are under order/jxcSite. The scan, clock-in and
     * used-coupon paths that follow are under order/jxcProjectUser.
     */
    public static final String historySiteCouponList = "/order/jxcSite/historySiteCouponList";
    public static final String projectUserScan = "/order/jxcProjectUser/projectUserScan";
    public static final String siteAdminScan = "/order/jxcProjectUser/siteAdminScan";
    public static final String entityCardClock = "/order/jxcProjectUser/entityCardClock";
    public static final String siteClockIn = "/order/jxcProjectUser/siteClockIn";
    public static final String selectSiteCouponUsedList = "/order/jxcProjectUser/selectSiteCouponUsedList";

    //资讯
    public static final String inforFindByPage = "/infor/jxcInforInformation/front/findByPage";
    /**
     * The information paths here and queryInforFireList further down all share
     * infor/jxcInforInformation.
     */
    public static final String inforQueryById = "/infor/jxcInforInformation/queryById";
    public static final String inforOperation = "/infor/jxcInforInformation/operation";

    //商城
    public static final String marketShopsInsert = "/market/jxcMarketShops/insert";
    public static final String marketShopsFindByPage = "/market/jxcMarketShops/front/findByPage";
    public static final String queryOwnShopsInfo = "/market/jxcMarketShops/queryOwnShopsInfo";
    public static final String marketShopsQueryById = "/market/jxcMarketShops/queryById";
    public static final String marketShopsEdit = "/market/jxcMarketShops/edit";
    /**
     * The three collection-record paths share market/jxcMarketCollectionRecord.
     */
    public static final String queryCollectionInfo = "/market/jxcMarketCollectionRecord/queryCollectionInfo";
    public static final String editUserCollectionRecord = "/market/jxcMarketCollectionRecord/editUserCollectionRecord";
    public static final String collectionRecordEdit = "/market/jxcMarketCollectionRecord/edit";
    public static final String pointRecordInsert = "/market/jxcMarketPointRecord/insert";
    /**
     * A non-paged counterpart of selectJxcProjectList at the top of the project group; both are
     * under order/jxcProject.
     */
    public static final String selectJxcProjectListNoPage = "/order/jxcProject/selectJxcProjectListNoPage";
    public static final String queryScoreFireWord = "/order/jxcScore/queryScoreFireWord";
    public static final String ossUpload = "/common/oss/upload";

    public static final String ossUploadBatch = "oss/uploadBatch";

    /**
     * Another one-segment jxcProjectOrder path like the query entries above, not under order/.
     */
    public static final String queryProjectOrderForDriver = "/jxcProjectOrder/queryProjectOrderForDriver";
    public static final String selectTenantryWaitPayList = "/order_center/tenantry/selectWaitPayList";
    /**
     * The wait-pay list on the line above is under order_center/tenantry, while this wait-handle
     * list is under order/jxcWaitHandleItems.
     */
    public static final String selectTenantryWaitHandleList = "/order/jxcWaitHandleItems/selectTenantryWaitHandleList";

    /**
     * Except for updateTenManagerInfo, which belongs to user/jxcManagerRefTenantry, the entries
     * from here to getMachineRouteByProjectId share clock_center/machine_route.
     */
    public static final String getIndexOrderByUserId = "/clock_center/machine_route/getIndexOrderByUserId";
    public static final String getAbnormalOrderByUserId = "/clock_center/machine_route/getAbnormalOrderByUserId";
    public static final String getAbnormalToPayOrderByUserId = "/clock_center/machine_route/getAbnormalToPayOrderByUserId";
    public static final String updateTenManagerInfo = "/user/jxcManagerRefTenantry/updateTenManagerInfo";
    public static final String getMachineRouteByProjectId = "/clock_center/machine_route/getMachineRouteByProjectId";
    public static final String tenCancelOrderConfirm = "/order/jxcProjectOrder/tenCancelOrderConfirm";
    /**
     * userConfirmQueryById, this insert, upgradeCompanyConfirm and userConfirmEdit share
     * user/jxcUserConfirm, apart from the user_center/tenantry confirmation paths.
     */
    public static final String userConfirmInsert = "/user/jxcUserConfirm/insert";
    public static final String addOrEditJxcProject = "/order/jxcProject/addOrEditJxcProject";

    public static final String upgradeCompanyConfirm = "/user/jxcUserConfirm/upgradeCompanyConfirm";
    public static final String userConfirmEdit = "/user/jxcUserConfirm/edit";

    /**
     * Same value as mySiteList in the manager group.
     */
    public static final String mySiteListAlt = "/order/jxcSite/mySiteList";
    public static final String moreSiteList = "/order/jxcSite/moreSiteList";
    public static final String querySiteDetail = "/order/jxcSite/querySiteDetail";
    /**
     * Site ordering follows the order/jxcSite prefix used by the site lists and the site detail
     * above.
     */
    public static final String addSiteOrder = "/order/jxcSite/addSiteOrder";
    public static final String mySiteOrderList = "/order/jxcSite/mySiteOrderList";
    public static final String querySiteOrderDetail = "/order/jxcSite/querySiteOrderDetail";
    public static final String marketReleaseInsert = "/market/jxcMarketRelease/insert";
    public static final String marketMachineTypeQuery = "/market/jxcMarketMachineType/query";
    public static final String marketReleaseQueryById = "/market/jxcMarketRelease/queryById";
    public static final String marketResourceTypeQuery = "/market/jxcMarketResourceType/query";
    public static final String changeSite = "/order/jxcProjectOrder/changeSite";
    public static final String searchShopsList = "/market/jxcMarketShops/searchShopsList";
    public static final String marketBrandQuery = "/market/jxcMarketBrand/query";
    /**
     * Same value as marketResourceTypeQuery a few lines up, kept as a separate constant.
     */
    public static final String marketResourceTypeQueryAlt = "/market/jxcMarketResourceType/query";
    public static final String selectOwnerQuitRecordList = "/order/jxcProjectOrder/selectOwnerQuitRecordList";
    /**
     * The owner-quit list, handling and single-record paths are all under order/jxcProjectOrder.
     */
    public static final String dealOwnerQuitApply = "/order/jxcProjectOrder/dealOwnerQuitApply";
    public static final String queryMarketSearchTab = "/market/jxcMarketRelease/queryMarketSearchTab";
    public static final String getOwnerQuitRecord = "/order/jxcProjectOrder/getOwnerQuitRecord";
    /**
     * Shares common/jxcArea with getOpenedCityList.
     */
    public static final String getAreaTreeByRootId = "/common/jxcArea/getAreaTreeByRootId";
    public static final String selectProjectProgress = "/order/jxcProject/selectProjectProgress";
    public static final String projectQueryById = "/order/jxcProject/queryById";
    public static final String queryParentMachineType = "/market/jxcMarketMachineType/queryParentMachineType";
    /**
     * Both machine-type queries share market/jxcMarketMachineType with marketMachineTypeQuery.
     */
    public static final String queryMachineType = "/market/jxcMarketMachineType/queryMachineType";
    public static final String selectAbnormalRouteRecordList = "/order/jxcProjectOrder/selectAbnormalRouteRecordList";
    /**
     * Under order/jxcProjectUser with the scan and clock-in paths.
     */
    public static final String confirmClock = "/order/jxcProjectUser/confirmClock";
    public static final String marketReleaseEdit = "/market/jxcMarketRelease/edit";

    public static final String queryInforFireList = "/infor/jxcInforInformation/queryInforFireList";
    public static final String getSiteByUserId = "/order/jxcSite/getSiteByUserId";
    public static final String queryMarketResourceTypeList = "/market/jxcMarketResourceType/queryMarketResourceTypeList";
    public static final String waitSendCouponMachineList = "/order/jxcProjectUser/waitSendCouponMachineList";
    public static final String bannerFindByPage = "/market/jxcMarketBanner/front/findByPage";
    /**
     * Under order/jxcProject with the project list and detail paths.
     */
    public static final String checkIsForbidSendOrder = "/order/jxcProject/checkIsForbidSendOrder";

    /**
     * Under order/jxcProjectOrder, next to applyEndWork and cancelProjectOrder.
     */
    public static final String endProjectOrderById = "/order/jxcProjectOrder/endProjectOrderById";

    /**
     * The only path in the class under common/realTimeLocation.
     */
    public static final String getLongitudeAndLatitude = "/common/realTimeLocation/getLongitudeAndLatitude";

}
