package com.zyao89.view.zloading;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for ZLoading's ZLoadingTextView (com.zyao89:zloading, served by no registry): the
 * hint text under the loading mark, in the colour given by setColorFilter.
 */
public class ZLoadingTextView extends TextView {

    public ZLoadingTextView(Context context) {
        super(context);
    }

    public ZLoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorFilter(int color, PorterDuff.Mode mode) {
        setTextColor(color);
    }
}
