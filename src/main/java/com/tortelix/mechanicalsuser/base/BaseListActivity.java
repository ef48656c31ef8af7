/*
 * Base activity for a paged, pull-to-refresh list built on a SwipeRecyclerView and a
 * MultiTypeAdapter. initData binds views from the fragment_list layout, takes the adapter and
 * layout manager from subclass hooks, and registers the activity for refresh and load-more events.
 * onRefresh and onLoadMore only set paging flags. The subclass's onLoadData fetches the data,
 * using buildQueryParams, and passes the results to setItems, which replaces or appends to the
 * list depending on loadingMore. setPageState picks the flag given to the recycler on completion,
 * and the empty-state helpers swap the list for a scroll view that holds the message.
 */
package com.tortelix.mechanicalsuser.base;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.SwipeRecyclerView;
import com.tortelix.mechanicalsuser.widget.banner.BannerData2;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.MultiTypeAdapter;
import com.trecyclerview.multitype.Items;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class BaseListActivity<T extends AbsViewModel> extends AbsLifecycleActivity<T> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    public SwipeRecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected MultiTypeAdapter adapter;
    protected Items headerItems;
    protected Items bannerItems;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Current page, starting at 1; onRefresh resets it and buildQueryParams sends it. This class
     * never increments it.
     */
    protected int pageNo = 1;
    /**
     * True from onLoadMore until the next appendItems or onRefresh; it decides between append and
     * replace in setItems.
     */
    protected boolean loadingMore = false;
    protected boolean showHint = true;
    protected boolean refreshing = false;//是否在刷新
    /**
     * 1 after setPageState sees a page number above pageNo, otherwise 0; read through
     * isLoadingMore.
     */
    protected int loadState = 0;
    public NestedScrollView scrollView;
    protected TextView actionText;
    protected RelativeLayout titleBar;
    protected TextView titleView;
    protected LinearLayout emptyLayout;
    protected ImageView emptyImage;
    protected ImageView emptyIcon;
    protected TextView emptyText;
    /**
     * Page size sent with every query.
     */
    protected static final int PAGE_SIZE = 20;
    /**
     * Reset on refresh; lastValue is not reset here.
     */
    protected String lastKey = "";
    protected String lastValue = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        recyclerView = findViewById(R.id.recycler_view);
        titleBar = findViewById(R.id.rl_title_bar);
        titleView = findViewById(R.id.tv_title);
        emptyLayout = findViewById(R.id.empty_ll);
        emptyImage = findViewById(R.id.empty_iv);
        emptyIcon = findViewById(R.id.empty_icon);
        emptyText = findViewById(R.id.empty_text);
        actionText = findViewById(R.id.action_text);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        scrollView = findViewById(R.id.scroll_view);
        headerItems = new Items();
        bannerItems = new Items();
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // createLayoutManager is called twice when it returns non-null, so the second result is
        // the one set; returning null gives a vertical LinearLayoutManager on context.
        if (createLayoutManager() != null) {
            recyclerView.setLayoutManager(createLayoutManager());
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        recyclerView.addOnLoadMoreListener(this);
        if (refreshLayout != null) {
            // The spinner starts at offset 0 and ends 60 px down, cycling through four holo
            // colours.
            refreshLayout.setProgressViewOffset(false, 0, 60);
            refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        }
        refreshLayout.setOnRefreshListener(this);
        // Subclasses turn pull-to-refresh off by overriding isRefreshable.
        refreshLayout.setEnabled(isRefreshable());
        // The background changes only when a subclass overrides useColoredBackground to return
        // true; the colour comes from getBackgroundColor, which defaults to color_F5F5F5.
        if (useColoredBackground()) {
            recyclerView.setBackgroundColor(getBackgroundColor());
        }
    }

    /**
     * 设置滚动控件和view是否可用
     */
    public void setRefreshEnabled(boolean isEnable) {
        if (refreshLayout != null) {
            refreshLayout.setOnTouchListener((v, event) -> isEnable);
        }
        // With false, the list takes no focus and does not scroll as a nested child; the log
        // branch covers calls made before initData has found the view.
        if (recyclerView != null) {
            recyclerView.setFocusable(isEnable);
            recyclerView.setFocusableInTouchMode(isEnable);
            recyclerView.setNestedScrollingEnabled(isEnable);
        } else {
            ViewHelper.logTest("setRefreshAble", "该属性需要延迟设置，否则还没初始化");
        }
    }

    /***
     * 设置空布局图标是否可见
     * */
    public void setEmptyIconVisible(boolean isVisible) {
        // The flag is passed as given.
        ViewHelper.setVisibleOrGone(emptyImage, isVisible);
    }

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    /** 是否可下拉刷新 */
    protected boolean isRefreshable() {
        // Default on; initData reads it once.
        return true;
    }

    /**
     * Hook read by initData; false leaves the RecyclerView background untouched.
     */
    protected boolean useColoredBackground() {
        return false;
    }

    protected int getBackgroundColor() {
        return ContextCompat.getColor(this, R.color.color_F5F5F5);
    }

    protected abstract MultiTypeAdapter createAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected abstract void onLoadData();

    protected void setItems(List list) {
        // loadingMore is set by onLoadMore and cleared by onRefresh and appendItems.
        if (loadingMore) {
            appendItems(list);
        } else {
            showItems(list);
        }
    }

    @Override
    public void onRefresh() {
        // Only resets paging state and flags; reloading the first page is left to the subclass.
        pageNo = 1;
        refreshing = true;
        loadingMore = false;
        loadState = 0;
        lastKey = "";
    }

    @Override
    public void onLoadMore() {
        // Only marks the next setItems call as an append; pageNo is not advanced here.
        loadingMore = true;
    }

    protected void addBanner(BannerData2 bannerData) {
        // Banners wait here until the next showItems places them at the top of the list.
        bannerItems.add(bannerData);
    }

    protected void showItems(Collection list) {
        // Replaces the whole list. Anything added through addBanner is shown first, then cleared.
        headerItems.clear();
        headerItems.addAll(bannerItems);
        headerItems.addAll(list);
        if (bannerItems.size() > 0) {
            bannerItems.clear();
        }
        // Passes true unless setPageState has marked a later page (loadState 1).
        if (!isLoadingMore()) {
            recyclerView.refreshComplete(headerItems, true);
        } else {
            recyclerView.refreshComplete(headerItems, false);
        }
        // Ends the refresh: the flag is cleared and the spinner stopped.
        refreshing = false;
        refreshLayout.setRefreshing(false);
    }

    protected void appendItems(List list) {
        // Clearing loadingMore here means the next setItems replaces the list unless onLoadMore
        // fires again first.
        showHint = true;
        loadingMore = false;
        // headerItems keeps the full list in step, while only the new items go to
        // loadMoreComplete.
        headerItems.addAll(list);
        if (!isLoadingMore()) {
            recyclerView.loadMoreComplete(list, true);
        } else {
            recyclerView.loadMoreComplete(list, false);
        }
    }

    public boolean isLoadingMore() {
        return loadState == 1;
    }

    public void setRefreshing(boolean isRefreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(isRefreshing);
        }
    }

    @SuppressLint("WrongConstant")
    protected void showTitle(String title) {
        titleBar.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    protected void showEmpty(String empty) {
        // Empty state: the spinner stops, the list is hidden and the scroll view holding the
        // message is shown.
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(empty);

        scrollView.setVisibility(View.VISIBLE);
    }

    protected void showActionButton(String emptyStr, String text, View.OnClickListener listener) {
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        emptyText.setText(emptyStr);
        actionText.setText(text);
        actionText.setOnClickListener(listener);
        actionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //设置下划线
        actionText.getPaint().setAntiAlias(true);//抗锯齿

    }

    /**
     * 没有内容且可发单时，显示发单步骤
     */
    protected void showEmptyWithHint(String str) {
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        emptyText.setText(str);
        // The hint views are looked up inside emptyLayout on each call, so the layout must contain
        // hint_rl and the three hint ids; their texts are fixed.
        RelativeLayout hintLayout = emptyLayout.findViewById(R.id.hint_rl);
        hintLayout.setVisibility(View.VISIBLE);
        TextView titleHint = emptyLayout.findViewById(R.id.title_hint);
        titleHint.setText("发单步骤：");
        TextView firstHint = emptyLayout.findViewById(R.id.first_hint);
        TextView secondHint = emptyLayout.findViewById(R.id.second_hint);
        TextView thirdHint = emptyLayout.findViewById(R.id.third_hint);
        firstHint.setText("申请认证");
        secondHint.setText("添加项目");
        thirdHint.setText("发布订单");
    }


    protected void showList() {
        // Reverses what the empty-state helpers do.
        recyclerView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    public HashMap<String, Object> buildQueryParams() {
        // A new map on each call, e.g. {pageNo=1, pageSize=20}, so callers can add their own keys.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", PAGE_SIZE);
        return params;
    }

    public void setPageState(int pageNo) {
        // Example: with pageNo 1, setPageState(2) sets 1 and setPageState(1) sets 0.
        loadState = pageNo > this.pageNo ? 1 : 0;
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }

    public void showEmptyDelayed(String str) {
        // The check runs from the view's message queue 60 ms later, so items set before then
        // count: no items shows the empty message, otherwise the list.
        emptyLayout.postDelayed(() -> {
            if (getItemCount() == 0) {
                showEmpty(str);
            } else {
                showList();
            }
        }, 60);
    }
}
