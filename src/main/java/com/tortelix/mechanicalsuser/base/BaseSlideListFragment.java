/*
 * Base fragment for a paged list with pull-to-refresh that finds its views with findViewById in
 * initViews, with no binding class. initViews creates both item lists, sets an adapter and layout
 * manager from subclass hooks on the SlideRecyclerView, registers this fragment for load-more and
 * pull-to-refresh, and styles the spinner. onRefresh, onLoadMore and lazyLoad only change flags.
 * updatePaging(totalCount, page) records the page and whether more exist, and showList then
 * replaces through setItems or appends through appendList. setItems also stops the spinner, and
 * showEmpty and showContent swap the list with scrollView.
 */
package com.tortelix.mechanicalsuser.base;

import android.annotation.SuppressLint;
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
import com.tortelix.mechanicalsuser.widget.SlideRecyclerView;
import com.tortelix.mechanicalsuser.widget.banner.BannerData2;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.MultiTypeAdapter;
import com.trecyclerview.multitype.Items;

import java.util.Collection;
import java.util.List;

public abstract class BaseSlideListFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    //布局管理器
    protected RecyclerView.LayoutManager layoutManager;
    //设置默认的页码
    protected int currentPage = 1;
    //底部是否正在加载更多
    protected boolean loadingMore = false;
    //判断第一次刷新的数据是否 是追加

    protected boolean appendMode = true;

    //当前是否正在刷新
    protected boolean refreshing = false;
    //刷新更多的状态（没有更多了，可以加载更多）
    protected int moreState = 0;

    //具体的数据选项
    protected Items displayItems;

    /**
     * Holds the latest setItems batch plus banners from addItem. appendList adds only to
     * displayItems.
     */
    protected Items allItems;

    //布局适配器
    protected MultiTypeAdapter adapter;

    /**
     * Public and assigned in initViews, so it stays null until initViews has run.
     */
    public SlideRecyclerView recyclerView;
    //默认配置每页加载的数据为20条
    protected static final int pageSize = 20;
    //搜索关键词
    protected String keyword = "";

    public SwipeRefreshLayout swipeRefreshLayout;

    //数据为空时
    protected LinearLayout emptyLayout;
    protected ImageView emptyIcon;
    protected TextView emptyText;

    public NestedScrollView scrollView;

    /**
     * 标题栏
     */
    protected RelativeLayout titleBar;
    protected TextView titleText;


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Every lookup reads the layout in use. recyclerView and swipeRefreshLayout are used below
        // without null checks, so that layout must contain both ids.
        recyclerView = (SlideRecyclerView) findViewById(R.id.recycler_view);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        titleText = (TextView) findViewById(R.id.tv_title);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_ll);
        emptyIcon = (ImageView) findViewById(R.id.empty_icon);
        emptyText = (TextView) findViewById(R.id.empty_text);
        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        displayItems = new Items();
        allItems = new Items();
        // The adapter has to exist before setAdapter. The layout manager is not stored in the
        // layoutManager field.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addOnLoadMoreListener(this);
        if (swipeRefreshLayout != null) {
            // The offsets are in pixels: the spinner starts at the top edge and settles 60 px
            // down.
            swipeRefreshLayout.setProgressViewOffset(false, 0, 60);//设置刷新出现的位置
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
        }
        // Registering here is what makes a pull-down call onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slide_list;
    }

    protected abstract MultiTypeAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The next showList replaces the list unless onLoadMore() has run since.
        loadingMore = false;
    }


    /**
     * 显示数据列表
     *
     * @param list
     */
    protected void showList(List<?> list) {
        // Call updatePaging for this batch first, because both setItems and appendList read
        // hasMore().
        if (loadingMore) {
            appendList(list);
        } else {
            setItems(list);
        }
    }

    @Override
    public void onRefresh() {
        //重置页码
        currentPage = 1;
        // setItems clears this again when the replacement list arrives.
        refreshing = true;
        //下拉的时候先不显示加载更多框
        loadingMore = false;

        // hasMore() stays false until the next updatePaging.
        moreState = 0;
        keyword = "";
    }

    @Override
    public void onLoadMore() {

        // Only sets the flag, so the next showList appends instead of replacing.
        loadingMore = true;
    }

    /**
     * 添加一个选项
     *
     * @param banner
     */
    protected void addItem(BannerData2 banner) {
        // Adds to allItems only. Neither displayItems nor the adapter changes, and the next
        // setItems clears allItems.
        allItems.add(banner);
    }


    /**
     * 覆盖之前所有的选项
     *
     * @param collection
     */
    protected void setItems(Collection<?> collection) {

        if (allItems.size() > 0) {
            allItems.clear();
        }
        allItems.addAll(collection);

        displayItems.clear();
        // displayItems ends up holding exactly the given collection, in the same order.
        displayItems.addAll(allItems);

        //判断当前的数据是否全部加载完成
        if (!hasMore()) {
            // The flag passed is true exactly when hasMore() is false: moreState 0 passes true and
            // moreState 1 passes false.
            recyclerView.refreshComplete(displayItems, true);

        } else {
            recyclerView.refreshComplete(displayItems, false);
        }
        refreshing = false;
        // Also stops the pull-to-refresh spinner whenever a replacement list is shown.
        swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * 接着之前列表的数据向下追加数据
     *
     * @param list
     */
    protected void appendList(List<?> list) {
        appendMode = true;
        //没有加载更多了
        loadingMore = false;
        // Only the new rows go to loadMoreComplete, while displayItems keeps the running total.
        // For example, 20 rows and then 20 more leave 40.
        displayItems.addAll(list);
        if (!hasMore()) {
            recyclerView.loadMoreComplete(list, true);

        } else {
            recyclerView.loadMoreComplete(list, false);
        }
    }


    /**
     * moreState 1 means another page exists, and any other value means none.
     */
    public boolean hasMore() {
        return moreState == 1;
    }

    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }



    /**
     * 显示标题
     *
     * @param text
     */
    @SuppressLint("WrongConstant")
    protected void showTitle(String text) {
        // LinearLayout.VISIBLE is the constant inherited from View, the same value as
        // View.VISIBLE.
        titleBar.setVisibility(LinearLayout.VISIBLE);
        titleText.setText(text);
    }


    /**
     * 显示空列表
     *
     * @param text
     */
    protected void showEmpty(String text) {
        // Shows scrollView and hides the list, and showContent reverses both. emptyLayout's own
        // visibility is not changed here.
        scrollView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(text);
    }



    /**
     * 显示内容
     */
    protected void showContent() {
        scrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新分页状态
     */
    public void updatePaging(int totalCount, int page) {
        // currentPage takes the page just loaded. For example, totalCount 3 with page 1 sets
        // moreState 1, while totalCount 3 with page 3 sets 0.
        currentPage= page;
        if (totalCount>currentPage){
            moreState=1;
        }else{
            moreState=0;
        }
    }

}
