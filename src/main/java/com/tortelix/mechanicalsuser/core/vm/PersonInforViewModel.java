/*
 * Loads and updates the user's personal profile through the inherited repository. Each callback
 * posts the response into personInfo or updateResult and a status into the inherited loadState.
 * Both fields are created only by their getters, so the getters must run before the matching
 * request succeeds.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.PersonApi;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

/**
 * 个人信息请求
 *
 */
public class PersonInforViewModel extends AbsViewModel<PersonApi> {

    private MutableLiveData<PersonInfor> personInfo;
    private MutableLiveData<BaseBean> updateResult;

    public PersonInforViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<PersonInfor> getPersonInfo() {
        if (personInfo == null) {
            personInfo = new MutableLiveData<>();
        }
        return personInfo;
    }

    public MutableLiveData<BaseBean> getUpdateResult() {
        if (updateResult == null) {
            updateResult = new MutableLiveData<>();
        }
        return updateResult;
    }

    /**
     * onStart already posts "4", so loadState reads "4" at start and again on success. Only a
     * failure replaces it, with the message text.
     */
    public void loadPersonInfo(String id) {
        repository.getPersonInfo(id, new ResultCallback<PersonInfor>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(PersonInfor result) {
                loadState.postValue("4");
                personInfo.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);  //代表出现异常
            }
        });
    }

    /**
     * Success posts only to updateResult and leaves loadState at the "4" posted by onStart. A
     * screen waiting for completion should therefore observe updateResult rather than loadState.
     */
    public void updatePersonInfo(String id, HashMap<String, Object> map) {

        repository.updatePersonInfo(id, map, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean result) {
                updateResult.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);  //代表出现异常
            }
        });
    }
}
