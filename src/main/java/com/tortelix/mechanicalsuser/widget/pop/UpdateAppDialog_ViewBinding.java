/*
 * Binds an UpdateAppDialog to its views. The one-argument constructor searches the dialog's decor
 * view, and the two-argument one searches any given root. It fills the dialog's eight view fields
 * and routes clicks on the update-now and ignore buttons to onClick, which tells them apart by id.
 * unbind nulls the fields, detaches both listeners, and throws if the binding was already cleared.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class UpdateAppDialog_ViewBinding implements Unbinder {
    private UpdateAppDialog target;

    private View viewUpdateNowTv;
    private View viewIgnoreUpdateTv;

    @UiThread
    public UpdateAppDialog_ViewBinding(UpdateAppDialog target) {
        // The dialog's window must exist at the time of binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateAppDialog_ViewBinding(final UpdateAppDialog target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        // Update now and ignore keep their views in separate fields so unbind can remove each
        // listener.
        view = Utils.findRequiredView(source, R.id.update_now_tv, "field 'updateNowTv' and method 'onClick'");
        target.updateNowTv = Utils.castView(view, R.id.update_now_tv, "field 'updateNowTv'", TextView.class);
        viewUpdateNowTv = view;
        // Debounced, so a double tap on update now reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.ignore_update_tv, "field 'ignoreUpdateTv' and method 'onClick'");
        target.ignoreUpdateTv = Utils.castView(view, R.id.ignore_update_tv, "field 'ignoreUpdateTv'", TextView.class);
        viewIgnoreUpdateTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        target.descLl = Utils.findRequiredViewAsType(source, R.id.desc_ll, "field 'descLl'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
        target.progressLl = Utils.findRequiredViewAsType(source, R.id.progress_ll, "field 'progressLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateAppDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind reaches the guard above.
        this.target = null;

        target.titleTv = null;
        target.descTv = null;
        target.updateNowTv = null;
        target.ignoreUpdateTv = null;
        target.descLl = null;
        target.progressBar = null;
        target.progressTv = null;
        target.progressLl = null;

        // Detaching the listeners drops their references to the dialog.
        viewUpdateNowTv.setOnClickListener(null);
        viewUpdateNowTv = null;
        viewIgnoreUpdateTv.setOnClickListener(null);
        viewIgnoreUpdateTv = null;
    }
}
