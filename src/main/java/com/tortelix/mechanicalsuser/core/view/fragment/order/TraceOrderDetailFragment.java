/*
 * Shows the track record list of a trace order, but does not fetch it itself. The host
 * TraceOrderDetailActivity pushes rows in through showTrackList and is asked to refresh on
 * pull-to-refresh, so the fragment must be hosted by that activity. It clears the window's
 * dim-behind flag on each resume and calls AppInitializer.release when destroyed.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.core.data.bean.TrackListBean;
import com.tortelix.mechanicalsuser.core.view.activity.TraceOrderDetailActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.TraceOrderDetailHolder;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.util.map.AppInitializer;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

/**
 * 轨迹记录列表
 */

public class TraceOrderDetailFragment extends BaseListFragment<OrderViewModel> {
    private TraceOrderDetailHolder detailHolder;
    /**
     * Set in initViews; onRefresh skips the call while it is null.
     */
    private TraceOrderDetailActivity traceActivity;

    @Override
    protected MultiTypeAdapter createAdapter() {
        detailHolder = new TraceOrderDetailHolder(getActivity());
        return AdapterFactory.getInstance().createTraceOrderAdapter(hostActivity, detailHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle bundle) {
        super.initViews(bundle);
        showContent();
        // Throws ClassCastException if the host is any other activity.
        traceActivity = (TraceOrderDetailActivity) getActivity();
    }

    private void resetState() {

    }

    /**
     * A null or empty list shows the "没有记录" empty state; otherwise the given list becomes the
     * items.
     */
    public void showTrackList(List<TrackListBean.DataBean.ListBean> trackList, boolean isMore) {

        if (null != trackList && !trackList.isEmpty()) {
            showList();
            setItems(trackList);
        } else {
            showEmpty("没有记录");
        }
    }

    @Override
    protected void loadData() {
        super.loadData();

    }

    @Override
    protected void reloadData() {
        super.reloadData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Loading belongs to the activity, so a refresh only forwards to it after the base
        // handling.
        if (null != traceActivity)
            traceActivity.refresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

    }

    @Override
    public void onResume() {
        super.onResume();
        //取消背景变暗
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, on every destroy of this fragment.
        AppInitializer.release();
    }
}
