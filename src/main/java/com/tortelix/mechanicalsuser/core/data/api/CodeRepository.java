/*
 * Fetches a CodeInfo from a caller-supplied URL: the request comes from the inherited api object,
 * passes through RxSchedulers.applySchedulers(), and a RequestObserver relays start, success and
 * failure to the ResultCallback, with the subscription handed to addSubscribe.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.bean.CodeInfo;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

/**
 * 获取 CodeInfo 的接口数据仓库
 *
 */
public class CodeRepository extends BaseRequest2 {

    /**
     * The callback is a raw ResultCallback, so the CodeInfo reaches onSuccess without compile-time
     * type checking; it must not be null, because every relay calls it without a check.
     */
    public void getCode(String url, final ResultCallback resultCallback) {
        addSubscribe(api.getCode(url)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<CodeInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        resultCallback.onStart();
                    }

                    @Override
                    public void onSuccess(CodeInfo t) {
                        resultCallback.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String err) {
                        resultCallback.onFailure(err);
                    }
                }));
    }

}
