/*
 * Connects a MyInvoiceListHolder.ViewHolder to its item view: the constructor looks up the
 * unit-name TextView and the root LinearLayout by id and stores them in the holder, and unbind
 * clears them again.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.receipt.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class MyInvoiceListHolder$ViewHolder_ViewBinding implements Unbinder {
    private MyInvoiceListHolder.ViewHolder target;

    @UiThread
    public MyInvoiceListHolder$ViewHolder_ViewBinding(MyInvoiceListHolder.ViewHolder target, View source) {
        this.target = target;

        // These are required lookups: a missing id or a view of another type throws instead of
        // leaving the field null.
        target.nameOfUnit = Utils.findRequiredViewAsType(source, R.id.name_of_unit, "field 'nameOfUnit'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInvoiceListHolder.ViewHolder target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameOfUnit = null;
        target.rootLl = null;
    }
}
