package com.trecyclerview.a;

/**
 * Stand-in for TRecyclerView's image-load listener under its obfuscated name
 * com.trecyclerview.a.d_2 (tqzhang TRecyclerView, which no registry serves): a(state) gets the
 * list's scroll state, so images load only when it settles.
 */
public interface d_2 {
    void a(int scrollState);
}
