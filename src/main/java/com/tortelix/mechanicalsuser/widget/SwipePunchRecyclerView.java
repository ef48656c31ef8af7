/*
 * Load-more list under its own layout name, with no behaviour beyond SwipeRecyclerView.
 */
package com.tortelix.mechanicalsuser.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 打卡记录列表用的加载更多列表（布局中的名字），行为同 SwipeRecyclerView
 */
public class SwipePunchRecyclerView extends SwipeRecyclerView {

    public SwipePunchRecyclerView(Context context) {
        super(context);
    }

    public SwipePunchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
