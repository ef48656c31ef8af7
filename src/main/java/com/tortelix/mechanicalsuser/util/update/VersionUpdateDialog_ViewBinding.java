/*
 * Links VersionUpdateDialog's annotated fields to the views with matching ids. Clicks on the
 * confirm and cancel buttons go to the dialog's onClick through ButterKnife's
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and the click listeners,
 * and it can run only once.
 */
package com.tortelix.mechanicalsuser.util.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
    private VersionUpdateDialog target;

    private View viewSureTv;
    private View viewCancelTv;

    @UiThread
    public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target) {
        // Searches from the dialog window's decor view, so the window must exist when binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VersionUpdateDialog_ViewBinding(final VersionUpdateDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id makes ButterKnife throw with the given field
        // description instead of leaving the field null.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        // Both button views are kept so unbind can detach their listeners.
        viewSureTv = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
        // reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        viewCancelTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VersionUpdateDialog target = this.target;
        // A second unbind throws IllegalStateException because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.progressBar = null;
        target.progressTv = null;
        target.sureTv = null;
        target.cancelTv = null;

        // Removing the listeners drops their references to the dialog.
        viewSureTv.setOnClickListener(null);
        viewSureTv = null;
        viewCancelTv.setOnClickListener(null);
        viewCancelTv = null;
    }
}
