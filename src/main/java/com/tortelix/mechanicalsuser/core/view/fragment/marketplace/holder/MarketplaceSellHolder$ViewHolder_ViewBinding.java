/*
 * Generated-style ButterKnife binding for a marketplace sell row. The constructor looks up each
 * view by resource id and stores it in the matching field of MarketplaceSellHolder.ViewHolder.
 * unbind later nulls those fields. ButterKnife.bind in the ViewHolder constructor creates this
 * object, and unbind may run only once.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.marketplace.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class MarketplaceSellHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be nulled; a null value afterwards marks the binding as
   * already cleared.
   */
  private MarketplaceSellHolder.ViewHolder target;

  @UiThread
  public MarketplaceSellHolder$ViewHolder_ViewBinding(MarketplaceSellHolder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in the
    // message, when the id is missing from source or the view is not of the given class.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.carTv = Utils.findRequiredViewAsType(source, R.id.car_tv, "field 'carTv'", TextView.class);
    target.newUpTv = Utils.findRequiredViewAsType(source, R.id.new_up_tv, "field 'newUpTv'", TextView.class);
    target.newCarTv = Utils.findRequiredViewAsType(source, R.id.new_car_tv, "field 'newCarTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.enquiryTv = Utils.findRequiredViewAsType(source, R.id.enquiry_tv, "field 'enquiryTv'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketplaceSellHolder.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.typeTv = null;
    target.nameTv = null;
    target.addressTv = null;
    target.carTv = null;
    target.newUpTv = null;
    target.newCarTv = null;
    target.priceTv = null;
    target.enquiryTv = null;
    target.rootLl = null;
  }
}
