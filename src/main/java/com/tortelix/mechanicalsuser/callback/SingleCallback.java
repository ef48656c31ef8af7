/*
 * Callback that receives one result value through onResult.
 */
package com.tortelix.mechanicalsuser.callback;

/**
 * 单个结果的回调
 *
 * @param <T> 结果
 */
public interface SingleCallback<T> {

    void onResult(T result);
}
