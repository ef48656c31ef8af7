/*
 * Callback for data or an error message; its default onFailure drops null or empty messages and
 * passes others to onError.
 */
package com.tortelix.mechanicalsuser.callback;

import android.text.TextUtils;

/**
 * 带错误回调的数据回调
 *
 * @param <T> 接口返回的数据
 */
public interface DataCallback<T> {

    void onData(T data);

    void onError(String errMsg);

    /**
     * 请求开始时收到空的错误信息，不算失败；有错误信息时交给 onError
     */
    default void onFailure(String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            onError(errMsg);
        }
    }
}
