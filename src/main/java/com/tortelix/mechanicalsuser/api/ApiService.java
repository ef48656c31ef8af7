/*
 * Declares the HTTP endpoints the client app calls on its backend as a Retrofit interface, and
 * Retrofit generates the implementation at runtime from the annotations. Each method builds one
 * request from its arguments, sends it when the returned RxJava 1 Observable is subscribed, and
 * emits the response body decoded into the named bean type. Requests take three shapes:
 * form-encoded fields, a JSON body built from a map, and multipart file parts. Most of them also
 * carry the caller's session value in a "token" header. The interface keeps no state, so callers
 * pass the token on every call, and several routes are declared more than once with different
 * parameters or result types.
 */
package com.tortelix.mechanicalsuser.api;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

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
import com.tortelix.mechanicalsuser.core.data.bean.OrderInfor;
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

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Retrofit reads a method's annotations when that method is first invoked, unless the Retrofit
 * instance validates eagerly, so a malformed declaration fails at that call rather than at
 * startup. Paths that start with a slash replace the base URL's path. Paths without one are
 * appended to it.
 */
public interface ApiService {


    /**
     * 租戶端登錄
     */
    @FormUrlEncoded
    @POST(value = "/register_center/login/doLoginForTenantry")
    Observable<LoginInfo> loginByPassword(
            @Field(value = "phone") String phone
            , @Field(value = "password") String password);


    /**
     * Sends only the phone as a form field, with no token header, so it can run before any login.
     * The reply is decoded as CodeInfo.
     */
    @FormUrlEncoded
    @POST(value = "/register_center/login/sendMsgForTenantryRegister")
    Observable<CodeInfo> fetchVerificationCode(@Field(value = "phone") String phone);


    /**
     * 登录忘记密码 发送验证码
     */
    @FormUrlEncoded
    @POST(value = "/user/register/sendForgetMessage")
    Observable<CodeInfo> sendForgetSms(@Field(value = "phone") String phone, @Field(value = "clientType") int clientType);

    /**
     * Same request shape as fetchVerificationCode but on the forget route. A null phone drops the
     * field from the form instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST(value = "/register_center/login/sendMsgForTenantryForget")
    Observable<CodeInfo> sendCodeByPhone(@Field(value = "phone") String phone);

    /**
     * The argument is sent under the form key "id", whatever its parameter name. The path matches
     * registerUser, but this variant form-encodes one field instead of posting JSON, and it
     * decodes ActivityListVo.
     */
    @FormUrlEncoded
    @POST(value = "/user/jxcUser/register")
    Observable<ActivityListVo> registerUserById(@Field(value = "id") String phone);

    /**
     * 发送添加管理员验证码
     */
    @FormUrlEncoded
    @POST(value = "/user_center/tenantry/sendMsgForTenantryAddAdmin")
    Observable<CodeInfo> checkManagerCode(@Header(value = "token") String token, @Field(value = "phone") String phone);


    /**
     * 发送身份确认验证码
     */
    @FormUrlEncoded
    @POST(value = "/user_center/tenantry/sendMsgForTenantryConfirm")
    Observable<CodeInfo> sendVerifyCode(@Header(value = "token") String token, @Field(value = "phone") String phone);


    /**
     * 忘记密码 重置密码
     */
    @FormUrlEncoded
    @POST(value = "/register_center/login/forgetResetPasswordForTenantry")
    Observable<LoginInfo> resetForgotPassword(@Field(value = "phone") String phone
            , @Field(value = "password") String password
            , @Field(value = "code") String code);


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST(value = "/user/login/restPwd")
    Observable<RequestResultBean> resetPassword(@Header(value = "token") String token, @Field(value = "oldPassWord") String oldPassWord
            , @Field(value = "newPassWord") String newPassWord);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST(value = "/user_center/tenantry/resetPassword")
    Observable<BaseBean> updateManager(@Header(value = "token") String token, @Field(value = "tenantryUserId") long tenantryUserId
            , @Field(value = "newPassword") String newPassword);


    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST(value = "/register_center/login/logoutTenantry")
    Observable<RequestResultBean> logoutTenantry(@Header(value = "token") String token, @Field(value = "phone") String phone);


    /**
     * 发送上报信息
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/system/jxcPlatformFeedback/insert")
    Observable<RequestResultBean> postFeedback(@Header(value = "token") String token, @Body HashMap<String, Object> params);


    /**
     * The map is serialized as the JSON request body, so its keys are the field names the server
     * receives, and the fixed Content-Type header labels the body as JSON. The result is decoded
     * as PublishOrderResult.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order_center/tenantry/addLandSite")
    Observable<PublishOrderResult> publishOrder(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 评分
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcScore/insert")
    Observable<RequestResultBean> addScore(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Posts the map as JSON to the sendProject route. updateProject is identical except for its
     * route, so the method the caller chooses is the only thing that selects the operation.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/project_center/tenantry/sendProject")
    Observable<RequestResultBean> sendProject(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Counterpart of sendProject. There is no separate id parameter, so anything that identifies
     * the project being updated has to travel inside the map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/project_center/tenantry/updateProject")
    Observable<RequestResultBean> updateProject(@Header(value = "token") String token, @Body HashMap<String, Object> params);


    /**
     * 我的 获取业主钱包信息
     */
    @POST(value = "/finance/jxcTradeTenantry/queryTenantryWallet")
    Observable<WalletInfor> getWallet(@Header(value = "token") String token);


