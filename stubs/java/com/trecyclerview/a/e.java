package com.trecyclerview.a;

/**
 * Stand-in for TRecyclerView's scroll listener under its obfuscated name com.trecyclerview.a.e
 * (tqzhang TRecyclerView, which no registry serves): a(dx, dy) on scroll, a(state) on a scroll
 * state change.
 */
public interface e {
    void a(int dx, int dy);

    void a(int scrollState);
}
