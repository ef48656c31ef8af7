package com.trecyclerview.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for TRecyclerView's MultiTypeAdapter (tqzhang TRecyclerView, which no registry
 * serves), with its MultiTypeAdapter.Builder (bind(Class, binder) binds an item class to a
 * binder, build() builds). Each item's class picks its binder
 * (com.trecyclerview.holder.AbsItemHolder), which gives the layout, creates the holder and binds
 * the item.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TypePool pool;
    private List<?> items = new Items();

    MultiTypeAdapter(TypePool pool) {
        this.pool = pool;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return pool.typeOf(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.trecyclerview.holder.AbsItemHolder binder = pool.binder(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutResId(), parent, false);
        return binder.onCreateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        com.trecyclerview.holder.AbsItemHolder.dispatchBind(pool.binder(holder.getItemViewType()), holder, items.get(position));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        com.trecyclerview.holder.AbsItemHolder.dispatchAttach(pool.binder(holder.getItemViewType()), holder);
    }

    /**
     * Builder: bind(Class, binder) binds an item class to its binder, build() builds the adapter.
     */
    public static class Builder {
        private final TypePool pool = new TypePool();

        public Builder bind(Class<?> itemClass, com.trecyclerview.holder.AbsItemHolder binder) {
            pool.register(itemClass, binder);
            return this;
        }

        public MultiTypeAdapter build() {
            return new MultiTypeAdapter(pool);
        }
    }
}
