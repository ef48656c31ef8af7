/*
 * Sends login, registration, verification-code and form requests through the inherited api, each
 * by the same flow. It builds the observable, applies RxSchedulers.applySchedulers(), and
 * subscribes a RequestObserver that forwards onStart, onSuccess and onFailure to the caller's
 * ResultCallback. The subscription is then registered with addSubscribe. Unlike the car-record and
 * manager methods, none of these take a token.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.CodeInfo;
import com.tortelix.mechanicalsuser.core.data.bean.LoginInfo;
import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;

public class LoginRepository extends BaseRequest2 {

    /**
     * callback is a raw ResultCallback, so generics give no check that the listener expects
     * LoginInfo, and the data is handed over untyped.
     */
    public void loginWithPassword(String userName, String password, final ResultCallback callback) {
        addSubscribe(api.loginByPassword(userName, password).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<LoginInfo>() {
            @Override
            public void onStart() {
                // super.onStart() comes before the forward, so the base observer's start step
                // stays ahead of the caller's.
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(LoginInfo data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * Also takes a raw callback, so the CodeInfo result reaches the listener untyped.
     */
    public void fetchVerificationCode(String userPhone, final ResultCallback callback) {
        addSubscribe(api.fetchVerificationCode(userPhone).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<CodeInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(CodeInfo data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * Unlike loginWithPassword, the credentials travel in a map whose keys are not checked here,
     * and the callback is typed to LoginInfo.
     */
    public void loginWithMap(HashMap<String, Object> params, final ResultCallback<LoginInfo> callback) {
        addSubscribe(api.loginWithMap(params).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<LoginInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(LoginInfo data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * Registration also yields a LoginInfo, so the same success handling used after login can
     * consume its result.
     */
    public void registerUser(HashMap<String, Object> params, final ResultCallback<LoginInfo> callback) {
        addSubscribe(api.registerUser(params).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<LoginInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(LoginInfo data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * Map-based counterpart of fetchVerificationCode, with a typed CodeInfo callback.
     */
    public void requestCode(HashMap<String, Object> params, final ResultCallback<CodeInfo> callback) {
        addSubscribe(api.sendCode(params).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<CodeInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(CodeInfo data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * Delivers a BaseBean rather than a specific bean. The params map goes to submitForm as it is.
     */
    public void submitForm(HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        addSubscribe(api.submitForm(params).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<BaseBean>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(BaseBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                // Failures arrive only as a message string, so the listener gets no exception
                // object through this path.
                callback.onFailure(msg);
            }
        }));
    }
}
