/*
 * Connects an information screen to InformationRequest. Each public method hands its arguments to
 * the inherited repository along with a ResultCallback. That callback posts the returned bean into
 * one MutableLiveData and a status string into the inherited loadState. Every data field is
 * created lazily by its getter, but the callbacks write to the field directly. A caller therefore
 * has to call the matching getter, usually to observe it, before starting the request. Status
 * flows only through loadState as the strings "3", "1", "4" and "2", so a screen observes
 * loadState alongside the data field.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.InformationRequest;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.InformationInfoBean;
import com.tortelix.mechanicalsuser.core.data.bean.InformationInfoResultBean;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class InformationViewModel extends AbsViewModel<InformationRequest> {

    /**
     * Written only by loadInformationInfo's success callback and null until getInformationInfo
     * first runs.
     */
    private MutableLiveData<InformationInfoBean> informationInfo;
    /**
     * Written only by loadInformationResult.
     */
    private MutableLiveData<InformationInfoResultBean> informationResult;
    /**
     * Written only by submitInformation, not by any query method.
     */
    private MutableLiveData<BaseBean> queryResult;
    /**
     * Written only by updateInformation.
     */
    private MutableLiveData<BaseBean> modifyResult;
    /**
     * Written only by deleteInformation's success callback.
     */
    private MutableLiveData<BaseBean> saveResult;


    /**
     * The first call creates the LiveData and later calls return that same instance, so observers
     * attached before and after a load share one stream.
     */
    public LiveData<InformationInfoBean> getInformationInfo() {
        if (this.informationInfo == null) {
            this.informationInfo = new MutableLiveData<>();
        }
        return this.informationInfo;
    }

    public InformationViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * "3" is posted only when isShowLoad is true. With false, the first state observers see is the
     * "1" from onStart, followed by "4" on success or "2" on failure.
     */
    public  void loadInformationInfo(final HashMap<String,Object> params, boolean isShowLoad) {
        if (isShowLoad) {
            this.loadState.postValue("3");
        }
        this.repository.loadInformationInfo( params,new ResultCallback<InformationInfoBean>() {
            @Override
            public void onStart() {
                InformationViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(InformationInfoBean bean) {
                // The field is created only in getInformationInfo, so if that getter never ran
                // this dereference throws a NullPointerException. The bean is posted before the
                // "4" status.
                InformationViewModel.this.informationInfo.postValue(bean);
                InformationViewModel.this.loadState.postValue("4");
            }

            @Override
            public void onFailure(String msg) {
                InformationViewModel.this.loadState.postValue("2");
            }
        });
    }

    public LiveData<InformationInfoResultBean> getInformationResult() {
        if (this.informationResult == null) {
            this.informationResult = new MutableLiveData<>();
        }
        return this.informationResult;
    }

    /**
     * Follows the same flow as loadInformationInfo but always posts "3" first. paramId and
     * paramMap go to the repository unchanged.
     */
    public void loadInformationResult(String paramId,HashMap<String, Object> paramMap) {
        this.loadState.postValue("3");
        this.repository.loadInformationResult(paramId,paramMap, new ResultCallback<InformationInfoResultBean>() {
            @Override
            public void onStart() {
                InformationViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(InformationInfoResultBean bean) {
                InformationViewModel.this.informationResult.postValue(bean);
                InformationViewModel.this.loadState.postValue("4");
            }

            @Override
            public void onFailure(String msg) {
                InformationViewModel.this.loadState.postValue("2");
            }
        });
    }



    public LiveData<BaseBean> getQueryResult() {
        if (this.queryResult == null) {
            this.queryResult = new MutableLiveData<>();
        }
        return this.queryResult;
    }


    /**
     * No "3" is posted before the call, so the first state is the "1" from onStart. The success
     * bean lands in queryResult, which getQueryResult exposes.
     */
    public  void submitInformation(HashMap<String, Object> paramMap) {
        this.repository.submitInformation(paramMap, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                InformationViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                InformationViewModel.this.queryResult.postValue(bean);
                InformationViewModel.this.loadState.postValue("4");
            }

            @Override
            public void onFailure(String msg) {
                InformationViewModel.this.loadState.postValue("2");
            }
        });
    }


    public LiveData<BaseBean> getModifyResult() {
        if (this.modifyResult == null) {
            this.modifyResult = new MutableLiveData<>();
        }
        return this.modifyResult;
    }

    /**
     * Sends id and map to repository.updateInformation. The bean goes to modifyResult, so
     * getModifyResult must have run first.
     */
    public void updateInformation(String id,HashMap<String, Object> map) {
        this.repository.updateInformation(id,map, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                InformationViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                InformationViewModel.this.modifyResult.postValue(bean);
                InformationViewModel.this.loadState.postValue("4");
            }

            @Override
            public void onFailure(String msg) {
                InformationViewModel.this.loadState.postValue("2");
            }
        });
    }

    /**
     * Returns MutableLiveData rather than LiveData, so callers holding it can also post into
     * saveResult.
     */
    public MutableLiveData<BaseBean> getSaveResult() {
        if (this.saveResult == null) {
            this.saveResult = new MutableLiveData<>();
        }
        return this.saveResult;
    }

    /**
     * On success "4" is posted before saveResult gets the bean. On failure the raw message text
     * goes into loadState instead of "2", so loadState observers here must handle free text as
     * well as status codes.
     */
    public void deleteInformation(String id,HashMap<String, Object> map) {
        this.repository.deleteInformation(id,map, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                InformationViewModel.this.loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                InformationViewModel.this.loadState.postValue("4");
                InformationViewModel.this.saveResult.postValue(bean);
            }

            @Override
            public void onFailure(String msg) {
                InformationViewModel.this.loadState.postValue(msg);
            }
        });
    }
}
