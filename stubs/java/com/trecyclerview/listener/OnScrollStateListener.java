package com.trecyclerview.listener;

/**
 * Stand-in for TRecyclerView's OnScrollStateListener (tqzhang TRecyclerView, which no registry
 * serves), the app's image-load listener: onScrollStateChanged(state) gets the list's scroll
 * state, so images load only when it settles.
 */
public interface OnScrollStateListener {
    void onScrollStateChanged(int scrollState);
}
