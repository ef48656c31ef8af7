/*
 * Shows a paged list of store market entries through a ShopListAdapter and asks for the next page
 * when the user scrolls to the end. onScrolled decides whether the last item is visible and arms
 * loadingMore at most once per page; onScrollStateChanged calls onLoadMore when scrolling goes
 * idle there. The caller then calls setDataList to append a page or setData to replace the list,
 * and these are what can re-arm canLoadMore for the next request. setAdapter has to come first,
 * since the data methods and onScrolled all read the adapter field. The view also tracks whether
 * the AppBarLayout in its enclosing CoordinatorLayout is expanded or collapsed.
 */
package com.tortelix.mechanicalsuser.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.tortelix.mechanicalsuser.core.data.bean.MyStoreBean;
import com.tortelix.mechanicalsuser.core.view.fragment.marketplace.adapter.ShopListAdapter;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.listener.OnRefreshListener;
import com.trecyclerview.listener.OnScrollStateListener;
import com.trecyclerview.listener.OnTScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持加载更多并跟随 AppBarLayout 状态的 RecyclerView
 */
public class SwipeShopRecyclerView extends RecyclerView {

    /**
     * Set by setAdapter or setLoadingMoreEnabled; while false, onScrolled never arms a load and
     * setDataList leaves the footer load state untouched.
     */
    private boolean loadingMoreEnabled = false;
    /**
     * While true, onScrolled does not arm a load; setRefreshing sets it and both data methods
     * clear it.
     */
    private boolean refreshing = false;
    /**
     * Last isNoMore passed in; when true, a bottom hit uses up canLoadMore without arming
     * loadingMore.
     */
    private boolean noMore = false;
    /**
     * Starts true, so an idle at the bottom can call onLoadMore before onScrolled has armed it,
     * even while loadingMoreEnabled is false.
     */
    protected boolean loadingMore = true;
    /**
     * Guard against duplicate requests: cleared when onScrolled arms at the bottom, set again by
     * setData or by setDataList with more pages to come.
     */
    protected boolean canLoadMore = true;
    /**
     * Worked out on the first onScrolled and cached, so a layout manager set later does not change
     * it.
     */
    protected LayoutManagerType layoutManagerType;
    private int lastVisiblePosition;
    private ShopListAdapter adapter;
    /**
     * Recomputed on every onScrolled and read by onScrollStateChanged to decide whether the idle
     * state was reached at the end of the list.
     */
    private boolean isBottom;
    private OnLoadMoreListener loadMoreListener;
    private OnTScrollListener scrollListener;
    private OnScrollStateListener loadImageListener;
    private OnRefreshListener extraListener;
    public AppBarStateListener appBarStateListener;
    AppBarState appBarState = AppBarState.EXPANDED;


