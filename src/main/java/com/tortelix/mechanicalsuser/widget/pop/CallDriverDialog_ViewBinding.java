/*
 * Connects a CallDriverDialog to its layout. It finds the number and cancel views, stores the
 * number view in the dialog's field, and routes clicks on both views to onViewClicked through
 * debouncing listeners. unbind reverses this once.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class CallDriverDialog_ViewBinding implements Unbinder {
    private CallDriverDialog target;

    private View callNumberView;
    private View cancelView;

    @UiThread
    public CallDriverDialog_ViewBinding(CallDriverDialog target) {
        // Searches the dialog's window decor view, so the window must already exist when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallDriverDialog_ViewBinding(final CallDriverDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.call_number, "field 'callNumber' and method 'onViewClicked'");
        target.callNumber = Utils.castView(view, R.id.call_number, "field 'callNumber'", TextView.class);
        callNumberView = view;
        // The debouncing listener drops further clicks that arrive right after a handled one, so a
        // double tap dials only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CallDriverDialog target = this.target;
        // A second unbind fails here, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.callNumber = null;

        callNumberView.setOnClickListener(null);
        callNumberView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
