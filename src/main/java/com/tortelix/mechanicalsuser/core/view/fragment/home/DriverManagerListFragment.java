/*
 * Shows a paged list of drivers for one project and one tab, fetched through ProjectListViewModel
 * and drawn by an adapter from AdapterFactory. initViews reads the tab type and project id from
 * the arguments before the base class builds the list. lazyLoad marks the fragment as loaded and
 * fetches the first page, and refresh and load-more both go through loadData. Replies arrive
 * through the view model's driver-info LiveData observed in observeData, which either shows a
 * per-tab empty message or hands the page to setItems and advances pageNo. A project-change event
 * replaces projectId and refreshes only after the first load has run.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.DriverInfor;
import com.tortelix.mechanicalsuser.core.vm.ProjectListViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public class DriverManagerListFragment extends BaseListFragment<ProjectListViewModel> {


    /**
     * Tab flag sent to the server as "tabFlag"; it also picks the adapter layout and the
     * empty-state text, which exists only for values 1, 2 and 3.
     */
    private int type;

    private long projectId;

    /**
     * Set only in lazyLoad, so an event that arrives before the first load records the new
     * projectId without starting a request.
     */
    private boolean loaded;

    @Override
    protected MultiTypeAdapter createAdapter() {
        // Reads type, so type must already hold the argument value when the base class creates the
        // adapter.
        return AdapterFactory.getInstance().createDriverManagerAdapter(hostActivity,type);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if(getArguments()!=null){
            type=getArguments().getInt("type");
            projectId=getArguments().getLong("projectId");
        }
        // Arguments are read above this call because super.initViews creates the adapter through
        // createAdapter, which depends on type.
        super.initViews(savedInstanceState);
        showContent();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loaded=true;
        loadData(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadData(false);
    }

    @Override
    public void handleEvent(Message2 message) {
        super.handleEvent(message);
        if(message==null) return;
        // 1046: the selected project changed
        if(message.getCode()== 1046){
            projectId= (long) message.getData().get("projectId");
            lastKey="";
            // Before the first lazy load the new project id is only stored; lazyLoad will then
            // request with it.
            if(!loaded)return;
            onRefresh();
        }
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getDriverInfo().observe(this, new Observer(){
            @Override
            public void onChanged(@Nullable Object projectListInfor) {
                handleDriverInfo((DriverInfor) projectListInfor);
            }

            public void handleDriverInfo(@Nullable DriverInfor dataBase){
                if(dataBase.getData()==null)return;
                List<DriverInfor.DataBean.QueryResultBean>queryResult=dataBase.getData().getQueryResult();
                if(queryResult==null||queryResult.isEmpty()){
                    // A type other than 1, 2 or 3 shows no empty message and leaves the view as it
                    // was.
                    switch (type){
                        case 1:
                            showEmpty("没有待接单的司机");
                            break;
                        case 2:
                            showEmpty("没有进行中的司机");
                            break;
                        case 3:
                            showEmpty("没有已完结的司机");
                            break;
                    }
                    return;
                }
                showList();
                // With pageNo 1 and pageCount 3, pageNo becomes 2 and loadState 1, so more can
                // load; on page 3 of 3, loadState becomes 0.
                if(pageNo<dataBase.getData().getPageCount()){
                    pageNo++;
                    loadState=1;
                }else {
                    loadState=0;
                }
                setItems(queryResult);
            }
        });
    }

    /**
     * Sends the current pageNo with a fixed page size of 20; the refresh flag is passed on to the
     * view model unchanged.
     */
    private void loadData(boolean refresh) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tabFlag",type);
        params.put("projectId",projectId);
        params.put("pageNo",pageNo);
        params.put("pageSize",20);
        viewModel.loadDriverInfo(AppState.getToken(),params,refresh);
    }
}
