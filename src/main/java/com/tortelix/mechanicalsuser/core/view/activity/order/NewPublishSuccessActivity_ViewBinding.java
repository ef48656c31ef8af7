/*
 * Binds NewPublishSuccessActivity's four text views from its layout and sends taps on the two
 * button views to the activity's onClick. The constructor does the lookups and wires the
 * listeners; unbind() clears the activity's fields and detaches the listeners, and it throws if it
 * is called a second time.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class NewPublishSuccessActivity_ViewBinding implements Unbinder {
  private NewPublishSuccessActivity target;

  private View viewMyOrderTv;

  private View viewBackHomeTv;

  @UiThread
  public NewPublishSuccessActivity_ViewBinding(NewPublishSuccessActivity target) {
    // Searches from the window's decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPublishSuccessActivity_ViewBinding(final NewPublishSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // The uncast view is kept in viewMyOrderTv so unbind() can remove its listener after the
    // activity field has been cleared.
    view = Utils.findRequiredView(source, R.id.my_order_tv, "field 'myOrderTv' and method 'onClick'");
    target.myOrderTv = Utils.castView(view, R.id.my_order_tv, "field 'myOrderTv'", TextView.class);
    viewMyOrderTv = view;
    // Both buttons share onClick, which tells them apart by view id. The debouncing listener drops
    // bursts of repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home_tv, "field 'backHomeTv' and method 'onClick'");
    target.backHomeTv = Utils.castView(view, R.id.back_home_tv, "field 'backHomeTv'", TextView.class);
    viewBackHomeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPublishSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any later unbind() fail at the check
    // above.
    this.target = null;

    target.stateTv = null;
    target.descTv = null;
    target.myOrderTv = null;
    target.backHomeTv = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewMyOrderTv.setOnClickListener(null);
    viewMyOrderTv = null;
    viewBackHomeTv.setOnClickListener(null);
    viewBackHomeTv = null;
  }
}
