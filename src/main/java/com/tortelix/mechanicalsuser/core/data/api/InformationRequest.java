/*
 * Wraps the information endpoints of ApiService as callback-style methods. Each method gets an
 * Observable from the inherited api, applies RxSchedulers.applySchedulers, and subscribes a
 * RequestObserver that forwards the start, the result bean or the failure message to the caller's
 * ResultCallback. The subscription is handed to addSubscribe. Two calls send only a map and three
 * also send a token. Three methods share the BaseBean result type, so their callbacks see only
 * that generic response.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.InformationInfoBean;
import com.tortelix.mechanicalsuser.core.data.bean.InformationInfoResultBean;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;

/**
 * desc : 资讯相关请求
 */

public class InformationRequest extends BaseRequest2 {

    /**
     * findInformations gets only the map, with no token. Paging or filtering therefore depends
     * entirely on the keys the caller puts in it.
     */
    public void loadInformationInfo(HashMap<String, Object> map, final ResultCallback<InformationInfoBean> callback) {
        addSubscribe(api.findInformations(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<InformationInfoBean>() {
                    @Override
                    public void onStart() {
                        // Kept before callback.onStart so that RequestObserver's own start
                        // handling runs first, as in every method of this class.
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(InformationInfoBean bean) {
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
     * Sends the token and the map to getInformationDetail. The InformationInfoResultBean is handed
     * to the callback without inspection.
     */
    public void loadInformationResult(String token,
                                      HashMap<String, Object> map,
                                      final ResultCallback<InformationInfoResultBean> callback) {
        addSubscribe(api.getInformationDetail(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<InformationInfoResultBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(InformationInfoResultBean bean) {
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
     * 提交资讯
     */
    public void submitInformation(HashMap<String, Object> map, final ResultCallback<BaseBean> callback) {
        // operateInformation receives only the map, so any identity the endpoint needs must be
        // placed in it by the caller.
        addSubscribe(api.operateInformation(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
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
     * Goes to addPointRecord with the token and the map. Only the generic BaseBean result comes
     * back through the callback.
     */
    public void updateInformation(String token,
                                  HashMap<String, Object> map,
                                  final ResultCallback<BaseBean> callback) {
        addSubscribe(api.addPointRecord(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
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
     * Goes to editCollectionRecord with the token and the map. The outcome is reported as a
     * BaseBean, and failures arrive as a message string.
     */
    public void deleteInformation(String token,
                                  HashMap<String, Object> map,
                                  final ResultCallback<BaseBean> callback) {
        addSubscribe(api.editCollectionRecord(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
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