    /**
     * A POST with neither form fields nor a body parameter, so Retrofit sends an empty request
     * body and the token header is the only input.
     */
    @POST(value = "/user/jxcUser/queryTenInfo")
    Observable<PersonInfor> getPersonInfo(@Header(value = "token") String token);


    /**
     * The scanned code goes out as "machineCarNo" and the int named type goes out as "flag". The
     * int is a primitive, so it is always sent, while a null code omits its field.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectUser/projectUserScan")
    Observable<ScanProjectUserBean> queryScanProjectUser(@Header(value = "token") String token, @Field(value = "machineCarNo") String code
            , @Field(value = "flag") int type);


    /**
     * The int named type is sent as the form field "client". The reply is decoded as PayWayInfor.
     */
    @FormUrlEncoded
    @POST(value = "/system_service/selectPayWay/payWay")
    Observable<PayWayInfor> getPayWays(@Header(value = "token") String token, @Field(value = "client") int type);


    /**
     * Posts the map as JSON to the user confirmation insert route. updateAuth posts the same
     * token-plus-map shape to the matching edit route.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUserConfirm/insert")
    Observable<BaseBean> submitAuth(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 企业认证
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "user_center/tenantry/companyConfirm")
    Observable<RequestResultBean> confirmCompany(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 升级认证
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user_center/tenantry/upgradeConfirm")
    Observable<RequestResultBean> upgradeConfirm(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Creates a market release from the JSON map and decodes PublishBuyMechanicalBean.
     * updateRelease edits through the sibling edit route.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketRelease/insert")
    Observable<PublishBuyMechanicalBean> publishMarketRelease(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Posts to the collection record edit route. editCollectionRecord uses a different route under
     * the same resource with the same argument shape.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketCollectionRecord/edit")
    Observable<BaseBean> followMarketProduct(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * The trade record query has no separate paging parameters, so any paging or filter values
     * must ride inside the map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/finance/jxcTradeTenantry/queryTenTradeRecord")
    Observable<ExchangeDetailInfor> queryTradeRecords(@Header(value = "token") String token, @Body HashMap<String, Object> params);


    /**
     * The JSON body is taken from the map exactly as the caller builds it, and the reply is
     * decoded as ProvideCouponInfor.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectUser/waitSendCouponMachineList")
    Observable<ProvideCouponInfor> getWaitProvideCouponList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Takes any Map rather than a HashMap, so callers may pass another Map implementation. The map
     * is still serialized as the JSON body.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/common/jxcPushRecord/front/findByPage")
    Observable<FindMsgBean> findPushRecords(@Header(value = "token") String token, @Body Map<String, Object> params);


    /**
     * Despite its name, this posts to the project order list route, the same path
     * getProjectOrderList uses with form fields, and it decodes the result as NewOrderInfor.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/projectOrderList")
    Observable<NewOrderInfor> createOrder(@Header(value = "token") String token, @Body HashMap<String, Object> params);


    /**
     * Project list query sent as a JSON body. getProjectListNoPage reaches a sibling route and
     * decodes ProjectListNoPage.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProject/selectJxcProjectList")
    Observable<NewProjectListInfo> getNewProjectList(@Header(value = "token") String token, @Body HashMap<String, Object> params);


    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path instead of
     * resolving it from the host root. For example, with a base path of /api/ the request goes to
     * /api/finance/unionPay/cashApply.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "finance/unionPay/cashApply")
    Observable<BaseBean> withdrawDeposit(@Header(value = "token") String token, @Body HashMap<String, Object> params);


    /**
     * 添加银行卡
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcBankCard/insert")
    Observable<RequestResultBean> bindBankCard(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 查询银行卡
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcBankCard/queryBankCardList")
    Observable<BankCardListBean> queryBankCardList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Edits a bank card from the JSON map. bindBankCard and queryBankCardList work on the same
     * jxcBankCard resource and share the token-plus-map shape.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcBankCard/edit")
    Observable<RequestResultBean> editBankCard(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 校验支付密码
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/userSetPayPwdVerify")
    Observable<BaseBean> checkIdentity(@Header(value = "token") String token, @Body Map<String, Object> params);

    /**
     * 设置密码
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/userSetPayPwd")
    Observable<BaseBean> setPaymentPassword(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 验证密码是否存在
     */
    @POST(value = "/user/jxcUser/payPwdExist")
    Observable<CheckHasPayPswBean> checkPayPwdExists(@Header(value = "token") String token);

    /**
     * 重设支付密码验证码
     */
    @FormUrlEncoded
    @POST(value = "/user_center/wallet/pwd/validate_code")
    Observable<CodeInfo> sendWalletPwdSms(@Header(value = "token") String token, @Field(value = "phone") String phone);

    /**
     * Same shape as sendWalletPwdSms but on the bank card route. Both need the token header as
     * well as the phone field.
     */
    @FormUrlEncoded
    @POST(value = "/user_center/bankCard/validate_code")
    Observable<CodeInfo> sendBankCardSms(@Header(value = "token") String token, @Field(value = "phone") String phone);

    /**
     * 获取地域树
     */
    @GET(value = "/common/jxcArea/getAreaTreeByRootId")
    Observable<WholeCityBean> getAreaTree(@Query(value = "id") String id);

    /**
     * 获取城市数据
     */
    @GET(value = "/common/jxcArea/getOpenedCityList")
    Observable<GetOpenedCityListBean> listOpenedCities(@Header(value = "token") String token);

