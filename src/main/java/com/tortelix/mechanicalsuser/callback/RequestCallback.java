package com.tortelix.mechanicalsuser.callback;

/**
 * 请求结果的回调，用在 CommonModel.postRequest
 *
 * @param <T> 接口返回的数据
 */
public interface RequestCallback<T> extends SingleCallback<T> {
}
