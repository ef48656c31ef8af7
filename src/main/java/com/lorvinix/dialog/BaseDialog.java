/*
 * Inflates a layout into a title-less dialog window, binds its views with ButterKnife and offers
 * helpers for size, background, gravity and resource lookup. Both constructors run init, so
 * contentView and unbinder are set before a subclass constructor continues. Bindings follow the
 * window lifecycle: detaching unbinds and nulls the Unbinder, and the next attach binds again
 * against the same contentView. showDialog calls show() before it changes window attributes, then
 * widens the window to two thirds of the screen. Touches outside the window can be swallowed
 * through consumeOutsideTouch, which onTouchEvent checks.
 */
package com.lorvinix.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import trecyclerview.com.mvvm.R;

@SuppressLint("WrongConstant")
public class BaseDialog extends Dialog {

    public Context context;
    public View contentView;
    /**
     * When true, onTouchEvent consumes touches outside the window, so those touches cannot cancel
     * the dialog; false by default.
     */
    public boolean consumeOutsideTouch = false;
    public Unbinder unbinder;
    /**
     * Set only by the three-argument constructor and null otherwise.
     */
    public ItemSelectListener listener;

    public BaseDialog(Context context, int layout) {
        super(context);
        init(context, layout);
    }

    public BaseDialog(Context context, int layout, ItemSelectListener listener) {
        super(context);
        this.listener = listener;
        init(context, layout);
    }

    private void init(Context context, int layout) {
        this.context = context;
        // The no-title feature has to be requested before setContentView on the next lines, or the
        // window rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent; the same view stays in contentView so onAttachedToWindow can
        // bind to it again later.
        contentView = View.inflate(context, layout, null);
        getWindow().setContentView(contentView);
        unbinder = ButterKnife.bind(this, contentView);
    }

    public void onViewReady(){

    }

    @SuppressWarnings("deprecation")
    public void showDialog() {
        show();
        WindowManager.LayoutParams dialogParams = getWindow().getAttributes();
        // Example: on a screen 1080 pixels wide, 1080 * 2 / 3 = 720 pixels; integer division
        // truncates, so a width of 1000 gives 666.
        dialogParams.width = getScreenWidth(context) * 2 / 3;
        getWindow().setAttributes(dialogParams);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_dialog_common));
    }

    /**
     * Reads the full display width in pixels from the default display's metrics, whatever size
     * this dialog's window has.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Nulling the Unbinder makes a second call do nothing and tells onAttachedToWindow to bind
     * again.
     */
    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setTransparentBackground() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     *
     * Set consume setConsumeOutsideTouch, prevent outside touch.
     *
     */
    public void setConsumeOutsideTouch(boolean consume) {
        this.consumeOutsideTouch = consume;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // When the flag is set, outside touches are swallowed before Dialog.onTouchEvent can cancel
        // the dialog; otherwise the base handler applies canceledOnTouchOutside.
        if(consumeOutsideTouch && isTouchOutside(getContext(), event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 判断触摸事件是否在对话框外部
     */
    private boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        // Coordinates are relative to the window, so a touch is outside when it is negative or
        // beyond the decor view size by more than the slop. Example: with slop 8 and width 720, x
        // = -9 or 729 is outside, while x = -8 or 728 is not.
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth()+slop))
                || (y > (decorView.getHeight()+slop));
    }

    public int getColor(@ColorRes int color) {
        return ContextCompat.getColor(context, color);
    }

    public Drawable getDrawable2(@DrawableRes int drawable) {
        return ContextCompat.getDrawable(context, drawable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Views unbound at a previous detach are bound again when the dialog is shown again.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, contentView);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbindViews();
    }

    public void setGravityBottom(boolean bottom){
        // Passing false centers the window rather than keeping its current gravity.
        getWindow().setGravity(bottom ? Gravity.BOTTOM :Gravity.CENTER);
    }

    public interface ItemSelectListener{
        void onItemSelected(int position);
    }
}
