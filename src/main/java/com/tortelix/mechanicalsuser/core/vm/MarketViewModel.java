/*
 * Holds one lazily created MutableLiveData per market query and connects each to a
 * MarketRepository call. A screen first gets the stream from its getter and observes it. It then
 * calls the matching load or action method, whose ResultCallback posts the result into that
 * stream. Every request shares the inherited loadState stream: most post "3" before calling the
 * repository, onStart and onSuccess post "4", and onFailure posts the repository's message text
 * itself. Every onStart also shows ToastUtils' network-error toast.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.MarketRepository;
import com.tortelix.mechanicalsuser.core.data.bean.AddShopInfoBean;
import com.tortelix.mechanicalsuser.core.data.bean.BannerData;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.BrandTypeBean;
import com.tortelix.mechanicalsuser.core.data.bean.FileResponseBean;
import com.tortelix.mechanicalsuser.core.data.bean.MarketMechanicalsDetail;
import com.tortelix.mechanicalsuser.core.data.bean.MyCollectionBean;
import com.tortelix.mechanicalsuser.core.data.bean.PublishBuyMechanicalBean;
import com.tortelix.mechanicalsuser.core.data.bean.QueryMachineTypeBean;
import com.tortelix.mechanicalsuser.core.data.bean.QueryParentMachineTypeBean;
import com.tortelix.mechanicalsuser.core.data.bean.QueryTypeMechanicalBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchShopsListBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchSourceBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchTabBean;
import com.tortelix.mechanicalsuser.core.data.bean.ShopInfoDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.UpdateShopeInfoBean;
import com.tortelix.mechanicalsuser.core.data.bean.WholeCityBean;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * The repository field and the loadState stream are not declared here and come from AbsViewModel,
 * typed to MarketRepository. The only state declared in this class is the nineteen result streams
 * below.
 */
public class MarketViewModel extends AbsViewModel<MarketRepository> {
    /**
     * Each stream stays null until its getter runs, and nothing else in the class creates it. The
     * load method that posts into a stream therefore needs its getter called first; otherwise its
     * onSuccess throws NullPointerException on the null field.
     */
    private MutableLiveData<SearchTabBean> tabs;
    private MutableLiveData<BannerData> banner;
    private MutableLiveData<WholeCityBean> wholeCity;
    private MutableLiveData<QueryTypeMechanicalBean> typeMechanical;
    /**
     * searchSource and searchSourceCollect hold the same bean type but are filled by different
     * repository calls, searchSource and querySearchSourceCollect. An observer of one never
     * receives the other's results.
     */
    private MutableLiveData<SearchSourceBean> searchSource;
    /**
     * Only loadBaseResult posts into this stream.
     */
    private MutableLiveData<BaseBean> baseResult;
    private MutableLiveData<MarketMechanicalsDetail> mechanicalDetail;
    /**
     * parentMachineType and parentMachineTypeSecond share a type but are fed by
     * queryParentMachineType and queryParentMachineTypeSecond respectively. The two lists can be
     * observed independently.
     */
    private MutableLiveData<QueryParentMachineTypeBean> parentMachineType;
    private MutableLiveData<QueryParentMachineTypeBean> parentMachineTypeSecond;
    private MutableLiveData<QueryMachineTypeBean> machineType;
    private MutableLiveData<PublishBuyMechanicalBean> publishBuyMechanical;
    private MutableLiveData<BrandTypeBean> brandType;
    private MutableLiveData<ShopInfoDetailBean> shopInfoDetail;
    private MutableLiveData<FileResponseBean> fileResponse;
    private MutableLiveData<AddShopInfoBean> addShopInfo;
    private MutableLiveData<UpdateShopeInfoBean> updateShopInfo;
    private MutableLiveData<SearchShopsListBean> shopsList;
    private MutableLiveData<MyCollectionBean> myCollection;
    private MutableLiveData<SearchSourceBean> searchSourceCollect;

