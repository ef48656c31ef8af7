/*
 * Subclasses implement onSuccess and onFailure and may override onNetError. onCompleted does
 * nothing, so all handling happens in onNext and onError.
 */
package com.tortelix.mechanicalsuser.http.observer;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

/**
 * 请求的订阅者：判断返回是成功还是错误
 * <p>
 * BaseBean 的 code 为 200 时成功，交给 onSuccess；其他 code 是错误，onFailure 收到 "错误码:提示"
 * (服务器的 code 和 message，页面用 getErrorCode/getErrorMessage 解析)。
 * HTTP 错误状态同样交给 onFailure ("状态码:原因")；网络不通、超时等 IOException 交给 onNetError。
 *
 * @param <T> 接口返回的数据
 */
public abstract class RequestObserver<T> extends Subscriber<T> {

    /**
     * 成功的返回码
     */
    public static final int SUCCESS_CODE = 200;

    public static final String NET_ERROR_MESSAGE = "网络不给力，请稍后重试";

    @Override
    public void onNext(T t) {
        // Values that are not BaseBean go to onSuccess without any code check.
        if (t instanceof BaseBean && ((BaseBean) t).code != SUCCESS_CODE) {
            BaseBean bean = (BaseBean) t;
            onFailure(errorMessage(bean.code, bean.message));
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            onFailure(errorMessage(httpException.code(), httpException.message()));
        } else if (e instanceof IOException) {
            onNetError();
        } else {
            // Other errors pass the exception message, or toString when the message is null, so
            // onFailure never receives null from here.
            onFailure(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    @Override
    public void onCompleted() {
    }

    /**
     * 网络错误(无网络、连接失败、超时)，默认按失败处理
     */
    protected void onNetError() {
        onFailure(NET_ERROR_MESSAGE);
    }

    public abstract void onSuccess(T t);

    /**
     * @param msg 错误信息，有错误码时为 "错误码:提示"
     */
    public abstract void onFailure(String msg);

    /**
     * 错误信息的格式："错误码:提示"
     */
    public static String errorMessage(int code, String message) {
        // A null message keeps the code and the separator; for example, errorMessage(500, null)
        // gives "500:".
        return code + ":" + (message == null ? "" : message);
    }
}
