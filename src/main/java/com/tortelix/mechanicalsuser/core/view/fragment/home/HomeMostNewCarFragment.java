/*
 * Loads a paged list of machines filtered by a rent trade type and shows it through a marketplace
 * sell adapter. The first page is requested once the view is set up. Pull-to-refresh and load-more
 * rerun the same request after the base class handles them. The request starts from parameters
 * built by the base class, and the reply updates the inherited moreState before the items are
 * shown.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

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

public class HomeMostNewCarFragment extends BaseOpenListFragment<CommonModel> {

    /**
     * Flips to false on the first call to loadFirstPage and is never set back, so only that call
     * is delayed.
     */
    boolean firstLoad = true;

    @Override
    protected MultiTypeAdapter createAdapter() {
        // The holder is created here and kept in sellHolder, so the adapter and the fragment hold
        // the same instance.
        sellHolder = new MarketplaceSellHolder(attachedActivity, true);
        return AdapterFactory.getInstance().createMarketplaceSellAdapter(attachedActivity, sellHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    MarketplaceSellHolder sellHolder;


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        loadFirstPage();
    }

    // the first load is delayed by 300 ms, later loads run at once
    private void loadFirstPage() {
        if(firstLoad) {
            firstLoad = false;
            // The delay is posted on mTitle, so that view must already exist when initViews runs.
            mTitle.postDelayed(() -> loadCarList(), 300L);
        } else {
            loadCarList();
        }
    }

    @Override
    public void onRefresh() {
        // The base class's onRefresh runs before buildRequestParams is called for the new request.
        super.onRefresh();
        loadCarList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadCarList();
    }
    private void loadCarList() {
        // The base parameters gain a nested rentTrade map holding rentType 4.
        HashMap<String, Object> param = buildRequestParams();
        HashMap<String, Object> trade = new HashMap<>();
        trade.put("rentType", 4);
        param.put("rentTrade", trade);
        viewModel.postRequest(viewModel.getApiService().searchMechanicalList(AppState.getToken(), param), (SingleCallback<SearchSourceBean>) searchSourceBean -> {
            // A null response or null data returns early, leaving moreState and the shown list as
            // they were.
            if (searchSourceBean == null) {
                return;
            }
            SearchSourceBean.DataEntity data = searchSourceBean.getData();
            if (data == null) {
                return;
            }
            int totalCount = data.getPageCount();
            // moreState becomes 1 while the current page is below the reported page count, else 0;
            // e.g. page 2 of 3 gives 1 and page 3 of 3 gives 0.
            if (currentPage < totalCount) {
                moreState = 1;
            } else {
                moreState = 0;
            }
            List<NewMechanicalBean> mechanicals = data.getQueryResult();
            // A null result list skips showList, though moreState has already been updated.
            if (mechanicals != null) {
                showList(mechanicals);
            }
        });
    }

}
