package com.trecyclerview.listener;

/**
 * Stand-in for TRecyclerView's OnTScrollListener (tqzhang TRecyclerView, which no registry
 * serves): onScrolled(dx, dy) on scroll, onScrollStateChanged(state) on a scroll state change.
 */
public interface OnTScrollListener {
    void onScrolled(int dx, int dy);

    void onScrollStateChanged(int scrollState);
}
