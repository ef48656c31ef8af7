package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * Stand-in for ZLoading's ZLoadingDialog (com.zyao89:zloading, served by no registry), with the
 * setters the app calls: setLoadingColor, setCanceledOnTouchOutside, setHintTextColor,
 * setDialogBackgroundColor, dismiss(), cancel().
 * It builds a Dialog holding a ZLoadingView over a ZLoadingTextView.
 */
public class ZLoadingDialog {

    /**
     * The Dialog is built in the constructor, and this class has no show(), unlike ZLoading's,
     * whose show() creates and shows the dialog; dismiss and cancel act on this Dialog, which this
     * class never shows.
     */
    private final Dialog dialog;
    private final LinearLayout layout;
    private final ZLoadingView loadingView;
    private final ZLoadingTextView hintView;

    public ZLoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(size / 2, size / 2, size / 2, size / 2);
        loadingView = new ZLoadingView(context);
        layout.addView(loadingView, new LinearLayout.LayoutParams(size, size));
        hintView = new ZLoadingTextView(context);
        hintView.setVisibility(View.GONE);
        layout.addView(hintView);
        dialog.setContentView(layout);
        setDialogBackgroundColor(Color.WHITE);
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        loadingView.setLoadingBuilder(type);
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        loadingView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hintView.setText(text);
        hintView.setVisibility(View.VISIBLE);
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        hintView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        layout.setBackgroundColor(color);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void cancel() {
        dialog.cancel();
    }
}
