/*
 * Market requests built on the inherited api and addSubscribe: each method calls one api endpoint,
 * applies the shared RxSchedulers.applySchedulers() transformer, and subscribes a RequestObserver
 * that relays start, success and failure to the caller's ResultCallback. The subscription is then
 * handed to addSubscribe. Maps and multipart parts are forwarded as the same objects, never read
 * or changed here, and results are passed on without inspection. No state is shared between
 * methods, so they can be called in any order.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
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
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import okhttp3.MultipartBody;

/**
 * desc : 机械交易市场相关请求
 */
public class MarketRepository extends BaseRequest2 {

    /**
     * 获取搜索标签
     */
    public void querySearchTabs(final ResultCallback<SearchTabBean> callback) {
        // No token is sent, since api.queryMarketSearchTab takes no arguments.
        addSubscribe(api.queryMarketSearchTab()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<SearchTabBean>() {
                    @Override
                    public void onStart() {
                        // The base observer's start handling runs first, then the caller's; a null
                        // callback throws NullPointerException here, at its first use.
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(SearchTabBean bean) {
                        // The bean is handed over as received; any null check on it is left to the
                        // caller.
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        // The message reaches the caller unchanged, in the format RequestObserver
                        // produces.
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取轮播图
     */
    public void queryBanner(HashMap<String, Object> map, final ResultCallback<BannerData> callback) {
        // The map is the only input, with no token, and goes to api.getBannerList as the same
        // object.
        addSubscribe(api.getBannerList(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BannerData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BannerData bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取全部城市
     */
    public void queryWholeCity(String id, final ResultCallback<WholeCityBean> callback) {
        // The id string goes to api.getAreaTree; like the tab and banner queries, this one sends
        // no token.
        addSubscribe(api.getAreaTree(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<WholeCityBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(WholeCityBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取机械类型
     */
    public void queryTypeMechanical(String token, final ResultCallback<QueryTypeMechanicalBean> callback) {
        // Fetches machine types through api.queryMachineTypes with just the token.
        addSubscribe(api.queryMachineTypes(token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<QueryTypeMechanicalBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(QueryTypeMechanicalBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 搜索货源
     */
    public void searchSource(String token, HashMap<String, Object> map, final ResultCallback<SearchSourceBean> callback) {
        // searchSource and querySearchSourceCollect both deliver a SearchSourceBean but call
        // different endpoints: api.searchMechanicalList here and api.searchSources there.
        addSubscribe(api.searchMechanicalList(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<SearchSourceBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(SearchSourceBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 收藏或取消收藏
     */
    public void requestBaseResult(String token, HashMap<String, Object> map, final ResultCallback<BaseBean> callback) {
        // One method serves both following and unfollowing through api.followMarketProduct; the
        // map is forwarded without inspection and the BaseBean result without interpretation.
        addSubscribe(api.followMarketProduct(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取机械详情
     */
    public void queryMechanicalDetail(String token, HashMap<String, Object> map, final ResultCallback<MarketMechanicalsDetail> callback) {
        // Looks up a release through api.queryMarketReleaseById; whatever id it needs must already
        // be in the map, since none is added here.
        addSubscribe(api.queryMarketReleaseById(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<MarketMechanicalsDetail>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(MarketMechanicalsDetail bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取机械父类型
     */
    public void queryParentMachineType(String token, final ResultCallback<QueryParentMachineTypeBean> callback) {
        // Takes only the token; the result type is shared with queryParentMachineTypeSecond.
        addSubscribe(api.queryParentMachineType(token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<QueryParentMachineTypeBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(QueryParentMachineTypeBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取资源类型
     */
    public void queryParentMachineTypeSecond(String token, final ResultCallback<QueryParentMachineTypeBean> callback) {
        // Calls api.queryMarketResourceTypeList but decodes into QueryParentMachineTypeBean, the
        // same type as queryParentMachineType, so one callback type serves both lists.
        addSubscribe(api.queryMarketResourceTypeList(token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<QueryParentMachineTypeBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(QueryParentMachineTypeBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取机械子类型
     */
    public void queryMachineType(String token, HashMap<String, Object> map, final ResultCallback<QueryMachineTypeBean> callback) {
        // Unlike queryParentMachineType, this sends a parameter map with the token, to
        // api.queryMachineType.
        addSubscribe(api.queryMachineType(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<QueryMachineTypeBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(QueryMachineTypeBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 发布求购/出售
     */
    public void publishBuyMechanical(String token, HashMap<String, Object> map, final ResultCallback<PublishBuyMechanicalBean> callback) {
        // Both buying and selling go through the single api.publishMarketRelease endpoint, with
        // the map passed as given.
        addSubscribe(api.publishMarketRelease(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<PublishBuyMechanicalBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(PublishBuyMechanicalBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取品牌
     */
    public void queryBrandType(String token, final ResultCallback<BrandTypeBean> callback) {
        // Brands come from api.queryBrands with just the token.
        addSubscribe(api.queryBrands(token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BrandTypeBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BrandTypeBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 获取店铺详情
     */
    public void queryShopInfoDetail(String token, HashMap<String, Object> map, final ResultCallback<ShopInfoDetailBean> callback) {
        // The shop to fetch must be named in the map passed to api.queryShopById, since no id is
        // added here.
        addSubscribe(api.queryShopById(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<ShopInfoDetailBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(ShopInfoDetailBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 上传文件
     */
    public void uploadFile(String token, List<MultipartBody.Part> parts, final ResultCallback<FileResponseBean> callback) {
        // The parts are sent to api.uploadImage as given; building them, with their names and
        // media types, is left to the caller.
        addSubscribe(api.uploadImage(token, parts)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<FileResponseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(FileResponseBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 添加店铺
     */
    public void addShopInfo(String token, HashMap<String, Object> map, final ResultCallback<AddShopInfoBean> callback) {
        // Creates a shop through api.addShop; the caller's map is the request body source,
        // unchanged.
        addSubscribe(api.addShop(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<AddShopInfoBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(AddShopInfoBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 修改店铺
     */
    public void updateShopInfo(String token, HashMap<String, Object> map, final ResultCallback<UpdateShopeInfoBean> callback) {
        // Edits a shop through api.editShop and delivers an UpdateShopeInfoBean rather than a
        // BaseBean.
        addSubscribe(api.editShop(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<UpdateShopeInfoBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(UpdateShopeInfoBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 搜索店铺
     */
    public void searchShops(String token, HashMap<String, Object> map, final ResultCallback<SearchShopsListBean> callback) {
        // Shop search through api.searchShopsList; any paging or filter keys travel inside the
        // caller's map.
        addSubscribe(api.searchShopsList(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<SearchShopsListBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(SearchShopsListBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 我的收藏
     */
    public void queryMyCollection(String token, HashMap<String, Object> map, final ResultCallback<MyCollectionBean> callback) {
        // Fetches the user's saved items through api.getMyCollections, passing token and map
        // unchanged.
        addSubscribe(api.getMyCollections(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<MyCollectionBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(MyCollectionBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }

    /**
     * 收藏的货源
     */
    public void querySearchSourceCollect(String token, HashMap<String, Object> map, final ResultCallback<SearchSourceBean> callback) {
        // Uses api.searchSources, not the api.searchMechanicalList call in searchSource, while
        // delivering the same SearchSourceBean type.
        addSubscribe(api.searchSources(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<SearchSourceBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(SearchSourceBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        callback.onFailure(message);
                    }
                })
        );
    }
}
