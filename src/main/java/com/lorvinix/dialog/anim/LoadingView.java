/*
 * Vertical, centred view with an AVLoadingIndicatorView above a white, centred description line;
 * setDescText changes the text after creation.
 */
package com.lorvinix.dialog.anim;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvinix.loading.AVLoadingIndicatorView;

/**
 * 加载动画加一行描述文字，ShapeLoadingDialog 使用
 */
public class LoadingView extends LinearLayout {

    private final TextView descText;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 48 dp is converted to pixels. The indicator is size wide and half as tall, e.g. 96 x 48
        // px at density 2.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        addView(new AVLoadingIndicatorView(context), new LayoutParams(size, size / 2));
        descText = new TextView(context);
        descText.setTextColor(Color.WHITE);
        descText.setGravity(Gravity.CENTER);
        addView(descText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDescText(String text) {
        descText.setText(text);
    }
}