    /**
     * Profile edit posted as JSON. getPersonInfo reads from a different user route and sends no
     * body.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/edit")
    Observable<BaseBean> updatePersonInfo(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    @Multipart
    @POST(value = "/common/oss/upload")
    Observable<FileResponseBean> uploadImage(@Header(value = "token") String token, @Part List<MultipartBody.Part> part);

    /**
     * 获取企业认证信息
     */
    @GET(value = "/user/jxcUserConfirm/queryById")
    Observable<GetIdentificationCompanyBean> getCompanyIdentification(@Header(value = "token") String token, @Query(value = "id") int userConfirmId);

    /**
     * 获取 银联交易信息
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/finance/unionPay/pay")
    Observable<UnionPayBean> getUnionPayInfo(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Balance payment posted as JSON. It decodes a plain RequestResultBean, whereas the union pay,
     * WeChat and Alipay calls return payment data beans.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/finance/balance/pay")
    Observable<RequestResultBean> payByBalance(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * 获取 微信
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/finance/wxPay/pay")
    Observable<AlipayBean> getWxPayInfo(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Same shape as getWxPayInfo and decoded into the same AlipayBean type, so both payment routes
     * share one response class.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/finance/aliPay/pay")
    Observable<AlipayBean> getAliPayInfo(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Four form fields plus the token. startDate and endDate are plain strings, so their format is
     * whatever the caller builds, and a null date is left out of the form.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantry/routeList")
    Observable<LoadCarRecordByDate> fetchCarRecordByDate(@Header(value = "token") String token, @Field(value = "orderId") String orderId
            , @Field(value = "accountMethod") String accountMethod, @Field(value = "startDate") String startDate
            , @Field(value = "endDate") String endDate);

    /**
     * Same four fields as fetchCarRecordByDate but on the tenantryAdmin route, decoded into the
     * same LoadCarRecordByDate type.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/routeList")
    Observable<LoadCarRecordByDate> fetchCarRecordByDateRange(@Header(value = "token") String token, @Field(value = "orderId") String orderId, @Field(value = "accountMethod") String accountMethod
            , @Field(value = "startDate") String startDate, @Field(value = "endDate") String endDate);

    /**
     * 出車記錄
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/trackList")
    Observable<TrackListBean> fetchTrackListByRange(@Header(value = "token") String token, @Field(value = "orderId") String orderId
            , @Field(value = "childId") String childId, @Field(value = "startDate") String startDate
            , @Field(value = "endDate") String endDate);

    /**
     * Sends the token header, as queryTenManagerInfo on the same resource does.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcManagerRefTenantry/updateTenManagerInfo")
    Observable<BaseBean> deleteManager(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Reads manager details from the same resource whose update route deleteManager posts to. Both
     * take the token and a JSON map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcManagerRefTenantry/queryTenManagerInfo")
    Observable<ManagerDetailInfo> fetchManagerDetail(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Posts to getAllAcceptMachine and decodes MachineInfor, the same result type that
     * getMachineByCode and selectMachineList return.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/getAllAcceptMachine")
    Observable<MachineInfor> getMachineDetail(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * The version check still takes the token header. A null token omits the header rather than
     * sending an empty one.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/system_service/appVersion/checkAndroidNeedUpdate")
    Observable<AppUpdateInfor> checkAndroidNeedUpdate(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Track list built from the JSON map. fetchTrackListByRange returns the same TrackListBean
     * type from a form-encoded admin route.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/selectRouteRecordList")
    Observable<TrackListBean> fetchTrackList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Submits the map to the applyAbnormalRoute route, whatever the method name suggests, and
     * decodes only a RequestResultBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/applyAbnormalRoute")
    Observable<RequestResultBean> fetchResultByMap(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Order cancellation sent as JSON. getRefuseRule posts the same shape to
     * tenCancelOrderConfirm.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/cancelProjectOrder")
    Observable<RequestResultBean> submitCancelRequest(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Paged credit score records from a front/findByPage route. The page values go inside the map
     * because no paging parameters exist.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcCreditScoreScored/front/findByPage")
    Observable<CreditPointData> findCreditPoints(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Another front/findByPage query, here decoded as CapacityBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/system/jxcCapacity/front/findByPage")
    Observable<CapacityBean> getCapacity(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * JSON variant of the message list route. getMsgListByType posts to the same path with form
     * fields and decodes RequestResultBean instead of MsgListResponse.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcMsg/queryMsgListByUserId")
    Observable<MsgListResponse> getMsgList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Posts the map to the backend's /jpush/doSend route. The map is the entire payload.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jpush/doSend")
    Observable<RequestResultBean> sendPush(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Ends the session on the jxcUser route with a JSON map. logoutTenantry is a separate
     * form-encoded route that takes the phone.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/logout")
    Observable<RequestResultBean> logout(@Header(value = "token") String token, @Body Map<String, Object> params);

    /**
     * Returns AllMsgInfor, the same type as updateBatchPushRecordStatus, so one bean serves both
     * the unread query and the batch status update.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/common/jxcPushRecord/queryUnReadPushRecordType")
    Observable<AllMsgInfor> queryUnReadPushRecordType(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Batch status change for push records. Which records are changed, and to what status, is
     * carried in the map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/common/jxcPushRecord/updateBatchPushRecordStatus")
    Observable<AllMsgInfor> updateBatchPushRecordStatus(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Sets a password using the token and a JSON map. The reply is decoded as LoginInfo, like the
     * login calls.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/setPwd")
    Observable<LoginInfo> setPassword(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Takes a general Map. queryProjectListByUserId2 and queryProjectOrderForDriver return the
     * same ProjectProgressListBean from sibling routes.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcProjectOrder/queryProjectListByUserId")
    Observable<ProjectProgressListBean> getProjectProgressList(@Header(value = "token") String token, @Body Map<String, Object> params);

    /**
     * Second route variant of getProjectProgressList. It requires a HashMap rather than any Map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcProjectOrder/queryProjectListByUserId2")
    Observable<ProjectProgressListBean> queryProjectListByUserId2(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Same ProjectProgressListBean result as the two project list calls before it, here on the
     * driver route.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcProjectOrder/queryProjectOrderForDriver")
    Observable<ProjectProgressListBean> queryProjectOrderForDriver(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Decodes ProjectProgressBean. The project to read is named only inside the map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcProjectOrder/queryProjectProgress")
    Observable<ProjectProgressBean> getProjectProgress(@Header(value = "token") String token, @Body Map<String, Object> params);

    /**
     * Daily progress query. checkDailyProgress reads a related route and returns
     * CheckDailyProgress.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcProjectOrder/queryProjectDailyProgress")
    Observable<DailyProgressInfor> getDailyProgress(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Takes no arguments at all. It sends no token header and an empty POST body, so it needs no
     * session.
     */
    @POST(value = "/market/jxcMarketRelease/queryMarketSearchTab")
    Observable<SearchTabBean> queryMarketSearchTab();

