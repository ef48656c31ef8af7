/*
 * Connects an UnPayListHolder.ViewHolder to the nine views of an unpaid-order row, and releases
 * them again. The constructor finds each view by id in the source view, casts it to its declared
 * type and stores it in the holder. unbind nulls the same nine fields and can run only once per
 * binding.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class UnPayListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind finds null here and throws IllegalStateException.
   */
  private UnPayListHolder.ViewHolder target;

  @UiThread
  public UnPayListHolder$ViewHolder_ViewBinding(UnPayListHolder.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. The row layout must contain all nine ids with matching view types,
    // or binding fails with the quoted field name.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.projectTotal = Utils.findRequiredViewAsType(source, R.id.project_total, "field 'projectTotal'", TextView.class);
    target.orderStatue = Utils.findRequiredViewAsType(source, R.id.order_statue, "field 'orderStatue'", TextView.class);
    target.finishStatue = Utils.findRequiredViewAsType(source, R.id.finish_statue, "field 'finishStatue'", TextView.class);
    target.stopStatue = Utils.findRequiredViewAsType(source, R.id.stop_statue, "field 'stopStatue'", TextView.class);
    target.vehiclesCar = Utils.findRequiredViewAsType(source, R.id.vehicles_car, "field 'vehiclesCar'", TextView.class);
    target.toPay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'toPay'", TextView.class);
    target.statueRl = Utils.findRequiredViewAsType(source, R.id.statue_rl, "field 'statueRl'", RelativeLayout.class);
    target.orderLl = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'orderLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnPayListHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the holder.
    this.target = null;

    target.nameTv = null;
    target.projectTotal = null;
    target.orderStatue = null;
    target.finishStatue = null;
    target.stopStatue = null;
    target.vehiclesCar = null;
    target.toPay = null;
    target.statueRl = null;
    target.orderLl = null;
  }
}
