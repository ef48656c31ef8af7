/*
 * Shows a paged list of finished orders (tab flag 3), optionally limited to one project. Every
 * load path (first lazy load, reload, pull refresh, load more and event 131) goes through
 * loadOrders, whose result arrives through the view model's new-order data and is paged in
 * showOrders. Tapping publish-again on a row stores the order id and asks the view model for order
 * status; when the base-info data answers, the fragment opens an editor screen.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.NewOrderInfor;
import com.tortelix.mechanicalsuser.core.view.activity.order.PublishEditActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.PublishEditMapActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.OrderListAdapter;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 已完结
 */

public class OrderFinishFragment extends BaseListFragment<OrderViewModel> {
    /**
     * Zero means no project filter; read from the "projectId" argument in initViews.
     */
    private int projectId;
    /**
     * Zero until a publish-again tap; handleOrderDetail uses it to choose between the two editor
     * screens.
     */
    private long selectedOrderId;
    @Override
    protected MultiTypeAdapter createAdapter() {
        OrderListAdapter adapter = new OrderListAdapter(hostActivity);
        adapter.setListener(new OrderListAdapter.OrderPublishListener() {
            @Override
            public void onPublishAgain(long orderId) {
                // The id must be stored before the request, because the answer is a BaseBean and
                // the id is read back from this field.
                OrderFinishFragment.this.selectedOrderId = orderId;
                viewModel.loadOrderStatus(AppState.getToken());
            }
        });
        return AdapterFactory.getInstance().createOrderListAdapter(hostActivity, adapter);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle bundle) {
        super.initViews(bundle);
        showContent();
        if(getArguments()!=null){
            projectId=getArguments().getInt("projectId",0);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // First display goes through reloadData, which sends the same request as loadData.
        reloadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadOrders();
    }
    @Override
    protected void reloadData() {
        super.reloadData();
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
        Log.e("devuser","onLoadMore");
        loadOrders();
    }


    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getNewOrder().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The observer is untyped, so the value is cast; anything other than a
                // NewOrderInfor throws ClassCastException.
                showOrders((NewOrderInfor)o);

            }
            public void showOrders (@Nullable NewOrderInfor response){
                // A null response, null data or null result list leaves the list as it was.
                if (response != null && response.getData() != null && response.getData().getQueryResult() != null) {
                    List<NewOrderInfor.DataBean.QueryResultBean> list = response.getData().getQueryResult();
                    if (list.isEmpty()) {
                        showEmpty("还没有已完结的订单");
                    } else {
                        // pageNo is the page to fetch next: with pageNo 1 and pageCount 3 it
                        // becomes 2 and loadState 1, so the next load more asks for page 2; with
                        // pageNo 3 and pageCount 3 it stays 3 and loadState becomes 0.
                        if (pageNo < response.getData().getPageCount()) {
                            pageNo++;
                            loadState = 1;//0-数量不够 1-数量足够
                        } else {
                            loadState = 0;
                        }
                        showList();
                        setItems(list);
                    }
                }
            }
        });
        viewModel.getBaseInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
               handleOrderDetail((BaseBean)o);
            }
            // The response content is not read; only selectedOrderId decides which screen opens.
            public void handleOrderDetail (@Nullable BaseBean response){
                if (selectedOrderId != 0L) {
                    Intent intent = new Intent(hostActivity, PublishEditMapActivity.class);
                    intent.putExtra("orderId", selectedOrderId);
                    // The map editor gets the stored orderId and isReleaseAgain set to 1.
                    intent.putExtra("isReleaseAgain", 1);
                    startActivity(intent);
                } else {
                    openActivity(PublishEditActivity.class);
                }
            }
        });

    }

    /**
     * 加载订单
     */
    private void loadOrders() {
        // tabFlag 3 selects finished orders, pageSize is fixed at 20, and projectId is sent only
        // when a project was given.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tabFlag", 3);
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        if(projectId!=0){
            map.put("projectId",projectId);
        }
        // The last flag is true only for a plain load, and false while a load more or a refresh is
        // running.
        viewModel.publishOrder(getActivity(), AppState.getToken(), map, !loadingMore && !refreshing);
    }

    @Override
    public void handleEvent(Message2 message) {
        if (message == null) {
            return;
        }
        // Code 131 restarts the list through onRefresh; any other code is ignored.
        if (message.getCode() == 131) {//刷新列表
            onRefresh();
        }
    }

}
