/*
 * Wraps the two credit-point endpoints of ApiService. Each method builds the call from the
 * caller's arguments, applies RxSchedulers.applySchedulers, and subscribes a RequestObserver that
 * forwards onStart, onSuccess and onFailure to the ResultCallback. The subscription is registered
 * through addSubscribe. No state is kept between the calls.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.bean.CreditPointData;
import com.tortelix.mechanicalsuser.core.data.bean.TotalCreditPoint;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;

/**
 * desc : 积分相关请求
 */

public class CreditPointRequest extends BaseRequest2 {


    /**
     * 查询用户积分
     */
    public void loadCreditPoints(String token,
                                 HashMap<String, Object> map,
                                 final ResultCallback<CreditPointData> callback) {
        // findCreditPoints receives the token and the map as given. The map is neither copied nor
        // checked, and an empty map is sent as is.
        addSubscribe(api.findCreditPoints(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<CreditPointData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(CreditPointData bean) {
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
     * 获取用户总积分
     */
    public void loadTotalCreditPoint(String token,
                                     int type,
                                     final ResultCallback<TotalCreditPoint> callback) {
        // type is forwarded as a plain int to getTotalCreditScore with no range check, so any
        // value the caller passes reaches the endpoint.
        addSubscribe(api.getTotalCreditScore(token,type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<TotalCreditPoint>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(TotalCreditPoint bean) {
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
