package com.tortelix.mechanicalsuser.core.view.fragment.marketplace;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseOpenListFragment;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.NewMechanicalBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchSourceBean;
import com.tortelix.mechanicalsuser.core.view.fragment.marketplace.holder.MarketplaceSellHolder;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public class SearchMechanicalListFragment2 extends BaseOpenListFragment<CommonModel> {

    private MarketplaceSellHolder sellHolder;
    private HashMap<String, Object> queryParams;
    boolean showImage = true;

    @Override
    protected MultiTypeAdapter createAdapter() {
        if (getArguments() != null) {
            int isShow = getArguments().getInt("isShowImg", 0);
            showImage = isShow == 0;
        }
        sellHolder = new MarketplaceSellHolder(hostActivity, showImage);
        return AdapterFactory.getInstance().createMarketplaceSellAdapter(hostActivity, sellHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        fetchSearchResults();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        fetchSearchResults();
    }

    @Override
    public void m_() {
        super.m_();
        fetchSearchResults();
    }

    private void fetchSearchResults() {
        queryParams = buildRequestParams();
        HashMap<String, Object> rentTrade = new HashMap<>();
        rentTrade.put("rentType", 4);
        queryParams.put("rentTrade", rentTrade);
        showLoading();
        ((CommonModel) this.viewModel).postRequest(((CommonModel) this.viewModel).getApiService().searchMechanicalList(AppState.getToken(), queryParams), new SingleCallback<SearchSourceBean>() {
            @Override
            public void onResult(SearchSourceBean resp) {
                if (resp != null && resp.getData() != null) {
                    List<NewMechanicalBean> list = resp.getData().getQueryResult();
                    if (list != null && list.size() > 0) {
                        SearchMechanicalListFragment2.this.showContent();
                        SearchMechanicalListFragment2.this.showList(list);
                    } else {
                        SearchMechanicalListFragment2.this.showEmpty("");
                    }
                }

            }
        });
    }
}
