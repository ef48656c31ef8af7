/*
 * Generic list adapter: every row inflates the same layout into a BaseViewHolder, subclasses fill
 * it in convert, and a row tap goes with the row's current position to an optional listener. Both
 * bind paths end in the three-argument onBindViewHolder, which calls convert and then sets the
 * click handler.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortelix.mechanicalsuser.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通用的 RecyclerView 适配器：每行用同一个布局，子类在 convert 里绑定数据，点击行交给 OnItemClickListener
 *
 * @param <T> 一行的数据
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context context;
    protected List<T> data;
    private final int layoutId;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and binding never see null; a non-null
        // list is kept by reference, not copied, so outside changes show after a notify call.
        this.data = data == null ? new ArrayList<T>() : data;
        this.layoutId = layoutId;
    }

    /**
     * 绑定一行
     *
     * @param payloads 局部刷新的内容，整行刷新时为空
     */
    protected abstract void convert(BaseViewHolder holder, T item, int position, List<Object> payloads);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Full rebinds pass an empty payload list, which is how convert tells them apart from
        // partial updates.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position, List<Object> payloads) {
        convert(holder, data.get(position), position, payloads);
        // The listener and the position are both read at tap time, not bind time, so rows moved
        // since binding report their new index; getAdapterPosition returns NO_POSITION (-1) while
        // a layout change is pending.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
