/*
 * Base fragment for a paged list. initViews connects a SwipeRecyclerView to an adapter and a
 * layout manager that a subclass supplies. onRefresh, onLoadMore and lazyLoad only change the
 * paging flags (currentPage, loadingMore, moreState) and start no loading themselves. updatePaging
 * records whether another page exists. showList then replaces the list through setItems or appends
 * through appendList, choosing by loadingMore, and both tell the list whether more rows can
 * follow. displayItems is what the list shows, while allItems holds the latest replacement batch
 * plus anything added with addItem. The empty, content and title helpers only switch the
 * visibility and text of the bound views.
 */
package com.tortelix.mechanicalsuser.base;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.SwipeRecyclerView;
import com.tortelix.mechanicalsuser.widget.banner.BannerData2;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.MultiTypeAdapter;
import com.trecyclerview.multitype.Items;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class BaseOpenListFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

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
    protected boolean loadingMore  = true;
    //判断第一次刷新的数据是否 是追加

    protected boolean appendMode = true;

    //当前是否正在刷新
    protected boolean refreshing = false;
    //刷新更多的状态（没有更多了，可以加载更多）
    protected int moreState    = 0;
    //具体的数据选项
    protected  Items displayItems;

    /**
     * Holds the latest setItems batch plus banners from addItem. appendList does not add to it, so
     * after a load-more it has fewer rows than displayItems.
     */
    protected  Items allItems;

    //布局适配器
    protected    MultiTypeAdapter    adapter;

    /**
     * Only the binding class assigns this field, and initViews does not look it up again, so the
     * binding must run before initViews. After unbind clears it, setItems returns early.
     */
    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecyclerView;
    //默认配置每页加载的数据为20条
    protected static final int pageSize = 20;
    //搜索关键词
    protected String keyword = "";
    protected String filterText = "";

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Looks up the title and empty-state views again by the same ids the binding class uses.
        mTitleBar= (RelativeLayout) findViewById(R.id.rl_title_bar);
        mTitle= (TextView) findViewById(R.id.tv_title);
        empty_ll=(LinearLayout)findViewById(R.id.empty_ll);
        empty_icon=(ImageView)findViewById(R.id.empty_icon);
        empty_text=(TextView) findViewById(R.id.empty_text);
        action_text=(TextView)findViewById(R.id.action_text);
        // Both lists start empty here. appendList and addItem use them without a null check, so
        // they need initViews to have run.
        displayItems = new Items();
        allItems = new Items();

        // The adapter has to exist before setAdapter. createAdapter and createLayoutManager are
        // subclass hooks called once per initViews, and the manager is not stored in the
        // layoutManager field.
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(createLayoutManager());

        // Registers this fragment's onLoadMore with the list.
        mRecyclerView.addOnLoadMoreListener(this);
        //设置Item不获取焦点
        mRecyclerView.setFocusable(false);
        // Turns off nested scrolling, so the list does not dispatch nested scroll events to a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_base_open_recycleview;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // loadingMore starts as true in this class. Resetting it here makes the next showList
        // replace the list unless onLoadMore() runs first.
        loadingMore = false;
    }

    protected abstract MultiTypeAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();




    /**
     * 显示数据列表
     * @param list
     */
    protected void showList(List<?> list) {
        // onLoadMore() sets loadingMore, and appendList, onRefresh and lazyLoad clear it, so each call
        // leads to at most one append. Call updatePaging before this, because both branches read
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

        // Until updatePaging runs again, hasMore() returns false.
        moreState = 0;
        keyword = "";
    }

    @Override
    public void onLoadMore() {

        // Only sets the flag, so the next showList appends instead of replacing. currentPage is
        // not advanced here.
        loadingMore = true;
    }

    /**
     * 添加一个选项
     * @param banner
     */
    protected void addItem(BannerData2 banner) {
        // Adds to allItems only. Neither displayItems nor the adapter changes, and the next
        // setItems clears allItems.
        allItems.add(banner);
    }



    /**
     *
     * 覆盖之前所有的选项
     * @param collection
     */
    protected void setItems(Collection<?> collection) {
        // Returns silently, leaving refreshing as it was, if called before initViews created the
        // lists or after unbind cleared mRecyclerView.
        if (allItems == null) return;
        if (displayItems == null) return;

        if (mRecyclerView == null) return;
        if (allItems.size() > 0) {
            allItems.clear();
        }
        allItems.addAll(collection);

        // displayItems is refilled from allItems, so it ends up holding exactly the given
        // collection, in the same order.
        displayItems.clear();
        displayItems.addAll(allItems);

        //判断当前的数据是否全部加载完成
        if (!hasMore()) {
            // The flag passed is true exactly when hasMore() is false: moreState 0 passes true and
            // moreState 1 passes false.
            mRecyclerView.refreshComplete(displayItems, true);

        } else {
            mRecyclerView.refreshComplete(displayItems, false);
        }
        refreshing = false;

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
        // For example, 20 rows and then 20 more leave 40 in displayItems.
        displayItems.addAll(list);
        if (!hasMore()) {
            mRecyclerView.loadMoreComplete(list, true);

        } else {
            mRecyclerView.loadMoreComplete(list, false);
        }

    }


    /**
     * moreState 1 means another page exists, and any other value means none.
     */
    public boolean hasMore() {
        return moreState == 1;
    }

    /**
     * 显示标题
     * @param text
     */
    @SuppressLint("WrongConstant")
    protected void showTitle(String text) {
        // LinearLayout.VISIBLE is the constant inherited from View, the same value as
        // View.VISIBLE.
        mTitleBar.setVisibility(LinearLayout.VISIBLE);
        mTitle.setText(text);
    }

    /**
     * 显示空列表
     * @param text
     */
    protected void showEmpty(String text) {
        // Hides the list and shows the empty layout. showContent reverses both changes.
        mRecyclerView.setVisibility(View.GONE);
        empty_ll.setVisibility(View.VISIBLE);
        empty_text.setText(text);
    }

    /**
     * 显示空列表
     * @param text
     */
    protected void showEmptyWithAction(String text, String text_tw, View.OnClickListener listener) {
        // Unlike showEmpty, this leaves the visibility of mRecyclerView unchanged.
        empty_ll.setVisibility(View.VISIBLE);
        empty_text.setText(text);
        action_text.setText(text_tw);
        action_text.setOnClickListener(listener);
        // setFlags replaces all paint flags with just the underline flag, which drops
        // anti-aliasing, so the next line turns anti-aliasing back on.
        action_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        action_text.getPaint().setAntiAlias(true);//抗锯齿
    }


    /**
     * 显示内容
     */
    protected void showContent() {
        empty_ll.setVisibility(LinearLayout.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 构建请求参数
     * @return
     */
    public HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> map = new HashMap<>();
        // pageNo is currentPage as it stands. This class itself only ever sets currentPage to 1,
        // so a later page needs currentPage changed before this is called.
        map.put("pageNo", currentPage);

        //设置每页的数量
        map.put("pageSize", pageSize);

        return map;
    }


    /**
     * 刷新分页状态
     * @param newPageCount
     */
    public void updatePaging( int newPageCount) {

        // Compares against currentPage as it stands. With currentPage 1, a page count of 3 sets
        // moreState 1, and a count of 1 or 0 sets it to 0.
        if (newPageCount > currentPage) {
            //如果最新页码数大于之前的页码则说明有更多数据
            moreState = 1;
        } else {
            //新页数不大于当前页数说明没有更多数据
            moreState = 0;
        }
    }

    /**
     * 获取Item个数
     * @return
     */
    public int getItemCount() {
        // adapter is created in initViews, so calling this earlier throws a NullPointerException.
        return adapter.getItemCount();
    }
    /**
     * 标题栏
     */
    @BindView(R.id.rl_title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    //数据为空时
    @BindView(R.id.empty_ll)
    LinearLayout empty_ll;
    @BindView(R.id.empty_icon)
    ImageView  empty_icon;
    @BindView(R.id.empty_text)
    TextView   empty_text;

    @BindView(R.id.action_text)
    TextView action_text;
}
