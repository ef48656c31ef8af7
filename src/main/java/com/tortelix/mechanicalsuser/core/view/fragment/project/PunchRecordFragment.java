/*
 * Shows one project's punch records page by page, using a cursor instead of page numbers: each
 * request sends the last id of the previous page. Loading, reloading and refreshing reset the
 * cursor to 0, while load-more requests only when the last response reported a next page. The
 * observer stores that flag in loadState and moves the cursor forward only when a non-empty page
 * arrives.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.PunchRecordBean;
import com.tortelix.mechanicalsuser.core.vm.ProjectListViewModel;

import java.util.List;

public class PunchRecordFragment extends BasePunchRecordFragment<ProjectListViewModel> {
    // 项目id
    private long projectId;
    // 分页加载
    private long pageSize = 20, lastPageLastId = 0;
    /**
     * Holds only the latest page and is replaced on each response.
     */
    private List<PunchRecordBean.DataBean.MachineRouteListBean> routes = null;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        if (getArguments() != null) {
            // projectId defaults to 0 when no argument is given, and it is read after the base
            // setup.
            projectId = getArguments().getLong("projectId", 0);
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    /**
     * 重置
     */
    @Override
    protected void loadData() {
        super.loadData();
        lastPageLastId = 0;
        // Resetting loadState to 0 blocks load-more until a response reports another page.
        loadState = 0;
        loadRecords();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    /**
     * 重新加载
     */
    @Override
    protected void reloadData() {
        super.reloadData();
        lastPageLastId = 0;
        loadRecords();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        lastPageLastId = 0;
        loadRecords();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // loadState is 1 only when the previous response had a next page, so a scroll after the
        // last page makes no request.
        if (loadState == 1) {
            loadRecords();
        }
    }

    /**
     * 分页加载
     */
    public void loadRecords() {
        // The loading indicator shows only when neither a load-more nor a refresh is running.
        viewModel.loadPunchRecords(AppState.getToken(), projectId, lastPageLastId, pageSize, !loadingMore && !isRefreshing);
    }

    /**
     * 界面观察
     */
    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getPunchRecord().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                bindRecords((PunchRecordBean) o);
            }

            public void bindRecords(@Nullable PunchRecordBean record) {
                // With no response or no data, the empty view is shown and both loadState and the
                // cursor stay as they were.
                if (record == null || record.getData() == null) {
                    showEmptyView("暂无打卡记录");
                    return;
                }

                PunchRecordBean.DataBean recordDataBean = record.getData();
                // hasNextPage is copied as is, and onLoadMore checks it against 1.
                loadState = recordDataBean.getHasNextPage();
                routes = recordDataBean.getMachineRouteList();
                if (routes == null || routes.isEmpty()) {
                    showEmptyView("暂无打卡记录");
                } else {
                    hideEmptyView();
                    showMachineRoutes(hostActivity, routes);
                    // The cursor moves only on a non-empty page, so after an empty page the next
                    // request reuses the same cursor.
                    lastPageLastId = recordDataBean.getLastPageLastId();
                }
            }
        });
    }

}
