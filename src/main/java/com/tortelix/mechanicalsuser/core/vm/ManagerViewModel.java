/*
 * Sends manager list, detail, update, delete, bind and code requests through ManagerRepository.
 * Each method hands a token and its arguments to one repository call. The callback posts the bean
 * into a lazily created LiveData and status text into the inherited loadState. Only the list,
 * detail and delete methods post "3" before calling, and every failure posts the raw message into
 * loadState. Callbacks write to the fields directly, so a getter must be called before its
 * request. Three onStart callbacks show a toast instead of posting a state, so for those requests
 * the next state observers see arrives with the result.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.tortelix.mechanicalsuser.App;
import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.ManagerRepository;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.CodeInfo;
import com.tortelix.mechanicalsuser.core.data.bean.ManagerDetailInfo;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ManagerListInfo;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class ManagerViewModel extends AbsViewModel<ManagerRepository> {

    /**
     * Written by loadManagerList. Each success replaces the previous value rather than merging
     * pages.
     */
    private MutableLiveData<ManagerListInfo> managerList;
    /**
     * Written by deleteManager.
     */
    private MutableLiveData<BaseBean> deleteResult;
    /**
     * Written by updateManager.
     */
    private MutableLiveData<BaseBean> updateResult;
    /**
     * Written by loadManagerDetail.
     */
    private MutableLiveData<ManagerDetailInfo> managerDetail;
    /**
     * Written by requestCode.
     */
    private MutableLiveData<CodeInfo> codeInfo;
    /**
     * Written by bindManager.
     */
    private MutableLiveData<BaseBean> bindResult;


    public LiveData<BaseBean> getBindResult() {
        if (this.bindResult == null) {
            this.bindResult = new MutableLiveData<>();
        }
        return this.bindResult;
    }

    public LiveData<CodeInfo> getCodeInfo() {
        if (this.codeInfo == null) {
            this.codeInfo = new MutableLiveData<>();
        }
        return this.codeInfo;
    }

    public LiveData<ManagerListInfo> getManagerList() {
        if (this.managerList == null) {
            this.managerList = new MutableLiveData<>();
        }
        return this.managerList;
    }

    public LiveData<ManagerDetailInfo> getManagerDetail() {
        if (this.managerDetail == null) {
            this.managerDetail = new MutableLiveData<>();
        }
        return this.managerDetail;
    }


    public LiveData<BaseBean> getDeleteResult() {
        if (this.deleteResult == null) {
            this.deleteResult = new MutableLiveData<>();
        }
        return this.deleteResult;
    }

    public LiveData<BaseBean> getUpdateResult() {
        if (this.updateResult == null) {
            this.updateResult = new MutableLiveData<>();
        }
        return this.updateResult;
    }

    public ManagerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Passes the token and numeric code to repository.removeManager and delivers its bean through
     * bindResult. No state is posted before the result arrives.
     */
    public void bindManager(String paramToken, long code) {
        this.repository.removeManager(paramToken, code, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // The bean is posted before "4" here, the reverse of the order used by the other
                // success callbacks in this class.
                ManagerViewModel.this.bindResult.postValue(bean);
                ManagerViewModel.this.loadState.postValue("4");
            }

            @Override
            public void onFailure(String msg) {
                ManagerViewModel.this.loadState.postValue(msg);
            }
        });
    }

    /**
     * Forwards paramMap to repository.modifyManager. The bean goes to updateResult, so
     * getUpdateResult must have run first.
     */
    public void updateManager(String paramToken, HashMap<String, Object> paramMap) {
        this.repository.modifyManager(paramToken, paramMap, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                ManagerViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                ManagerViewModel.this.loadState.postValue("4");
                ManagerViewModel.this.updateResult.postValue(bean);
            }

            @Override
            public void onFailure(String msg) {
                ManagerViewModel.this.loadState.postValue(msg);
            }
        });
    }

    /**
     * page and pageSize are forwarded without checks, so zero or negative values reach the
     * repository as given.
     */
    public void loadManagerList(String paramToken, int page, int pageSize) {
        this.loadState.postValue("3");

        this.repository.loadManagerList(paramToken, page, pageSize, new ResultCallback<ManagerListInfo>() {
            @Override
            public void onStart() {
                ManagerViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(ManagerListInfo bean) {
                ManagerViewModel.this.loadState.postValue("4");
                ManagerViewModel.this.managerList.postValue(bean);
            }

            @Override
            public void onFailure(String msg) {
                ManagerViewModel.this.loadState.postValue(msg);
            }
        });
    }

    /**
     * Loads one manager by managerId into managerDetail after posting "3", then "1" on start.
     */
    public void loadManagerDetail(String paramToken, long managerId) {
        this.loadState.postValue("3");
        this.repository.loadManagerDetail(paramToken, managerId, new ResultCallback<ManagerDetailInfo>() {
            @Override
            public void onStart() {
                ManagerViewModel.this.loadState.postValue("1");

            }

            @Override
            public void onSuccess(ManagerDetailInfo bean) {
                ManagerViewModel.this.loadState.postValue("4");
                ManagerViewModel.this.managerDetail.postValue(bean);
            }

            @Override
            public void onFailure(String msg) {
                ManagerViewModel.this.loadState.postValue(msg);
            }
        });
    }

    /**
     * Posts "3", then calls repository.updateManager with managerId and plateNo. deleteResult
     * receives the bean, so getDeleteResult must have run first.
     */
    public void deleteManager(String paramToken, long managerId, String plateNo) {
        this.loadState.postValue("3");
        this.repository.updateManager(paramToken, managerId, plateNo, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                Toast.makeText(App.getInstance().getContext(),"网络不给力，请稍后重试",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                ManagerViewModel.this.loadState.postValue("4");
                ManagerViewModel.this.deleteResult.postValue(bean);
            }

            @Override
            public void onFailure(String msg) {
               ManagerViewModel.this.loadState.postValue(msg);
            }
        });
    }


    /**
     * Sends the token and phone through checkManagerCode. On success the CodeInfo posts into
     * codeInfo after "4".
     */
    public void requestCode(String paramToken, String phone) {
        this.repository.checkManagerCode(paramToken, phone, new ResultCallback<CodeInfo>() {
            @Override
            public void onStart() {
                Toast.makeText(App.getInstance().getContext(),"网络不给力，请稍后重试",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(CodeInfo bean) {
                ManagerViewModel.this.loadState.postValue("4");
                ManagerViewModel.this.codeInfo.postValue(bean);
            }

            @Override
            public void onFailure(String msg) {
                ManagerViewModel.this.loadState.postValue(msg);
            }
        });
    }


}