    /**
     * Only hands the application to AbsViewModel. No streams are created here; each appears on the
     * first call of its getter.
     */
    public MarketViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Like every getter in this class, it creates the stream on first call and returns that same
     * instance afterwards, so all observers share one value. The return type is MutableLiveData,
     * so callers can also set values into it.
     */
    public MutableLiveData<SearchSourceBean> getSearchSourceCollect() {
        if (searchSourceCollect == null) {
            searchSourceCollect = new MutableLiveData<>();
        }
        return searchSourceCollect;
    }
    /**
     * loadMyCollection posts straight into this field, so call this before that request delivers
     * its result.
     */
    public MutableLiveData<MyCollectionBean> getMyCollection() {
        if (myCollection == null) {
            myCollection = new MutableLiveData<>();
        }
        return myCollection;
    }

    public MutableLiveData<SearchShopsListBean> getShopsList() {
        if (shopsList == null) {
            shopsList = new MutableLiveData<>();
        }
        return shopsList;
    }


    public MutableLiveData<UpdateShopeInfoBean> getUpdateShopInfo() {
        if (updateShopInfo == null) {
            updateShopInfo = new MutableLiveData<>();
        }
        return updateShopInfo;
    }

    public MutableLiveData<AddShopInfoBean> getAddShopInfo() {
        if (addShopInfo == null) {
            addShopInfo = new MutableLiveData<>();
        }
        return addShopInfo;
    }

    public MutableLiveData<FileResponseBean> getFileResponse() {
        if (fileResponse == null) {
            fileResponse = new MutableLiveData<>();
        }
        return fileResponse;
    }

    public MutableLiveData<ShopInfoDetailBean> getShopInfoDetail() {
        if (shopInfoDetail == null) {
            shopInfoDetail = new MutableLiveData<>();
        }
        return shopInfoDetail;
    }

    public MutableLiveData<BrandTypeBean> getBrandType() {
        if (brandType == null) {
            brandType = new MutableLiveData<>();
        }
        return brandType;
    }

    public MutableLiveData<PublishBuyMechanicalBean> getPublishBuyMechanical() {
        if (publishBuyMechanical == null) {
            publishBuyMechanical = new MutableLiveData<>();
        }
        return publishBuyMechanical;
    }

    public MutableLiveData<QueryMachineTypeBean> getMachineType() {
        if (machineType == null) {
            machineType = new MutableLiveData<>();
        }
        return machineType;
    }

    public MutableLiveData<QueryParentMachineTypeBean> getParentMachineType() {
        if (parentMachineType == null) {
            parentMachineType = new MutableLiveData<>();
        }
        return parentMachineType;
    }

    public MutableLiveData<QueryParentMachineTypeBean> getParentMachineTypeSecond() {
        if (parentMachineTypeSecond == null) {
            parentMachineTypeSecond = new MutableLiveData<>();
        }
        return parentMachineTypeSecond;
    }

    public MutableLiveData<MarketMechanicalsDetail> getMechanicalDetail() {
        if (mechanicalDetail == null) {
            mechanicalDetail = new MutableLiveData<>();
        }
        return mechanicalDetail;
    }

    public MutableLiveData<BaseBean> getBaseResult() {
        if (baseResult == null) {
            baseResult = new MutableLiveData<>();
        }
        return baseResult;
    }

    public MutableLiveData<SearchSourceBean> getSearchSource() {
        if (searchSource == null) {
            searchSource = new MutableLiveData<>();
        }
        return searchSource;
    }

    public MutableLiveData<QueryTypeMechanicalBean> getTypeMechanical() {
        if (typeMechanical == null) {
            typeMechanical = new MutableLiveData<>();
        }
        return typeMechanical;
    }

    public MutableLiveData<WholeCityBean> getWholeCity() {
        if (wholeCity == null) {
            wholeCity = new MutableLiveData<>();
        }
        return wholeCity;
    }

    public MutableLiveData<BannerData> getBanner() {
        if (banner == null) {
            banner = new MutableLiveData<>();
        }
        return banner;
    }

    public MutableLiveData<SearchTabBean> getTabs() {
        if (tabs == null) {
            tabs = new MutableLiveData<>();
        }
        return tabs;
    }

