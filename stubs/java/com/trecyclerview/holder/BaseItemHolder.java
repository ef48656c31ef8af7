package com.trecyclerview.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for TRecyclerView's BaseItemHolder (tqzhang TRecyclerView, which no registry serves):
 * an item binder whose subclasses give getLayoutId(), createBaseHolder(View) and
 * bindViewHolder(holder, item); the context is in context and mContext.
 */
public abstract class BaseItemHolder extends a_2<Object, RecyclerView.ViewHolder> {

    protected Context context;
    protected Context mContext;

    public BaseItemHolder(Context context) {
        super(context);
        this.context = context;
        this.mContext = context;
    }

    public abstract int getLayoutId();

    public abstract BaseHolder createBaseHolder(View view);

    protected abstract void bindViewHolder(RecyclerView.ViewHolder holder, Object item);

    @Override
    public int a() {
        return getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder b(View view) {
        return createBaseHolder(view);
    }

    @Override
    protected void a(RecyclerView.ViewHolder holder, Object item) {
        bindViewHolder(holder, item);
    }

    protected int getPosition(RecyclerView.ViewHolder holder) {
        return b(holder);
    }
}
