/*
 * Fluent builder that wraps an inflated zloading layout in a plain Dialog, set up by loading type,
 * colors, text, text size, background and cancel settings. Setters only store values and return
 * this; build reads them all at once, so a setter called later affects only the next build. The
 * Context is held weakly, and build and createView throw if it has been collected. The builder
 * references one Dialog at a time: build cancels the previous one, show2 reuses the current one or
 * builds a new one, and cancel and dismiss drop the reference.
 */
package com.lorvinix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zyao89.view.zloading.ZLoadingTextView;
import com.zyao89.view.zloading.ZLoadingView;
import com.zyao89.view.zloading.Z_TYPE;

import java.lang.ref.WeakReference;

import trecyclerview.com.mvvm.R;

public class ZLoadingDialogBuilder
{
    private Z_TYPE loadingType;
    /**
     * -1 marks textColor and backgroundColor as unset: text then falls back to color, and the
     * layout background is left as it is. color itself starts at 0.
     */
    private int color, textColor = -1, backgroundColor = -1;
    private String text;
    /**
     * Any value of zero or below sends text to the ZLoadingTextView instead of the plain TextView.
     */
    private float textSize = -1;
    private boolean cancelable = true, canceledOnTouchOutside = true;
    private double dimAmount = 1;

    @NonNull
    private final WeakReference<Context> contextRef;
    private final int    theme;

    private Dialog dialog;

    public ZLoadingDialogBuilder(@NonNull Context ctx, int theme)
    {
        // Held weakly so the builder does not keep the context alive; every use checks
        // isContextGone first.
        contextRef = new WeakReference<>(ctx);
        this.theme = theme;
    }

    public ZLoadingDialogBuilder(@NonNull Context ctx)
    {
        this(ctx, R.style.alert_dialog);
    }

    public ZLoadingDialogBuilder setLoadingType(@NonNull Z_TYPE loadingType)
    {
        this.loadingType = loadingType;
        return this;
    }

    public ZLoadingDialogBuilder setColor(@ColorInt int color)
    {
        this.color = color;
        return this;
    }

    public ZLoadingDialogBuilder setText(String text)
    {
        this.text = text;
        return this;
    }

    public ZLoadingDialogBuilder setTextSize(float textSize)
    {
        this.textSize = textSize;
        return this;
    }

    public ZLoadingDialogBuilder setTextColor(@ColorInt int textColor)
    {
        this.textColor = textColor;
        return this;
    }

    public ZLoadingDialogBuilder setCancelable(boolean cancelable)
    {
        this.cancelable = cancelable;
        return this;
    }

    public ZLoadingDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside)
    {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public ZLoadingDialogBuilder setDimAmount(double dimAmount)
    {
        this.dimAmount = dimAmount;
        return this;
    }

    public ZLoadingDialogBuilder setBackgroundColor(@ColorInt int backgroundColor)
    {
        this.backgroundColor = backgroundColor;
        return this;
    }

    @NonNull
    private View createView()
    {
        if (isContextGone())
        {
            throw new RuntimeException("Context is null...");
        }

        return View.inflate(contextRef.get(), R.layout.z_loading_dialog, null);
    }

    public Dialog build()
    {
        if (isContextGone())
        {
            throw new RuntimeException("Context is null...");
        }
        // Canceling also clears the field before it is replaced, so the builder never references
        // two dialogs at once.
        if (dialog != null){
            cancel();
        }
        dialog = new Dialog(contextRef.get(), theme);
        View view = createView();
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.z_loading);
        // The background drawable takes the alpha of backgroundColor and a SRC_ATOP tint. Example:
        // 0x80FF0000 sets alpha 128 and a red tint.
        if (backgroundColor != -1)
        {
            Drawable drawable = linearLayout.getBackground();
            if (drawable != null)
            {
                drawable.setAlpha(Color.alpha(backgroundColor));
                drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
            }
        }
        ZLoadingView zLoadingView = (ZLoadingView) view.findViewById(R.id.z_loading_view);
        ZLoadingTextView zLoadingTextView = (ZLoadingTextView) view.findViewById(R.id.z_text_view);
        TextView tvText = (TextView) view.findViewById(R.id.z_custom_text_view);
        // The plain TextView is used only when a positive size and non-empty text are both set.
        // Text without a size goes to ZLoadingTextView, and with no text both views stay as the
        // layout defines them.
        if (textSize > 0 && !TextUtils.isEmpty(text))
        {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(text);
            tvText.setTextSize(textSize);
            tvText.setTextColor(textColor == -1 ? color : textColor);
        }
        else if (!TextUtils.isEmpty(text))
        {
            zLoadingTextView.setVisibility(View.VISIBLE);
            zLoadingTextView.setText(text);
            zLoadingTextView.setColorFilter(textColor == -1 ? color : textColor, PorterDuff.Mode.SRC_ATOP);
        }
        zLoadingView.setLoadingBuilder(loadingType);
        // The spinner is always tinted with color, even when only textColor was set.
        zLoadingView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }


    /**
     * An existing dialog is shown as it is, so setter changes made after the first build take
     * effect only once cancel or dismiss has cleared it.
     */
    public void show2(){
        if (dialog != null){
            dialog.show();
        } else {
            build().show();
        }
    }

    /**
     * cancel runs the dialog's cancel path, which notifies a cancel listener before dismissing,
     * while dismiss does not; both drop the reference.
     */
    public void cancel(){
        if (dialog != null){
            dialog.cancel();
        }
        dialog = null;
    }

    public void dismiss(){
        if (dialog != null){
            dialog.dismiss();
        }
        dialog = null;
    }

    private boolean isContextGone()
    {
        return contextRef.get() == null;
    }
}