    /**
     * Requests the search tabs with no parameters beyond the callback. Like loadBanner,
     * loadWholeCity, loadTypeMechanical and loadBaseResult, it posts no "3" before the call.
     */
    public void loadTabs() {
        repository.querySearchTabs(new ResultCallback<SearchTabBean>() {
            @Override
            public void onStart() {
                // Both onStart and onSuccess post "4"; only onFailure puts something else into
                // loadState.
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(SearchTabBean searchTabBean) {
                loadState.postValue("4");
                // Needs getTabs() to have run. postValue hands the bean to the main thread, so
                // observers receive it there whichever thread runs this callback.
                tabs.postValue(searchTabBean);
            }

            @Override
            public void onFailure(String msg) {
                // The raw failure message goes into the same stream as the status codes. Observers
                // of loadState receive either a code string such as "4" or free text and must tell
                // them apart.
                loadState.postValue(msg);
            }
        });
    }


    /**
     * Forwards the caller's map to queryBanner as given and publishes the BannerData into banner,
     * which getBanner() must have created.
     */
    public void loadBanner(HashMap<String, Object> map) {
        repository.queryBanner(map, new ResultCallback<BannerData>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BannerData bannerData) {
                loadState.postValue("4");
                banner.postValue(bannerData);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * The constantType string is passed unchanged to queryWholeCity. The result goes into
     * wholeCity, created by getWholeCity().
     */
    public void loadWholeCity(String constantType) {
        repository.queryWholeCity(constantType, new ResultCallback<WholeCityBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(WholeCityBean cityBean) {
                loadState.postValue("4");
                wholeCity.postValue(cityBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Needs only the token. The QueryTypeMechanicalBean lands in typeMechanical, and no "3" is
     * posted before the call.
     */
    public void loadTypeMechanical(String token) {
        repository.queryTypeMechanical(token, new ResultCallback<QueryTypeMechanicalBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(QueryTypeMechanicalBean typeMechanicalBean) {
                loadState.postValue("4");
                typeMechanical.postValue(typeMechanicalBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);


            }
        });
    }

    /**
     * Posts "3" before calling the repository, so loadState normally goes "3" then "4".
     * LiveData.postValue delivers only the latest pending value: if onStart posts "4" before the
     * main thread has run the "3" task, observers see just "4".
     */
    public void loadSearchSource(String token, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.searchSource(token, map, new ResultCallback<SearchSourceBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(SearchSourceBean searchSourceBean) {
                loadState.postValue("4");
                searchSource.postValue(searchSourceBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);

            }
        });
    }

    /**
     * Sends the token and map to requestBaseResult and publishes the BaseBean into baseResult.
     * Like the first four loaders, it posts no "3" first.
     */
    public void loadBaseResult(String token, HashMap<String, Object> hashMap) {
        repository.requestBaseResult(token, hashMap, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                loadState.postValue("4");
                baseResult.postValue(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);

            }
        });
    }

    /**
     * Same pattern as loadSearchSource: "3" first, then the MarketMechanicalsDetail into
     * mechanicalDetail on success.
     */
    public void loadMechanicalDetail(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.queryMechanicalDetail(token, hashMap, new ResultCallback<MarketMechanicalsDetail>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(MarketMechanicalsDetail marketMechanicalsDetail) {
                loadState.postValue("4");
                mechanicalDetail.postValue(marketMechanicalsDetail);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);

            }
        });
    }

    /**
     * Posts "3", queries with the token alone, and publishes into parentMachineType;
     * getParentMachineType() must have run.
     */
    public void loadParentMachineType(String token) {
        loadState.postValue("3");
        repository.queryParentMachineType(token, new ResultCallback<QueryParentMachineTypeBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(QueryParentMachineTypeBean queryParentMachineTypeBean) {
                loadState.postValue("4");
                parentMachineType.postValue(queryParentMachineTypeBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);

            }
        });
    }

