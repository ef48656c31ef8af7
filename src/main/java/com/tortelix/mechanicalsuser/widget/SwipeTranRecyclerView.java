/*
 * Load-more list under its own layout name, with no behaviour beyond SwipeRecyclerView.
 */
package com.tortelix.mechanicalsuser.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 交易明细列表用的加载更多列表（布局中的名字），行为同 SwipeRecyclerView
 */
public class SwipeTranRecyclerView extends SwipeRecyclerView {

    public SwipeTranRecyclerView(Context context) {
        super(context);
    }

    public SwipeTranRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
