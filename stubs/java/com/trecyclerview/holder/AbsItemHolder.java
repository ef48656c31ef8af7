package com.trecyclerview.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for TRecyclerView's item binder AbsItemHolder (tqzhang TRecyclerView, which no registry
 * serves). MultiTypeAdapter picks the binder registered for an item's class, inflates
 * getLayoutResId() and binds it: getLayoutResId() layout id, onCreateViewHolder(View) creates the
 * view holder, onBindViewHolder(holder, item) binds, onViewAttachedToWindow(holder) runs when the
 * holder's view is attached, getPosition(holder) gives the holder's position, mContext the context.
 */
public abstract class AbsItemHolder<T, VH extends RecyclerView.ViewHolder> {

    protected Context mContext;

    public AbsItemHolder(Context context) {
        this.mContext = context;
    }

    public abstract int getLayoutResId();

    public abstract VH onCreateViewHolder(View view);

    protected abstract void onBindViewHolder(VH holder, T item);

    protected void onViewAttachedToWindow(VH holder) {
    }

    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    /**
     * Lets the adapter (another package) reach the protected bind hook.
     */
    @SuppressWarnings("unchecked")
    public static void dispatchBind(AbsItemHolder binder, RecyclerView.ViewHolder holder, Object item) {
        binder.onBindViewHolder(holder, item);
    }

    /**
     * Lets the adapter (another package) reach the protected attach hook.
     */
    @SuppressWarnings("unchecked")
    public static void dispatchAttach(AbsItemHolder binder, RecyclerView.ViewHolder holder) {
        binder.onViewAttachedToWindow(holder);
    }
}
