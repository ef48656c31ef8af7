/*
 * Wraps two requests of the inherited api object: one reads a PersonInfor using only the token,
 * and one sends a map and returns a BaseBean. Each call composes its observable with
 * RxSchedulers.applySchedulers, subscribes a RequestObserver that forwards start, success and
 * failure to the given ResultCallback, and registers the subscription with addSubscribe.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;

public class PersonApi extends BaseRequest2 {

    public void getPersonInfo(String token, final ResultCallback<PersonInfor> callback) {
        // Only the token is sent. The PersonInfor reply reaches callback.onSuccess as received,
        // and a null callback would throw as soon as onStart runs.
        addSubscribe(api.getPersonInfo(token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<PersonInfor>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(PersonInfor data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    public void updatePersonInfo(String token, HashMap<String, Object> map, final ResultCallback<BaseBean> callback) {
        // The changes go in the map, and the reply is a BaseBean rather than a PersonInfor, so a
        // caller who needs the updated values must call getPersonInfo again.
        addSubscribe(api.updatePersonInfo(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BaseBean>() {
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
}
