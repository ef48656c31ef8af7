/*
 * Wraps user, city, application-record and order endpoints of ApiService as callback-style
 * methods. The methods that issue a call get an Observable from the inherited api with the
 * caller's token and arguments. Each then applies RxSchedulers.applySchedulers and subscribes a
 * RequestObserver whose hooks forward start, result and failure message to the ResultCallback. The
 * subscription goes to addSubscribe from BaseModel. Arguments such as page numbers and ids are
 * passed through unchecked, and the class keeps no state besides the inherited api.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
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

/**
 * desc : 订单相关请求
 */

public class OrderRequest extends BaseRequest2 {


    /**
     * 加载用户基本信息
     */
    public void loadPersonInfo(String token, final ResultCallback<PersonInfor> callback) {
        // getPersonInfo is called with the token alone. The PersonInfor it yields reaches the
        // callback unchanged.
        addSubscribe(api.getPersonInfo(token)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new RequestObserver<PersonInfor>() {
                            @Override
                            public void onStart() {
                                // RequestObserver's onStart runs before the caller's. This order
                                // is kept in every overridden onStart in this class.
                                super.onStart();
                                callback.onStart();
                            }

                            @Override
                            public void onSuccess(PersonInfor bean) {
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
     * 加载已开通的城市列表
     */
    public void loadOpenedCities(String token, final ResultCallback<GetOpenedCityListBean> callback) {
        // listOpenedCities takes only the token, so the city list cannot be filtered from this
        // side.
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
     * 加载申请记录详情
     */
    public void loadApplicationRecordDetail(String token,
                                            HashMap<String, Object> map,
                                            final ResultCallback<ApplicationRecordDetailBean> callback) {
        // Reads the record through getOwnerQuitRecord. Which record is read depends entirely on
        // the map.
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
     * 加载待支付订单列表
     */
    public void loadWaitPayOrders(String token,
                                  int pageNo,
                                  int pageSize,
                                  final ResultCallback<WaitPayListOrderBean> callback) {
        // pageNo and pageSize are forwarded as ints to listWaitHandleOrders without bounds checks.
        // Whether the first page is 0 or 1 is decided by the endpoint, not here.
        addSubscribe(api.listWaitHandleOrders(token, pageNo, pageSize)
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
     * 提交申请表单
     */
    public void submitOrderForm(String token, HashMap<String, Object> map, final ResultCallback<BaseBean> callback) {
        // Posts the map to dealOwnerQuitApply. The callback receives only a BaseBean, and a
        // failure arrives as a message string.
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


    public void saveOrderDraft(String token, int type, String json, final ResultCallback<OrderInfor> callback) {
        // 空实现
    }

    public void sendOrderDraft(String token, int type, String json, final ResultCallback<OrderInfor> callback) {
        // 空实现

    }

    public void loadOrderStatus(String token, final ResultCallback<BaseBean> callback) {
        // checkForbidSendOrder is called with the token only. Its BaseBean is handed over without
        // this code looking at any flag in it.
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
     * 加载项目详情
     */
    public void loadProjectDetail(String token, int id, final ResultCallback<ProjectDetailBean> callback) {
        // id is forwarded as an int to getProjectDetail with no check for zero or negative values.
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
