package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.WaitPayListOrderBean;
import com.tortelix.mechanicalsuser.core.view.fragment.home.adapter.ScheduleListAdapter;
import com.tortelix.mechanicalsuser.widget.SwipeScheduleRecyclerView;
import com.tortelix.mechanicalsuser.widget.banner.BannerData2;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.Items;

import java.util.List;

/**
 * Base for a pull-to-refresh schedule list with load-more paging. Subclasses supply the layout
 * manager and the adapter, and pass each fetched page to bindData.
 */
public abstract class BaseScheduleListFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T>
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    protected static final int PAGE_SIZE = 10;
    public SwipeScheduleRecyclerView recyclerView;
    protected RelativeLayout titleBar;
    protected TextView titleText;
    protected RecyclerView.LayoutManager layoutManager;
    protected ScheduleListAdapter adapter;
    protected Items headerItems;
    protected Items bannerItems;
    protected LinearLayout emptyLayout;
    protected ImageView emptyIcon;
    protected TextView emptyText;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    /**
     * These fields hold the paging state. onRefresh resets all of them, and isFirstPage reads only
     * offset.
     */
    protected int page = 1;
    protected boolean loadingMore = false;
    protected boolean hasMore = true;
    protected boolean refreshing = false;
    protected int offset = 0;
    protected long cursor = 0;

    private Context context;
    private List<WaitPayListOrderBean.DataBean.ListBean> items;

    /**
     * All views are looked up in fragment_schedule_list, so each id used here must exist in that
     * layout.
     */
    @Override
    public void initViews(Bundle state) {
        super.initViews(state);

        recyclerView = (SwipeScheduleRecyclerView) findViewById(R.id.recycler_view);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        titleText = (TextView) findViewById(R.id.tv_title);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_ll);
        emptyIcon = (ImageView) findViewById(R.id.empty_icon);
        emptyText = (TextView) findViewById(R.id.empty_text);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        headerItems = new Items();
        bannerItems = new Items();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addOnLoadMoreListener(this);
        if (refreshLayout != null) {
            refreshLayout.setProgressViewOffset(false, 0, 60);//设置下拉圆圈上下的偏移量
            refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
        }
        refreshLayout.setOnRefreshListener(this);

    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(enabled);
        }
    }

    @Override
    protected void onResumeFragment() {
        super.onResumeFragment();
        // A load-more still pending when the fragment left the screen is dropped. The next
        // bindData then rebuilds the list instead of appending.
        loadingMore = false;
    }

    /**
     * Routes a page by the loadingMore flag. If onLoadMore set it, the page is appended; otherwise
     * the list is rebuilt.
     */
    protected void bindData(Context context, List<WaitPayListOrderBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        if (loadingMore) {
            appendList(items);
        } else {
            showList(items);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshing = true;
        loadingMore = false;
        offset = 0;
        cursor = 0;
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule_list;
    }

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * Called on every showList, and the returned adapter replaces the one already set.
     */
    protected abstract ScheduleListAdapter createAdapter();
    protected void addBannerItem(BannerData2 data) {
        bannerItems.add(data);
    }

    /**
     * The items reach the view only through refreshComplete. Its second argument is true only when
     * offset is 0.
     */
    protected void showList(List<WaitPayListOrderBean.DataBean.ListBean> items) {
        if (bannerItems.size() > 0) {
            bannerItems.clear();
        }
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        if (!isFirstPage()) {
            recyclerView.refreshComplete(items, false);
        } else {
            recyclerView.refreshComplete(items, true);
        }
        refreshing = false;
        refreshLayout.setRefreshing(false);
    }

    public void notifyAdapterChanged() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs the adapter set by an earlier showList. Sets hasMore to true whatever arrived, and
     * clears loadingMore so the following bindData rebuilds unless onLoadMore fires again.
     */
    protected void appendList(List<WaitPayListOrderBean.DataBean.ListBean> items) {
        if (items == null) {
            adapter.setPosition(0);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setPosition(0);
            adapter.notifyDataSetChanged();
        }
        hasMore = true;
        loadingMore = false;
        if (!isFirstPage()) {
            recyclerView.loadMoreComplete(items, false);
        } else {
            recyclerView.loadMoreComplete(items, true);
        }
    }

    public boolean isFirstPage() {
        return offset == 0;
    }

    public void setRefreshing(boolean isRefreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(isRefreshing);
        }
    }

    @SuppressLint("WrongConstant")
    protected void showTitle(String title) {
        titleBar.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    /**
     * Goes through setRefreshing, which skips a missing refresh layout, then swaps the list for
     * the empty-message scroll view.
     */
    protected void showEmpty(String message) {
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(message);
        scrollView.setVisibility(View.VISIBLE);
    }

    protected void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }
}
