package com.tortelix.mechanicalsuser.core.view.fragment.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.MachineInfor;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//司机列表
public class DriverListFragment extends BaseListFragment<OrderViewModel> {

    /**
     * state comes from the "type" argument, with a default of 0. It is sent as orderState and
     * copied onto every item.
     */
    private int state = 0;
    private long orderId;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createMachineInforAdapter(hostActivity);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initViews();
        // The arguments are read after the base setup and initViews. state and orderId only matter
        // once a load runs.
        if (getArguments() != null) {
            state = getArguments().getInt("type", 0);
            orderId = getArguments().getLong("orderId");
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        reloadData();

    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getMachineInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                handleMachineInfor((MachineInfor) data);
            }

            // A null or incomplete response is ignored, so the current list stays on screen.
            public void handleMachineInfor(@Nullable MachineInfor infor) {
                if (infor == null || infor.getData() == null || infor.getData().getQueryResult() == null) {
                    return;
                }
                List<MachineInfor.DataBean.QueryResultBean> result = infor.getData().getQueryResult();
                if (result.isEmpty()) {
                    showEmpty("没有接单机械");
                } else {
                    // state and orderId are written onto every non-null item before display. Null
                    // entries are skipped here but are still passed to setItems.
                    for (MachineInfor.DataBean.QueryResultBean bean : result) {
                        if (bean == null) continue;
                        bean.setState(state);
                        bean.setOrderId(orderId);
                    }
                    setItems(result);
                }
            }
        });
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        map.put("id", orderId);
        map.put("orderState", state);
        // The last argument is true only when this is neither a load-more nor a refresh.
        viewModel.loadMachineInfo(AppState.getToken(), map, !loadingMore && !refreshing);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        reloadData();
    }

    /**
     * This does not call super.onLazyLoad. It only requests the list.
     */
    @Override
    protected void lazyLoadOnVisible() {
        reloadData();
    }

    @Override
    public void handleEvent(Message2 event) {
        if (event == null) return;
        int code = event.getCode();
        // Only events 131 and 1092 reload this list.
        if (code == 131 || code == 1092)
            onRefresh();
    }
}
