/*
 * Base activity for a paged list with pull-to-refresh. initData connects a SlideRecyclerView to an
 * adapter and layout manager from subclass hooks, registers this activity for load-more and
 * pull-to-refresh, styles the spinner and can apply a background colour. onRefresh and onLoadMore
 * only reset or set flags, and loading is left to the subclass's onLoadData.
 * updatePaging(totalCount, page) records the page and whether more exist. showList then replaces
 * through setItems, which also stops the spinner, or appends through appendList. showEmpty and
 * showContent swap the visibility of the list and scrollView.
 */
package com.tortelix.mechanicalsuser.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.SlideRecyclerView;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.MultiTypeAdapter;
import com.trecyclerview.multitype.Items;

import java.util.Collection;
import java.util.List;

public abstract class BaseSlideListActivity <T extends AbsViewModel> extends AbsLifecycleActivity<T> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    //布局管理器
    protected RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.title_hint)
    TextView titleHint;
    @BindView(R.id.first_hint)
    TextView firstHint;
    @BindView(R.id.first_hint_ll)
    LinearLayout firstHintLl;
    @BindView(R.id.second_hint)
    TextView secondHint;
    @BindView(R.id.second_hint_ll)
    LinearLayout secondHintLl;
    @BindView(R.id.third_hint)
    TextView thirdHint;
    @BindView(R.id.third_hint_ll)
    LinearLayout thirdHintLl;
    @BindView(R.id.hint_rl)
    RelativeLayout hintRl;
    //设置默认的页码
    protected int  currentPage = 1;
    //底部是否正在加载更多
    protected boolean loadingMore  = false;
    //判断第一次刷新的数据是否 是追加

    protected boolean appendMode = true;

    //当前是否正在刷新
    protected boolean refreshing = false;
    //刷新更多的状态（没有更多了，可以加载更多）
    protected int moreState    = 0;

    //具体的数据选项
    protected  Items displayItems;

    /**
     * Holds the latest setItems batch. appendList adds only to displayItems.
     */
    protected  Items allItems;

    //布局适配器
    protected MultiTypeAdapter  adapter;

    @BindView(R.id.recycler_view)
    public SlideRecyclerView recyclerView;
    //默认配置每页加载的数据为20条
    protected static final int pageSize = 20;
    //搜索关键词
    protected String keyword = "";
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout  swipeRefreshLayout;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.empty_icon)
    ImageView emptyIcon;

    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The bound views are used here without lookups, so the binding class must have run before
     * initData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        displayItems = new Items();
        allItems = new Items();
        // The adapter and layout manager come from subclass hooks, and the manager is not stored
        // in the layoutManager field.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addOnLoadMoreListener(this);
        if (swipeRefreshLayout != null) {
            // The offsets are in pixels: the spinner starts at the top edge and settles 60 px
            // down.
            swipeRefreshLayout.setProgressViewOffset(false, 0,60);//设置刷新出现的位置
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
        }
        // Registering here is what makes a pull-down call onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        // Off by default. A subclass overrides hasBackgroundColor to return true to get the
        // colour.
        if (hasBackgroundColor()) {
            recyclerView.setBackgroundColor(getBackgroundColor());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slide_list;
    }

    protected abstract MultiTypeAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * 是否设置了背景颜色
     * @return
     */
    protected boolean hasBackgroundColor() {
        return false;
    }

    /**
     * 背景颜色
     * @return
     */
    protected int getBackgroundColor() {
        // Read from a colour resource with this activity as the context. It is only used when
        // hasBackgroundColor returns true.
        return ContextCompat.getColor(this, R.color.color_F5F5F5);
    }


    /**
     * 显示数据列表
     * @param list
     */
    protected void showList(List<?> list) {
        // loadingMore is set by onLoadMore() and cleared by appendList and onRefresh. It starts as false,
        // so the first page replaces the list.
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
     *
     * 覆盖之前所有的选项
     * @param collection
     */
    protected void setItems(Collection<?> collection) {

        if (allItems.size() > 0) {
            allItems.clear();
        }
        allItems.addAll(collection);

        displayItems.clear();
        displayItems.addAll(allItems);

        //判断当前的数据是否全部加载完成
        if (!hasMore()) {
            // The flag passed is true exactly when hasMore() is false.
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
     * @param list
     */
    protected void appendList(List<?> list) {
        appendMode = true;
        //没有加载更多了
        loadingMore = false;
        // Only the new rows go to loadMoreComplete, while displayItems keeps the running total.
        displayItems.addAll(list);
        if (!hasMore()) {
            recyclerView.loadMoreComplete(list, true);

        } else {
            recyclerView.loadMoreComplete(list, false);
        }

    }


    public boolean hasMore() {
        return moreState == 1;
    }

    public void setRefreshing(boolean refreshing) {
        // Shows or hides the spinner directly. setItems already hides it on its own.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }



    /**
     * 显示空列表
     * @param text
     */
    protected void showEmpty(String text) {
        // Swaps to scrollView, and showContent swaps back. The visibility of emptyLl is not
        // changed here.
        recyclerView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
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
        // currentPage takes the page just loaded. For example, totalCount 5 with page 2 sets
        // moreState 1, while totalCount 2 with page 2 sets 0.
        currentPage= page;
        if (totalCount>currentPage){
            moreState=1;
        }else{
            moreState=0;
        }
    }

    /**
     * Redeclared abstract, so every concrete subclass must provide its own onLoadData.
     */
    @Override
    protected abstract void onLoadData();

}
