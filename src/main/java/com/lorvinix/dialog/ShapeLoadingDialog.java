/*
 * Loading dialog built around a LoadingView that shows itself from its constructor and closes
 * itself after 15 seconds. showDialog sizes the window, sets the background and registers a
 * dismiss listener, then posts dismissRunnable on the LoadingView with a delay. The listener
 * removes that pending callback and unbinds the views, so a dialog closed earlier by hand leaves
 * no timed dismissal queued.
 */
package com.lorvinix.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.lorvinix.dialog.anim.LoadingView;

import trecyclerview.com.mvvm.R;

public class ShapeLoadingDialog extends BaseDialog{

    LoadingView loadingView;

    public ShapeLoadingDialog(Context context) {
        super(context, R.layout.dialog_shape_loading);
        loadingView = (LoadingView)contentView.findViewById(R.id.loading_v);
        showDialog();
    }

    public void setDescText(String text){
        loadingView.setDescText(text);
    }
    /**
     * Posted on loadingView, so it runs on that view's thread once the delay has passed.
     */
    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if(loadingView != null){
                dismiss();
            }
        }
    };

    // 15 秒后自动关闭
    private void scheduleAutoDismiss() {
        // 15 * 1000 = 15000 milliseconds, the delay in milliseconds that postDelayed expects.
        int time = 15 * 1000;
        loadingView.postDelayed(dismissRunnable,time);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void showDialog() {
        show();
        WindowManager.LayoutParams dialogParams = getWindow().getAttributes();
        dialogParams.width = getScreenWidth(context) * 2 / 3;
        getWindow().setAttributes(dialogParams);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.loading_bg));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                loadingView.removeCallbacks(dismissRunnable);
                unbindViews();
            }
        });
        scheduleAutoDismiss();
    }
}
