package com.tortelix.mechanicalsuser.api;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import com.tortelix.mechanicalsuser.core.data.bean.AbnormalPendingPaymentBean;
import com.tortelix.mechanicalsuser.core.data.bean.AddShopInfoBean;
import com.tortelix.mechanicalsuser.core.data.bean.AlipayBean;
import com.tortelix.mechanicalsuser.core.data.bean.AllMsgInfor;
import com.tortelix.mechanicalsuser.core.data.bean.AppUpdateInfor;
import com.tortelix.mechanicalsuser.core.data.bean.ApplicationRecordDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.ApplicationRecordListBean;
import com.tortelix.mechanicalsuser.core.data.bean.BankCardListBean;
import com.tortelix.mechanicalsuser.core.data.bean.BannerData;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.BrandTypeBean;
import com.tortelix.mechanicalsuser.core.data.bean.CapacityBean;
import com.tortelix.mechanicalsuser.core.data.bean.CarLocationBean;
import com.tortelix.mechanicalsuser.core.data.bean.CheckDailyProgress;
import com.tortelix.mechanicalsuser.core.data.bean.CheckHasPayPswBean;
import com.tortelix.mechanicalsuser.core.data.bean.CodeInfo;
import com.tortelix.mechanicalsuser.core.data.bean.CreditPointData;
import com.tortelix.mechanicalsuser.core.data.bean.DailyProgressInfor;
import com.tortelix.mechanicalsuser.core.data.bean.DriverInfor;
import com.tortelix.mechanicalsuser.core.data.bean.EstimaterPriceBean;
import com.tortelix.mechanicalsuser.core.data.bean.ExchangeDetailInfor;
import com.tortelix.mechanicalsuser.core.data.bean.FileResponseBean;
import com.tortelix.mechanicalsuser.core.data.bean.FindMsgBean;
import com.tortelix.mechanicalsuser.core.data.bean.GetAbnormalRouteBean;
import com.tortelix.mechanicalsuser.core.data.bean.GetIdentificationCompanyBean;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.data.bean.GivenSiteBean;
import com.tortelix.mechanicalsuser.core.data.bean.HomeAdminListBean;
import com.tortelix.mechanicalsuser.core.data.bean.HomeHotInformationBean;
import com.tortelix.mechanicalsuser.core.data.bean.HomeLeaseeBean;
import com.tortelix.mechanicalsuser.core.data.bean.HomeLeassGetExceptOrderBean;
import com.tortelix.mechanicalsuser.core.data.bean.HomeWaitThingsBean;
import com.tortelix.mechanicalsuser.core.data.bean.InformationInfoBean;
import com.tortelix.mechanicalsuser.core.data.bean.InformationInfoResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.LoadCarRecordCurrentDay;
import com.tortelix.mechanicalsuser.core.data.bean.LoginInfo;
import com.tortelix.mechanicalsuser.core.data.bean.MachineInfor;
import com.tortelix.mechanicalsuser.core.data.bean.ManagerAddBean;
import com.tortelix.mechanicalsuser.core.data.bean.ManagerDetailInfo;
import com.tortelix.mechanicalsuser.core.data.bean.MarketMechanicalsDetail;
import com.tortelix.mechanicalsuser.core.data.bean.MechanicalInfo;
import com.tortelix.mechanicalsuser.core.data.bean.MechanicalTradingDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.MyCollectionBean;
import com.tortelix.mechanicalsuser.core.data.bean.MyStoreBean;
import com.tortelix.mechanicalsuser.core.data.bean.NewOrderInfor;
import com.tortelix.mechanicalsuser.core.data.bean.OrderDetailInfo;
import com.tortelix.mechanicalsuser.core.data.bean.PayWayInfor;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDebriefingBean;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectListNoPage;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectProgressBean;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectProgressListBean;
import com.tortelix.mechanicalsuser.core.data.bean.ProvideCouponInfor;
import com.tortelix.mechanicalsuser.core.data.bean.PublishBuyMechanicalBean;
import com.tortelix.mechanicalsuser.core.data.bean.PublishOrderResult;
import com.tortelix.mechanicalsuser.core.data.bean.PunchRecordBean;
import com.tortelix.mechanicalsuser.core.data.bean.QueryMachineTypeBean;
import com.tortelix.mechanicalsuser.core.data.bean.QueryParentMachineTypeBean;
import com.tortelix.mechanicalsuser.core.data.bean.QueryScoreFireWordBean;
import com.tortelix.mechanicalsuser.core.data.bean.QueryTypeMechanicalBean;
import com.tortelix.mechanicalsuser.core.data.bean.QueryTypeSourceBean;
import com.tortelix.mechanicalsuser.core.data.bean.RefuseRuleInfor;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.ResourceTypeBean;
import com.tortelix.mechanicalsuser.core.data.bean.RouteInfo;
import com.tortelix.mechanicalsuser.core.data.bean.RunInMachineBean;
import com.tortelix.mechanicalsuser.core.data.bean.ScanProjectUserBean;
import com.tortelix.mechanicalsuser.core.data.bean.ScanSiteAdminBean;
import com.tortelix.mechanicalsuser.core.data.bean.ScanningRecordListBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchShopsListBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchSourceBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchTabBean;
import com.tortelix.mechanicalsuser.core.data.bean.ShopInfoDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.SiteClockInBean;
import com.tortelix.mechanicalsuser.core.data.bean.SiteInfor;
import com.tortelix.mechanicalsuser.core.data.bean.SoilTickerListBean;
import com.tortelix.mechanicalsuser.core.data.bean.TotalCreditPoint;
import com.tortelix.mechanicalsuser.core.data.bean.TrackListBean;
import com.tortelix.mechanicalsuser.core.data.bean.UnionPayBean;
import com.tortelix.mechanicalsuser.core.data.bean.UpdateShopeInfoBean;
import com.tortelix.mechanicalsuser.core.data.bean.UploadPicListBean;
import com.tortelix.mechanicalsuser.core.data.bean.WaitErrorBean;
import com.tortelix.mechanicalsuser.core.data.bean.WaitErrorPayBean;
import com.tortelix.mechanicalsuser.core.data.bean.WaitPayListOrderBean;
import com.tortelix.mechanicalsuser.core.data.bean.WalletInfor;
import com.tortelix.mechanicalsuser.core.data.bean.WholeCityBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.AbsorptionDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ActivityListVo;
import com.tortelix.mechanicalsuser.core.data.bean.activity.AddSiteOderBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.LoadCarRecordByDate;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ManagerListInfo;
import com.tortelix.mechanicalsuser.core.data.bean.activity.MoreAbsorptionBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.MyAbsorptionListBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ProjectListInfo;
import com.tortelix.mechanicalsuser.core.data.bean.activity.VouchersOrderDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.VouchersOrderListBean;

