/*
 * Binds GivenVouchersOrderActivity's four annotated fields to views in its layout and attaches no
 * click listeners. unbind only clears those fields and may run once.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class GivenVouchersOrderActivity_ViewBinding implements Unbinder {
  private GivenVouchersOrderActivity target;

  @UiThread
  public GivenVouchersOrderActivity_ViewBinding(GivenVouchersOrderActivity target) {
    // The decor view of the activity's window is the root that gets searched, so this must come
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GivenVouchersOrderActivity_ViewBinding(GivenVouchersOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class.
    target.goodEarthStampsTv = Utils.findRequiredViewAsType(source, R.id.good_earth_stamps_tv, "field 'goodEarthStampsTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GivenVouchersOrderActivity target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodEarthStampsTv = null;
    target.totalTv = null;
    target.dateTimeTv = null;
    target.fragmentLayout = null;
  }
}
