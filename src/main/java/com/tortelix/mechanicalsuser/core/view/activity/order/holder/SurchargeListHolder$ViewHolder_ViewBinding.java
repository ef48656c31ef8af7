/*
 * Links the plate-number, owner-name and pay views of a SurchargeListHolder row to the holder's
 * fields. unbind clears them again and throws if it is called a second time.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class SurchargeListHolder$ViewHolder_ViewBinding implements Unbinder {

    private SurchargeListHolder.ViewHolder target;

    @UiThread
    public SurchargeListHolder$ViewHolder_ViewBinding(SurchargeListHolder.ViewHolder target, View source) {
        this.target = target;
        target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
        target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
        // No click listener is attached here, because the holder sets its own on toPay in
        // bindData.
        target.toPay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'toPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SurchargeListHolder.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.carNumber = null;
        target.ownerName = null;
        target.toPay = null;
    }
}
