/*
 * Binds AbnormalPendingPaymentActivity's annotated view fields by id inside a root view and routes
 * clicks on the pay button to onViewClicked. unbind reverses this by clearing every field and the
 * click listener, and it may be called only once.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class AbnormalPendingPaymentActivity_ViewBinding implements Unbinder {
  private AbnormalPendingPaymentActivity target;

  private View viewActivityAbsorptionButRl;

  @UiThread
  public AbnormalPendingPaymentActivity_ViewBinding(AbnormalPendingPaymentActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalPendingPaymentActivity_ViewBinding(final AbnormalPendingPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    target.activityAbsorptionAmountSum = Utils.findRequiredViewAsType(source, R.id.activity_absorption_amount_sum, "field 'activityAbsorptionAmountSum'", TextView.class);
    target.activityAbsorptionButTv = Utils.findRequiredViewAsType(source, R.id.activity_absorption_but_tv, "field 'activityAbsorptionButTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_absorption_but_rl, "field 'activityAbsorptionButRl' and method 'onViewClicked'");
    target.activityAbsorptionButRl = Utils.castView(view, R.id.activity_absorption_but_rl, "field 'activityAbsorptionButRl'", RelativeLayout.class);
    // The button view is kept so unbind can remove its listener later.
    viewActivityAbsorptionButRl = view;
    // The debouncing listener ignores a click that arrives before the reset posted after the
    // previous click has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.activityAbsorptionLl = Utils.findRequiredViewAsType(source, R.id.activity_absorption_ll, "field 'activityAbsorptionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalPendingPaymentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContent = null;
    target.activityAbsorptionAmountSum = null;
    target.activityAbsorptionButTv = null;
    target.activityAbsorptionButRl = null;
    target.activityAbsorptionLl = null;

    // Detaching the listener drops the view's reference to the old target.
    viewActivityAbsorptionButRl.setOnClickListener(null);
    viewActivityAbsorptionButRl = null;
  }
}
