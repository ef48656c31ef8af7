/*
 * Shows the admin's orders in a vertical RecyclerView, using an adapter built by AdapterFactory.
 * The lazy first load, pull-to-refresh and load-more all go through loadOrders. Each request sends
 * the base class's currentPage, a page size of 100 and tab flag 4. The screen then shows the
 * returned list or an empty-state message.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.base.BaseOpenListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.NewOrderInfor;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminHomeListFragment extends BaseOpenListFragment<CommonModel> {
    SingleCallback<String> callback;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createAdminHomeAdapter(hostActivity);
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
        // Each trigger calls its super method before loadOrders, so any page bookkeeping in the
        // base class is done before currentPage is read.
        loadOrders();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadOrders();
    }

    private void loadOrders() {

        Map<String, Object> headMap = new HashMap<>();
        // currentPage belongs to BaseOpenListFragment; this method only reads it.
        headMap.put("pageNo", this.currentPage);
        headMap.put("pageSize", 100);
        headMap.put("tabFlag", 4);
        // A null response or null data leaves the screen as it was. A non-empty list is shown, and
        // an empty or null list shows the no-orders message.
        viewModel.postWithToken(viewModel.getApiService().getOrderList(AppState.getToken(), headMap), getActivity(), infor -> {
            if (infor != null && infor.getData() != null) {
                List<NewOrderInfor.DataBean.QueryResultBean> orders = infor.getData().getQueryResult();
                if (orders != null && orders.size() > 0) {
                    showContent();
                    showList(orders);
                } else
                    showEmpty("暂无进行中的订单");
            }
        });
    }
}
