/*
 * Lists orders for one tab, chosen by the "order_type" argument, and can narrow them to one
 * project. loadOrders sends the request through OrderViewModel, and the observer on getNewOrder
 * shows the page, moves pageNo forward or shows an empty state that depends on the app's page mode
 * and the tab. Publishing is done in two steps: the "publish again" callback and the empty-state
 * button both request the order status first, and the observer on getBaseInfo then opens the
 * publish screen. Events 125 and 136 reload the list.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.NewOrderInfor;
import com.tortelix.mechanicalsuser.core.view.activity.order.PublishEditMapActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.OrderStatusListAdapter;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//订单列表
public class GetOrderFragment extends BaseListFragment<OrderViewModel> {

    /**
     * orderType is sent as "tabFlag", where 0, 1 and 2 choose the empty message; projectId 0 means
     * no project filter.
     */
    private int orderType = 0, projectId;
    /**
     * When nonzero, the publish screen opens as a re-release of this order, and when 0 it opens
     * blank.
     */
    private long selectedOrderId;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getInt("order_type");
            projectId = getArguments().getInt("projectId");
        }
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        OrderStatusListAdapter holder = new OrderStatusListAdapter(hostActivity);
        holder.setListener(new OrderStatusListAdapter.StatusPublishListener() {
            @Override
            public void onPublishAgain(long orderId) {
                selectedOrderId = orderId;
                // The id is saved first because navigation only happens later, when the status
                // response arrives through getBaseInfo.
                viewModel.loadOrderStatus(AppState.getToken());
            }
        });
        return AdapterFactory.getInstance().createNewOrderAdapter(hostActivity, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadOrders();
    }

    @Override
    protected void lazyLoadOnVisible() {
        super.lazyLoadOnVisible();
        // The list is requested again each time the fragment becomes visible.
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

    // 加载订单
    private void loadOrders() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tabFlag", orderType);
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        // projectId is left out of the request when it is 0, so the server returns orders from all
        // projects.
        if (projectId != 0)
            map.put("projectId", projectId);
        // The last argument is true only on a plain load, meaning neither loading more nor
        // refreshing.
        viewModel.publishOrder(getActivity(), AppState.getToken(), map, !loadingMore && !refreshing);
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getNewOrder().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                handleOrderInfor((NewOrderInfor) data);
            }

            public void handleOrderInfor(@Nullable NewOrderInfor infor) {
                // A null response returns without changing the view.
                if (infor == null || infor.getData() == null || infor.getData().getQueryResult() == null) {
                    return;
                }
                List<NewOrderInfor.DataBean.QueryResultBean> result = infor.getData().getQueryResult();
                if (result.isEmpty()) {
                    // In take mode the empty state depends on the tab, and only tab 0 gets a "go
                    // publish" button; in publish mode a single message is shown.
                    if (AppState.pageMode == AppState.MODE_TAKE) {
                        if (orderType == 0)
                            showActionButton("还没有发布订单", "去发布", publishClickListener);
                        else if (orderType == 1) showEmpty("还没有待接单订单");
                        else if (orderType == 2) showEmpty("还没有进行中的订单");
                    } else if (AppState.pageMode == AppState.MODE_PUBLISH) {
                        showEmpty("还没有发布订单");
                    }
                } else {
                    // For example, with pageCount 4 and pageNo 1, pageNo becomes 2 and loadState
                    // becomes 1; at pageNo 4, loadState becomes 0.
                    if (pageNo < infor.getData().getPageCount()) {
                        pageNo++;
                        loadState = 1;
                    } else {
                        loadState = 0;
                    }
                    showList();
                    setItems(result);
                }
            }
        });
        viewModel.getBaseInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                handlePublishResult((BaseBean) data);
            }

            // Opens the publish screen on every status response, whatever it contains; only
            // selectedOrderId decides whether it opens as a re-release.
            public void handlePublishResult(@Nullable BaseBean bean) {
                if (selectedOrderId != 0) {
                    Intent intent = new Intent(hostActivity, PublishEditMapActivity.class);
                    intent.putExtra("orderId", selectedOrderId);
                    // Together with the orderId, flag 1 marks this as publishing an existing order
                    // again.
                    intent.putExtra("isReleaseAgain", 1);
                    startActivity(intent);
                } else {
                    openActivity(PublishEditMapActivity.class);
                }
            }
        });
    }

    /**
     * Used by the empty-state button; it starts the same status request that leads to the publish
     * screen.
     */
    View.OnClickListener publishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            viewModel.loadOrderStatus(AppState.getToken());
        }
    };

    // 处理事件回调
    @Override
    public void handleEvent(Message2 event) {
        if (event == null) return;
        // Event 125 reloads every tab, while event 136 reloads only tab 0.
        if (event.getCode() == 125) {
            onRefresh();
        } else if (event.getCode() == 136) {
            if (orderType == 0)
                onRefresh();
        }
    }
}
