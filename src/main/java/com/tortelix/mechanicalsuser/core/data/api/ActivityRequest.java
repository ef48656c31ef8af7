/*
 * Fetches an ActivityListVo for the token through the api's registerUserById endpoint and forwards
 * the request's start, result and failure to a ResultCallback.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ActivityListVo;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

/**
 * desc : 活动相关
 */

public class ActivityRequest extends BaseRequest2 {

    /**
     * The parameter is a raw ResultCallback, so the compiler does not tie its type to
     * ActivityListVo. onSuccess passes the ActivityListVo without a type check, so the caller must
     * expect that type.
     */
    public void loadActivityList(String token, final ResultCallback callback) {
        addSubscribe(api.registerUserById(token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<ActivityListVo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(ActivityListVo bean) {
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