    /**
     * pageNo and pageSize are ints, so both form fields are always present, even when their value
     * is zero.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcWaitHandleItems/selectTenantryWaitHandleList")
    Observable<WaitPayListOrderBean> listWaitHandleOrders(@Header(value = "token") String token, @Field(value = "pageNo") int pageNo
            , @Field(value = "pageSize") int pageSize);

    /**
     * Three int form fields (id, pageNo and pageSize), all always sent. The list is decoded as
     * ProjectDebriefingBean.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProject/selectProjectProgress")
    Observable<ProjectDebriefingBean> getProjectDebriefing(@Header(value = "token") String token, @Field(value = "id") int id
            , @Field(value = "pageNo") int pageNo, @Field(value = "pageSize") int pageSize);

    /**
     * Combines an int id with a long projectOrderId. Both are primitives, so both fields always
     * appear in the form.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcMachine/queryById")
    Observable<MechanicalInfo> getMechanicalInfo(@Header(value = "token") String token, @Field(value = "id") int id
            , @Field(value = "projectOrderId") long projectOrderId);

    /**
     * state is always sent. A null lastPageLastId drops that field entirely rather than sending an
     * empty value.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/projectOrderList")
    Observable<HomeAdminListBean> getProjectOrderList(@Header(value = "token") String token, @Field(value = "state") int state
            , @Field(value = "lastPageLastId") String lastPageLastId);

    /**
     * GET with the long id sent as query parameter "id". getOrderDetailByNo returns the same
     * OrderDetailInfo type through a form POST with a string orderId.
     */
    @GET(value = "/order/jxcProjectOrder/queryById")
    Observable<OrderDetailInfo> getOrderDetail(@Header(value = "token") String token, @Query(value = "id") long id);

    /**
     * Here lastPageLastId is a long, so it is always sent, zero included. The String cursors
     * elsewhere can instead be omitted by passing null.
     */
    @FormUrlEncoded
    @POST(value = "/clock_center/machine_route/getAbnormalOrderByUserId")
    Observable<WaitErrorBean> getAbnormalOrderByUserId(@Header(value = "token") String token, @Field(value = "lastPageLastId") long lastPageLastId
            , @Field(value = "pageSize") int pageSize);

    /**
     * Sends the order and machine ids plus a free-text reason to fireMachine. A null reason leaves
     * that field out.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/fireMachine")
    Observable<RequestResultBean> updateOrderInfo(@Header(value = "token") String token, @Field(value = "orderId") long orderId
            , @Field(value = "machineId") int machineId, @Field(value = "reason") String reason);

    /**
     * projectId, lastPageLastId and pageSize are all long primitives here, so every field is sent
     * on every call.
     */
    @FormUrlEncoded
    @POST(value = "/clock_center/machine_route/getMachineRouteByProjectId")
    Observable<PunchRecordBean> getPunchRecord(@Header(value = "token") String token, @Field(value = "projectId") long projectId
            , @Field(value = "lastPageLastId") long lastPageLastId, @Field(value = "pageSize") long pageSize);

    /**
     * The parameters are a boxed Integer and a boxed Long. Passing null for either leaves that
     * field out of the form, so a caller can send only one of them.
     */
    @FormUrlEncoded
    @POST(value = "/jxcMsg/edit")
    Observable<RequestResultBean> editMsg(@Header(value = "token") String token, @Field(value = "deleted") Integer deleted
            , @Field(value = "msgId") Long msgId);

    /**
     * Pages with a String cursor named lastPageLastTime instead of an id. A null cursor is
     * omitted, while pageSize is always sent.
     */
    @FormUrlEncoded
    @POST(value = "/clock_center/machine_route/getAbnormalToPayOrderByUserId")
    Observable<WaitErrorPayBean> getAbnormalToPayOrderByUserId(@Header(value = "token") String token, @Field(value = "lastPageLastTime") String lastPageLastTime
            , @Field(value = "pageSize") int pageSize);

