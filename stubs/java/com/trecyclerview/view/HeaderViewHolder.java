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
public class HeaderViewHolder extends com.trecyclerview.holder.a_2<com.trecyclerview.pojo.HeaderVo, BaseHolder> {

    public HeaderViewHolder(Context context, int style) {
        super(context);
    }

    @Override
    public int a() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public BaseHolder b(View view) {
        return new BaseHolder(view);
    }

    @Override
    protected void a(BaseHolder holder, com.trecyclerview.pojo.HeaderVo item) {
        ((TextView) holder.a(android.R.id.text1)).setText("刷新中...");
    }
}
