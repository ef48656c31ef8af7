/*
 * Handles manager accounts through the inherited api: listing, detail, removal, updates and phone
 * code checks. Some methods first build a parameter map. All of them then ask api for an
 * observable, apply RxSchedulers.applySchedulers(), subscribe a RequestObserver that forwards
 * start, success and failure to the caller's ResultCallback, and hand the subscription to
 * addSubscribe. Only loadManagerList reads shared state: the user id from UserSession.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.App;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.CodeInfo;
import com.tortelix.mechanicalsuser.core.data.bean.ManagerDetailInfo;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ManagerListInfo;
import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.event.UserSession;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;

public class ManagerRepository extends BaseRequest2 {

    /**
     * managerId is autoboxed to a Long under the key tenManagerId, the same key loadManagerDetail
     * uses. The callback is raw, so the BaseBean reaches it untyped.
     */
    public void removeManager(String token, long managerId, final ResultCallback callback){
        HashMap<String,Object> params = new HashMap<>();
        params.put("tenManagerId",managerId);
        addSubscribe(api.deleteManager(token,params).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<BaseBean>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(BaseBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    public void loadManagerList(String token,int page,int pageSize, final ResultCallback<ManagerListInfo> callback){
        HashMap<String,Object> params = new HashMap<>();
        // The tenant id is read from UserSession on every call, so it reflects the session at the
        // moment of the request, not when the repository was created.
        long tenantId = UserSession.getInstance.getUserId(App.instance.getContext());
        // For example, loadManagerList(token, 2, 20, cb) sends pageNo=2, pageSize=20 and tenId set
        // to the session id. page and pageSize are sent as given, with no lower-bound or zero
        // check here.
        params.put("pageNo",page);
        params.put("pageSize",pageSize);
        params.put("tenId",tenantId);
        addSubscribe(api.fetchManagerList(token,params).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<ManagerListInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(ManagerListInfo data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                // Failures reach the listener only as a message string, so it gets no error object
                // from this path.
                callback.onFailure(msg);
            }
        }));
    }

    public void loadManagerDetail(String token,long managerId,final ResultCallback<ManagerDetailInfo> callback){
        HashMap<String,Object> params = new HashMap<>();
        // A fresh map is built on each call, so parameters from one request are never carried into
        // the next.
        params.put("tenManagerId",managerId);
        addSubscribe(api.fetchManagerDetail(token,params).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<ManagerDetailInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(ManagerDetailInfo data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * Sends managerId and userName as separate arguments, while modifyManager takes a caller-built
     * map. Both deliver a BaseBean.
     */
    public void updateManager(String token, long managerId, String userName, final ResultCallback<BaseBean> callback){
        addSubscribe(api.updateManager(token,managerId,userName).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<BaseBean>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(BaseBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    public void modifyManager(String token, HashMap<String,Object> params,final ResultCallback<BaseBean> callback){
        addSubscribe(api.modifyManager(token,params).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<BaseBean>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(BaseBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * The phone number is passed as given along with the token, and the CodeInfo result is
     * forwarded unchanged.
     */
    public void checkManagerCode(String token,String userPhone,final ResultCallback<CodeInfo> callback){
        addSubscribe(api.checkManagerCode(token,userPhone).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<CodeInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(CodeInfo data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }
}