    /**
     * Sends orderId, accountMethod and startDate with no end date, unlike the range queries
     * fetchCarRecordByDate and fetchCarRecordByDateRange.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/waitPay")
    Observable<LoadCarRecordCurrentDay> fetchCurrentDayRecordByIds(@Header(value = "token") String token, @Field(value = "orderId") String orderId
            , @Field(value = "accountMethod") String accountMethod, @Field(value = "startDate") String startDate);

    /**
     * Personal confirmation posted as JSON. confirmCompany and upgradeConfirm use the same
     * token-plus-map shape on sibling tenantry routes.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user_center/tenantry/personalConfirm")
    Observable<RequestResultBean> personalConfirm(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Sends no token header: registration posts only the JSON map and decodes LoginInfo.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/register")
    Observable<LoginInfo> registerUser(@Body HashMap<String, Object> params);

    /**
     * Edits collection records on a route separate from followMarketProduct's, with the same
     * token-plus-map arguments.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketCollectionRecord/editUserCollectionRecord")
    Observable<BaseBean> editCollectionRecord(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Inserts a market point record built from the JSON map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketPointRecord/insert")
    Observable<BaseBean> addPointRecord(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * The detail record is selected by whatever the map holds, posted as JSON rather than sent as
     * a query parameter.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/infor/jxcInforInformation/queryById")
    Observable<InformationInfoResultBean> getInformationDetail(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Unpaged sibling of the selectJxcProjectList route that getNewProjectList calls.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProject/selectJxcProjectListNoPage")
    Observable<ProjectListNoPage> getProjectListNoPage(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Despite its name, this posts to the changeSite route and decodes only a BaseBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/changeSite")
    Observable<BaseBean> getBaseInfo(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Shop search with all criteria carried in the JSON map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketShops/searchShopsList")
    Observable<SearchShopsListBean> searchShopsList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Posts to queryMarketTrade and decodes SearchSourceBean, the same type that
     * searchMechanicalList and changeManagerPassword return.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketRelease/queryMarketTrade")
    Observable<SearchSourceBean> searchSources(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Posts to selectSiteCouponUsedList and decodes ScanningRecordListBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectUser/selectSiteCouponUsedList")
    Observable<ScanningRecordListBean> getScanningRecordList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Takes a general Map, like dealOwnerQuitApply on the same route family.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/selectOwnerQuitRecordList")
    Observable<ApplicationRecordListBean> queryApplicationRecords(@Header(value = "token") String token, @Body Map<String, Object> params);

    /**
     * Acts on a quit application described by the map. getOwnerQuitRecord reads a single record
     * from a sibling route.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/dealOwnerQuitApply")
    Observable<BaseBean> dealOwnerQuitApply(@Header(value = "token") String token, @Body Map<String, Object> params);

    /**
     * Machine type query with a JSON map. queryMachineTypes and queryParentMachineType reach
     * sibling routes with no body.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketMachineType/queryMachineType")
    Observable<QueryMachineTypeBean> queryMachineType(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Edits a release on the route that publishMarketRelease creates through. The release is
     * identified only inside the map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketRelease/edit")
    Observable<BaseBean> updateRelease(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Paged release search on the front/findByPage route, decoded as SearchSourceBean like
     * searchSources.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketRelease/front/findByPage")
    Observable<SearchSourceBean> searchMechanicalList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Posts to queryProjectOrderByProjectId and decodes CheckDailyProgress.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/jxcProjectOrder/queryProjectOrderByProjectId")
    Observable<CheckDailyProgress> checkDailyProgress(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Posts to selectMachineListByProjectId and decodes DriverInfor.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProject/selectMachineListByProjectId")
    Observable<DriverInfor> getDriverList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Reads a single quit record and decodes ApplicationRecordDetailBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/getOwnerQuitRecord")
    Observable<ApplicationRecordDetailBean> getOwnerQuitRecord(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Posts to tenCancelOrderConfirm and decodes RefuseRuleInfor.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/tenCancelOrderConfirm")
    Observable<RefuseRuleInfor> getRefuseRule(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Upgrade route on the user service's jxcUserConfirm resource. upgradeConfirm reaches a
     * different route under user_center.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUserConfirm/upgradeCompanyConfirm")
    Observable<BaseBean> upgradeCompanyConfirm(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Edit counterpart of submitAuth on the same jxcUserConfirm resource.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUserConfirm/edit")
    Observable<BaseBean> updateAuth(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * A single addOrEditJxcProject route. The map alone carries the project data.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProject/addOrEditJxcProject")
    Observable<BaseBean> addOrEditProject(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Site list query decoded as MoreAbsorptionBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/moreSiteList")
    Observable<MoreAbsorptionBean> listMoreSites(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Site detail decoded as AbsorptionDetailBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/querySiteDetail")
    Observable<AbsorptionDetailBean> getSiteDetail(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Creates a site order. cancelSiteOrder and getSiteOrderDetail act on the same jxcSite
     * resource.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/addSiteOrder")
    Observable<AddSiteOderBean> addSiteOrder(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Lists site orders and decodes them as VouchersOrderListBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/mySiteOrderList")
    Observable<VouchersOrderListBean> listMySiteOrders(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Reads a single site order detail as VouchersOrderDetailBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/querySiteOrderDetail")
    Observable<VouchersOrderDetailBean> getSiteOrderDetail(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * POSTs a JSON map to the same queryById path that queryTradingDetail reaches with GET and an
     * int query id. The two methods decode different types.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketRelease/queryById")
    Observable<MarketMechanicalsDetail> queryMarketReleaseById(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Decodes SearchSourceBean, the same type the market searches use.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/updateManagerPwd")
    Observable<SearchSourceBean> changeManagerPassword(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Cancels a site order that is identified inside the map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/cancelSiteOrder")
    Observable<BaseBean> cancelSiteOrder(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Current site coupons. listHistorySiteCoupons decodes past ones into the same
     * SoilTickerListBean type.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/mySiteCouponList")
    Observable<SoilTickerListBean> listSiteCoupons(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * History counterpart of listSiteCoupons, with identical arguments.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/historySiteCouponList")
    Observable<SoilTickerListBean> listHistorySiteCoupons(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Scan result decoded as ScanSiteAdminBean. queryScanProjectUser is the form-encoded scan
     * call.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectUser/siteAdminScan")
    Observable<ScanSiteAdminBean> scanSiteAdmin(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Clock-in posted as JSON. confirmEntityCard and finishPreviousTrip are form-encoded clock
     * routes keyed by machineCarNo.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectUser/siteClockIn")
    Observable<SiteClockInBean> siteClockIn(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Posts to queryOwnShopsInfo and decodes MyStoreBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketShops/queryOwnShopsInfo")
    Observable<MyStoreBean> getMyStoreReleases(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Shop detail looked up through the JSON map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketShops/queryById")
    Observable<ShopInfoDetailBean> queryShopById(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Creates a shop. editShop posts to the edit route and decodes a separate bean type.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketShops/insert")
    Observable<AddShopInfoBean> addShop(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Edit counterpart of addShop on the jxcMarketShops resource.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketShops/edit")
    Observable<UpdateShopeInfoBean> editShop(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Collected items decoded as MyCollectionBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketCollectionRecord/queryCollectionInfo")
    Observable<MyCollectionBean> getMyCollections(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Sends no token and no body: an empty POST that needs no session.
     */
    @POST(value = "/infor/jxcInforInformation/queryInforFireList")
    Observable<HomeHotInformationBean> getHotInformation();

