/*
 * Requests a code for a mobile number through the inherited CodeRepository and publishes the
 * returned CodeInfo through codeInfo, with status strings posted into the inherited loadState.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.CodeRepository;
import com.tortelix.mechanicalsuser.core.data.bean.CodeInfo;
import com.tortelix.mechanicalsuser.core.data.bean.LoginInfo;
import com.lorvinix.base.AbsViewModel;

public class RegisterModel extends AbsViewModel<CodeRepository> {

    private MutableLiveData<LoginInfo> loginInfo;
    private MutableLiveData<CodeInfo> codeInfo;

    public LiveData<LoginInfo> getLoginInfo() {
        if (null == loginInfo) {
            loginInfo = new MutableLiveData<>();
        }
        return loginInfo;
    }

    /**
     * Created on first call; requestCode posts into this field without creating it.
     */
    public LiveData<CodeInfo> getCodeInfo() {
        if (null == codeInfo) {
            codeInfo = new MutableLiveData<>();
        }
        return codeInfo;
    }

    public RegisterModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts "1" from onStart; on success posts "4" before the CodeInfo, and on failure posts the
     * message itself. mobile goes to getCode unchecked, and getCodeInfo() must have been called
     * first or onSuccess throws NullPointerException.
     */
    public void requestCode(String mobile){
        repository.getCode(mobile, new ResultCallback<CodeInfo>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(CodeInfo data) {
                loadState.postValue("4");
                codeInfo.postValue(data);
            }

            @Override
            public void onFailure(String message) {
                loadState.postValue(message);
            }
        });
    }
}
