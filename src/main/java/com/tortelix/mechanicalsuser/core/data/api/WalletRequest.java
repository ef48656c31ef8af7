/*
 * Wraps wallet, trade-record, pay-password and bank-card endpoints of ApiService as callback-style
 * methods. Each method that issues a call gets an Observable from the inherited api with the
 * caller's token and, for some, a map. It applies RxSchedulers.applySchedulers and subscribes a
 * RequestObserver that hands the result bean or failure message to the ResultCallback. The
 * subscription is registered through addSubscribe. No state is kept between calls besides the
 * inherited api, and no response is inspected before the callback receives it.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.bean.BankCardListBean;
import com.tortelix.mechanicalsuser.core.data.bean.CheckHasPayPswBean;
import com.tortelix.mechanicalsuser.core.data.bean.ExchangeDetailInfor;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.WalletInfor;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;

/**
 * desc : 钱包相关
 */

public class WalletRequest extends BaseRequest2 {

    /**
     * getWallet is called with the token alone. The WalletInfor it yields goes to the callback as
     * is.
     */
    public void loadWalletInfor(String token, final ResultCallback<WalletInfor> callback) {
        addSubscribe(api.getWallet(token)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new RequestObserver<WalletInfor>() {
                            @Override
                            public void onStart() {
                                // super.onStart runs first so that RequestObserver's start
                                // handling precedes the caller's onStart.
                                super.onStart();
                                callback.onStart();
                            }

                            @Override
                            public void onSuccess(WalletInfor bean) {
                                callback.onSuccess(bean);
                            }

                            @Override
                            public void onFailure(String message) {
                                callback.onFailure(message);
                            }
                        })
        );
    }

    /**
     * queryTradeRecords gets the token and the map unchanged. Paging or date filters must be put
     * in the map by the caller, since the signature has no such arguments.
     */
    public void loadExchangeDetail(String token,
                                   HashMap<String, Object> map,
                                   final ResultCallback<ExchangeDetailInfor> callback) {
        addSubscribe(api.queryTradeRecords(token, map)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new RequestObserver<ExchangeDetailInfor>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                callback.onStart();
                            }

                            @Override
                            public void onSuccess(ExchangeDetailInfor bean) {
                                callback.onSuccess(bean);
                            }

                            @Override
                            public void onFailure(String message) {
                                callback.onFailure(message);
                            }
                        })
        );
    }

    public void submitRequest(String token, String text, String pwd, ResultCallback<RequestResultBean> callback) {
        // 空实现
    }

    public void checkHasPayPsw(String token,
                                 final ResultCallback<CheckHasPayPswBean> callback) {
        // checkPayPwdExists takes only the token. The CheckHasPayPswBean is passed on without
        // being read here.
        addSubscribe(api.checkPayPwdExists(token)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new RequestObserver<CheckHasPayPswBean>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                callback.onStart();
                            }

                            @Override
                            public void onSuccess(CheckHasPayPswBean bean) {
                                callback.onSuccess(bean);
                            }

                            @Override
                            public void onFailure(String message) {
                                callback.onFailure(message);
                            }
                        })
        );
    }

    public void loadBankCardList(String token,
                                 HashMap<String, Object> map,
                                 final ResultCallback<BankCardListBean> callback) {
        // Sends the token and the map to queryBankCardList. The map is not copied, so the same
        // object the caller built is what the api call receives.
        addSubscribe(api.queryBankCardList(token, map)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new RequestObserver<BankCardListBean>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                callback.onStart();
                            }

                            @Override
                            public void onSuccess(BankCardListBean bean) {
                                callback.onSuccess(bean);
                            }

                            @Override
                            public void onFailure(String message) {
                                callback.onFailure(message);
                            }
                        })
        );
    }

    /**
     * Sends the map to editBankCard. onStart is not overridden here, so callback.onStart is
     * never called, and callers must not depend on it for this request.
     */
    public void submitRequestMap(String token,
                                    HashMap<String, Object> map,
                                    final ResultCallback<RequestResultBean> callback) {
        // editBankCard receives the map unchanged. Results and failure messages still reach the
        // callback as they do in the other methods.
        addSubscribe(api.editBankCard(token, map)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new RequestObserver<RequestResultBean>() {
                            @Override
                            public void onSuccess(RequestResultBean bean) {
                                callback.onSuccess(bean);
                            }

                            @Override
                            public void onFailure(String message) {
                                callback.onFailure(message);
                            }
                        })
        );
    }
}
