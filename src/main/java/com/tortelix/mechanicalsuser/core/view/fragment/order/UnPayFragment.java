/*
 * Lists the user's pending items from the home wait-things endpoint, reusing the unpaid order
 * adapter. lazyLoad and loadData both call reloadData, which posts the request with the stored
 * token. Its callback converts each returned ListBean into an OrderListBean so the adapter gets
 * the type it shows. Refresh and load more do only the base handling and send no request.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.HomeWaitThingsBean;
import com.tortelix.mechanicalsuser.core.data.bean.OrderInfor;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class UnPayFragment extends BaseListFragment<CommonModel> {

    /**
     * Reused across loads; cleared before each fill so a new response replaces the old rows
     * instead of adding to them.
     */
    private List<OrderInfor.DataBean.OrderListBean> orderList = new ArrayList<>();

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createUnPayAdapter(hostActivity);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle bundle) {
        super.initViews(bundle);
        showContent();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        reloadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        reloadData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void reloadData() {

        // Exceptions thrown while building or posting the request are logged under
        // "UnPayFragment", and the view is left unchanged.
        try {
            viewModel.postRequest(viewModel.getApiService().getHomeWaitThings(AppState.getToken()), new SingleCallback<HomeWaitThingsBean>() {
                @Override
                public void onResult(HomeWaitThingsBean bean) {
                    // A null bean or null data shows the "暂无数据" empty state.
                    if (bean == null || bean.getData() == null) {
                        showEmpty("暂无数据");
                        return;
                    }

                    // An empty list shows the same empty state as missing data.
                    List<HomeWaitThingsBean.DataBean.ListBean> list = bean.getData().getList();

                    if (list.size() > 0) {
                        showList();
                        orderList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            // Copies twelve fields one to one: id, project name, account method,
                            // both dates, order and stop-work state, and the machine, work, car
                            // and transport counts. Fields not set here keep whatever the
                            // constructor gives them.
                            OrderInfor.DataBean.OrderListBean entity = new OrderInfor.DataBean.OrderListBean();
                            entity.setOrderId(list.get(i).getOrderId());
                            entity.setProjectName(list.get(i).getProjectName());
                            entity.setAccountMethod(list.get(i).getAccountMethod());
                            entity.setStartDate(list.get(i).getStartDate());
                            entity.setEndDate(list.get(i).getEndDate());
                            entity.setOrderState(list.get(i).getOrderState());
                            entity.setStopWorkState(list.get(i).getStopWorkState());
                            entity.setEstimateMachineCount(list.get(i).getEstimateMachineCount());
                            entity.setWorkCount(list.get(i).getWorkCount());
                            entity.setTodayCarCount(list.get(i).getTodayCarCount());
                            entity.setTotalCarCount(list.get(i).getTotalCarCount());
                            entity.setEstimateTransportTimes(list.get(i).getEstimateTransportTimes());
                            orderList.add(entity);
                        }
                        setItems(orderList);
                    } else {
                        showEmpty("暂无数据");

                    }

                }
            });
        } catch (Exception e) {
            ViewHelper.logTest("UnPayFragment", e.toString());
        }

    }


}