    /**
     * Same tenantryAdmin getOrderList route as getOrderList and getAdminOrderList, here with state
     * and cursor fields and a NewOrderInfor result.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/getOrderList")
    Observable<NewOrderInfor> createOrderWithSite(@Header(value = "token") String token, @Field(value = "state") int state
            , @Field(value = "lastPageLastId") String lastPageLastId);

    /**
     * 管理员订单列表，分页参数 pageNo、pageSize、tabFlag 作表单字段
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/getOrderList")
    Observable<NewOrderInfor> getOrderList(@Header(value = "token") String token, @FieldMap Map<String, Object> params);

    /**
     * Sends a single long field, which as a primitive is always present.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/getRunInMachine")
    Observable<RunInMachineBean> getRunInMachine(@Header(value = "token") String token, @Field(value = "projectOrderId") long projectOrderId);

    /**
     * Posts to endProjectOrderById with the order id and an int flag, both always sent.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/endProjectOrderById")
    Observable<RequestResultBean> submitRecord(@Header(value = "token") String token, @Field(value = "projectOrderId") long projectOrderId
            , @Field(value = "flag") int flag);

    /**
     * Despite its name, this posts to the delProject route with a string id. A null id omits the
     * field.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProject/delProject")
    Observable<BaseBean> postProject(@Header(value = "token") String token, @Field(value = "id") String id);

    /**
     * orderId, flag and lastPageLastId are all strings, so any of them can be left out by passing
     * null.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantry/getAbnormalRouteList")
    Observable<GetAbnormalRouteBean> queryAbnormalRoute(@Header(value = "token") String token, @Field(value = "orderId") String orderId
            , @Field(value = "flag") String flag, @Field(value = "lastPageLastId") String lastPageLastId);

    /**
     * Relative path with no leading slash, so it is appended to the base URL's path, unlike
     * uploadImage's /common/oss/upload, which starts from the host root. A list with no parts
     * fails when the multipart body is built.
     */
    @Multipart
    @POST(value = "oss/uploadBatch")
    Observable<UploadPicListBean> uploadBatch(@Header(value = "token") String token, @Part List<MultipartBody.Part> part);

    /**
     * Sends no token header. The JSON map alone drives the code send.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/common/jxcShortMsgTemplate/aliSendShortMsg")
    Observable<CodeInfo> sendCode(@Body HashMap<String, Object> params);

    /**
     * GET with userId as a query parameter. The int is always sent.
     */
    @GET(value = "/user/jxcCreditScoreScored/queryTotalScoreByUserId")
    Observable<TotalCreditPoint> getTotalCreditScore(@Header(value = "token") String token, @Query(value = "userId") int userId);

    /**
     * Third declaration on the tenantryAdmin getOrderList route, with the same fields as
     * createOrderWithSite but decoded as HomeAdminListBean.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/getOrderList")
    Observable<HomeAdminListBean> getAdminOrderList(@Header(value = "token") String token, @Field(value = "state") int state
            , @Field(value = "lastPageLastId") String lastPageLastId);

    /**
     * Sends a single long orderId to stopContinueCar.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/stopContinueCar")
    Observable<RequestResultBean> updateStatus(@Header(value = "token") String token, @Field(value = "orderId") long orderId);

    /**
     * GET with orderId and orderIdType as query parameters. Both are primitives, so both are
     * always present.
     */
    @GET(value = "/common/realTimeLocation/getLongitudeAndLatitude")
    Observable<CarLocationBean> getCarLocation(@Header(value = "token") String token, @Query(value = "orderId") long orderId
            , @Query(value = "orderIdType") int orderIdType);

