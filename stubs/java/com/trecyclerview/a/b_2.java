package com.trecyclerview.a;

/**
 * Stand-in for TRecyclerView's load-more listener under its obfuscated name
 * com.trecyclerview.a.b_2 (tqzhang TRecyclerView, which no registry serves): onLoadMore() asks
 * for the next page.
 */
public interface b_2 {
    void onLoadMore();
}
