/*
 * Loads a single MechanicalInfo through OrderApi, either by type and numeric id or by a code
 * string. It publishes the result into one stream that is exposed read-only as LiveData. Both
 * lookups write to that same stream, so observers see whichever result was posted last. Each
 * request posts "3" to the inherited loadState first, "1" from onStart, "4" on success and "2" on
 * failure. getMechanicalInfo() must run before a lookup succeeds, since onSuccess posts straight
 * into the field.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.OrderApi;
import com.tortelix.mechanicalsuser.core.data.bean.MechanicalInfo;
import com.lorvinix.base.AbsViewModel;

public class MechanicalViewModel extends AbsViewModel<OrderApi> {
    private MutableLiveData<MechanicalInfo> mechanicalInfo;

    public MechanicalViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<MechanicalInfo> getMechanicalInfo() {
        if (mechanicalInfo == null) {
            mechanicalInfo = new MutableLiveData<>();
        }
        return mechanicalInfo;
    }

    public void loadMechanicalInfo(String token, int type, long mechanicalId) {
        loadState.postValue("3");
        repository.getMechanicalInfo(token, type, mechanicalId, new ResultCallback<MechanicalInfo>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(MechanicalInfo info) {
                loadState.postValue("4");
                mechanicalInfo.postValue(info);
            }

            @Override
            public void onFailure(String msg) {
                // The failure message is dropped, so observers of loadState receive only the code
                // "2".
                loadState.postValue("2");
            }
        });
    }

    public void loadMechanicalInfoByCode(String token, String mechanicalCode) {
        loadState.postValue("3");
        repository.getMechanicalByCode(token, mechanicalCode, new ResultCallback<MechanicalInfo>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(MechanicalInfo info) {
                loadState.postValue("4");
                mechanicalInfo.postValue(info);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue("2");
            }
        });
    }
}
