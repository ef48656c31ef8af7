/*
 * Shows a refreshable list of the vehicles currently running trips for one order. The order id
 * comes from the launching intent, and each load or refresh asks OrderViewModel to fetch with the
 * saved token. The observer registered in dataObserver() then puts the returned items into the
 * list.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListActivity;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.RunInMachineBean;
import com.tortelix.mechanicalsuser.core.view.activity.order.holder.RunlnMachineListHolder;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

public class RunInMachineActivity extends BaseListActivity<OrderViewModel> {

    private long orderId;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("跑趟中的车辆");
        // With no "orderId" extra the id stays 0, and that value is still passed to the loader.
        orderId = getIntent().getLongExtra("orderId", 0L);
        // The first load starts here, once the id has been read.
        onLoadData();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        RunlnMachineListHolder holder = new RunlnMachineListHolder(context);
        MultiTypeAdapter adapter = AdapterFactory.getInstance().createRunInMachineAdapter
                (context, holder);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        return layoutManager;
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }

    @Override
    protected boolean useColoredBackground() {
        return true;
    }

    /**
     * Both refresh callbacks reload the whole list with the same token and order id.
     */
    @Override
    protected void onRefresh2() {
        onLoadData();
    }

    @Override
    public void onRefresh() {
        onLoadData();
    }

    protected void onLoadData() {
        viewModel.loadRunInMachine(AppState.getToken(), orderId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The raw Observer delivers an Object, which is cast to RunInMachineBean; a value of any
        // other type would fail with a ClassCastException.
        viewModel.getRunInMachine().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleRunInMachine((RunInMachineBean) o);
            }
        });
    }

    /**
     * A null bean or null data leaves the current items and list state untouched, so an empty
     * result does not clear what is already shown.
     */
    public void handleRunInMachine(@Nullable RunInMachineBean runInMachineBean) {
        if (runInMachineBean != null) {
            if (runInMachineBean.getData() != null) {
                setItems(runInMachineBean.getData());
                showList();
            }
        }
    }
}
