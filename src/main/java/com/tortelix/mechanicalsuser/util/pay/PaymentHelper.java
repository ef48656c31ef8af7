/*
 * Each helper holds at most one PendingPay. payByThirdParty records it before sending the order
 * request and clears it when that request succeeds or fails. handleActivityResult acts only on the
 * exact PendingPay object still held, compared by identity, so stale or repeated results are
 * ignored. Success posts the pay-success event on EventBus, and any other outcome shows a toast.
 * Pay ways are requested on each call and passed on only when the response contains a list.
 */
package com.tortelix.mechanicalsuser.util.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorvinix.event.Message2;
import com.lorvinix.network.ApiClient;
import com.lorvinix.network.scheduler.RxSchedulers;
import com.tortelix.mechanicalsuser.api.ApiService;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.PayWayInfor;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.tortelix.mechanicalsuser.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 支付：支付方式列表来自服务器；余额支付经支付密码框走服务器的余额支付接口（成功时发送 Message2(120)）；
 * 支付宝、微信、银联（银行卡）在应用中没有 SDK，只把下单请求发给服务器，结果为未支付
 */
public class PaymentHelper {

    /**
     * 支付成功的事件码，与余额支付（PayPasswordVerifier）相同
     */
    private static final int PAY_SUCCESS_CODE = 120;

    public interface PayWaysCallback {
        void onPayWaysLoaded(List<PayWayInfor.DataBean.PayWaysBean> payWays);
    }

    /**
     * 已发给服务器、尚未有结果的第三方支付
     */
    public static class PendingPay {
        public final String payWay;
        /**
         * Kept by reference, so later changes to the caller's map are visible here.
         */
        public final HashMap<String, Object> params;

        PendingPay(String payWay, HashMap<String, Object> params) {
            this.payWay = payWay;
            this.params = params;
        }
    }

    private final ApiService api = ApiClient.getInstance().createService(ApiService.class);
    /**
     * Non-null only between sending a third-party order and receiving its response.
     */
    private PendingPay pendingPay;

    /**
     * Exposed so a caller can pass the same object back to handleActivityResult.
     */
    public PendingPay getPendingPay() {
        return pendingPay;
    }

    /**
     * 获取支付方式（client 1），成功时回调列表
     */
    public void loadPayWays(PayWaysCallback callback) {
        // Sends the token with client type 1; threading comes from applySchedulers.
        api.getPayWays(AppState.getToken(), 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<PayWayInfor>() {
                    @Override
                    public void onSuccess(PayWayInfor infor) {
                        // A response without data or without a pay-ways list calls nothing, so the
                        // caller receives no callback.
                        if (callback != null && infor != null && infor.getData() != null
                                && infor.getData().getPayWays() != null) {
                            callback.onPayWaysLoaded(infor.getData().getPayWays());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure only shows the message; the callback is not called.
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    /**
     * 余额支付：先确认已设置支付密码，再弹出支付密码框
     */
    public void payByBalance(HashMap<String, Object> params, Context context) {
        // The password dialog needs an Activity; any other context does nothing.
        if (!(context instanceof Activity)) return;
        new PayPasswordVerifier((Activity) context).pay(params);
    }

    public void payByAlipay(HashMap<String, Object> params, Context context) {
        // The Observable is built here, but the request is sent only when payByThirdParty
        // subscribes to it.
        payByThirdParty("alipay", api.getAliPayInfo(AppState.getToken(), params), params);
    }

    public void payByWechat(HashMap<String, Object> params, Context context) {
        payByThirdParty("wechat", api.getWxPayInfo(AppState.getToken(), params), params);
    }

    public void payByUnionPay(HashMap<String, Object> params, Context context) {
        payByThirdParty("unionpay", api.getUnionPayInfo(AppState.getToken(), params), params);
    }

    /**
     * 银行卡支付走银联
     */
    public void payByBankCard(HashMap<String, Object> params, Context context) {
        // Uses the UnionPay endpoint but records "bankcard" as the pay way.
        payByThirdParty("bankcard", api.getUnionPayInfo(AppState.getToken(), params), params);
    }

    /**
     * 下单请求发给服务器；没有支付 SDK 可拉起，订单保持未支付
     */
    private void payByThirdParty(String payWay, Observable<?> request, HashMap<String, Object> params) {
        // A null params map skips subscribing, so no request is sent.
        if (params == null) return;
        // Set before subscribing, so the pending state exists while the request is in flight.
        pendingPay = new PendingPay(payWay, params);
        request.compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // The order stays unpaid because no payment app is launched; clearing here
                        // means handleActivityResult ignores any later result for this order.
                        pendingPay = null;
                        ToastUtils.showShortToast("未安装该支付方式，订单未支付");
                    }

                    @Override
                    public void onFailure(String msg) {
                        pendingPay = null;
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    /**
     * 第三方支付页面返回的结果（data 的 "pay_result"：success/fail/cancel）
     */
    public void handleActivityResult(PendingPay pay, int requestCode, int resultCode, Intent data) {
        // Identity check: only the object currently pending is handled, so null, an older object,
        // or a repeat call after clearing returns quietly.
        if (pay == null || pay != pendingPay) return;
        // Cleared before acting, so the same result cannot be processed twice.
        pendingPay = null;
        String result = data == null ? null : data.getStringExtra("pay_result");
        // Compared case-insensitively; "fail", "cancel", a missing extra and null data all lead to
        // the toast.
        if ("success".equalsIgnoreCase(result)) {
            EventBus.getDefault().post(new Message2(PAY_SUCCESS_CODE));
        } else {
            ToastUtils.showShortToast("支付未完成");
        }
    }
}
