package com.tortelix.mechanicalsuser.util.pay;

import com.lorvinix.network.ApiClient;
import com.tortelix.mechanicalsuser.api.ApiService;
import com.tortelix.mechanicalsuser.core.data.bean.CheckHasPayPswBean;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;

import java.util.HashMap;

import rx.Observable;

/**
 * 余额支付用到的接口：是否设置了支付密码、输入支付密码后的余额支付
 */
public class EngineUtils {

    private static ApiService api() {
        return ApiClient.getInstance().createService(ApiService.class);
    }

    public static Observable<CheckHasPayPswBean> checkHasPayPassword(String token) {
        return api().getPayPswExist(token);
    }

    public static Observable<RequestResultBean> payByPassword(String token, HashMap<String, Object> params) {
        return api().payByBalance(token, params);
    }
}
