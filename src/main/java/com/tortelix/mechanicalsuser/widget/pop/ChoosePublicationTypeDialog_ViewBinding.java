/*
 * Connects a ChoosePublicationTypeDialog to its layout. It stores the recycler view and the delete
 * area in the dialog's fields and sends delete-area clicks to onViewClicked. unbind nulls both
 * fields and removes the listener, and may run only once.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ChoosePublicationTypeDialog_ViewBinding implements Unbinder {
    private ChoosePublicationTypeDialog target;

    private View deleteRlView;

    @UiThread
    public ChoosePublicationTypeDialog_ViewBinding(ChoosePublicationTypeDialog target) {
        // Uses the dialog window's decor view as the search root, so the window must exist first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoosePublicationTypeDialog_ViewBinding(final ChoosePublicationTypeDialog target,
                                                   View source) {
        this.target = target;

        View view;
        // Throws if R.id.recyclerView is absent or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.delete_rl, "field 'deleteRl' and method 'onViewClicked'");
        target.deleteRl = Utils.castView(view, R.id.delete_rl, "field 'deleteRl'", RelativeLayout.class);
        deleteRlView = view;
        // Debounced, so a quick second tap on the delete area is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePublicationTypeDialog target = this.target;
        // Guards against a second unbind; the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.deleteRl = null;

        deleteRlView.setOnClickListener(null);
        deleteRlView = null;
    }
}
