/*
 * Base class for the request types: its constructor obtains the ApiService they call.
 * executeRequest schedules any Observable, subscribes a forwarding RequestObserver, and registers
 * the subscription through BaseModel's addSubscribe.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.api.ApiService;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.base.BaseModel;
import com.lorvinix.network.ApiClient;
import com.lorvinix.network.scheduler.RxSchedulers;

import rx.Observable;

/**
 * desc : 基类请求
 */
public abstract class BaseRequest2 extends BaseModel {

    /**
     * Protected so that subclasses can call endpoints on it directly; it is assigned in the
     * constructor.
     */
    protected ApiService api;

    public BaseRequest2() {
        if (api == null) {
            api = ApiClient.getInstance().createService(ApiService.class);
        }
    }

    /**
     * Generic form of the per-endpoint pattern the subclasses write out. callback.onStart runs
     * after super.onStart, and results and failure messages pass through unchanged.
     */
    public <T> void executeRequest(
            Observable<T> request,
            final ResultCallback<T> callback) {
        addSubscribe(request.compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<T>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(T t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String s) {
                        callback.onFailure(s);
                    }
                }));
    }


}
