/*
 * Shows or hides the soft keyboard for an activity's focused view. It also watches the window's
 * global layouts to report keyboard open and close transitions to a listener. The watcher decides
 * by comparing the bottom of the visible frame with the root view height.
 */
package com.tortelix.mechanicalsuser.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示/隐藏，以及软键盘状态监听
 */
public class KeyboardUtil {

    public interface OnKeyboardListener {
        void onKeyboardChange(boolean isShowing);
    }

    public static void setKeyboardVisible(Activity activity, boolean visible) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view stands in, so hiding still has a window token to
        // use.
        if (view == null) view = activity.getWindow().getDecorView();
        if (visible) {
            // Focus is requested first because showSoftInput acts on the view that holds input
            // focus.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 根据可见区域高度判断软键盘是否弹出（被遮挡超过屏幕高度的 1/4），状态变化时回调
     */
    public static void setKeyboardListener(Activity activity, OnKeyboardListener listener) {
        if (activity == null || listener == null) return;
        final View decorView = activity.getWindow().getDecorView();
        // A one-element array lets the lambda update the last reported state. It starts as hidden,
        // so the first callback fires only once the keyboard appears.
        final boolean[] showing = {false};
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int height = decorView.getRootView().getHeight();
            // Example: root height 2000 and visible bottom 1100 leave 900 hidden, which exceeds
            // 500, so the keyboard counts as showing.
            boolean isShowing = height - rect.bottom > height / 4;
            // The listener is called only on a change, because global layout fires many times
            // without one.
            if (isShowing != showing[0]) {
                showing[0] = isShowing;
                listener.onKeyboardChange(isShowing);
            }
        });
    }
}
