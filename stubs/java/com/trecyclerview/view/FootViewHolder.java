package com.trecyclerview.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.trecyclerview.holder.BaseHolder;

/**
 * Stand-in for TRecyclerView's footer holder FootViewHolder (tqzhang TRecyclerView, which no
 * registry serves): binds a footer item (pojo.FootVo) as a line of text at the end of the list.
 * The int is the progress style; a line of text has none.
 */
public class FootViewHolder extends com.trecyclerview.holder.AbsItemHolder<com.trecyclerview.pojo.FootVo, BaseHolder> {

    public FootViewHolder(Context context, int style) {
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
    protected void onBindViewHolder(BaseHolder holder, com.trecyclerview.pojo.FootVo item) {
        ((TextView) holder.getViewById(android.R.id.text1)).setText("加载中...");
    }
}