    public SwipeShopRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SwipeShopRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeShopRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * 添加数据（加载更多）
     */
    public void setDataList(List<MyStoreBean.DataEntity.MarketReleaseVoListEntity> dataList, boolean isNoMore) {
        // A null or empty page returns before any flag is touched, so refreshing, loadingMore and
        // canLoadMore keep their values and nothing is re-armed.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        refreshing = false;
        loadingMore = false;
        noMore = isNoMore;
        Log.e("zhangsan", " loadingMoreEnabled " + loadingMoreEnabled + " isNoMore " + noMore);
        // With load-more enabled, isNoMore picks the footer state: 2 leaves canLoadMore as it was,
        // 1 re-arms it so the next bottom hit can request a page.
        if (loadingMoreEnabled) {
            if (isNoMore) {
                adapter.setLoadState(2);//加载结束
            } else {
                canLoadMore = true;//开始下一页事件可以继续加载
                adapter.setLoadState(1);//加载完成
            }
        }
        // Appends, so each call adds one page to the end of the list.
        adapter.appendItems(dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置数据源（刷新）
     */
    public void setData(List<MyStoreBean.DataEntity.MarketReleaseVoListEntity> dataList, boolean isNoMore) {
        if (refreshing) {
            refreshing = false;
        }
        noMore = isNoMore;
        // A null list marks the footer finished (state 2) whatever isNoMore says, and is replaced
        // below by an empty list.
        if (dataList == null) {
            adapter.setLoadState(2);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setLoadState(0);
//没有更多的数据了
            if (!noMore) {
                adapter.setLoadState(1);//加载完成
            } else {
                adapter.setLoadState(2);//加载结束
            }
            adapter.notifyDataSetChanged();
        }
        // Re-armed on every call, including a null list, so after a reload the next bottom hit can
        // arm again unless noMore is set.
        canLoadMore = true;//开始下一页事件可以继续加载
        loadingMore = false;
        // Replaces the adapter's list; null becomes an empty ArrayList, so the adapter is not
        // handed null here.
        adapter.setDataList(dataList == null ? new ArrayList<MyStoreBean.DataEntity.MarketReleaseVoListEntity>() : dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 数据改变刷新对应的Item
     */
    public void refreshItemRange(int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * 数据改变刷新对应的Item
     *
     * @param position 对应的位置
     */
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * Lets the owner mark a refresh in progress so onScrolled does not arm a load meanwhile.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The cast throws ClassCastException for any adapter that is not a ShopListAdapter.
        this.adapter = (ShopListAdapter) adapter;
        super.setAdapter(adapter);
        //  设置是否可加载更多
        if (this.adapter.getItemCount() > 1) {
            setLoadingMoreEnabled(true);
        }
    }

    public void setLoadingMoreEnabled(boolean loadingMoreEnabled) {
        this.loadingMoreEnabled = loadingMoreEnabled;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollListener != null) {
            scrollListener.onScrolled(dx, dy);
        }
        int itemCount = adapter.getItemCount();
        LayoutManager tempLayoutManager = getLayoutManager();
        //确定布局管理器类型
        if (layoutManagerType == null) {
            if (tempLayoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LayoutManagerType.LinearLayout;
            } else if (tempLayoutManager instanceof GridLayoutManager) {
                layoutManagerType = LayoutManagerType.GridLayout;
            } else if (tempLayoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LayoutManagerType.StaggeredGridLayout;
            } else {
                // Any other layout manager, or none, makes the first scroll event throw.
                throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }
        //得到结束的位置，确定滑到底部
        switch (layoutManagerType) {
            case LinearLayout:
                // Adding 1 makes a count: 15 items with index 14 visible give 14 + 1 = 15, which
                // equals itemCount, so isBottom is true.
                lastVisiblePosition = ((LinearLayoutManager) tempLayoutManager).findLastVisibleItemPosition() + 1;
                break;
            case GridLayout:
                lastVisiblePosition = ((GridLayoutManager) tempLayoutManager).findLastVisibleItemPosition();
                break;
            case StaggeredGridLayout:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) tempLayoutManager;
                int[] lastVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                // Uses the furthest span: spans reporting 12 and 14 give 14, plus 1 is 15,
                // matching 15 items.
                lastVisiblePosition = findMaxValue(lastVisiblePositions) + 1;
                break;
            default:
                break;
        }
        // 是否滑到底部
        isBottom = itemCount == lastVisiblePosition;
        // Arms only with a listener, load-more on, no refresh running and the guard free;
        // canLoadMore is cleared at once so repeated scroll events at the bottom cannot arm twice
        // before a data method runs.
        if (loadMoreListener != null) {
            //可加载更多才会向上加载的回调
            if (loadingMoreEnabled) {
                if (!refreshing) {
                    // 到底部且可以加载时标记加载更多，防止重复请求
                    if (isBottom && canLoadMore) {
                        refreshing = false;
                        canLoadMore = false;
                        // With noMore set the guard is used up but no request will be made.
                        if (!noMore) {
                            loadingMore = true;
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        Log.e("zhangsan", " onScrollStateChanged isLoadMore " + loadingMore + " isBottom " + isBottom);
        // The request goes out only once scrolling settles at the bottom. loadingMore is cleared
        // when the request goes out, so later idles at the bottom do not call onLoadMore again.
        if (loadingMore && state == RecyclerView.SCROLL_STATE_IDLE && isBottom && loadMoreListener != null) {
            loadingMore = false;
            loadMoreListener.onLoadMore();
        }
        //图片加载监听
        if (loadImageListener != null) {
            loadImageListener.onScrollStateChanged(state);
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(state);
        }
    }

    /**
     * Needs at least one element, since values[0] seeds the maximum.
     */
    private int findMaxValue(final int[] values) {
        int max = values[0];
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * 加载更多监听
     */
    public void addOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // Holds one listener; a later call replaces the earlier one, as do the other add methods
        // below.
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 滚动监听
     */
    public void addOnTScrollListener(OnTScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 图片加载监听
     */
    public void addOnLoadImageListener(OnScrollStateListener loadImageListener) {
        this.loadImageListener = loadImageListener;
    }

    /**
     * 设置 AppBarLayout 状态监听
     */
    public void setAppBarStateListener(AppBarStateListener appBarStateListener) {
        this.appBarStateListener = appBarStateListener;
    }

    /**
     * AppBarLayout 展开/折叠状态回调
     */
    public interface AppBarStateListener {
        void onAppBarStateChanged(AppBarLayout appBarLayout, AppBarState state);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Finds the nearest CoordinatorLayout ancestor; with none, no offset listener is
        // registered.
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof CoordinatorLayout)) {
            parent = parent.getParent();
        }
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
            AppBarLayout appBarLayout = null;
            // Checks only the coordinator's direct children, last to first, and uses the first
            // AppBarLayout found.
            for (int i = coordinatorLayout.getChildCount() - 1; i >= 0; i--) {
                View child = coordinatorLayout.getChildAt(i);
                if (child instanceof AppBarLayout) {
                    appBarLayout = (AppBarLayout) child;
                    break;
                }
            }
            if (appBarLayout != null) {
                appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
                    @Override
                    public void onAppBarStateChanged(AppBarLayout layout, AppBarState state) {
                        // The anonymous subclass's hook stores the reported state in appBarState.
                        SwipeShopRecyclerView.this.appBarState = state;
                    }
                });
            }
        }
    }

    /**
     * Maps each vertical offset to one of three states and tells appBarStateListener only when the
     * state differs from the last one seen.
     */
    public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        /**
         * Starts as IDLE, so a first callback at either end reports a change but one mid-scroll
         * does not.
         */
        private AppBarState currentState = AppBarState.IDLE;

        public abstract void onAppBarStateChanged(AppBarLayout appBarLayout, AppBarState state);

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (verticalOffset == 0) {
                if (this.currentState != AppBarState.EXPANDED && SwipeShopRecyclerView.this.appBarStateListener != null) {
                    SwipeShopRecyclerView.this.appBarStateListener.onAppBarStateChanged(appBarLayout, AppBarState.EXPANDED);
                }

                this.currentState = AppBarState.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (this.currentState != AppBarState.COLLAPSED && SwipeShopRecyclerView.this.appBarStateListener != null) {
                    SwipeShopRecyclerView.this.appBarStateListener.onAppBarStateChanged(appBarLayout, AppBarState.COLLAPSED);
                }

                this.currentState = AppBarState.COLLAPSED;
            } else {
                if (this.currentState != AppBarState.IDLE && SwipeShopRecyclerView.this.appBarStateListener != null) {
                    SwipeShopRecyclerView.this.appBarStateListener.onAppBarStateChanged(appBarLayout, AppBarState.IDLE);
                }

                this.currentState = AppBarState.IDLE;
            }

        }
    }


    public enum AppBarState {
        EXPANDED,
        COLLAPSED,
        /**
         * IDLE means partly collapsed, between the two ends.
         */
        IDLE
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // 在直接移动内容的情况下，查询当前滚动偏移量。这个范围在 0 和 computeVerticalScrollRange 之间。
        final int offset = computeVerticalScrollOffset();
        // 可以滚动的最大偏移量
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        // Zero means the content fits in the view, so it cannot scroll either way.
        if (range == 0) {
            return false;
        }
        if (direction < 0) {
            return offset > 0;
        } else {
            // The last pixel counts as the end: with a range of 400, an offset of 399 already
            // returns false for downward scrolling.
            return offset < range - 1;
        }
    }


    public enum LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }
}
