/*
 * Issues three message requests against the inherited api object and reports each result through a
 * caller-supplied ResultCallback. Every method takes the same path: the api call receives the
 * token and parameter map unchanged, the stream goes through RxSchedulers.applySchedulers(), and
 * an anonymous RequestObserver forwards start, success and failure to the callback. The value
 * returned by subscribe is handed to the inherited addSubscribe.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.bean.AllMsgInfor;
import com.tortelix.mechanicalsuser.core.data.bean.FindMsgBean;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;

/**
 * desc : 消息相关请求
 */
public class MessageRepository extends BaseRequest2 {

    /**
     * 获取未读消息类型
     */
    public void queryMsgList(String token, HashMap<String, Object> map, final ResultCallback<AllMsgInfor> callback) {
        // Every handler dereferences the callback, so it must be non-null. A null callback throws
        // a NullPointerException the first time a handler runs.
        addSubscribe(api.queryUnReadPushRecordType(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<AllMsgInfor>() {
                    @Override
                    public void onStart() {
                        // super.onStart() runs before the callback so that the base observer's own
                        // start handling is kept. Dropping it would skip that step for this
                        // request.
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(AllMsgInfor bean) {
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
     * 获取推送消息
     */
    public void queryFindMsg(String token, HashMap<String, Object> map, final ResultCallback<FindMsgBean> callback) {
        addSubscribe(api.findPushRecords(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<FindMsgBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(FindMsgBean bean) {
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
     * 批量修改消息状态
     */
    public void queryMsgListSecond(String token, HashMap<String, Object> map, final ResultCallback<AllMsgInfor> callback) {
        // This call changes message status in bulk, but its reply is parsed as AllMsgInfor, the
        // same type queryMsgList uses.
        addSubscribe(api.updateBatchPushRecordStatus(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<AllMsgInfor>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(AllMsgInfor bean) {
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
