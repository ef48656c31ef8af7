/*
 * Span for a clickable stretch of text: taps go to the optional listener, and drawing uses the
 * color_E74F18_100 resource with no underline.
 */
package com.tortelix.mechanicalsuser.callback;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tortelix.mechanicalsuser.R;

/**
 * 可点击的文字：点击交给 listener，文字为链接色、无下划线
 */
public class LinkSpan extends ClickableSpan {

    /**
     * Used only to resolve the link colour each time the span is drawn.
     */
    private Activity activity;
    private View.OnClickListener listener;

    public LinkSpan(Activity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(activity, R.color.color_E74F18_100));
        ds.setUnderlineText(false);
    }
}
