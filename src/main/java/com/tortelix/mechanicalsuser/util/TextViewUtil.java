/*
 * Null-tolerant helpers for reading and writing TextView text, setting a text color from a
 * resource, and toggling a view's visibility.
 */
package com.tortelix.mechanicalsuser.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

/**
 * TextView工具类
 */
public class TextViewUtil {

    /**
     * 去掉首尾空格的文字，控件为空时返回""
     */
    public static String getText(TextView textView) {
        return textView == null ? "" : textView.getText().toString().trim();
    }

    public static void setText(TextView textView, String text) {
        if (textView == null) return;
        // A null string is shown as empty text.
        textView.setText(text == null ? "" : text);
    }

    public static void setTextColorRes(Context context, TextView textView, int colorResId) {
        if (textView == null) return;
        // ContextCompat resolves the color resource id into a color value for the given context;
        // only the TextView is null-checked here.
        textView.setTextColor(ContextCompat.getColor(context, colorResId));
    }

    /**
     * false 时 GONE
     */
    public static void setVisible(View view, boolean visible) {
        if (view == null) return;
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
