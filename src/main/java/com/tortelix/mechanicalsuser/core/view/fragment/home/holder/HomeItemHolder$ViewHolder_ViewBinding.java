/*
 * Connects the ten views of a home list row to the fields of HomeItemHolder.ViewHolder, and later
 * clears them. The constructor finds each id under source through ButterKnife's Utils, which
 * throws with the field name when a view is missing or has the wrong type. unbind nulls the same
 * fields and can succeed only once.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class HomeItemHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder, kept until unbind sets it to null; that null is the guard against a second
   * unbind.
   */
  private HomeItemHolder.ViewHolder target;

  @UiThread
  public HomeItemHolder$ViewHolder_ViewBinding(HomeItemHolder.ViewHolder target, View source) {
    this.target = target;

    // All lookups go through the required variants, so source must be a row that contains every
    // one of these ids.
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
    HomeItemHolder.ViewHolder target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the binding holds no reference to the holder even though the field clearing
    // follows.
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
