/*
 * Sends a password change through the inherited repository. The response is posted to
 * passwordResult and a status to the inherited loadState. getPasswordResult must be called before
 * changePassword succeeds, because only that getter creates the field.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.MiscApi;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

/**
 * 密码修改相关viewmodel
 *
 */
public class PasswordViewModel extends AbsViewModel<MiscApi> {

    MutableLiveData<BaseBean> baseResult;
    MutableLiveData<BaseBean> codeResult;
    private MutableLiveData<RequestResultBean> passwordResult;

    public PasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<RequestResultBean> getPasswordResult() {
        if (passwordResult == null) {
            passwordResult = new MutableLiveData<>();
        }
        return passwordResult;
    }

    public LiveData<BaseBean> getBaseResult() {
        if (baseResult == null) {
            baseResult = new MutableLiveData<>();
        }
        return baseResult;
    }

    public LiveData<BaseBean> getCodeResult() {
        if (codeResult == null) {
            codeResult = new MutableLiveData<>();
        }
        return codeResult;
    }

    /**
     * Passes the three strings to submitTriple. On success the result is posted before "4", the
     * reverse of the OrderViewModel order. On failure the message replaces loadState.
     */
    public void changePassword(String accountInfo, String password, String type) {
        repository.submitTriple(accountInfo, password, type, new ResultCallback<RequestResultBean>() {

            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                passwordResult.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }
}
