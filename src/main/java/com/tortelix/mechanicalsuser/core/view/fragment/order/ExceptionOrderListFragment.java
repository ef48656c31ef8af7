/*
 * Shows the user's abnormal orders and pages through them with a lastKey cursor instead of page
 * numbers. Each response sets loadState from hasNextPage, saves the last order's id as the next
 * cursor, and shows either the list or an empty message. The first load shows a loading indicator,
 * while refresh and load-more send the same request without it.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.HomeLeassGetExceptOrderBean;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

/**
 * 异常订单列表
 */
public class ExceptionOrderListFragment extends BaseListFragment<CommonModel> {

    private List<HomeLeassGetExceptOrderBean.DataEntity.AbnormalOrderListEntity> abnormalOrders;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createExceptionOrderAdapter(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadOrders(true);
    }

    /**
     * add only controls the loading indicator; the request sends just the token and the current
     * lastKey.
     */
    private void loadOrders(boolean add) {
        if (add) showLoading();
        viewModel.postRequest(viewModel.getApiService()
                .queryExceptionOrders(AppState.getToken(), lastKey), (SingleCallback<HomeLeassGetExceptOrderBean>) bean -> {
            // A null response or null data does nothing and leaves the view unchanged.
            if (bean != null && bean.getData() != null) {
                HomeLeassGetExceptOrderBean.DataEntity data = bean.getData();
                loadState = bean.getData().getHasNextPage();
                abnormalOrders = data.getAbnormalOrderList();
                if (abnormalOrders != null && abnormalOrders.size() > 0) {
                    // The next page starts after this order id, so it has to be saved before the
                    // items are shown.
                    lastKey = abnormalOrders.get(abnormalOrders.size() - 1).getOrderId();
                    setItems(abnormalOrders);
                    showList();
                } else {
                    showEmpty("还没有异常订单");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Passes false so that refresh sends the request without showing the loading indicator.
        loadOrders(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadOrders(false);
    }
}
