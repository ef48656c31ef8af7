/*
 * Sends a parameter map to the api and hands the BaseBean reply to a ResultCallback. The two post
 * methods build the same api.postForBaseBean call, compose RxSchedulers.applySchedulers(), and
 * subscribe a RequestObserver that forwards onStart, onSuccess and onFailure; they differ only in
 * whether the callback is typed, and both register the subscription with addSubscribe. The project
 * add/edit pair instead leaves subscribing and relaying to the inherited executeRequest.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;

/**
 * 通用接口数据仓库
 *
 */
public class CommonRepository extends BaseRequest2 {

    /**
     * url and params go to api.postForBaseBean as given; callback must be non-null, since the
     * observer calls it without a check, and its onStart fires only after RequestObserver's own
     * onStart has run.
     */
    public void postParams(String url, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        addSubscribe(api.postForBaseBean(url, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BaseBean t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String err) {
                        callback.onFailure(err);
                    }
                }));
    }

    // 与 postParams 相同的请求，回调不限定类型
    public void postParamsRaw(String url, HashMap<String, Object> params, final ResultCallback callback) {
        addSubscribe(api.postForBaseBean(url, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BaseBean t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String err) {
                        callback.onFailure(err);
                    }
                }));
    }

    /**
     * 新建或编辑项目（addOrEditJxcProject），params 带 id 时为编辑
     */
    public void loadCommonData(String token, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        // Unlike the post methods, token travels as its own argument to api.addOrEditProject, and
        // subscribing plus callback delivery are left to executeRequest from BaseRequest2.
        executeRequest(api.addOrEditProject(token, params), callback);
    }

    /**
     * 编辑项目后提交，与 loadCommonData 同一个接口
     */
    public void reloadCommonData(String token, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        // Pure delegation, so editing and creating share one request path and any change to
        // loadCommonData changes this method too.
        loadCommonData(token, params, callback);
    }
}
