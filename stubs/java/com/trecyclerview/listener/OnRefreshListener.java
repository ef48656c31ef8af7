package com.trecyclerview.listener;

/**
 * Stand-in for TRecyclerView's OnRefreshListener (tqzhang TRecyclerView, which no registry
 * serves); the app only holds it in a field.
 */
public interface OnRefreshListener {
}
