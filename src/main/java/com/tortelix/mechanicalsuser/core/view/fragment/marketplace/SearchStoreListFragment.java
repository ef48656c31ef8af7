/*
 * Shop list fragment. Loads are sent through MarketViewModel.searchShops, and the results come
 * back through the getShopsList LiveData observed in initViews, which shows the list or 暂无数据. Both
 * the first lazy load and a refresh rebuild the parameters and resend them, and the observer set
 * in initViews is what reports every response.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.marketplace;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseOpenListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.SearchStoreItemBean;
import com.tortelix.mechanicalsuser.core.vm.MarketViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;
import com.lorvinix.event.UserSession;

import java.util.HashMap;
import java.util.List;

/**
 * 店铺列表（我的收藏的“店铺”页，"type" 为 1 时只列收藏的店铺）
 */
public class SearchStoreListFragment extends BaseOpenListFragment<MarketViewModel> {

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createMarketplaceWantedAdapter(attachedActivity);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(attachedActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Observing with the fragment as owner stops updates once it is destroyed. A null bean,
        // null data and an empty list all show the empty view.
        viewModel.getShopsList().observe(this, bean -> {
            List<SearchStoreItemBean> list = bean == null || bean.getData() == null ? null : bean.getData().getQueryResult();
            if (list != null && list.size() > 0) {
                showContent();
                showList(list);
            } else {
                showEmpty("暂无数据");
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadShops();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadShops();
    }

    private void loadShops() {
        HashMap<String, Object> params = buildRequestParams();
        // A "type" argument of 1 adds collectionType 2 and the current user's id, so only that
        // user's collected shops are requested. Any other value, or no arguments, sends only the
        // base params.
        if (getArguments() != null && getArguments().getInt("type") == 1) {
            params.put("collectionType", 2);
            params.put("userId", UserSession.getInstance.getUserId(attachedActivity));
        }
        // Nothing is returned here, and the response arrives through the observer registered in
        // initViews.
        viewModel.searchShops(AppState.getToken(), params);
    }
}