    /**
     * Sends no token: the reset goes to /user/jxcUser/resetPwd with only the JSON map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/resetPwd")
    Observable<BaseBean> submitForm(@Body HashMap<String, Object> params);

    /**
     * Posts the long orderId and decodes AbnormalPendingPaymentBean.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/selectAbnormalRouteRecordList")
    Observable<AbnormalPendingPaymentBean> getAbnormalPendingPayment(@Header(value = "token") String token, @Field(value = "orderId") long orderId);

    /**
     * Posts a string orderId to getMachineList and decodes the shared MachineInfor type.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/getMachineList")
    Observable<MachineInfor> getMachineByCode(@Header(value = "token") String token, @Field(value = "orderId") String orderId);

    /**
     * Company confirmation update posted as JSON on the tenantry route.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user_center/tenantry/updateTenCompanyConfirm")
    Observable<RequestResultBean> updateTenCompanyConfirm(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Login with a JSON map and no token, decoded as LoginInfo like loginByPassword.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/login")
    Observable<LoginInfo> loginWithMap(@Body HashMap<String, Object> params);

    /**
     * Token only with an empty POST body, decoded as ProjectListInfo.
     */
    @POST(value = "/user_center/tenantryAdmin/getProjectInfo")
    Observable<ProjectListInfo> getProjectInfo(@Header(value = "token") String token);

    /**
     * GET with phone and clientType as query parameters and no token. sendForgetSms sends the same
     * pair as form fields to another route.
     */
    @GET(value = "/user/login/getsms")
    Observable<CodeInfo> getSms(@Query(value = "phone") String phone, @Query(value = "clientType") int clientType);

    /**
     * Looks up a machine by a string machineId on the admin route and decodes MechanicalInfo, like
     * getMechanicalInfo.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/getMachineInfo")
    Observable<MechanicalInfo> getMechanicalByCode(@Header(value = "token") String token, @Field(value = "machineId") String machineId);

    /**
     * GET on the market release queryById path with an int id query. queryMarketReleaseById posts
     * a JSON map to that same path.
     */
    @GET(value = "/market/jxcMarketRelease/queryById")
    Observable<MechanicalTradingDetailBean> queryTradingDetail(@Header(value = "token") String token, @Query(value = "id") int id);

    /**
     * Identical route and parameter to getRouteInfo. Both decode RouteInfo.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/getAbnormalRouteDetail")
    Observable<RouteInfo> fetchRouteInfo(@Header(value = "token") String token, @Field(value = "routeId") String routeId);

    /**
     * Posts the JSON map to addJxcProjectOrder.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/addJxcProjectOrder")
    Observable<RequestResultBean> submitRequest(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Sends no token. The paged information query rides in the JSON map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/infor/jxcInforInformation/front/findByPage")
    Observable<InformationInfoBean> findInformations(@Body HashMap<String, Object> params);

    /**
     * GET with the int project id as a query parameter, which is always present.
     */
    @GET(value = "/order/jxcProject/queryById")
    Observable<ProjectDetailBean> getProjectDetail(@Header(value = "token") String token, @Query(value = "id") int id);

    /**
     * Posts routeId to confirmAbnormalRoute, whatever the method name suggests.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/confirmAbnormalRoute")
    Observable<RequestResultBean> bindRecord(@Header(value = "token") String token, @Field(value = "routeId") String routeId);

    /**
     * Sends no token. The operation and its target are carried in the JSON map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/infor/jxcInforInformation/operation")
    Observable<BaseBean> operateInformation(@Body HashMap<String, Object> params);

    /**
     * Token only with an empty POST body, decoded as HomeLeaseeBean.
     */
    @POST(value = "/user_center/tenantry/indexShow")
    Observable<HomeLeaseeBean> getLeaseHomeData(@Header(value = "token") String token);

    /**
     * Sends no token. Banner paging values ride in the JSON map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/market/jxcMarketBanner/front/findByPage")
    Observable<BannerData> getBannerList(@Body HashMap<String, Object> params);

    /**
     * Order detail by string orderId, with the same result type as getOrderDetail.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantryAdmin/selectOrderDetail")
    Observable<OrderDetailInfo> getOrderDetailByNo(@Header(value = "token") String token, @Field(value = "orderId") String orderId);

    /**
     * Manager registration sent with the token. fetchManagerList and modifyManager work on the
     * jxcManagerRefTenantry resource.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcUser/managerRegister")
    Observable<ManagerAddBean> addManager(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * GET with only the phone query parameter and no token.
     */
    @GET(value = "/user/login/getCode")
    Observable<CodeInfo> getCode(@Query(value = "phone") String phone);

    /**
     * Despite its name, this posts the string orderId to the continueCar route.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantry/continueCar")
    Observable<RequestResultBean> deleteRecord(@Header(value = "token") String token, @Field(value = "orderId") String orderId);

    /**
     * Paged manager list. The paging values ride in the map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcManagerRefTenantry/front/findByPage")
    Observable<ManagerListInfo> fetchManagerList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * GET with only the token header.
     */
    @GET(value = "/order/jxcScore/queryScoreFireWord")
    Observable<QueryScoreFireWordBean> queryScoreFireWords(@Header(value = "token") String token);

    /**
     * The only form field is the cursor, so a null lastPageLastId sends an empty form body with
     * just the token header.
     */
    @FormUrlEncoded
    @POST(value = "/order_center/tenantry/getAbnormalOrderList")
    Observable<HomeLeassGetExceptOrderBean> queryExceptionOrders(@Header(value = "token") String token, @Field(value = "lastPageLastId") String lastPageLastId);

    /**
     * GET request that carries a JSON Content-Type header. The request has no body, because no
     * body parameter is declared.
     */
    @GET(value = "/order_center/tenantry/selectWaitPayList")
    @Headers(value = "Content-Type: application/json")
    Observable<HomeWaitThingsBean> getHomeWaitThings(@Header(value = "token") String token);

