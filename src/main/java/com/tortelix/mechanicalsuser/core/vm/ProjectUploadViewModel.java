/*
 * Sends project data to a caller-supplied URL through the inherited CommonRepository:
 * uploadProject goes through loadCommonData and publishes to uploadResult, while submitProject
 * goes through reloadCommonData and publishes to submitResult. Both post "4" after a result, or
 * the failure message itself into the inherited loadState, and neither posts a status before the
 * request.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.CommonRepository;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class ProjectUploadViewModel extends AbsViewModel<CommonRepository> {

    /**
     * Each holder is created lazily by its getter below, which returns the same instance on later
     * calls.
     */
    private MutableLiveData<BaseBean> uploadResult;
    private MutableLiveData<BaseBean> submitResult;

    public LiveData<BaseBean> getUploadResult() {
        if (null == uploadResult) {
            uploadResult = new MutableLiveData<>();
        }
        return uploadResult;
    }

    public LiveData<BaseBean> getSubmitResult() {
        if (null == submitResult) {
            submitResult = new MutableLiveData<>();
        }
        return submitResult;
    }

    public ProjectUploadViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The callback writes uploadResult directly, so getUploadResult() must have been called before
     * a response arrives, or onSuccess throws NullPointerException.
     */
    public void uploadProject(String url, HashMap<String, Object> params) {
        repository.loadCommonData(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean data) {
                uploadResult.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * url and params go to reloadCommonData unchanged; getSubmitResult() must have been called
     * first, for the same reason as in uploadProject.
     */
    public void submitProject(String url, HashMap<String, Object> params) {
        repository.reloadCommonData(url,params, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean data) {
                submitResult.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String message) {
                loadState.postValue(message);

            }
        });
    }
}
