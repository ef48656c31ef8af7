/*
 * Wraps car-record, track and route calls on the inherited api in one repeated pattern: each
 * method asks api for an observable, applies RxSchedulers.applySchedulers(), subscribes a
 * RequestObserver and passes the resulting subscription to addSubscribe from BaseRequest2. The
 * method returns to the caller at once, and results arrive later through the supplied
 * ResultCallback, whose onStart, onSuccess and onFailure mirror the observer's. No state is kept
 * here beyond what BaseRequest2 holds, so the methods may be called in any order and several
 * requests may run at once.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.core.data.bean.LoadCarRecordCurrentDay;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.RouteInfo;
import com.tortelix.mechanicalsuser.core.data.bean.TrackListBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.LoadCarRecordByDate;
import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;

/**
 * Methods differ only in which api call they make and which bean type they deliver. The
 * three-callback forwarding is written out in each method, so a change to it has to be copied into
 * every one.
 */
public class CarRecordRepository extends BaseRequest2 {

    /**
     * The params map goes to api unchanged and is not read here, so its keys must already match
     * what fetchCurrentDayRecord expects. callback is final because the anonymous observer
     * captures it.
     */
    public void loadCurrentDayRecord(String token, HashMap<String,Object> params, final ResultCallback<LoadCarRecordCurrentDay> callback){
        addSubscribe(api.fetchCurrentDayRecord(token,params).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<LoadCarRecordCurrentDay>() {
            @Override
            public void onStart() {
                // super.onStart() runs before the forward, so the base observer's own start
                // handling happens before the caller's callback sees the start.
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(LoadCarRecordCurrentDay data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * Despite the current-day name, date and endDate are passed through as given, so the range
     * sent is whatever the caller chooses. No format or null check is made here.
     */
    public void loadCurrentDayRecordByIds(String token, String carId,String date,String endDate,final ResultCallback<LoadCarRecordCurrentDay> callback){
        addSubscribe(api.fetchCurrentDayRecordByIds(token,carId,date,endDate).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<LoadCarRecordCurrentDay>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(LoadCarRecordCurrentDay data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * Same shape as loadCurrentDayRecordByIds plus a month string, but the result is typed
     * LoadCarRecordByDate rather than LoadCarRecordCurrentDay.
     */
    public void loadCarRecordByDate(String token, String carId, String date, String endDate, String month, final ResultCallback<LoadCarRecordByDate> callback){
        addSubscribe(api.fetchCarRecordByDate(token,carId,date,endDate,month).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<LoadCarRecordByDate>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(LoadCarRecordByDate data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * Shares its result type with loadCarRecordByDate, so one listener can serve both. This method
     * sends a start/end pair and a scheduleId instead of date, endDate and month.
     */
    public void loadCarRecordByDateRange(String token, String carId, String start, String end, String scheduleId, final ResultCallback<LoadCarRecordByDate> callback){
        addSubscribe(api.fetchCarRecordByDateRange(token,carId,start,end,scheduleId).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<LoadCarRecordByDate>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(LoadCarRecordByDate data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * Map-based counterpart of loadTrackListByRange. Both deliver TrackListBean, so a caller can
     * pass either explicit arguments or a prebuilt parameter map.
     */
    public void loadTrackList(String token, HashMap<String,Object> params, final ResultCallback<TrackListBean> callback){
        addSubscribe(api.fetchTrackList(token,params).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<TrackListBean>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(TrackListBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    public void loadTrackListByRange(String token, String carId, String start, String end, String scheduleId,final ResultCallback<TrackListBean> callback){
        addSubscribe(api.fetchTrackListByRange(token,carId,start,end,scheduleId).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<TrackListBean>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(TrackListBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * routeId is the only lookup key besides the token, and the RouteInfo the observer receives is
     * handed straight to the callback.
     */
    public void loadRouteInfo(String token, String routeId, final ResultCallback<RouteInfo> callback){
        addSubscribe(api.fetchRouteInfo(token,routeId).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<RouteInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(RouteInfo data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * Despite its name, this method calls api.bindRecord with the request id and reports the
     * outcome as a RequestResultBean.
     */
    public void requestRouteResult(String token, String xkAlgorithmRequestId, final ResultCallback<RequestResultBean> callback){
        addSubscribe(api.bindRecord(token,xkAlgorithmRequestId).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<RequestResultBean>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(RequestResultBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }

    /**
     * Map-based variant that delivers the same RequestResultBean type as requestRouteResult, so
     * one callback implementation fits both.
     */
    public void requestResultByMap(String token, HashMap<String,Object> params, final ResultCallback<RequestResultBean> callback){
        addSubscribe(api.fetchResultByMap(token,params).compose(RxSchedulers.applySchedulers()).subscribe(new RequestObserver<RequestResultBean>() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(RequestResultBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        }));
    }
}
