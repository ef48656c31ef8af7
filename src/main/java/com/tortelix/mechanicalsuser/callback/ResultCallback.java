package com.tortelix.mechanicalsuser.callback;

/**
 * 数据仓库请求结果回调：请求开始、成功、失败
 *
 * @param <T> 接口返回的数据
 */
public interface ResultCallback<T> {

    /**
     * 请求开始
     */
    void onStart();

    /**
     * 请求成功
     */
    void onSuccess(T data);

    /**
     * 请求失败，错误信息的格式见 RequestObserver
     */
    void onFailure(String error);
}
