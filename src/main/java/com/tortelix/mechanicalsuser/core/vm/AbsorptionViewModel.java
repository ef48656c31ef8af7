/*
 * Holds the screen state for absorption lists, absorption details, site orders, voucher orders,
 * soil tickers and banners. It fetches each one through the inherited repository and publishes the
 * results as LiveData. Every load method passes the repository a ResultCallback: onSuccess posts
 * the bean into that screen's own MutableLiveData, and the other callbacks post codes to the
 * inherited loadState. The MutableLiveData fields are created lazily by their getters, and the
 * callbacks post into them with no null check, so a caller must call the matching getter before
 * the result arrives. All requests share one loadState, so overlapping requests overwrite each
 * other's state.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.AbsorptionRequest;
import com.tortelix.mechanicalsuser.core.data.bean.BannerData;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.SoilTickerListBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.AbsorptionDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.AddSiteOderBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.MoreAbsorptionBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.MyAbsorptionListBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.VouchersOrderDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.VouchersOrderListBean;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

/**
 * 吸纳业务库
 * Load states posted: "3" show loading, "1" no network, "4" done, "2" failed.
 */
public class AbsorptionViewModel extends AbsViewModel<AbsorptionRequest> {

    /**
     * Stays null until getBannerData runs, and loadBannerData posts into it directly, so that
     * getter must come first.
     */
    private MutableLiveData<BannerData> bannerData;
    
    /**
     * Banner列表
     */
    public MutableLiveData<BannerData> getBannerData(){
        if (bannerData == null) {
            bannerData = new MutableLiveData<>();
        }
        return bannerData;
    }

    /**
     * Filled only by loadMyAbsorptionList, and it exists only once getMyAbsorptionList has created
     * it.
     */
    private MutableLiveData<MyAbsorptionListBean> myAbsorptionList;
    /**
     * Gives the second soil ticker list its own holder, so it can be observed apart from
     * getSoilTickerList even though both carry SoilTickerListBean.
     */
    public LiveData<SoilTickerListBean> getSoilTickerSecondList() {
        if (soilTickerSecondList == null) {
            soilTickerSecondList = new MutableLiveData();
        }
        return soilTickerSecondList;
    }

    private MutableLiveData<MoreAbsorptionBean> moreAbsorptionList;
    private MutableLiveData<SoilTickerListBean> soilTickerSecondList;

    /**
     * Backs loadSoilTickerList; a second list request posts into soilTickerSecondList instead, so
     * the two never overwrite each other.
     */
    public LiveData<SoilTickerListBean> getSoilTickerList() {
        if (soilTickerList == null) {
            soilTickerList = new MutableLiveData();
        }
        return soilTickerList;
    }

    private MutableLiveData<SoilTickerListBean> soilTickerList;

    /**
     * Receives the BaseBean of each submitBaseRequest call, and each later submission replaces the
     * value before it.
     */
    public LiveData<BaseBean> getBaseResult() {
        if (baseResult == null) {
            baseResult = new MutableLiveData();
        }
        return baseResult;
    }

    private MutableLiveData<BaseBean> baseResult;

    public LiveData<VouchersOrderDetailBean> getVouchersOrderDetail() {
        if (vouchersOrderDetail == null) {
            vouchersOrderDetail = new MutableLiveData();
        }
        return vouchersOrderDetail;
    }

    private MutableLiveData<VouchersOrderDetailBean> vouchersOrderDetail;

    public LiveData<VouchersOrderListBean> getVouchersOrderList() {
        if (vouchersOrderList == null) {
            vouchersOrderList = new MutableLiveData<>();
        }
        return vouchersOrderList;
    }

    private MutableLiveData<VouchersOrderListBean> vouchersOrderList;

    public LiveData<AddSiteOderBean> getAddSiteOrder() {
        if (addSiteOrder == null) {
            addSiteOrder = new MutableLiveData<>();
        }
        return addSiteOrder;
    }

    private MutableLiveData<AddSiteOderBean> addSiteOrder;

    public LiveData<AbsorptionDetailBean> getAbsorptionDetail() {
        if (absorptionDetail == null) {
            absorptionDetail = new MutableLiveData<>();
        }
        return absorptionDetail;
    }

    private MutableLiveData<AbsorptionDetailBean> absorptionDetail;

    /**
     * Created on first call; loadMoreAbsorptionList posts into this holder, so observe it before
     * loading.
     */
    public LiveData<MoreAbsorptionBean> getMoreAbsorptionList() {
        if (moreAbsorptionList == null) {
            moreAbsorptionList = new MutableLiveData<>();
        }
        return moreAbsorptionList;
    }

    public LiveData<MyAbsorptionListBean> getMyAbsorptionList() {

        if (myAbsorptionList == null) {
            myAbsorptionList = new MutableLiveData<>();
        }
        return myAbsorptionList;
    }


