/*
 * Connects a home-list row's views to HomeList1Adapter.ViewHolder: one image, a title, year,
 * hours, province and city, a new-stores tag, an instalment tag, two prices and an enquiry label.
 * The constructor looks each one up by id in the row view and checks its type. unbind sets all ten
 * fields to null and may run only once.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class HomeList1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeList1Adapter.ViewHolder target;

  @UiThread
  public HomeList1Adapter$ViewHolder_ViewBinding(HomeList1Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws if the id is missing from the row layout or the view has a different class.
    // Binding therefore fails on the first of the ten views that does not match, and the fields
    // after it are not set.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
    target.provinceCityTv = Utils.findRequiredViewAsType(source, R.id.province_city_tv, "field 'provinceCityTv'", TextView.class);
    target.newStoresTv = Utils.findRequiredViewAsType(source, R.id.new_stores_tv, "field 'newStoresTv'", TextView.class);
    target.canInstalmentTv = Utils.findRequiredViewAsType(source, R.id.can_instalment_tv, "field 'canInstalmentTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceInstalmentTv = Utils.findRequiredViewAsType(source, R.id.price_instalment_tv, "field 'priceInstalmentTv'", TextView.class);
    target.enquiryTv = Utils.findRequiredViewAsType(source, R.id.enquiry_tv, "field 'enquiryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeList1Adapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the holder fields, so a repeated call stops at the check above.
    this.target = null;

    target.imgIv = null;
    target.titleTv = null;
    target.yearTv = null;
    target.hourTv = null;
    target.provinceCityTv = null;
    target.newStoresTv = null;
    target.canInstalmentTv = null;
    target.priceTv = null;
    target.priceInstalmentTv = null;
    target.enquiryTv = null;
  }
}
