/*
 * Load-more list under its own layout name; it behaves like SwipeRecyclerView and only adapts how
 * the listener is registered.
 */
package com.tortelix.mechanicalsuser.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.trecyclerview.listener.OnLoadMoreListener;

/**
 * 资讯列表用的加载更多列表（布局中的名字），行为同 SwipeRecyclerView，加载更多监听为 OnLoadMoreListener
 */
public class SwipeInformationRecyclerView extends SwipeRecyclerView {

    public SwipeInformationRecyclerView(Context context) {
        super(context);
    }

    public SwipeInformationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers a method reference rather than the object itself, and the base keeps just this
     * one. A null argument throws NullPointerException when the reference is created instead of
     * clearing the listener.
     */
    public void addOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        super.addOnLoadMoreListener(loadMoreListener::onLoadMore);
    }
}
