/*
 * Bottom popup showing the pop_list_view layout at full width and content height. The constructor
 * dims the activity window to 0.6 alpha, inflates and binds the layout, then shows it at the
 * window's bottom centre. Callers therefore get a popup that is already visible once construction
 * ends. The dismiss listener sets the alpha back to 1.0.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;

public class ListPopWindow extends PopupWindow {
    private View contentView;
    Activity activity;
    private Unbinder unbinder;
    private Window window;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams windowParams;

    SingleCallback<String> callback;

    public ListPopWindow(Activity activity, SingleCallback<String> callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;

        initView();
        // initView must run first, because getContentView returns the layout that initView sets.
        showAtBottom(getContentView());
    }

    public void initView() {
        window = activity.getWindow();
        // Kept so setBackgroundAlpha can edit this same attribute object and push it back with
        // setAttributes.
        windowParams = window.getAttributes();
        // Dimming is applied before the content is shown, and only the dismiss listener undoes it.
        setBackgroundAlpha(true);
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_list_view, null);
        unbinder = ButterKnife.bind(ListPopWindow.this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        // 设置弹出窗体的背景
        setAnimationStyle(R.style.AppTheme);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOnDismissListener(() -> setBackgroundAlpha(false));
    }

    public void showAtBottom(View view) {
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                0);
    }

    private void setBackgroundAlpha(boolean selected) {
        if (selected) {
            windowParams.alpha = 0.6f;
        } else {
            windowParams.alpha = 1.0f;
        }
        window.setAttributes(windowParams);
    }
}
