/*
 * Fetches current-day and by-date car records, track lists, route info and request results through
 * CarRecordRepository. Each response is published into a lazily created MutableLiveData. Every
 * load method posts "3" to the inherited loadState before calling the repository, except the two
 * request methods. Its callback then posts "1" on start, "4" followed by the bean on success, and
 * either "2" or the raw failure message on failure. Several methods feed the same field, so
 * whichever call completes last sets its value. Getters must run before the loads because the
 * callbacks write to the fields directly.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.CarRecordRepository;
import com.tortelix.mechanicalsuser.core.data.bean.LoadCarRecordCurrentDay;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.RouteInfo;
import com.tortelix.mechanicalsuser.core.data.bean.TrackListBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.LoadCarRecordByDate;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class LoadingRecordViewModel extends AbsViewModel<CarRecordRepository> {

    /**
     * Shared by loadCurrentDayRecord and loadCurrentDayRecordByIds.
     */
    private MutableLiveData<LoadCarRecordCurrentDay> recordDay;
    /**
     * Shared by loadCarRecordByDate and loadCarRecordByDateRange.
     */
    private MutableLiveData<LoadCarRecordByDate> recordByDate;
    /**
     * Shared by loadTrackList and loadTrackListByRange.
     */
    private MutableLiveData<TrackListBean> trackList;
    /**
     * Shared by requestRouteResult and requestResultByMap. The LiveData itself does not record
     * which of the two produced a value.
     */
    private MutableLiveData<RequestResultBean> requestResult;
    /**
     * Written only by loadRouteInfo.
     */
    private MutableLiveData<RouteInfo> routeInfo;

    public LoadingRecordViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Every getter in this class returns MutableLiveData, so observers can also set values. Each
     * getter creates its field only on the first call.
     */
    public MutableLiveData<RouteInfo> getRouteInfo() {
        if (this.routeInfo == null) {
            this.routeInfo = new MutableLiveData<>();
        }
        return this.routeInfo;
    }

    public MutableLiveData<TrackListBean> getTrackList() {
        if (this.trackList == null) {
            this.trackList = new MutableLiveData<>();
        }
        return this.trackList;
    }

    public MutableLiveData<RequestResultBean> getRequestResult() {
        if (this.requestResult == null) {
            this.requestResult = new MutableLiveData<>();
        }
        return this.requestResult;
    }

    public MutableLiveData<LoadCarRecordCurrentDay> getRecordDay() {
        if (this.recordDay == null) {
            this.recordDay = new MutableLiveData<>();
        }
        return this.recordDay;
    }


    public MutableLiveData<LoadCarRecordByDate> getRecordByDate() {
        if (this.recordByDate == null) {
            this.recordByDate = new MutableLiveData<>();
        }
        return this.recordByDate;
    }


    //当天的装运记录
    public void loadCurrentDayRecord(String paramToken, HashMap<String, Object> paramMap) {
        // Both current-day methods report failure as "2" rather than the message text, so their
        // observers see only status codes.
        this.loadState.postValue("3");
        repository.loadCurrentDayRecord(paramToken, paramMap, new ResultCallback<LoadCarRecordCurrentDay>() {
            @Override
            public void onStart() {
                LoadingRecordViewModel.this.loadState.postValue("1");

            }

            @Override
            public void onSuccess(LoadCarRecordCurrentDay bean) {
                LoadingRecordViewModel.this.loadState.postValue("4");
                LoadingRecordViewModel.this.recordDay.postValue(bean);
            }

            @Override
            public void onFailure(String msg) {
                LoadingRecordViewModel.this.loadState.postValue("2");
            }
        });
    }

    //当天的装运记录
    public void loadCurrentDayRecordByIds(String paramToken, String carNo, String palenNo, String type) {
        // Takes carNo, palenNo and type as separate strings instead of a map. The result
        // overwrites whatever loadCurrentDayRecord last put into recordDay.
        this.loadState.postValue("3");
        repository.loadCurrentDayRecordByIds(paramToken, carNo,palenNo, type,new ResultCallback<LoadCarRecordCurrentDay>() {
            @Override
            public void onStart() {
                LoadingRecordViewModel.this.loadState.postValue("1");

            }

            @Override
            public void onSuccess(LoadCarRecordCurrentDay bean) {
                LoadingRecordViewModel.this.loadState.postValue("4");
                LoadingRecordViewModel.this.recordDay.postValue(bean);
            }

            @Override
            public void onFailure(String msg) {
                LoadingRecordViewModel.this.loadState.postValue("2");
            }
        });
    }


    //请求按天装运记录
    public void loadCarRecordByDate(String paramToken, String carNo, String plateNo, String time, String type) {
        // Forwards the token, carNo, plateNo, time and type unchanged.
        this.loadState.postValue("3");
        repository.loadCarRecordByDate(paramToken, carNo, plateNo, time, type, new ResultCallback<LoadCarRecordByDate>() {
            @Override
            public void onStart() {
                LoadingRecordViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(LoadCarRecordByDate bean) {
                LoadingRecordViewModel.this.loadState.postValue("4");
                LoadingRecordViewModel.this.recordByDate.postValue(bean);

            }

            @Override
            public void onFailure(String msg) {
                // Here the failure message itself replaces the status in loadState, so a loadState
                // observer may receive arbitrary text.
                LoadingRecordViewModel.this.loadState.postValue(msg);
            }
        });
    }

    /**
     * Takes the same arguments as loadCarRecordByDate but calls the repository's range method.
     * time is passed through as one unparsed string.
     */
    public void loadCarRecordByDateRange(String paramToken, String carNo, String plateNo, String time, String type) {
        this.loadState.postValue("3");
        repository.loadCarRecordByDateRange(paramToken, carNo, plateNo, time, type, new ResultCallback<LoadCarRecordByDate>() {
            @Override
            public void onStart() {
                LoadingRecordViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(LoadCarRecordByDate bean) {
                LoadingRecordViewModel.this.loadState.postValue("4");
                LoadingRecordViewModel.this.recordByDate.postValue(bean);

            }

            @Override
            public void onFailure(String msg) {
                LoadingRecordViewModel.this.loadState.postValue(msg);
            }
        });
    }

    //轨迹回放
    public void loadTrackList(String paramToken, HashMap<String, Object> paramMap) {
        // Posts the track list for paramMap's query into trackList. A later loadTrackListByRange
        // call replaces it.
        this.loadState.postValue("3");
        repository.loadTrackList(paramToken, paramMap, new ResultCallback<TrackListBean>() {
            @Override
            public void onStart() {
                LoadingRecordViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(TrackListBean bean) {
                LoadingRecordViewModel.this.loadState.postValue("4");
                LoadingRecordViewModel.this.trackList.postValue(bean);

            }

            @Override
            public void onFailure(String msg) {
                LoadingRecordViewModel.this.loadState.postValue(msg);
            }
        });
    }


    /**
     * startTime and endTime are forwarded without parsing or checks, so an end before the start
     * reaches the repository as given.
     */
    public void loadTrackListByRange(String paramToken, String carNo, String startTime, String endTime, String type) {
        this.loadState.postValue("3");
        repository.loadTrackListByRange(paramToken, carNo, startTime, endTime, type, new ResultCallback<TrackListBean>() {
            @Override
            public void onStart() {
                LoadingRecordViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(TrackListBean bean) {
                LoadingRecordViewModel.this.loadState.postValue("4");
                LoadingRecordViewModel.this.trackList.postValue(bean);

            }

            @Override
            public void onFailure(String msg) {
                LoadingRecordViewModel.this.loadState.postValue(msg);
            }
        });
    }

    /**
     * Loads route info for userId into routeInfo, which requires getRouteInfo to have run first.
     */
    public void loadRouteInfo(String paramToken, String userId) {
        this.loadState.postValue("3");
        repository.loadRouteInfo(paramToken, userId, new ResultCallback<RouteInfo>() {
            @Override
            public void onStart() {
                LoadingRecordViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(RouteInfo bean) {
                LoadingRecordViewModel.this.loadState.postValue("4");
                LoadingRecordViewModel.this.routeInfo.postValue(bean);

            }

            @Override
            public void onFailure(String msg) {
                LoadingRecordViewModel.this.loadState.postValue(msg);
            }
        });
    }

    /**
     * No "3" is posted before this call, so the first state comes from onStart.
     */
    public void requestRouteResult(String paramToken, String carNo) {
        repository.requestRouteResult(paramToken, carNo, new ResultCallback<RequestResultBean>() {
            @Override
            public void onStart() {
                LoadingRecordViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                LoadingRecordViewModel.this.loadState.postValue("4");
                LoadingRecordViewModel.this.requestResult.postValue(bean);

            }

            @Override
            public void onFailure(String msg) {
                LoadingRecordViewModel.this.loadState.postValue(msg);
            }
        });
    }

    /**
     * Map-based counterpart of requestRouteResult that writes to the same requestResult. Like
     * requestRouteResult, it posts no "3" beforehand.
     */
    public void requestResultByMap(String paramToken, HashMap<String, Object> paramMap) {
        repository.requestResultByMap(paramToken, paramMap, new ResultCallback<RequestResultBean>() {
            @Override
            public void onStart() {
                LoadingRecordViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                LoadingRecordViewModel.this.loadState.postValue("4");
                LoadingRecordViewModel.this.requestResult.postValue(bean);

            }

            @Override
            public void onFailure(String msg) {
                LoadingRecordViewModel.this.loadState.postValue(msg);
            }
        });
    }


}
