/*
 * Connects ConfirmOrderActivity's annotated fields to the views under a root view and sends clicks
 * on the navigation, phone and submit views to onViewClicked. Both constructors fill the fields in
 * one pass. Each clickable view is looked up, cast into its field and given a debouncing listener,
 * and the three clickable views are also kept here. unbind uses those kept views to detach the
 * listeners, and it clears every field. It may run only once per binding.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which treats null as already unbound.
     */
    private ConfirmOrderActivity target;

    /**
     * These are kept only so unbind can remove the click listeners it attached.
     */
    private View navigationView;
    private View phoneView;
    private View submitView;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup finds the id under source and casts it; the quoted text names the field in
        // the exception thrown when the view is missing or of another type.
        target.activityAbsorptionName = Utils.findRequiredViewAsType(source, R.id.activity_absorption_name, "field 'activityAbsorptionName'", TextView.class);
        target.businessUsual = Utils.findRequiredViewAsType(source, R.id.business_usual, "field 'businessUsual'", TextView.class);
        target.businessSuspended = Utils.findRequiredViewAsType(source, R.id.business_suspended, "field 'businessSuspended'", TextView.class);
        target.activityAbsorptionSpace = Utils.findRequiredViewAsType(source, R.id.activity_absorption_space, "field 'activityAbsorptionSpace'", TextView.class);
        target.activityAbsorptionAddress = Utils.findRequiredViewAsType(source, R.id.activity_absorption_address, "field 'activityAbsorptionAddress'", TextView.class);
        // Clickable views are found as plain Views first, so the same instance becomes both the
        // typed field and the holder of the listener.
        view = Utils.findRequiredView(source, R.id.activity_absorption_navigation, "field 'activityAbsorptionNavigation' and method 'onViewClicked'");
        target.activityAbsorptionNavigation = Utils.castView(view, R.id.activity_absorption_navigation, "field 'activityAbsorptionNavigation'", LinearLayout.class);
        navigationView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to
        // onViewClicked with the tapped view, whose id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.activityAbsorptionPhoneName = Utils.findRequiredViewAsType(source, R.id.activity_absorption_phone_name, "field 'activityAbsorptionPhoneName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_absorption_phone, "field 'activityAbsorptionPhone' and method 'onViewClicked'");
        target.activityAbsorptionPhone = Utils.castView(view, R.id.activity_absorption_phone, "field 'activityAbsorptionPhone'", LinearLayout.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.absorptionOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.absorption_order_number_tv, "field 'absorptionOrderNumberTv'", TextView.class);
        target.absorptionOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.absorption_order_time_tv, "field 'absorptionOrderTimeTv'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.absorptionGmsmContentTv = Utils.findRequiredViewAsType(source, R.id.absorption_gmsm_content_tv, "field 'absorptionGmsmContentTv'", TextView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.activityAbsorptionAmountSum = Utils.findRequiredViewAsType(source, R.id.activity_absorption_amount_sum, "field 'activityAbsorptionAmountSum'", TextView.class);
        target.activityAbsorptionButTv = Utils.findRequiredViewAsType(source, R.id.activity_absorption_but_tv, "field 'activityAbsorptionButTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_absorption_but_rl, "field 'activityAbsorptionButRl' and method 'onViewClicked'");
        target.activityAbsorptionButRl = Utils.castView(view, R.id.activity_absorption_but_rl, "field 'activityAbsorptionButRl'", RelativeLayout.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.activityAbsorptionLl = Utils.findRequiredViewAsType(source, R.id.activity_absorption_ll, "field 'activityAbsorptionLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of the layout.
        target.activityAbsorptionName = null;
        target.businessUsual = null;
        target.businessSuspended = null;
        target.activityAbsorptionSpace = null;
        target.activityAbsorptionAddress = null;
        target.activityAbsorptionNavigation = null;
        target.activityAbsorptionPhoneName = null;
        target.activityAbsorptionPhone = null;
        target.absorptionOrderNumberTv = null;
        target.absorptionOrderTimeTv = null;
        target.listView = null;
        target.absorptionGmsmContentTv = null;
        target.nsv = null;
        target.activityAbsorptionAmountSum = null;
        target.activityAbsorptionButTv = null;
        target.activityAbsorptionButRl = null;
        target.activityAbsorptionLl = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes.
        navigationView.setOnClickListener(null);
        navigationView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
