/*
 * Fills the five widget fields of ExceptionOrderHolder.ViewHolder from a row view and clears them
 * again. ButterKnife.bind in that holder's constructor finds this class by name and runs its
 * constructor, where each required lookup throws if an id is missing or has another widget type.
 * unbind nulls the target first, so a second call throws IllegalStateException, and then releases
 * the five fields.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ExceptionOrderHolder$ViewHolder_ViewBinding implements Unbinder {
    private ExceptionOrderHolder.ViewHolder target;

    @UiThread
    public ExceptionOrderHolder$ViewHolder_ViewBinding(ExceptionOrderHolder.ViewHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.projectTotal = Utils.findRequiredViewAsType(source, R.id.project_total, "field 'projectTotal'", TextView.class);
        target.projectTotal1 = Utils.findRequiredViewAsType(source, R.id.project_total1, "field 'projectTotal1'", TextView.class);
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExceptionOrderHolder.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameTv = null;
        target.projectTotal = null;
        target.projectTotal1 = null;
        target.errorTv = null;
        target.rootLl = null;
    }
}
