package com.trecyclerview.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.trecyclerview.holder.BaseHolder;

/**
 * Stand-in for TRecyclerView's header holder under its obfuscated name com.trecyclerview.view.e
 * (tqzhang TRecyclerView, which no registry serves): binds a header item (b.b_2) as a line of
 * text at the top of the list. The int is the progress style; a line of text has none.
 */
public class e extends com.trecyclerview.holder.a_2<com.trecyclerview.b.b_2, BaseHolder> {

    public e(Context context, int style) {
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
    protected void a(BaseHolder holder, com.trecyclerview.b.b_2 item) {
        ((TextView) holder.a(android.R.id.text1)).setText("刷新中...");
    }
}
