/*
 * Binds the transaction list screen: the list, pull-to-refresh, the empty view and the expense
 * summary, all from one layout. It routes each page of records either into a fresh adapter or onto
 * the existing list. Subclasses call super in onRefresh and onLoadMore, which reset or flag the
 * paging state, and then start their own requests. When results arrive they call showData, which
 * uses the loadingMore flag to choose between appending and replacing. pageNo, loadState and
 * cursor are shared with subclasses, which set loadState to 1 when a later page exists;
 * isFirstPage reads it when completing the recycler view.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.account;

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
import com.tortelix.mechanicalsuser.core.data.bean.ExchangeDetailInfor;
import com.tortelix.mechanicalsuser.core.view.fragment.account.adapter.TransactionDetailAdapter;
import com.tortelix.mechanicalsuser.widget.SwipeTranRecyclerView;
import com.tortelix.mechanicalsuser.widget.banner.BannerData2;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.Items;

import java.util.List;

/**
 * Subclasses supply the view model type T and the layout manager, and receive pull-to-refresh and
 * scroll-to-end callbacks through the two listener interfaces this class registers in initViews.
 */
public abstract class BaseTransactionFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> implements
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public SwipeTranRecyclerView recyclerView;
    protected RelativeLayout titleBar;
    protected TextView titleText;
    protected RecyclerView.LayoutManager layoutManager;

    protected TransactionDetailAdapter adapter;
    protected Items footerItems;
    protected Items headerItems;
    protected LinearLayout emptyLayout;
    protected ImageView emptyIcon;
    protected TextView emptyText;
    public SwipeRefreshLayout refreshLayout;
    protected static final int defaultPageSize = 10;
    /**
     * Starts at 1 and is set back to 1 by onRefresh; subclasses advance it when a response reports
     * more pages.
     */
    protected int pageNo = 1;
    /**
     * Set by onLoadMore and cleared by onRefresh, lazyLoadOnVisible and appendData; showData reads
     * it to decide between appending and replacing.
     */
    protected boolean loadingMore = false;
    protected boolean hasMoreData = true;
    /**
     * True from onRefresh until showTrades finishes, so subclasses can skip their own loading
     * indicator during a pull-to-refresh.
     */
    protected boolean refreshing = false;
    // 1 while further pages can be loaded, 0 otherwise
    protected int loadState = 0;
    /**
     * Reset to 0 together with loadState on every refresh.
     */
    protected long cursor = 0;

    /**
     * 支出总金额
     */
    TextView overallExpenditureText;
    /**
     * 支出本月金额
     */
    TextView monthlyExpenditureText;
    /**
     * 日期箭头
     */
    ImageView dateIcon;
    /**
     * 选择月份
     */
    TextView selectMonthText;
    /**
     * 选择月份布局
     */
    RelativeLayout filterLayout;

    public NestedScrollView scrollView;

    @Override
    public void initViews(Bundle state) {
        super.initViews(state);
        recyclerView = (SwipeTranRecyclerView) findViewById(R.id.recycler_view);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        titleText = (TextView) findViewById(R.id.tv_title);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_ll);
        emptyIcon = (ImageView) findViewById(R.id.empty_icon);
        emptyText = (TextView) findViewById(R.id.empty_text);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        overallExpenditureText = (TextView) findViewById(R.id.overall_expenditure_tv);
        monthlyExpenditureText = (TextView) findViewById(R.id.monthly_expenditure_tv);
        dateIcon = (ImageView) findViewById(R.id.date_icon);
        selectMonthText = (TextView) findViewById(R.id.select_month);
        filterLayout = (RelativeLayout) findViewById(R.id.filtrate_rl);
        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);

        footerItems = new Items();
        headerItems = new Items();
        // createLayoutManager is called here, during initViews, so a subclass must be able to
        // build its manager before its own initViews code after super runs.
        recyclerView.setLayoutManager(createLayoutManager());
        // Registers this fragment so that scrolling to the end of the list calls onLoadMore.
        recyclerView.addOnLoadMoreListener(this);
        if (refreshLayout != null) {
            // The spinner starts at 0 and stops at 60 pixels from the top.
            refreshLayout.setProgressViewOffset(false, 0, 60);
            refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
        }
        refreshLayout.setOnRefreshListener(this);

    }

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(loadMoreEnabled);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transation_list;
    }

    @Override
    protected void lazyLoadOnVisible() {
        super.lazyLoadOnVisible();
        // Clears a stale load-more flag whenever the fragment becomes visible, so the next result
        // replaces the list instead of appending to it.
        loadingMore = false;
    }

    private List<ExchangeDetailInfor.DataBean.TradeRecordListBean> tradeRecords;
    private Context adapterContext;

    /**
     * Keeps the context and list for showTrades, which needs them to build the adapter. After
     * onLoadMore has set loadingMore, a page goes to appendData. After onRefresh or a first load,
     * it goes to showTrades.
     */
    protected void showData(Context context, List<ExchangeDetailInfor.DataBean.TradeRecordListBean> tradeRecords) {
        this.adapterContext = context;
        this.tradeRecords = tradeRecords;

        if (loadingMore) {
            appendData(this.tradeRecords);
        } else {
            showTrades(this.tradeRecords);
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        refreshing = true;
        loadingMore = false;
        loadState = 0;
        cursor = 0;
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
    }

    protected void addHeader(BannerData2 bannerData) {
        headerItems.add(bannerData);
    }

    /**
     * Builds a new adapter on every call, so earlier rows are dropped, and clears any header items
     * added through addHeader.
     */
    protected void showTrades(List<ExchangeDetailInfor.DataBean.TradeRecordListBean> tradeList) {
        if (headerItems.size() > 0) {
            headerItems.clear();
        }
        adapter = new TransactionDetailAdapter(adapterContext, tradeList);
        recyclerView.setAdapter(adapter);
        // Example: a response with 3 pages while pageNo is 1 leads the subclass to set loadState
        // to 1, so false is passed here and loading more stays possible; on the last page
        // loadState is 0 and true is passed.
        if (!isFirstPage()) {
            recyclerView.refreshComplete(tradeList, false); //最后参数传true就是没有更多数据了
        } else {
            recyclerView.refreshComplete(tradeList, true);
        }
        refreshing = false;
        refreshLayout.setRefreshing(false);
    }

    public void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both branches reset the footer state to 0 and redraw. The adapter must already exist, so
     * showTrades has to have run for an earlier page.
     */
    protected void appendData(List<ExchangeDetailInfor.DataBean.TradeRecordListBean> tradeRecordListBeans) {
        if (tradeRecordListBeans == null) {
            adapter.setFooterState(0);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setFooterState(0);

            adapter.notifyDataSetChanged();
        }
        // Clears loadingMore so the next result replaces the list unless onLoadMore runs again
        // first.
        hasMoreData = true;
        loadingMore = false;
        if (!isFirstPage()) {
            recyclerView.loadMoreComplete(tradeRecordListBeans, false);
        } else {
            recyclerView.loadMoreComplete(tradeRecordListBeans, true);
        }
    }

    /**
     * True whenever loadState is 0, which onRefresh and subclasses set when no later page is
     * reported; pageNo is not consulted.
     */
    public boolean isFirstPage() {
        return loadState == 0;
    }
    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }
    @SuppressLint("WrongConstant")
    protected void showTitle(String title) {
        titleBar.setVisibility(View.VISIBLE);
        titleText.setText(title);

    }

    /**
     * Hides the list and shows the scroll view that holds the empty message; showContent swaps
     * them back.
     */
    protected void showEmpty(String emptyMsg) {
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(emptyMsg);
        scrollView.setVisibility(View.VISIBLE);
    }
    protected void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

}
