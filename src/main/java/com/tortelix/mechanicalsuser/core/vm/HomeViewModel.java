/*
 * Fetches orders, person info, the opened city list, an application record, unpaid orders, two
 * kinds of submit result, project detail and update info from HomeRepository into lazily created
 * LiveData holders. Progress is reported on the inherited loadState. The order and unpaid-order
 * loads post "3", then "1" on start, "4" on success and "2" on failure. The other loads show the
 * network error toast and post "4" on start, then post the raw error text on failure. Apart from
 * checkAppUpdate, each onSuccess posts to its field directly, so the matching getter must have run
 * before data comes back.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.HomeRepository;
import com.tortelix.mechanicalsuser.core.data.bean.AppUpdateInfor;
import com.tortelix.mechanicalsuser.core.data.bean.ApplicationRecordDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.data.bean.OrderInfor;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.WaitPayListOrderBean;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;
import java.util.Map;

public class HomeViewModel extends AbsViewModel<HomeRepository> {
    /**
     * Every holder is null until its getter runs. The getters return the mutable holder itself, so
     * callers can post to it as well.
     */
    private MutableLiveData<OrderInfor> orderInfo;
    private MutableLiveData<PersonInfor> personInfo;
    private MutableLiveData<GetOpenedCityListBean> openedCityList;
    private MutableLiveData<ApplicationRecordDetailBean> applicationRecordDetail;
    private MutableLiveData<WaitPayListOrderBean> waitPayOrders;
    /**
     * submitWithParams and submit each have their own holder, so an observer of one never receives
     * the other's result.
     */
    private MutableLiveData<BaseBean> submitWithParamsResult;
    private MutableLiveData<BaseBean> submitResult;
    private MutableLiveData<ProjectDetailBean> projectDetail;
    private MutableLiveData<AppUpdateInfor> appUpdateInfo;

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<AppUpdateInfor> getAppUpdateInfoData() {
        if (appUpdateInfo == null) {
            appUpdateInfo = new MutableLiveData<>();
        }
        return appUpdateInfo;
    }

    public MutableLiveData<ProjectDetailBean> getProjectDetailData() {
        if (projectDetail == null) {
            projectDetail = new MutableLiveData<>();
        }
        return projectDetail;
    }

    public MutableLiveData<BaseBean> getSubmitResultData() {
        if (submitResult == null) {
            submitResult = new MutableLiveData<>();
        }
        return submitResult;
    }

    public MutableLiveData<BaseBean> getSubmitWithParamsResultData() {
        if (submitWithParamsResult == null) {
            submitWithParamsResult = new MutableLiveData<>();
        }
        return submitWithParamsResult;
    }

    public MutableLiveData<WaitPayListOrderBean> getWaitPayOrderData() {
        if (waitPayOrders == null) {
            waitPayOrders = new MutableLiveData<>();
        }
        return waitPayOrders;
    }

    public MutableLiveData<ApplicationRecordDetailBean> getApplicationRecordData() {
        if (applicationRecordDetail == null) {
            applicationRecordDetail = new MutableLiveData<>();
        }
        return applicationRecordDetail;
    }

    public MutableLiveData<GetOpenedCityListBean> getOpenedCityData() {
        if (openedCityList == null) {
            openedCityList = new MutableLiveData<>();
        }
        return openedCityList;
    }

    public MutableLiveData<OrderInfor> getOrderInfoData() {
        if (orderInfo == null) {
            orderInfo = new MutableLiveData<>();
        }
        return orderInfo;
    }

    public MutableLiveData<PersonInfor> getPersonInfoData() {
        if (personInfo == null) {
            personInfo = new MutableLiveData<>();
        }
        return personInfo;
    }

    /**
     * onStart shows the network error toast and posts "4" right away, so a successful load posts
     * "4" twice, once at start and once with the data.
     */
    public void loadPersonInfo(String token) {
        repository.getPersonInfo(token, new ResultCallback<PersonInfor>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(PersonInfor infor) {
                loadState.postValue("4");
                personInfo.postValue(infor);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * Always posts "3" first, with no option to skip it. A full run gives "3", "1", and then "4"
     * with the data or "2".
     */
    public void loadOrderInfo(String token, int type, String value) {
        loadState.postValue("3");
        repository.getOrderInfo(token, type, value, new ResultCallback<OrderInfor>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(OrderInfor infor) {
                loadState.postValue("4");
                orderInfo.postValue(infor);
            }

            @Override
            public void onFailure(String error) {
                // The error text is dropped; both order loads post only "2" on failure.
                loadState.postValue("2");
            }
        });
    }

    /**
     * Uses the same orderInfo holder as loadOrderInfo, so observers of getOrderInfoData cannot
     * tell which call produced a value.
     */
    public void loadOrderDetail(String token, int type, String value) {
        loadState.postValue("3");
        repository.getOrderDetail(token, type, value, new ResultCallback<OrderInfor>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(OrderInfor infor) {
                loadState.postValue("4");
                orderInfo.postValue(infor);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 检查更新：不改 loadState，失败时不提示
     */
    public void checkAppUpdate(String token, Map<String, Object> params) {
        repository.checkAndroidNeedUpdate(token, params, new ResultCallback<AppUpdateInfor>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(AppUpdateInfor infor) {
                // Goes through the getter, so this works even if getAppUpdateInfoData was never
                // called.
                getAppUpdateInfoData().postValue(infor);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Same start and failure handling as loadPersonInfo; the list goes to the holder from
     * getOpenedCityData.
     */
    public void loadOpenedCityList(String token) {
        repository.getOpenedCityList(token, new ResultCallback<GetOpenedCityListBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(GetOpenedCityListBean bean) {
                loadState.postValue("4");
                openedCityList.postValue(bean);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * The map is passed to the repository unchanged, with the same start toast, early "4" and
     * error-text handling as loadPersonInfo.
     */
    public void loadApplicationRecordDetail(String token, HashMap<String, Object> map) {
        repository.getApplicationRecordDetail(token, map, new ResultCallback<ApplicationRecordDetailBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(ApplicationRecordDetailBean bean) {
                loadState.postValue("4");
                applicationRecordDetail.postValue(bean);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * page and size are passed through as given. "3" is posted only when showLoading is set, and a
     * failure posts "2" without the error text.
     */
    public void loadWaitPayOrders(String token, int page, int size, boolean showLoading) {
        if (showLoading) {
            loadState.postValue("3");
        }
        repository.getWaitPayOrders(token, page, size, new ResultCallback<WaitPayListOrderBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(WaitPayListOrderBean bean) {
                loadState.postValue("4");
                waitPayOrders.postValue(bean);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Posts "3" first, and then onStart posts "4" along with the toast. A successful submit
     * therefore yields "3", "4", "4", and a failed one "3", "4", then the error text.
     */
    public void submitWithParams(String token, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.submitWithParams(token, map, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                submitWithParamsResult.postValue(bean);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * Same sequence as submitWithParams, with the result going to the holder from
     * getSubmitResultData.
     */
    public void submit(String token) {
        loadState.postValue("3");
        repository.submit(token, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                submitResult.postValue(bean);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * The id is passed through unchanged. The "3", "4" start sequence matches submit, and the
     * detail goes to the holder from getProjectDetailData.
     */
    public void loadProjectDetail(String token, int id) {
        loadState.postValue("3");
        repository.getProjectDetail(token, id, new ResultCallback<ProjectDetailBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(ProjectDetailBean bean) {
                loadState.postValue("4");
                projectDetail.postValue(bean);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue(error);
            }
        });
    }
}
