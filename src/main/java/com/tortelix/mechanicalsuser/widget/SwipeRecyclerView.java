/*
 * Asks for the next page when the user reaches the last item. Downward scrolls and scroll-idle
 * both run checkLoadMore, which fires the listener once and sets loadingMore. The flag stays set
 * until refreshComplete or loadMoreComplete reports the page through pageLoaded. With a
 * MultiTypeAdapter, items is a copy handed to the adapter; otherwise it is the caller's own list,
 * so appended pages land in the list the caller's adapter shows. noMore from the latest page stops
 * further requests until a later page reports more.
 */
package com.tortelix.mechanicalsuser.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持上拉加载更多的 RecyclerView：滑到最后一项时回调加载更多，
 * 页面数据回来后调用 refreshComplete（刷新，整页替换）或 loadMoreComplete（追加一页），noMore 为 true 时不再加载。
 * MultiTypeAdapter 的数据由本控件持有；其他适配器持有传给 refreshComplete 的列表，加载更多时追加到该列表。
 */
public class SwipeRecyclerView extends RecyclerView {

    /**
     * Read only when a request is about to fire, so turning it off does not affect a request
     * already made.
     */
    private boolean loadingMoreEnabled = true;
    /** 已回调加载更多、等待这一页数据 */
    private boolean loadingMore;
    /**
     * Overwritten by every page result; while true, checkLoadMore never fires.
     */
    private boolean noMore;
    /**
     * List that loadMoreComplete appends to; refreshComplete replaces it rather than clearing it.
     */
    private List items = new ArrayList();
    private OnLoadMoreListener loadMoreListener;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setLoadingMoreEnabled(boolean loadingMoreEnabled) {
        this.loadingMoreEnabled = loadingMoreEnabled;
    }

    /**
     * 刷新完成：列表整体替换
     */
    @SuppressWarnings("unchecked")
    public void refreshComplete(List list, boolean noMore) {
        if (getAdapter() instanceof MultiTypeAdapter) {
            // The adapter gets a copy, so later changes to the caller's list do not alter what is
            // shown; a null list becomes empty.
            items = new ArrayList(list == null ? new ArrayList() : list);
            ((MultiTypeAdapter) getAdapter()).setItems(items);
        } else {
            // Other adapters keep the caller's list itself, so the append in loadMoreComplete
            // reaches the list that adapter holds.
            items = list == null ? new ArrayList() : list;
        }
        pageLoaded(noMore);
    }

    /**
     * 加载更多完成：在列表末尾追加这一页
     */
    @SuppressWarnings("unchecked")
    public void loadMoreComplete(List list, boolean noMore) {
        // A null page only updates noMore and ends the loading state.
        if (list != null) {
            // Appends to the list adopted by the last refresh; before any refresh this is an
            // internal empty list no adapter sees.
            items.addAll(list);
        }
        pageLoaded(noMore);
    }

    private void pageLoaded(boolean noMore) {
        this.noMore = noMore;
        // Cleared even for an empty page, so the next scroll to the end can ask again unless
        // noMore is set.
        loadingMore = false;
        if (getAdapter() != null) {
            // A full rebind rather than a range insert, so every visible row redraws.
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only downward scrolls (dy > 0) check, so dragging back up near the bottom never fires.
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Also checks when scrolling stops, which covers a list that is already resting at its
        // end.
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (loadMoreListener == null || !loadingMoreEnabled || loadingMore || noMore || getAdapter() == null) {
            return;
        }
        int itemCount = getAdapter().getItemCount();
        // Fires once the last visible position reaches the final index: with 20 items, showing
        // position 19 fires. An empty adapter never fires.
        if (itemCount > 0 && lastVisiblePosition() >= itemCount - 1) {
            // Set before the callback, so a scroll event raised during onLoadMore cannot request a
            // second time.
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    private int lastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager 也是 LinearLayoutManager
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // Takes the largest per-span position, so [17, 19] gives 19; stays -1 when nothing is
            // visible.
            int max = -1;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        // Other layout managers report -1, which never reaches itemCount - 1, so load-more never
        // fires for them.
        return -1;
    }
}
