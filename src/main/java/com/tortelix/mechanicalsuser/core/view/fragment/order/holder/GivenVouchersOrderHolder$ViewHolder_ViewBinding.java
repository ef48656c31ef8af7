/*
 * Binds the twelve view fields of a GivenVouchersOrderHolder.ViewHolder from an inflated item
 * view, then clears them again. The constructor fills each field by resource ID. unbind() nulls
 * the same fields so the holder stops referencing the views, and it may run only once per binding.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class GivenVouchersOrderHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value means the binding has already been
   * released.
   */
  private GivenVouchersOrderHolder.ViewHolder holder;

  @UiThread
  public GivenVouchersOrderHolder$ViewHolder_ViewBinding(GivenVouchersOrderHolder.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws, naming the field, if the ID is absent from source or the view is not of
    // the requested class, so the layout must hold all twelve IDs with matching view types.
    holder.sfGoodEarthStampsTv = Utils.findRequiredViewAsType(source, R.id.sf_good_earth_stamps_tv, "field 'sfGoodEarthStampsTv'", TextView.class);
    holder.sfBadEarthStampsTv = Utils.findRequiredViewAsType(source, R.id.sf_bad_earth_stamps_tv, "field 'sfBadEarthStampsTv'", TextView.class);
    holder.orderIdTv = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIdTv'", TextView.class);
    holder.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
    holder.goodEarthStampsTv = Utils.findRequiredViewAsType(source, R.id.good_earth_stamps_tv, "field 'goodEarthStampsTv'", TextView.class);
    holder.goodStampsDescTv = Utils.findRequiredViewAsType(source, R.id.good_stamps_desc_tv, "field 'goodStampsDescTv'", TextView.class);
    holder.badEarthStampsTv = Utils.findRequiredViewAsType(source, R.id.bad_earth_stamps_tv, "field 'badEarthStampsTv'", TextView.class);
    holder.badStampsDescTv = Utils.findRequiredViewAsType(source, R.id.bad_stamps_desc_tv, "field 'badStampsDescTv'", TextView.class);
    holder.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    holder.dueOutStampsTv = Utils.findRequiredViewAsType(source, R.id.due_out_stamps_tv, "field 'dueOutStampsTv'", TextView.class);
    holder.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", CardView.class);
    holder.realMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_money_tv, "field 'realMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GivenVouchersOrderHolder.ViewHolder holder = this.holder;
    // A second unbind() finds the reference already null and throws instead of silently doing
    // nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared; dropping it is what makes a repeated
    // call hit the check above.
    this.holder = null;

    holder.sfGoodEarthStampsTv = null;
    holder.sfBadEarthStampsTv = null;
    holder.orderIdTv = null;
    holder.dateTimeTv = null;
    holder.goodEarthStampsTv = null;
    holder.goodStampsDescTv = null;
    holder.badEarthStampsTv = null;
    holder.badStampsDescTv = null;
    holder.totalMoneyTv = null;
    holder.dueOutStampsTv = null;
    holder.actionView = null;
    holder.realMoneyTv = null;
  }
}
