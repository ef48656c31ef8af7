/*
 * Wraps one remote call in a callback-style method: the observable from the inherited api object
 * is composed with RxSchedulers.applySchedulers, subscribed with a RequestObserver whose start,
 * success and failure hooks forward to the caller's ResultCallback, and the subscription is handed
 * to addSubscribe.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

public class MiscApi extends BaseRequest2 {
    public void submitTriple(String token, String tripleCode, String customerId, final ResultCallback<RequestResultBean> callback) {
        // The token, tripleCode and customerId go to api.resetPassword in that order, and the
        // result comes back only through callback, never as a return value.
        addSubscribe(api.resetPassword(token, tripleCode, customerId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RequestResultBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(RequestResultBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }
}
