package com.trecyclerview.listener;

/**
 * Stand-in for TRecyclerView's OnLoadMoreListener (tqzhang TRecyclerView, which no registry
 * serves): onLoadMore() asks for the next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