    /**
     * Identical flow to loadParentMachineType except for the repository method and the target
     * stream. A result here never reaches parentMachineType observers.
     */
    public void loadParentMachineTypeSecond(String token) {
        loadState.postValue("3");
        repository.queryParentMachineTypeSecond(token, new ResultCallback<QueryParentMachineTypeBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(QueryParentMachineTypeBean queryParentMachineTypeBean) {
                loadState.postValue("4");
                parentMachineTypeSecond.postValue(queryParentMachineTypeBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);

            }
        });
    }

    /**
     * Unlike the two parent-type loaders, it takes a parameter map. The result goes into
     * machineType.
     */
    public void loadMachineType(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.queryMachineType(token, hashMap, new ResultCallback<QueryMachineTypeBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(QueryMachineTypeBean queryMachineTypeBean) {
                loadState.postValue("4");
                machineType.postValue(queryMachineTypeBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);

            }
        });
    }

    /**
     * Posts "3", sends the token and map to the repository method of the same name, and publishes
     * its bean into publishBuyMechanical.
     */
    public void publishBuyMechanical(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.publishBuyMechanical(token, hashMap, new ResultCallback<PublishBuyMechanicalBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(PublishBuyMechanicalBean publishBuyMechanicalBean) {
                loadState.postValue("4");
                // publishBuyMechanical names both the enclosing method and a field. Used without
                // parentheses, the name resolves to the field.
                publishBuyMechanical.postValue(publishBuyMechanicalBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);

            }
        });
    }

    /**
     * Token-only query whose BrandTypeBean goes into brandType after a leading "3".
     */
    public void loadBrandType(String token) {
        loadState.postValue("3");
        repository.queryBrandType(token, new ResultCallback<BrandTypeBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BrandTypeBean brandTypeBean) {
                loadState.postValue("4");
                brandType.postValue(brandTypeBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);

            }
        });
    }

    /**
     * Same flow; the ShopInfoDetailBean goes into shopInfoDetail, which getShopInfoDetail() must
     * have created.
     */
    public void loadShopInfoDetail(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.queryShopInfoDetail(token, hashMap, new ResultCallback<ShopInfoDetailBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(ShopInfoDetailBean shopInfoDetailBean) {
                loadState.postValue("4");
                shopInfoDetail.postValue(shopInfoDetailBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);

            }
        });
    }

    /**
     * Forwards the token and the list of MultipartBody.Part objects to repository.uploadFile
     * unchanged; building each part is left to the caller. The FileResponseBean goes into
     * fileResponse.
     */
    public void uploadFile(String token, List<MultipartBody.Part> list) {
        loadState.postValue("3");
        repository.uploadFile(token, list, new ResultCallback<FileResponseBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(FileResponseBean fileResponseBean) {
                loadState.postValue("4");
                fileResponse.postValue(fileResponseBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Posts "3", sends the token and map to repository.addShopInfo, and publishes the
     * AddShopInfoBean.
     */
    public void addShopInfo(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.addShopInfo(token, hashMap, new ResultCallback<AddShopInfoBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(AddShopInfoBean addShopInfoBean) {
                loadState.postValue("4");
                // As in publishBuyMechanical, addShopInfo here is the field, not the enclosing
                // method of the same name.
                addShopInfo.postValue(addShopInfoBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);

            }
        });
    }

    /**
     * Same shape as addShopInfo. The UpdateShopeInfoBean goes into the updateShopInfo field, which
     * shares its name with this method.
     */
    public void updateShopInfo(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.updateShopInfo(token, hashMap, new ResultCallback<UpdateShopeInfoBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(UpdateShopeInfoBean updateShopeInfoBean) {
                loadState.postValue("4");
                updateShopInfo.postValue(updateShopeInfoBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);

            }
        });
    }

    /**
     * Posts "3", queries shops with the map, and publishes the SearchShopsListBean into shopsList.
     */
    public void searchShops(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.searchShops(token, hashMap, new ResultCallback<SearchShopsListBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(SearchShopsListBean searchShopsListBean) {
                loadState.postValue("4");
                shopsList.postValue(searchShopsListBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);

            }
        });
    }
    /**
     * Posts "3" and forwards the map to queryMyCollection. The result goes into myCollection,
     * which getMyCollection() must have created.
     */
    public void loadMyCollection(String token, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.queryMyCollection(token, map, new ResultCallback<MyCollectionBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(MyCollectionBean myCollection) {
                loadState.postValue("4");
                // The callback parameter is named myCollection and shadows the field. Without the
                // MarketViewModel.this qualifier, the name would resolve to the MyCollectionBean
                // parameter.
                MarketViewModel.this.myCollection.postValue(myCollection);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }
    /**
     * Fills searchSourceCollect, not searchSource, even though both carry SearchSourceBean. A
     * screen must observe getSearchSourceCollect() to receive this result.
     */
    public void loadSearchSourceCollect(String token, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.querySearchSourceCollect(token, map, new ResultCallback<SearchSourceBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(SearchSourceBean searchSourceBean) {
                loadState.postValue("4");
                searchSourceCollect.postValue(searchSourceBean);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }
}
