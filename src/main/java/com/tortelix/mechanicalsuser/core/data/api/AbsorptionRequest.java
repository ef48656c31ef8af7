/*
 * Turns absorption-site endpoints of ApiService into callback-style calls, one public method per
 * endpoint. Each method asks the inherited api for an Observable, applies
 * RxSchedulers.applySchedulers, and subscribes a RequestObserver whose hooks forward onStart,
 * onSuccess and onFailure to the caller's ResultCallback. The subscription is handed to
 * addSubscribe from BaseModel. Most methods take the caller's token and a parameter map and pass
 * both through untouched. The class keeps no state of its own besides the inherited api, and no
 * method reads or changes the response before the callback sees it.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.bean.BannerData;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.SoilTickerListBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.AbsorptionDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.AddSiteOderBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.MoreAbsorptionBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.MyAbsorptionListBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.VouchersOrderDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.VouchersOrderListBean;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;

/**
 * desc : 消纳网站相关
 */

public class AbsorptionRequest extends BaseRequest2 {
    /**
     * Calls listMyAbsorptions with the token alone, so no paging or filter parameters can be sent
     * from here. The callback must be non-null, because every hook below dereferences it.
     */
    public void loadMyAbsorptionList(String token, final ResultCallback<MyAbsorptionListBean> callback) {
        addSubscribe(api.listMyAbsorptions(token)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new RequestObserver<MyAbsorptionListBean>() {
                            @Override
                            public void onStart() {
                                // super.onStart runs first so RequestObserver keeps its own start
                                // handling, and only then is the caller told. Every method in this
                                // class uses this order.
                                super.onStart();
                                callback.onStart();
                            }

                            @Override
                            public void onSuccess(MyAbsorptionListBean bean) {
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
     * Passes the map to listMoreSites as the same object, without copying or checking it. The
     * MoreAbsorptionBean that RequestObserver hands to onSuccess reaches the caller as it is.
     */
    public void loadMoreAbsorptionList(String token,
                                   HashMap<String, Object> map,
                                   final ResultCallback<MoreAbsorptionBean> callback) {
        addSubscribe(api.listMoreSites(token, map)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new RequestObserver<MoreAbsorptionBean>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                callback.onStart();
                            }

                            @Override
                            public void onSuccess(MoreAbsorptionBean bean) {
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
     * Selecting which site to describe is left entirely to the map, since the signature has no id
     * argument. getSiteDetail's AbsorptionDetailBean goes straight to the callback.
     */
    public void loadAbsorptionDetail(String token,
                                     HashMap<String, Object> map,
                                     final ResultCallback<AbsorptionDetailBean> callback) {
        addSubscribe(api.getSiteDetail(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<AbsorptionDetailBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(AbsorptionDetailBean bean) {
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
     * Submits the map through addSiteOrder. A failure reaches the caller only as the String
     * message RequestObserver passes to onFailure, so no exception object is available to the
     * callback.
     */
    public void submitSiteOrder(String token,
                             HashMap<String, Object> map,
                             final ResultCallback<AddSiteOderBean> callback) {
        addSubscribe(api.addSiteOrder(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<AddSiteOderBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(AddSiteOderBean bean) {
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
     * Fetches a VouchersOrderListBean from listMySiteOrders. Any paging has to travel inside the
     * map, because there are no page arguments.
     */
    public void loadVouchersOrderList(String token,
                                      HashMap<String, Object> map,
                                      final ResultCallback<VouchersOrderListBean> callback) {
        addSubscribe(api.listMySiteOrders(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<VouchersOrderListBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(VouchersOrderListBean bean) {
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
     * Reads one order's detail through getSiteOrderDetail. The identifying fields must be in the
     * map supplied by the caller.
     */
    public void loadVouchersOrderDetail(String token,
                                      HashMap<String, Object> map,
                                      final ResultCallback<VouchersOrderDetailBean> callback) {
        addSubscribe(api.getSiteOrderDetail(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<VouchersOrderDetailBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(VouchersOrderDetailBean bean) {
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
     * Sends the map to cancelSiteOrder and reports the generic BaseBean result. The callback
     * therefore receives no order-specific bean type.
     */
    public void submitBaseRequest(String token,
                                       HashMap<String, Object> map,
                                       final ResultCallback<BaseBean> callback) {
        addSubscribe(api.cancelSiteOrder(token, map)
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
     * Reads the list through listSiteCoupons. It shares the SoilTickerListBean result type with
     * the next method, so one callback type can serve both lists.
     */
    public void loadSoilTickerList(String token,
                                HashMap<String, Object> map,
                                final ResultCallback<SoilTickerListBean> callback) {
        addSubscribe(api.listSiteCoupons(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<SoilTickerListBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(SoilTickerListBean bean) {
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
     * Identical to the previous method except that it calls listHistorySiteCoupons. The result
     * arrives as the same SoilTickerListBean type.
     */
    public void loadSoilTickerSecondList(String token,
                                        HashMap<String, Object> map,
                                        final ResultCallback<SoilTickerListBean> callback) {
        addSubscribe(api.listHistorySiteCoupons(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<SoilTickerListBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(SoilTickerListBean bean) {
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
     * The only call here without a token: getBannerList receives just the map.
     */
    public void loadBannerData(HashMap<String, Object> map,
                            final ResultCallback<BannerData> callback) {
        addSubscribe(api.getBannerList(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BannerData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BannerData bean) {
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
