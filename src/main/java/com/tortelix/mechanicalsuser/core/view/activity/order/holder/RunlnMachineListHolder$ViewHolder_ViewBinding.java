/*
 * Links the four views of a RunlnMachineListHolder row to the holder's fields, and clears them
 * again on unbind.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class RunlnMachineListHolder$ViewHolder_ViewBinding implements Unbinder {

    private RunlnMachineListHolder.ViewHolder target;

    /**
     * Each findRequiredViewAsType call looks up a view by its id, and the description string names
     * the field in the error raised when the view is missing or has the wrong type.
     */
    @UiThread
    public RunlnMachineListHolder$ViewHolder_ViewBinding(RunlnMachineListHolder.ViewHolder target, View source) {
        this.target = target;
        target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
        target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.toPay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'toPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RunlnMachineListHolder.ViewHolder target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is set to null before the fields are cleared, which is what makes a repeat call
        // fail.
        this.target = null;
        target.carNumber = null;
        target.ownerName = null;
        target.ivPhone = null;
        target.toPay = null;
    }
}
