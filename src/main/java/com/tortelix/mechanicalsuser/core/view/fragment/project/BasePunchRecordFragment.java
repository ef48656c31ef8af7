/*
 * Shows a project's machine routes in a SwipePunchRecyclerView inside a SwipeRefreshLayout, and
 * leaves the data loading to subclasses. initViews binds the views and registers the fragment for
 * both pull-to-refresh and load-more. Subclasses choose the layout manager and pass each response
 * to showMachineRoutes. The loadingMore flag, set by onLoadMore and cleared elsewhere, decides
 * whether that response rebuilds the adapter or only completes a load-more. onRefresh resets the
 * paging fields, and isFirstPage reads loadState to pick the flag handed to the list's completion
 * calls.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.PunchRecordBean;
import com.tortelix.mechanicalsuser.core.view.fragment.project.adapter.PunchRecordAdapter;
import com.tortelix.mechanicalsuser.widget.SwipePunchRecyclerView;
import com.tortelix.mechanicalsuser.widget.banner.BannerData2;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.Items;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses only have to supply createLayoutManager. Refresh and load-more callbacks arrive here
 * because initViews registers this fragment with both widgets.
 */
public abstract class BasePunchRecordFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    
    public SwipePunchRecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    
    protected RecyclerView.LayoutManager layoutManager;
    
    protected PunchRecordAdapter adapter;
    
    protected Items headerItems;
    protected Items bannerItems;
    
    // 标题栏
    protected RelativeLayout titleBar;
    protected TextView titleText;
    
    protected LinearLayout emptyLayout;
    protected ImageView emptyIcon;
    protected TextView emptyText;
    
    protected static final int PAGE_SIZE = 10;
    /**
     * Starts at 1 and is set back to 1 by onRefresh.
     */
    protected int pageNo = 1;
    
    protected boolean loadingMore = false;
    protected boolean hasMore = true;
    protected boolean isRefreshing = false;
    
    /**
     * isFirstPage treats 0 as the first page, and onRefresh sets it back to 0.
     */
    protected int loadState = 0;
    protected String keyword = "";
    
    /**
     * Stays null until showMachineRoutes stores a context, and populateAdapter builds the adapter
     * with it.
     */
    private Context context = null;
    /**
     * Holds the list most recently passed to showMachineRoutes, assigned by reference.
     */
    private List<PunchRecordBean.DataBean.MachineRouteListBean> machineRoutes = new ArrayList<>();
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_punch_record_list;
    }
    
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        
        recyclerView = (SwipePunchRecyclerView) findViewById(R.id.recycler_view);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        titleText = (TextView) findViewById(R.id.tv_title);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_ll);
        emptyIcon = (ImageView) findViewById(R.id.empty_icon);
        emptyText = (TextView) findViewById(R.id.empty_text);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        
        headerItems = new Items();
        bannerItems = new Items();
        
        // Setup RecyclerView
        recyclerView.setLayoutManager(createLayoutManager());
        // Registers this fragment, through OnLoadMoreListener, as the list's load-more listener. In
        // this class onLoadMore only sets loadingMore.
        recyclerView.addOnLoadMoreListener(this);
        
        // Setup SwipeRefreshLayout
        if (refreshLayout != null) {
            // The refresh spinner is placed between 0 and 60 pixels from the top, without scaling.
            refreshLayout.setProgressViewOffset(false, 0, 60);
            refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
        }
        // Once registered, a pull on the layout calls onRefresh, which resets the paging state.
        refreshLayout.setOnRefreshListener(this);
    }
    
    /**
     * Does nothing if it runs before initViews, because recyclerView is still null then.
     */
    public void setLoadMoreEnabled(boolean enable) {
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(enable);
        }
    }
    
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // After a lazy load, the next showMachineRoutes replaces the list instead of appending to
        // it.
        loadingMore = false;
    }
    
    protected abstract RecyclerView.LayoutManager createLayoutManager();
    
    /**
     * The context is stored here because populateAdapter builds the adapter with it. Call this
     * before any populateAdapter. loadingMore (set by onLoadMore, cleared by onRefresh, lazyLoad and
     * appendList) decides between append and replace.
     */
    protected void showMachineRoutes(Context con, List<PunchRecordBean.DataBean.MachineRouteListBean> machineRouteList) {
        context = con;
        machineRoutes = machineRouteList;
        if (loadingMore) {
            appendList(machineRouteList);
        } else {
            populateAdapter(machineRouteList);
        }
    }
    
    @Override
    public void onRefresh() {
        pageNo = 1;
        isRefreshing = true;
        loadingMore = false;
        loadState = 0;
        keyword = "";
    }
    
    @Override
    public void onLoadMore() {
        loadingMore = true;
    }
    
    
    protected void addBanner(BannerData2 bannerData) {
        bannerItems.add(bannerData);
    }
    
    /**
     * A new PunchRecordAdapter is built and attached on every call. This needs initViews to have
     * run and showMachineRoutes to have stored the context. When it finishes, the refresh spinner
     * is stopped and isRefreshing is cleared.
     */
    protected void populateAdapter(List<PunchRecordBean.DataBean.MachineRouteListBean> data) {
        if (bannerItems.size() > 0) {
            bannerItems.clear();
        }
        
        adapter = new PunchRecordAdapter(context,data);
        
        recyclerView.setAdapter(adapter);
        
        // isFirstPage is true when loadState is 0, so a refreshed list gets refreshComplete(data,
        // true).
        if (!isFirstPage()) {
            
            recyclerView.refreshComplete(data, false);
        } else {
            
            recyclerView.refreshComplete(data, true);
        }
        
        isRefreshing = false;
        refreshLayout.setRefreshing(false);
    }
    
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Uses the adapter created by an earlier populateAdapter, so a load-more must follow at least
     * one replace.
     */
    protected void appendList(List<PunchRecordBean.DataBean.MachineRouteListBean> newData) {
        if (newData == null) {
            adapter.setLoadState(0);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setLoadState(0);
            adapter.notifyDataSetChanged();
        }
        // Clearing loadingMore here means the next delivery replaces the list, unless onLoadMore
        // runs again first.
        hasMore = true;
        loadingMore = false;
        // The flag follows the same rule as in populateAdapter: it is true only when loadState is
        // 0.
        if (!isFirstPage()) {
            
            recyclerView.loadMoreComplete(newData, false);
        } else {
            
            recyclerView.loadMoreComplete(newData, true);
        }
    }
    
    public boolean isFirstPage() {
        return loadState == 0;
    }
    
    public void setRefreshing(boolean isRefreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(isRefreshing);
        }
    }
    
    @SuppressLint("WrongConstant")
    protected void showTitleBar(String title) {
        titleBar.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }
    
   
    
    /**
     * The whole refresh layout, with the list inside it, is hidden while the message shows.
     * hideEmptyView reverses both visibilities.
     */
    protected void showEmptyView(String message) {
        refreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(message);
    }
    
    protected void hideEmptyView() {
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }
}
