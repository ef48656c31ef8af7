/*
 * Home-screen requests built on the inherited api and addSubscribe: each method calls one api
 * endpoint, composes it with RxSchedulers.applySchedulers(), and subscribes a RequestObserver that
 * relays onStart, onSuccess and onFailure to the caller's ResultCallback. The resulting
 * subscription goes to addSubscribe; checkAndroidNeedUpdate alone uses the inherited
 * executeRequest helper. No state is kept between calls, so the methods are independent and can
 * run in any order.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.bean.AppUpdateInfor;
import com.tortelix.mechanicalsuser.core.data.bean.ApplicationRecordDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.data.bean.OrderInfor;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.WaitPayListOrderBean;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * desc : 首页相关请求
 */
public class HomeRepository extends BaseRequest2 {

    /**
     * 获取个人信息
     */
    public void getPersonInfo(String token, final ResultCallback<PersonInfor> callback) {
        // Sends the token to api.getPersonInfo; the callback gets onStart when the subscription
        // begins, then onSuccess with the PersonInfor or onFailure with a message.
        addSubscribe(api.getPersonInfo(token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<PersonInfor>() {
                    @Override
                    public void onStart() {
                        // The base observer's onStart runs before the caller's, so its own start
                        // handling is done by the time the callback hears the request has begun; a
                        // null callback throws NullPointerException here, at its first use.
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(PersonInfor bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        // The message is passed on unchanged; its format is whatever
                        // RequestObserver produces.
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取订单列表
     */
    public void getOrderInfo(String token, int type, String value, final ResultCallback<OrderInfor> callback) {
        // type and value are forwarded to api.getOrderInfo as given, with no checking here.
        addSubscribe(api.getOrderInfo(token, type, value)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<OrderInfor>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(OrderInfor bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取订单详情列表
     */
    public void getOrderDetail(String token, int type, String value, final ResultCallback<OrderInfor> callback) {
        // Calls api.getOrderInfo with the same three arguments as getOrderInfo, so both methods
        // deliver an OrderInfor.
        addSubscribe(api.getOrderInfo(token, type, value)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<OrderInfor>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(OrderInfor bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取已开通城市
     */
    public void getOpenedCityList(String token, final ResultCallback<GetOpenedCityListBean> callback) {
        // api.listOpenedCities needs only the token; the result arrives as a
        // GetOpenedCityListBean.
        addSubscribe(api.listOpenedCities(token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<GetOpenedCityListBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(GetOpenedCityListBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 检查是否需要更新（参数：version 本地版本号、appClient、isTest）
     */
    public void checkAndroidNeedUpdate(String token, Map<String, Object> params, final ResultCallback<AppUpdateInfor> callback) {
        // Copies params into a new HashMap, so any Map type is accepted and the caller's map is
        // not the one handed to the request; a null map throws NullPointerException before any
        // request starts.
        executeRequest(api.checkAndroidNeedUpdate(token, new HashMap<>(params)), callback);
    }

    /**
     * 获取申请记录详情
     */
    public void getApplicationRecordDetail(String token, HashMap<String, Object> map, final ResultCallback<ApplicationRecordDetailBean> callback) {
        // The caller's HashMap goes to api.getOwnerQuitRecord as the same object, unlike
        // checkAndroidNeedUpdate, which copies its map.
        addSubscribe(api.getOwnerQuitRecord(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<ApplicationRecordDetailBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(ApplicationRecordDetailBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取待处理订单
     */
    public void getWaitPayOrders(String token, int page, int size, final ResultCallback<WaitPayListOrderBean> callback) {
        // page and size go to api.listWaitHandleOrders unchanged; no range check is made here.
        addSubscribe(api.listWaitHandleOrders(token, page, size)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<WaitPayListOrderBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(WaitPayListOrderBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 处理申请
     */
    public void submitWithParams(String token, HashMap<String, Object> map, final ResultCallback<BaseBean> callback) {
        // Sends the caller's map to api.dealOwnerQuitApply; the result is only the plain BaseBean.
        addSubscribe(api.dealOwnerQuitApply(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 找车前检查是否禁止发单
     */
    public void submit(String token, final ResultCallback<BaseBean> callback) {
        // Takes only the token and calls api.checkForbidSendOrder; the returned BaseBean is passed
        // on without being examined here.
        addSubscribe(api.checkForbidSendOrder(token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取项目详情
     */
    public void getProjectDetail(String token, int id, final ResultCallback<ProjectDetailBean> callback) {
        // The int id goes to api.getProjectDetail along with the token.
        addSubscribe(api.getProjectDetail(token, id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<ProjectDetailBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(ProjectDetailBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }
}