import com.tortelix.mechanicalsuser.jpush.msg.bean.MsgListResponse;

import d.g_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface ApiService {


    /**
     * 租戶端登錄
     */
    @FormUrlEncoded
    @POST(value = "/register_center/login/doLoginForTenantry")
    g_2<LoginInfo> loginTenantry(
            @Field(value = "phone") String phone
            , @Field(value = "password") String password);


    /**
     * Takes only the phone number and no token, so it can be called before any login.
     */
    @FormUrlEncoded
    @POST(value = "/register_center/login/sendMsgForTenantryRegister")
    g_2<CodeInfo> sendRegisterSms(@Field(value = "phone") String phone);


    /**
     * 登录忘记密码 发送验证码
     */
    @FormUrlEncoded
    @POST(value = "/user/register/sendForgetMessage")
    g_2<CodeInfo> sendForgetSms(@Field(value = "phone") String phone, @Field(value = "clientType") int clientType);

    /**
     * Same form shape as sendRegisterSms on another path. Unlike sendForgetSms, it carries no
     * clientType field.
     */
    @FormUrlEncoded
    @POST(value = "/register_center/login/sendMsgForTenantryForget")
    g_2<CodeInfo> sendForgetTenantrySms(@Field(value = "phone") String phone);

    /**
     * The argument named phone is sent under the form key "id", not "phone". This path is the same
     * one register uses, but here it is form encoded and decoded as ActivityListVo instead of
     * LoginInfo.
     */
    @FormUrlEncoded
    @POST(value = "/user/jxcUser/register")
    g_2<ActivityListVo> registerUserById(@Field(value = "id") String phone);

    /**
     * 发送添加管理员验证码
     */
    @FormUrlEncoded
    @POST(value = "/user_center/tenantry/sendMsgForTenantryAddAdmin")
    g_2<CodeInfo> sendAddAdminSms(@Header(value = "token") String token, @Field(value = "phone") String phone);


    /**
     * 发送身份确认验证码
     */
    @FormUrlEncoded
    @POST(value = "/user_center/tenantry/sendMsgForTenantryConfirm")
    g_2<CodeInfo> sendConfirmSms(@Header(value = "token") String token, @Field(value = "phone") String phone);


    /**
     * 忘记密码 重置密码
     */
    @FormUrlEncoded
    @POST(value = "/register_center/login/forgetResetPasswordForTenantry")
    g_2<LoginInfo> resetForgotPassword(@Field(value = "phone") String phone
            , @Field(value = "password") String password
            , @Field(value = "code") String code);


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST(value = "/user/login/restPwd")
    g_2<RequestResultBean> resetPassword(@Header(value = "token") String token, @Field(value = "oldPassWord") String oldPassWord
            , @Field(value = "newPassWord") String newPassWord);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST(value = "/user_center/tenantry/resetPassword")
    g_2<BaseBean> resetTenantryPassword(@Header(value = "token") String token, @Field(value = "tenantryUserId") long tenantryUserId
            , @Field(value = "newPassword") String newPassword);


    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST(value = "/register_center/login/logoutTenantry")
    g_2<RequestResultBean> logoutTenantry(@Header(value = "token") String token, @Field(value = "phone") String phone);


    /**
     * 发送上报信息
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/system/jxcPlatformFeedback/insert")
    g_2<RequestResultBean> submitFeedback(@Header(value = "token") String token, @Body HashMap<String, Object> params);


    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order_center/tenantry/addLandSite")
    g_2<PublishOrderResult> addOrder(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 评分
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcScore/insert")
    g_2<RequestResultBean> insertScore(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * sendProject and updateProject have identical signatures and differ only by path, so swapping
     * one for the other compiles silently.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/project_center/tenantry/sendProject")
    g_2<RequestResultBean> sendProject(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/project_center/tenantry/updateProject")
    g_2<RequestResultBean> updateProject(@Header(value = "token") String token, @Body HashMap<String, Object> params);


    /**
     * 我的 获取业主钱包信息
     */
    @POST(value = "/finance/jxcTradeTenantry/queryTenantryWallet")
    g_2<WalletInfor> getWallet(@Header(value = "token") String token);


    /**
     * A POST with only the token header. Retrofit still sends an empty request body, because a
     * POST must carry one.
     */
    @POST(value = "/user/jxcUser/queryTenInfo")
    g_2<PersonInfor> getPersonInfo(@Header(value = "token") String token);


    @FormUrlEncoded
    @POST(value = "/order/jxcProjectUser/projectUserScan")
    g_2<ScanProjectUserBean> scanProjectUser(@Header(value = "token") String token, @Field(value = "machineCarNo") String code
            , @Field(value = "flag") int type);


    /**
     * The int argument is sent under the key "client". Being primitive, it is always present in
     * the form.
     */
    @FormUrlEncoded
    @POST(value = "/system_service/selectPayWay/payWay")
    g_2<PayWayInfor> getPayWays(@Header(value = "token") String token, @Field(value = "client") int type);


    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUserConfirm/insert")
    g_2<BaseBean> addUserConfirm(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 企业认证
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "user_center/tenantry/companyConfirm")
    g_2<RequestResultBean> confirmCompany(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 升级认证
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user_center/tenantry/upgradeConfirm")
    g_2<RequestResultBean> upgradeConfirm(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketRelease/insert")
    g_2<PublishBuyMechanicalBean> publishMarketRelease(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketCollectionRecord/edit")
    g_2<BaseBean> followMarketProduct(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/finance/jxcTradeTenantry/queryTenTradeRecord")
    g_2<ExchangeDetailInfor> queryTradeRecords(@Header(value = "token") String token, @Body HashMap<String, Object> params);


    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectUser/waitSendCouponMachineList")
    g_2<ProvideCouponInfor> loadCanOverTime(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Takes any Map rather than HashMap, unlike the other JSON calls, so callers may pass other
     * map types.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/common/jxcPushRecord/front/findByPage")
    g_2<FindMsgBean> findPushRecords(@Header(value = "token") String token, @Body Map<String, Object> params);


    /**
     * Shares its path with getProjectOrderList, which sends form fields instead of JSON and
     * decodes HomeAdminListBean. A change to this endpoint affects both methods.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/projectOrderList")
    g_2<NewOrderInfor> getProjectList(@Header(value = "token") String token, @Body HashMap<String, Object> params);


    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProject/selectJxcProjectList")
    g_2<NewProjectListInfo> selectJxcProjectList(@Header(value = "token") String token, @Body HashMap<String, Object> params);


    /**
     * The path has no leading slash. Retrofit resolves it against the base URL's path, while paths
     * starting with "/" replace that path and start at the host root. Adding or removing the slash
     * changes the target whenever the base URL has a path.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "finance/unionPay/cashApply")
    g_2<BaseBean> applyCash(@Header(value = "token") String token, @Body HashMap<String, Object> params);


    /**
     * 添加银行卡
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcBankCard/insert")
    g_2<RequestResultBean> addBankCard(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 查询银行卡
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcBankCard/queryBankCardList")
    g_2<BankCardListBean> queryBankCardList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Despite the generic name, this posts to the bank card edit path. It returns the same
     * RequestResultBean shape as addBankCard.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcBankCard/edit")
    g_2<RequestResultBean> edit(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 校验支付密码
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/userSetPayPwdVerify")
    g_2<BaseBean> verifyPayPswV2(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 设置密码
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/userSetPayPwd")
    g_2<BaseBean> setPaymentPassword(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 验证密码是否存在
     */
    @POST(value = "/user/jxcUser/payPwdExist")
    g_2<CheckHasPayPswBean> getPayPswExist(@Header(value = "token") String token);

    /**
     * 重设支付密码验证码
     */
    @FormUrlEncoded
    @POST(value = "/user_center/wallet/pwd/validate_code")
    g_2<CodeInfo> sendWalletPwdSms(@Header(value = "token") String token, @Field(value = "phone") String phone);

    /**
     * Same shape as sendWalletPwdSms on another path. Both send only the token and the phone.
     */
    @FormUrlEncoded
    @POST(value = "/user_center/bankCard/validate_code")
    g_2<CodeInfo> sendBankCardSms(@Header(value = "token") String token, @Field(value = "phone") String phone);

    /**
     * 获取地域树
     */
    @GET(value = "/common/jxcArea/getAreaTreeByRootId")
    g_2<WholeCityBean> getAreaTree(@Query(value = "id") String id);

    /**
     * 获取城市数据
     */
    @GET(value = "/common/jxcArea/getOpenedCityList")
    g_2<GetOpenedCityListBean> getOpenedCityList(@Header(value = "token") String token);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/edit")
    g_2<BaseBean> editUser(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Multipart
    @POST(value = "/common/oss/upload")
    g_2<FileResponseBean> uploadFiles(@Header(value = "token") String token, @Part List<MultipartBody.Part> part);

    /**
     * 获取企业认证信息
     */
    @GET(value = "/user/jxcUserConfirm/queryById")
    g_2<GetIdentificationCompanyBean> getIdentificationCompany(@Header(value = "token") String token, @Query(value = "id") int userConfirmId);

    /**
     * 获取 银联交易信息
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/finance/unionPay/pay")
    g_2<UnionPayBean> getUnionPayInfo(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/finance/balance/pay")
    g_2<RequestResultBean> payByBalance(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 获取 微信
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/finance/wxPay/pay")
    g_2<AlipayBean> getWxPayInfo(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Decoded into AlipayBean, the same type getWxPayInfo returns, so both channels share one
     * result shape.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/finance/aliPay/pay")
    g_2<AlipayBean> getAliPayInfo(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Dates travel as plain strings, so their format is whatever the caller builds. The same field
     * set goes to the tenantryAdmin path in getAdminRouteList.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantry/routeList")
    g_2<LoadCarRecordByDate> getRouteList(@Header(value = "token") String token, @Field(value = "orderId") String orderId
            , @Field(value = "accountMethod") String accountMethod, @Field(value = "startDate") String startDate
            , @Field(value = "endDate") String endDate);

    /**
     * Same fields as getRouteList, but under the tenantryAdmin path.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/routeList")
    g_2<LoadCarRecordByDate> getAdminRouteList(@Header(value = "token") String token, @Field(value = "orderId") String orderId, @Field(value = "accountMethod") String accountMethod
            , @Field(value = "startDate") String startDate, @Field(value = "endDate") String endDate);

    /**
     * 出車記錄
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/trackList")
    g_2<TrackListBean> getTrackList(@Header(value = "token") String token, @Field(value = "orderId") String orderId
            , @Field(value = "childId") String childId, @Field(value = "startDate") String startDate
            , @Field(value = "endDate") String endDate);

    /**
     * Sends no token header, unlike queryTenManagerInfo on the same resource. Any identifying
     * value has to go in params.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcManagerRefTenantry/updateTenManagerInfo")
    g_2<BaseBean> updateTenManagerInfo(@Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcManagerRefTenantry/queryTenManagerInfo")
    g_2<ManagerDetailInfo> queryTenManagerInfo(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/getAllAcceptMachine")
    g_2<MachineInfor> listAcceptedMachinesNew(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/system_service/appVersion/checkAndroidNeedUpdate")
    g_2<AppUpdateInfor> checkAndroidNeedUpdate(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/selectRouteRecordList")
    g_2<TrackListBean> selectRouteRecordList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/applyAbnormalRoute")
    g_2<RequestResultBean> applyAbnormalRoute(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/cancelProjectOrder")
    g_2<RequestResultBean> cancelProjectOrder(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcCreditScoreScored/front/findByPage")
    g_2<CreditPointData> findCreditScoreByPage(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/system/jxcCapacity/front/findByPage")
    g_2<CapacityBean> findCapacityByPage(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcMsg/queryMsgListByUserId")
    g_2<MsgListResponse> queryMsgListByUserId(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jpush/doSend")
    g_2<RequestResultBean> sendPush(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Sends a JSON body on the /user path. logoutTenantry instead sends a phone form field on the
     * register_center path.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/logout")
    g_2<RequestResultBean> logout(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/common/jxcPushRecord/queryUnReadPushRecordType")
    g_2<AllMsgInfor> queryUnReadPushRecordType(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/common/jxcPushRecord/updateBatchPushRecordStatus")
    g_2<AllMsgInfor> updateBatchPushRecordStatus(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Decoded as LoginInfo, the same type login and register return.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/setPwd")
    g_2<LoginInfo> setPassword(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Like the next three calls, this path starts at /jxcProjectOrder without the /order prefix
     * the other jxcProjectOrder calls use. It differs from queryProjectListByUserId2 only by the
     * path suffix, and both decode ProjectProgressListBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcProjectOrder/queryProjectListByUserId")
    g_2<ProjectProgressListBean> queryProjectListByUserId(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcProjectOrder/queryProjectListByUserId2")
    g_2<ProjectProgressListBean> queryProjectListByUserId2(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcProjectOrder/queryProjectOrderForDriver")
    g_2<ProjectProgressListBean> queryProjectOrderForDriver(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcProjectOrder/queryProjectProgress")
    g_2<ProjectProgressBean> queryProjectProgress(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcProjectOrder/queryProjectDailyProgress")
    g_2<DailyProgressInfor> queryProjectDailyProgress(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * No token and no arguments. Retrofit sends the POST with an empty body.
     */
    @POST(value = "/market/jxcMarketRelease/queryMarketSearchTab")
    g_2<SearchTabBean> queryMarketSearchTab();

    /**
     * Paged by page number. Both ints are primitives and are always sent.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcWaitHandleItems/selectTenantryWaitHandleList")
    g_2<WaitPayListOrderBean> selectTenantryWaitHandleList(@Header(value = "token") String token, @Field(value = "pageNo") int pageNo
            , @Field(value = "pageSize") int pageSize);

    @FormUrlEncoded
    @POST(value = "/order/jxcProject/selectProjectProgress")
    g_2<ProjectDebriefingBean> selectProjectProgress(@Header(value = "token") String token, @Field(value = "id") int id
            , @Field(value = "pageNo") int pageNo, @Field(value = "pageSize") int pageSize);

    /**
     * id is an int while projectOrderId is a long. Both are always sent, since neither can be
     * null.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcMachine/queryById")
    g_2<MechanicalInfo> queryMachineById(@Header(value = "token") String token, @Field(value = "id") int id
            , @Field(value = "projectOrderId") long projectOrderId);

    /**
     * Same path as getProjectList, but it sends state and lastPageLastId as form fields and
     * decodes a different bean.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/projectOrderList")
    g_2<HomeAdminListBean> getProjectOrderList(@Header(value = "token") String token, @Field(value = "state") int state
            , @Field(value = "lastPageLastId") String lastPageLastId);

    /**
     * A GET whose id goes into the query string. As a primitive long, it is always present.
     */
    @GET(value = "/order/jxcProjectOrder/queryById")
    g_2<OrderDetailInfo> queryProjectOrderById(@Header(value = "token") String token, @Query(value = "id") long id);

    /**
     * Paged by lastPageLastId and pageSize rather than a page number. Here lastPageLastId is a
     * primitive long, so a value is always sent and it cannot be left out for the first page.
     * Other calls pass it as a String.
     */
    @FormUrlEncoded
    @POST(value = "/clock_center/machine_route/getAbnormalOrderByUserId")
    g_2<WaitErrorBean> getAbnormalOrderByUserId(@Header(value = "token") String token, @Field(value = "lastPageLastId") long lastPageLastId
            , @Field(value = "pageSize") int pageSize);

    /**
     * orderId is a long and machineId an int. The free-text reason is form encoded by Retrofit.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/fireMachine")
    g_2<RequestResultBean> fireMachine(@Header(value = "token") String token, @Field(value = "orderId") long orderId
            , @Field(value = "machineId") int machineId, @Field(value = "reason") String reason);

    /**
     * pageSize is a long here, while the other paged calls use int. Both paging values are always
     * sent.
     */
    @FormUrlEncoded
    @POST(value = "/clock_center/machine_route/getMachineRouteByProjectId")
    g_2<PunchRecordBean> getMachineRouteByProjectId(@Header(value = "token") String token, @Field(value = "projectId") long projectId
            , @Field(value = "lastPageLastId") long lastPageLastId, @Field(value = "pageSize") long pageSize);

    @FormUrlEncoded
    @POST(value = "/jxcMsg/edit")
    g_2<RequestResultBean> editMsg(@Header(value = "token") String token, @Field(value = "deleted") Integer deleted
            , @Field(value = "msgId") Long msgId);

    /**
     * Paged by lastPageLastTime, a string, instead of an id. Its format is set by the caller.
     */
    @FormUrlEncoded
    @POST(value = "/clock_center/machine_route/getAbnormalToPayOrderByUserId")
    g_2<WaitErrorPayBean> getAbnormalToPayOrderByUserId(@Header(value = "token") String token, @Field(value = "lastPageLastTime") String lastPageLastTime
            , @Field(value = "pageSize") int pageSize);

    /**
     * Takes only startDate, unlike the route list calls, which also send endDate.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/waitPay")
    g_2<LoadCarRecordCurrentDay> getWaitPayRecord(@Header(value = "token") String token, @Field(value = "orderId") String orderId
            , @Field(value = "accountMethod") String accountMethod, @Field(value = "startDate") String startDate);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user_center/tenantry/personalConfirm")
    g_2<RequestResultBean> personalConfirm(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Same path as registerUserById, but this sends a JSON body, no token, and decodes LoginInfo.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/register")
    g_2<LoginInfo> register(@Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketCollectionRecord/editUserCollectionRecord")
    g_2<BaseBean> editUserCollectionRecord(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketPointRecord/insert")
    g_2<BaseBean> insertMarketPointRecord(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/infor/jxcInforInformation/queryById")
    g_2<InformationInfoResultBean> queryInformationById(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProject/selectJxcProjectListNoPage")
    g_2<ProjectListNoPage> selectJxcProjectListNoPage(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/changeSite")
    g_2<BaseBean> changeSite(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketShops/searchShopsList")
    g_2<SearchShopsListBean> searchShopsList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketRelease/queryMarketTrade")
    g_2<SearchSourceBean> queryMarketTrade(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectUser/selectSiteCouponUsedList")
    g_2<ScanningRecordListBean> selectSiteCouponUsedList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/selectOwnerQuitRecordList")
    g_2<ApplicationRecordListBean> selectOwnerQuitRecordList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/dealOwnerQuitApply")
    g_2<BaseBean> dealOwnerQuitApply(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketMachineType/queryMachineType")
    g_2<QueryMachineTypeBean> queryMachineType(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketRelease/edit")
    g_2<BaseBean> editMarketRelease(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Decodes the same SearchSourceBean as queryMarketTrade, so both lists share one result shape.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketRelease/front/findByPage")
    g_2<SearchSourceBean> findMarketReleaseByPage(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcProjectOrder/queryProjectOrderByProjectId")
    g_2<CheckDailyProgress> queryProjectOrderByProjectId(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProject/selectMachineListByProjectId")
    g_2<DriverInfor> selectMachineListByProjectId(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/getOwnerQuitRecord")
    g_2<ApplicationRecordDetailBean> getOwnerQuitRecord(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/tenCancelOrderConfirm")
    g_2<RefuseRuleInfor> tenCancelOrderConfirm(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUserConfirm/upgradeCompanyConfirm")
    g_2<BaseBean> upgradeCompanyConfirm(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUserConfirm/edit")
    g_2<BaseBean> editUserConfirm(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProject/addOrEditJxcProject")
    g_2<BaseBean> addOrEditProject(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/moreSiteList")
    g_2<MoreAbsorptionBean> moreSiteList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/querySiteDetail")
    g_2<AbsorptionDetailBean> querySiteDetail(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/addSiteOrder")
    g_2<AddSiteOderBean> addSiteOrder(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/mySiteOrderList")
    g_2<VouchersOrderListBean> mySiteOrderList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/querySiteOrderDetail")
    g_2<VouchersOrderDetailBean> querySiteOrderDetail(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Same path as queryTradingDetail, which uses GET with an id query and decodes
     * MechanicalTradingDetailBean. Here the id travels in the JSON body.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketRelease/queryById")
    g_2<MarketMechanicalsDetail> queryMarketReleaseById(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/updateManagerPwd")
    g_2<SearchSourceBean> updateManagerPwd(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/cancelSiteOrder")
    g_2<BaseBean> cancelSiteOrder(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Shares SoilTickerListBean with historySiteCouponList. Only the path separates current from
     * history.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/mySiteCouponList")
    g_2<SoilTickerListBean> mySiteCouponList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/historySiteCouponList")
    g_2<SoilTickerListBean> historySiteCouponList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectUser/siteAdminScan")
    g_2<ScanSiteAdminBean> siteAdminScan(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectUser/siteClockIn")
    g_2<SiteClockInBean> siteClockIn(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketShops/queryOwnShopsInfo")
    g_2<MyStoreBean> queryOwnShopsInfo(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketShops/queryById")
    g_2<ShopInfoDetailBean> queryShopById(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketShops/insert")
    g_2<AddShopInfoBean> addShop(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketShops/edit")
    g_2<UpdateShopeInfoBean> editShop(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketCollectionRecord/queryCollectionInfo")
    g_2<MyCollectionBean> queryCollectionInfo(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @POST(value = "/infor/jxcInforInformation/queryInforFireList")
    g_2<HomeHotInformationBean> queryInforFireList();

    /**
     * Same path as getAdminOrderList with the same form fields, but decoded as NewOrderInfor
     * instead of HomeAdminListBean.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/getOrderList")
    g_2<NewOrderInfor> getOrderList(@Header(value = "token") String token, @Field(value = "state") int state
            , @Field(value = "lastPageLastId") String lastPageLastId);

    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/getRunInMachine")
    g_2<RunInMachineBean> getRunInMachine(@Header(value = "token") String token, @Field(value = "projectOrderId") long projectOrderId);

    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/endProjectOrderById")
    g_2<RequestResultBean> endProjectOrderById(@Header(value = "token") String token, @Field(value = "projectOrderId") long projectOrderId
            , @Field(value = "flag") int flag);

    /**
     * The id is sent as a String here, while queryProjectById takes an int for the same kind of
     * id.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProject/delProject")
    g_2<BaseBean> deleteProject(@Header(value = "token") String token, @Field(value = "id") String id);

    /**
     * flag and lastPageLastId are both strings, so leaving either out means passing null. Retrofit
     * then drops that form field.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantry/getAbnormalRouteList")
    g_2<GetAbnormalRouteBean> getAbnormalRouteList(@Header(value = "token") String token, @Field(value = "orderId") String orderId
            , @Field(value = "flag") String flag, @Field(value = "lastPageLastId") String lastPageLastId);

    /**
     * The path is relative, so it resolves under the base URL's path, unlike "/common/oss/upload".
     * The parts must be named, as in uploadFiles, and an empty list fails when the request is
     * built.
     */
    @Multipart
    @POST(value = "oss/uploadBatch")
    g_2<UploadPicListBean> uploadBatch(@Header(value = "token") String token, @Part List<MultipartBody.Part> part);

    /**
     * Sends no token, so it can be called before login.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/common/jxcShortMsgTemplate/aliSendShortMsg")
    g_2<CodeInfo> aliSendShortMsg(@Body HashMap<String, Object> params);

    @GET(value = "/user/jxcCreditScoreScored/queryTotalScoreByUserId")
    g_2<TotalCreditPoint> queryTotalScoreByUserId(@Header(value = "token") String token, @Query(value = "userId") int userId);

    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/getOrderList")
    g_2<HomeAdminListBean> getAdminOrderList(@Header(value = "token") String token, @Field(value = "state") int state
            , @Field(value = "lastPageLastId") String lastPageLastId);

    /**
     * orderId is a long here, while continueCar passes its orderId as a String on the order_center
     * path.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/stopContinueCar")
    g_2<RequestResultBean> stopContinueCar(@Header(value = "token") String token, @Field(value = "orderId") long orderId);

    /**
     * Both values are primitives, so both query parameters are always present in the URL.
     */
    @GET(value = "/common/realTimeLocation/getLongitudeAndLatitude")
    g_2<CarLocationBean> getLongitudeAndLatitude(@Header(value = "token") String token, @Query(value = "orderId") long orderId
            , @Query(value = "orderIdType") int orderIdType);

    /**
     * Sends no token. Compare resetPassword, which needs a token and the old password.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/resetPwd")
    g_2<BaseBean> resetPwd(@Body HashMap<String, Object> params);

    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/selectAbnormalRouteRecordList")
    g_2<AbnormalPendingPaymentBean> selectAbnormalRouteRecordList(@Header(value = "token") String token, @Field(value = "orderId") long orderId);

    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/getMachineList")
    g_2<MachineInfor> getMachineList(@Header(value = "token") String token, @Field(value = "orderId") String orderId);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user_center/tenantry/updateTenCompanyConfirm")
    g_2<RequestResultBean> updateTenCompanyConfirm(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Sends no token. The returned LoginInfo is the same type the tenantry login returns.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/login")
    g_2<LoginInfo> login(@Body HashMap<String, Object> params);

    /**
     * A POST with only the token header. Retrofit sends an empty body.
     */
    @POST(value = "/user_center/tenantryAdmin/getProjectInfo")
    g_2<ProjectListInfo> getProjectInfo(@Header(value = "token") String token);

    /**
     * A GET that sends phone and clientType in the query string, with no token.
     */
    @GET(value = "/user/login/getsms")
    g_2<CodeInfo> getSms(@Query(value = "phone") String phone, @Query(value = "clientType") int clientType);

    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/getMachineInfo")
    g_2<MechanicalInfo> getMachineInfo(@Header(value = "token") String token, @Field(value = "machineId") String machineId);

    @GET(value = "/market/jxcMarketRelease/queryById")
    g_2<MechanicalTradingDetailBean> queryTradingDetail(@Header(value = "token") String token, @Query(value = "id") int id);

    /**
     * Identical path, fields and result type to queryAbnormalRouteDetail, so either method
     * produces the same request.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/getAbnormalRouteDetail")
    g_2<RouteInfo> getAbnormalRouteDetail(@Header(value = "token") String token, @Field(value = "routeId") String routeId);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/addJxcProjectOrder")
    g_2<RequestResultBean> addProjectOrder(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Sends no token, and neither do informationOperation and findBannerByPage.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/infor/jxcInforInformation/front/findByPage")
    g_2<InformationInfoBean> findInformationByPage(@Body HashMap<String, Object> params);

    @GET(value = "/order/jxcProject/queryById")
    g_2<ProjectDetailBean> queryProjectById(@Header(value = "token") String token, @Query(value = "id") int id);

    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/confirmAbnormalRoute")
    g_2<RequestResultBean> confirmAbnormalRoute(@Header(value = "token") String token, @Field(value = "routeId") String routeId);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/infor/jxcInforInformation/operation")
    g_2<BaseBean> informationOperation(@Body HashMap<String, Object> params);

    @POST(value = "/user_center/tenantry/indexShow")
    g_2<HomeLeaseeBean> indexShow(@Header(value = "token") String token);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketBanner/front/findByPage")
    g_2<BannerData> findBannerByPage(@Body HashMap<String, Object> params);

    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/selectOrderDetail")
    g_2<OrderDetailInfo> selectOrderDetail(@Header(value = "token") String token, @Field(value = "orderId") String orderId);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/managerRegister")
    g_2<ManagerAddBean> managerRegister(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * A GET that sends only the phone number in the query string, with no token.
     */
    @GET(value = "/user/login/getCode")
    g_2<CodeInfo> getCode(@Query(value = "phone") String phone);

    @FormUrlEncoded
    @POST(value = "/order_center/tenantry/continueCar")
    g_2<RequestResultBean> continueCar(@Header(value = "token") String token, @Field(value = "orderId") String orderId);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcManagerRefTenantry/front/findByPage")
    g_2<ManagerListInfo> findManagersByPage(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @GET(value = "/order/jxcScore/queryScoreFireWord")
    g_2<QueryScoreFireWordBean> queryScoreFireWord(@Header(value = "token") String token);

    /**
     * lastPageLastId is a String here. A null value drops the field from the form.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantry/getAbnormalOrderList")
    g_2<HomeLeassGetExceptOrderBean> getAbnormalOrderList(@Header(value = "token") String token, @Field(value = "lastPageLastId") String lastPageLastId);

    @GET(value = "/order_center/tenantry/selectWaitPayList")
    @Headers(value = "Content-Type: application/json")
    g_2<HomeWaitThingsBean> selectWaitPayList(@Header(value = "token") String token);

    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/getAbnormalRouteDetail")
    g_2<RouteInfo> queryAbnormalRouteDetail(@Header(value = "token") String token, @Field(value = "routeId") String routeId);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/getEstimatePrice")
    g_2<EstimaterPriceBean> getEstimatePrice(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Decodes the same HomeWaitThingsBean as selectWaitPayList, on another path and with a POST.
     */
    @POST(value = "/clock_center/machine_route/getIndexOrderByUserId")
    g_2<HomeWaitThingsBean> getIndexOrderByUserId(@Header(value = "token") String token);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcManagerRefTenantry/edit")
    g_2<BaseBean> editManager(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Same path as getGivenSiteList. This one sends no body, so Retrofit posts an empty body and
     * the result is decoded as MyAbsorptionListBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/mySiteList")
    g_2<MyAbsorptionListBean> mySiteList(@Header(value = "token") String token);

    /**
     * Same path as mySiteList, but it sends params and decodes GivenSiteBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/mySiteList")
    g_2<GivenSiteBean> getGivenSiteList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @POST(value = "/market/jxcMarketMachineType/query")
    g_2<QueryTypeMechanicalBean> queryMachineTypes(@Header(value = "token") String token);

    /**
     * Same path as getResourceTypeList, decoded into QueryTypeSourceBean instead of
     * ResourceTypeBean.
     */
    @POST(value = "/market/jxcMarketResourceType/query")
    g_2<QueryTypeSourceBean> queryResourceTypes(@Header(value = "token") String token);

    /**
     * Same single field as confirmClock. Only the path separates the two calls.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectUser/entityCardClock")
    g_2<BaseBean> entityCardClock(@Header(value = "token") String token, @Field(value = "machineCarNo") String machineCarNo);

    @POST(value = "/market/jxcMarketBrand/query")
    g_2<BrandTypeBean> queryBrands(@Header(value = "token") String token);

    @FormUrlEncoded
    @POST(value = "/order/jxcProjectUser/confirmClock")
    g_2<BaseBean> confirmClock(@Header(value = "token") String token, @Field(value = "machineCarNo") String machineCarNo);

    /**
     * Same shape as applyStopWork. Only the path separates ending from stopping work.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/applyEndWork")
    g_2<RequestResultBean> applyEndWork(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @POST(value = "/market/jxcMarketResourceType/query")
    g_2<ResourceTypeBean> getResourceTypeList(@Header(value = "token") String token);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/applyStopWork")
    g_2<RequestResultBean> applyStopWork(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Decodes the same MachineInfor as getMachineList and listAcceptedMachinesNew.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/selectMachineList")
    g_2<MachineInfor> selectMachineList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @POST(value = "/market/jxcMarketMachineType/queryParentMachineType")
    g_2<QueryParentMachineTypeBean> queryParentMachineType(@Header(value = "token") String token);

    @POST(value = "/order/jxcSite/getSiteByUserId")
    g_2<SiteInfor> getSiteByUserId(@Header(value = "token") String token);

    /**
     * Decodes QueryParentMachineTypeBean, the same type queryParentMachineType returns from
     * another path.
     */
    @POST(value = "/market/jxcMarketResourceType/queryMarketResourceTypeList")
    g_2<QueryParentMachineTypeBean> queryMarketResourceTypeList(@Header(value = "token") String token);

    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/selectRouteRecord")
    g_2<LoadCarRecordCurrentDay> selectRouteRecord(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @POST(value = "/order/jxcProject/checkIsForbidSendOrder")
    g_2<BaseBean> checkIsForbidSendOrder(@Header(value = "token") String token);
}
