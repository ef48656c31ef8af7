/*
 * Connects UnitPriceModificationsActivity's input field and confirm button to its layout views. A
 * debounced click on the button calls onViewClicked. The bound view is kept so that unbind can
 * later remove its click listener.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class UnitPriceModificationsActivity_ViewBinding implements Unbinder {
    private UnitPriceModificationsActivity target;
    /**
     * Holds the confirm button so that unbind can detach its listener.
     */
    private View view;

    @UiThread
    public UnitPriceModificationsActivity_ViewBinding(UnitPriceModificationsActivity target) {
        // Without an explicit source view, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnitPriceModificationsActivity_ViewBinding(UnitPriceModificationsActivity target, View source) {
        this.target = target;

        target.enterNumEt = Utils.findRequiredViewAsType(source, R.id.enter_num_et, "field 'enterNumEt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        this.view = view;
        // DebouncingOnClickListener ignores rapid repeat taps, which limits how often
        // onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnitPriceModificationsActivity target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.enterNumEt = null;
        target.sureTv = null;

        // Removing the listener stops a late click from calling into the activity after unbinding.
        view.setOnClickListener(null);
        view = null;
    }
}