    /**
     * Same route and parameter as fetchRouteInfo.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/getAbnormalRouteDetail")
    Observable<RouteInfo> getRouteInfo(@Header(value = "token") String token, @Field(value = "routeId") String routeId);

    /**
     * Price estimate built from the JSON map and decoded as EstimaterPriceBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/getEstimatePrice")
    Observable<EstimaterPriceBean> getEstimatedPrice(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Token only with an empty POST body. It decodes the same HomeWaitThingsBean type as
     * getHomeWaitThings.
     */
    @POST(value = "/clock_center/machine_route/getIndexOrderByUserId")
    Observable<HomeWaitThingsBean> getWaitThings(@Header(value = "token") String token);

    /**
     * Edit route on the jxcManagerRefTenantry resource, taking the token and a JSON map.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/user/jxcManagerRefTenantry/edit")
    Observable<BaseBean> modifyManager(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Has a JSON Content-Type header but no body parameter, so an empty body goes out.
     * getGivenSites hits the same mySiteList route with a map and a different result type.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/mySiteList")
    Observable<MyAbsorptionListBean> listMyAbsorptions(@Header(value = "token") String token);

    /**
     * Same route as listMyAbsorptions, here with a JSON map and decoded as GivenSiteBean.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcSite/mySiteList")
    Observable<GivenSiteBean> getGivenSites(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Token only with an empty POST body.
     */
    @POST(value = "/market/jxcMarketMachineType/query")
    Observable<QueryTypeMechanicalBean> queryMachineTypes(@Header(value = "token") String token);

    /**
     * Same route as getResourceTypeList but decoded as QueryTypeSourceBean.
     */
    @POST(value = "/market/jxcMarketResourceType/query")
    Observable<QueryTypeSourceBean> queryResourceTypes(@Header(value = "token") String token);

    /**
     * Form POST of machineCarNo to entityCardClock.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectUser/entityCardClock")
    Observable<BaseBean> confirmEntityCard(@Header(value = "token") String token, @Field(value = "machineCarNo") String machineCarNo);

    /**
     * Token only with an empty POST body, decoded as BrandTypeBean.
     */
    @POST(value = "/market/jxcMarketBrand/query")
    Observable<BrandTypeBean> queryBrands(@Header(value = "token") String token);

    /**
     * Posts machineCarNo to the confirmClock route.
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectUser/confirmClock")
    Observable<BaseBean> finishPreviousTrip(@Header(value = "token") String token, @Field(value = "machineCarNo") String machineCarNo);

    /**
     * Posts the JSON map to applyEndWork.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/applyEndWork")
    Observable<RequestResultBean> updateOrderState(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Same route as queryResourceTypes, decoded as ResourceTypeBean.
     */
    @POST(value = "/market/jxcMarketResourceType/query")
    Observable<ResourceTypeBean> getResourceTypeList(@Header(value = "token") String token);

    /**
     * Posts the JSON map to applyStopWork.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/applyStopWork")
    Observable<RequestResultBean> sendRequestForm(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Machine list requested via JSON, with the shared MachineInfor result.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/selectMachineList")
    Observable<MachineInfor> selectMachineList(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Token only with an empty POST body.
     */
    @POST(value = "/market/jxcMarketMachineType/queryParentMachineType")
    Observable<QueryParentMachineTypeBean> queryParentMachineType(@Header(value = "token") String token);

    /**
     * No user id is sent: the token header is the only input to getSiteByUserId.
     */
    @POST(value = "/order/jxcSite/getSiteByUserId")
    Observable<SiteInfor> getSiteInfo(@Header(value = "token") String token);

    /**
     * Decodes the same QueryParentMachineTypeBean type as queryParentMachineType.
     */
    @POST(value = "/market/jxcMarketResourceType/queryMarketResourceTypeList")
    Observable<QueryParentMachineTypeBean> queryMarketResourceTypeList(@Header(value = "token") String token);

    /**
     * Same LoadCarRecordCurrentDay type as fetchCurrentDayRecordByIds, but posted as JSON to a
     * different route.
     */
    @Headers(value = "Content-Type: application/json")
    @POST(value = "/order/jxcProjectOrder/selectRouteRecord")
    Observable<LoadCarRecordCurrentDay> fetchCurrentDayRecord(@Header(value = "token") String token, @Body HashMap<String, Object> params);

    /**
     * Token only with an empty POST body, decoded as BaseBean.
     */
    @POST(value = "/order/jxcProject/checkIsForbidSendOrder")
    Observable<BaseBean> checkForbidSendOrder(@Header(value = "token") String token);

    /**
     * 按地址提交参数，返回通用结果
     */
    @Headers(value = "Content-Type: application/json")
    @POST
    Observable<BaseBean> postForBaseBean(@Url String url, @Body HashMap<String, Object> params);

    /**
     * 按消息类型查询消息列表
     */
    @FormUrlEncoded
    @POST(value = "/jxcMsg/queryMsgListByUserId")
    Observable<RequestResultBean> getMsgListByType(@Header(value = "token") String token, @Field(value = "msgTypeId") int msgTypeId
            , @Field(value = "userId") long userId);

    /**
     * 首页订单列表，type 为订单状态，value 为上一页最后一条的 id
     */
    @FormUrlEncoded
    @POST(value = "/order/jxcProjectOrder/projectOrderList")
    Observable<OrderInfor> getOrderInfo(@Header(value = "token") String token, @Field(value = "state") int type
            , @Field(value = "lastPageLastId") String value);
}
