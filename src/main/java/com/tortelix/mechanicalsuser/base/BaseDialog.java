/*
 * Base for the app's dialogs: onCreate inflates the layout a subclass names, binds its annotated
 * views with ButterKnife, stretches the window to full width with wrapped height, places it by
 * getGravity and, when hasWindowAnimation returns true, applies the main_menu_animStyle window
 * animation, then calls initView. The binding follows window attachment: detaching unbinds and
 * clears unbinder, and a later attach binds again.
 */
package com.tortelix.mechanicalsuser.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortelix.mechanicalsuser.R;

public abstract class BaseDialog extends Dialog {
    protected Context context;
    protected Unbinder unbinder;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the annotated views up
        // in this layout.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        Window win = getWindow();
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        win.setGravity(getGravity());
        if (hasWindowAnimation()) {
            win.setWindowAnimations(R.style.main_menu_animStyle);
        }
        // initView runs last, so subclasses see bound views and a sized window.
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onCreate runs only once, so views unbound at a previous detach are bound again here.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unbinder is null if the dialog was never created or is already unbound, so it is only unbound when set.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected boolean hasWindowAnimation() {
        return false;
    }

    protected abstract void initView();
}
