/*
 * Shows a paged list of surcharge records for one order, and opens the payment screen when a
 * record is tapped. initData reads the order id, the project id and a state value from the
 * launching intent, then calls onLoadData, which asks OrderViewModel for a page. The observer
 * registered in dataObserver receives the result, stamps each record with the state and order id,
 * and then either passes the list to the base list view or shows the empty view. Paging and
 * refresh come from BaseListActivity, whose pageNo, loadingMore and refreshing fields shape each
 * request.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListActivity;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.MachineInfor;
import com.tortelix.mechanicalsuser.core.view.activity.order.holder.SurchargeListHolder;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public class SurchargeActivity extends BaseListActivity<OrderViewModel> {
    /**
     * The TYPE_ constants name the int values that can travel under ORDER_TYPE_KEY; a missing
     * extra yields 0, which is the same value as TYPE_ALL.
     */
    public static String ORDER_TYPE_KEY = "order_type";
    public static int TYPE_ALL = 0;
    public static int TYPE_PENDING = 1;
    public static int TYPE_ACCEPTED = 2;
    public static int TYPE_FINISHED = 3;
    /**
     * Written onto every loaded record through setState, so each row carries the state the
     * launching screen passed in, whatever the server sent.
     */
    private int orderState = 0;
    private long orderId;
    private int projectId = 0;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitleBar();
        setTitleText("附加费");
        // All three extras default to 0 when absent, so a missing orderId still sends a request,
        // with tenantryOrderId set to 0.
        orderState = getIntent().getIntExtra(ORDER_TYPE_KEY, 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        projectId=getIntent().getIntExtra("projectId",0);
        onLoadData();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        SurchargeListHolder holder = new SurchargeListHolder(context);
        // A tap opens the payment screen with three extras: the row's owner user id, and this
        // screen's orderId and projectId.
        holder.setListener(new SurchargeListHolder.OnChargeClickListener() {
            @Override
            public void onChargeClick(MachineInfor.DataBean.QueryResultBean item) {
                Intent intent = new Intent(context, PaymentSurchargeActivity.class);
                intent.putExtra("ownerUserId", item.getOwnerUserId());
                intent.putExtra("orderId", orderId);
                intent.putExtra("projectId",projectId);
                context.startActivity(intent);
            }
        });
        return AdapterFactory.getInstance().createSurchargeAdapter(context, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }


    @Override
    protected void onRefresh2() {
        onLoadData();
    }

    @Override
    public void onRefresh() {
        // super runs first, so onLoadData reads pageNo and the refreshing flag as the base
        // class leaves them.
        super.onRefresh();
        onLoadData();
    }

    protected void onLoadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        params.put("tenantryOrderId", orderId);
        // The last argument is true only for a plain load and false while the base class is
        // loading more or refreshing, so the view model can tell the first load apart from the
        // paging and refresh paths.
        viewModel.loadMachineDetail(AppState.getToken(), params, !loadingMore && !refreshing);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getMachineDetail().observe(this, new Observer() {
            @Override
            public void onChanged(@android.support.annotation.Nullable Object bean) {
                onMachineInfoLoaded((MachineInfor) bean);
            }
            public void onMachineInfoLoaded(@Nullable MachineInfor info){
                // If the response, its data block or its result list is missing, the current list
                // and views are left unchanged.
                if(info == null || info.getData() == null || info.getData().getQueryResult() == null){
                    return;
                }
                List<MachineInfor.DataBean.QueryResultBean> records = info.getData().getQueryResult();
                if(!records.isEmpty()){
                    for(MachineInfor.DataBean.QueryResultBean r : records){
                        // Null entries are skipped here but stay in the list that is passed to
                        // setItems.
                        if(r == null){
                            continue;
                        }
                        r.setState(orderState);
                        r.setOrderId(orderId);
                    }
                }
                // Any empty result, whether first page or a later one, switches the screen to the
                // empty view; a non-empty page goes to setItems.
                if(!records.isEmpty()){
                    showList();
                    setItems(records);
                } else{
                    showEmpty("没有接单机械");
                }
            }
        });
    }


    @Override
    public void onLoadMore() {
        // super runs before onLoadData, so the request uses the pageNo and loadingMore values that
        // the base class leaves.
        super.onLoadMore();
        onLoadData();
    }


    @Override
    protected boolean useStatusBar() {
        return true;
    }

    @Override
    protected boolean useColoredBackground() {
        return true;
    }
}
