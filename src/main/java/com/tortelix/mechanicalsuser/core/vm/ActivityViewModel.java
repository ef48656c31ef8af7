/*
 * Loads the activity list through the inherited ActivityRequest repository and publishes it as
 * LiveData, while posting "1", "4" or "2" to the inherited loadState as the callback progresses.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.ActivityRequest;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ActivityListVo;
import com.lorvinix.base.AbsViewModel;

/**
 * 活动模块
 */
public class ActivityViewModel extends AbsViewModel<ActivityRequest> {

    /**
     * Created eagerly here, so the null check in getActivityList never creates it as long as
     * nothing resets the field.
     */
    private MutableLiveData<ActivityListVo> activityList = new MutableLiveData<>();

    public LiveData<ActivityListVo> getActivityList() {
        if (activityList == null) {
            activityList = new MutableLiveData<>();
        }
        return activityList;
    }

    public ActivityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts no "3" before calling the repository, so observers see only "1" on start, then "4" or
     * "2".
     */
    public void loadActivityList(String SIGN){
        repository.loadActivityList(SIGN, new ResultCallback<ActivityListVo>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(ActivityListVo data) {
                // activityList is created with the view model, so getActivityList() may be called
                // before or after this load.
                activityList.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }
}