    /**
     * The Application goes to AbsViewModel, which supplies loadState and the AbsorptionRequest
     * repository used by every method below.
     */
    public AbsorptionViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * SIGN goes straight to the repository. With isShowLoadingView true, observers see "3", then
     * "1" from onStart, then "4" on success or "2" on failure; with it false, the leading "3" is
     * skipped.
     */
    public void loadMyAbsorptionList(String SIGN, boolean isShowLoadingView) {
        if (isShowLoadingView) {
            loadState.postValue("3");
        }
        repository.loadMyAbsorptionList(SIGN, new ResultCallback<MyAbsorptionListBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(MyAbsorptionListBean data) {
                // Posting the bean before "4" queues both on the main thread in that order, so
                // list observers run before the done state arrives.
                myAbsorptionList.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * The map of request parameters goes unchanged to the repository, and the flag only controls
     * whether "3" is posted first.
     */
    public void loadMoreAbsorptionList(String SIGN, HashMap<String, Object> map, boolean isShowLoadingView) {
        if (isShowLoadingView) {
            loadState.postValue("3");
        }
        repository.loadMoreAbsorptionList(SIGN, map, new ResultCallback<MoreAbsorptionBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(MoreAbsorptionBean data) {
                moreAbsorptionList.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Detail loads take no flag, so "3" is posted every time, before the repository is called.
     */
    public void loadAbsorptionDetail(String SIGN, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.loadAbsorptionDetail(SIGN, map, new ResultCallback<AbsorptionDetailBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(AbsorptionDetailBean data) {
                // Only valid once getAbsorptionDetail has run, because that getter creates this
                // holder.
                absorptionDetail.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Submits a site order with the map as its parameters; the resulting AddSiteOderBean reaches
     * observers of getAddSiteOrder, followed by "4".
     */
    public void submitSiteOrder(String SIGN, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.submitSiteOrder(SIGN, map, new ResultCallback<AddSiteOderBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(AddSiteOderBean data) {
                addSiteOrder.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Same pattern as the other list loads: the optional "3", then "1" on start, then "4" with the
     * bean or "2" on failure.
     */
    public void loadVouchersOrderList(String SIGN, HashMap<String, Object> map, boolean isShowLoadingView) {
        if (isShowLoadingView) {
            loadState.postValue("3");
        }
        repository.loadVouchersOrderList(SIGN, map, new ResultCallback<VouchersOrderListBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(VouchersOrderListBean data) {
                vouchersOrderList.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Voucher order detail always posts "3" first, like the other detail and submit calls.
     */
    public void loadVouchersOrderDetail(String SIGN, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.loadVouchersOrderDetail(SIGN, map, new ResultCallback<VouchersOrderDetailBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(VouchersOrderDetailBean data) {
                vouchersOrderDetail.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Fits any request whose reply is a plain BaseBean; every such call shares baseResult, so an
     * observer can't tell which request produced a value.
     */
    public void submitBaseRequest(String SIGN, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.submitBaseRequest(SIGN, map, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(BaseBean data) {
                baseResult.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Fills the first soil ticker list; use loadSoilTickerSecondList for the second.
     */
    public void loadSoilTickerList(String SIGN, HashMap<String, Object> map, boolean isShowLoadingView) {
        if (isShowLoadingView) {
            loadState.postValue("3");
        }
        repository.loadSoilTickerList(SIGN, map, new ResultCallback<SoilTickerListBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(SoilTickerListBean data) {
                soilTickerList.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Calls a separate repository method and posts into soilTickerSecondList, leaving
     * soilTickerList untouched.
     */
    public void loadSoilTickerSecondList(String SIGN, HashMap<String, Object> map, boolean isShowLoadingView) {
        if (isShowLoadingView) {
            loadState.postValue("3");
        }
        repository.loadSoilTickerSecondList(SIGN, map, new ResultCallback<SoilTickerListBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(SoilTickerListBean data) {
                soilTickerSecondList.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 加载抬头
     */
    public void loadBannerData(HashMap<String, Object> map) {
        // Banner loading posts no "3" up front. onStart shows the shared network error toast and
        // posts "4", so a banner load can end with "4" from either onStart or onSuccess.
        repository.loadBannerData(map, new ResultCallback<BannerData>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }


            @Override
            public void onSuccess(BannerData data) {
                // Here "4" is posted before the bean, the reverse of the other loads in this
                // class.
                loadState.postValue("4");
                bannerData.postValue(data);
            }

            @Override
            public void onFailure(String error) {
                // The repository's error text goes into loadState in place of a code, so loadState
                // observers must cope with arbitrary strings next to "1" to "4".
                loadState.postValue(error);
            }

        });
    }
}
