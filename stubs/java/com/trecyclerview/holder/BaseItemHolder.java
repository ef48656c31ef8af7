package com.trecyclerview.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for TRecyclerView's BaseItemHolder (tqzhang TRecyclerView, which no registry serves):
 * an item binder whose subclasses give getLayoutId(), createBaseHolder(View) and
 * bindViewHolder(holder, item); the context is in context and mContext.
 */
public abstract class BaseItemHolder extends AbsItemHolder<Object, RecyclerView.ViewHolder> {

    protected Context context;

    public BaseItemHolder(Context context) {
        super(context);
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract BaseHolder createBaseHolder(View view);

    protected abstract void bindViewHolder(RecyclerView.ViewHolder holder, Object item);

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createBaseHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindViewHolder(holder, item);
    }
}
