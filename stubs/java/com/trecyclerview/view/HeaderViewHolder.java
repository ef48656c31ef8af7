package com.trecyclerview.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.trecyclerview.holder.BaseHolder;

/**
 * Stand-in for TRecyclerView's header holder HeaderViewHolder (tqzhang TRecyclerView, which no
 * registry serves): binds a header item (pojo.HeaderVo) as a line of text at the top of the list.
 * The int is the progress style; a line of text has none.
 */
public class HeaderViewHolder extends com.trecyclerview.holder.AbsItemHolder<com.trecyclerview.pojo.HeaderVo, BaseHolder> {

    public HeaderViewHolder(Context context, int style) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return new BaseHolder(view);
    }

    @Override
    protected void onBindViewHolder(BaseHolder holder, com.trecyclerview.pojo.HeaderVo item) {
        ((TextView) holder.getViewById(android.R.id.text1)).setText("刷新中...");
    }
}
