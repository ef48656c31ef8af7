/*
 * Loads a user's credit point records and total through the CreditPointRequest repository and puts
 * each result in its own LiveData holder, reporting progress on the inherited loadState. Both
 * loads follow one pattern: "3" before the request when showLoading is set, "1" when it starts,
 * "4" and then the data on success, and "2" on failure with the error text dropped. A holder
 * exists only after its getter has run, and onSuccess posts to the field directly. So the matching
 * getter must be called before a load returns data.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.CreditPointRequest;
import com.tortelix.mechanicalsuser.core.data.bean.CreditPointData;
import com.tortelix.mechanicalsuser.core.data.bean.TotalCreditPoint;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class CreditPointsViewModel extends AbsViewModel<CreditPointRequest> {
    /**
     * Both holders stay null until their getter runs. The getters return them typed as LiveData,
     * which has no public setter, while this class posts through the mutable fields.
     */
    private MutableLiveData<CreditPointData> creditPointData;
    private MutableLiveData<TotalCreditPoint> totalCreditPoint;

    public CreditPointsViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<TotalCreditPoint> getTotalCreditPointData() {
        if (totalCreditPoint == null) {
            totalCreditPoint = new MutableLiveData<>();
        }
        return totalCreditPoint;
    }

    public LiveData<CreditPointData> getCreditPointData() {
        if (creditPointData == null) {
            creditPointData = new MutableLiveData<>();
        }
        return creditPointData;
    }

    public void loadCreditPoints(String token, HashMap<String, Object> map, boolean showLoading) {
        if (showLoading) {
            loadState.postValue("3");
        }
        repository.loadCreditPoints(token, map, new ResultCallback<CreditPointData>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(CreditPointData data) {
                loadState.postValue("4");
                creditPointData.postValue(data);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * type and token go to the repository unchanged; the result replaces whatever the total holder
     * held before.
     */
    public void loadTotalCreditPoint(String token, int type, boolean showLoading) {
        if (showLoading) {
            loadState.postValue("3");
        }
        repository.loadTotalCreditPoint(token, type, new ResultCallback<TotalCreditPoint>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(TotalCreditPoint point) {
                loadState.postValue("4");
                totalCreditPoint.postValue(point);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }
}
