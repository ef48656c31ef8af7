/*
 * Sends request observables through the shared SingletonRequest executor and wraps the caller's
 * callback. On start it posts "1", on success it calls the callback and then posts "4", and on
 * failure it posts the raw error text to the inherited loadState. The static ApiService is created
 * when the class loads, and getApiService creates another only if the field has become null.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.support.annotation.NonNull;
import android.util.Log;

import com.tortelix.mechanicalsuser.api.ApiService;
import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.core.data.api.SingletonRequest;
import com.lorvinix.base.AbsViewModel;
import com.lorvinix.network.ApiClient;

import rx.Observable;

public class FeedBackViewModel extends AbsViewModel<SingletonRequest> {
    /**
     * Public and static, so any code can read or replace the one instance that every
     * FeedBackViewModel shares.
     */
    public static ApiService apiService = ApiClient.getInstance().createService(ApiService.class);

    public FeedBackViewModel(@NonNull Application application) {
        super(application);
    }

    public ApiService getApiService() {
        if (apiService == null) {
            apiService = ApiClient.getInstance().createService(ApiService.class);
        }
        return apiService;
    }

    private <T> ResultCallback<T> buildCallback(SingleCallback<T> callback) {
        return new ResultCallback<T>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(T data) {
                Log.e("http", "请求成功");
                // The callback runs before "4" is posted, so observers of loadState see "4" only
                // after the caller has handled the data.
                callback.onResult(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue(error);
            }
        };
    }

    public <T> T postRequest(Observable<T> method, SingleCallback<T> callback) {
        Log.e("http", "开始请求");
        new SingletonRequest();
        SingletonRequest.getInstance().executeRequest(method, buildCallback(callback));
        // Always returns null; data reaches the caller only through the callback.
        return null;
    }
}
