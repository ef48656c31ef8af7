/*
 * Binds the twelve views of a MoreAbsorptionListHolder.ViewHolder from an item view, each looked
 * up by id and checked against its expected type. unbind nulls the same fields again so the holder
 * no longer keeps the views.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.absorption.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class MoreAbsorptionListHolder$ViewHolder_ViewBinding implements Unbinder {
  private MoreAbsorptionListHolder.ViewHolder target;

  @UiThread
  public MoreAbsorptionListHolder$ViewHolder_ViewBinding(MoreAbsorptionListHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type, so
    // the layout must contain all twelve ids.
    target.itemAbsorptionSelectIv = Utils.findRequiredViewAsType(source, R.id.item_absorption_select_iv, "field 'itemAbsorptionSelectIv'", ImageView.class);
    target.itemAbsorptionSelectRl = Utils.findRequiredViewAsType(source, R.id.item_absorption_select_rl, "field 'itemAbsorptionSelectRl'", RelativeLayout.class);
    target.itemAbsorptionName = Utils.findRequiredViewAsType(source, R.id.item_absorption_name, "field 'itemAbsorptionName'", TextView.class);
    target.itemAbsorptionAmount = Utils.findRequiredViewAsType(source, R.id.item_absorption_amount, "field 'itemAbsorptionAmount'", TextView.class);
    target.normalUse = Utils.findRequiredViewAsType(source, R.id.normal_use, "field 'normalUse'", TextView.class);
    target.used = Utils.findRequiredViewAsType(source, R.id.used, "field 'used'", TextView.class);
    target.businessUsual = Utils.findRequiredViewAsType(source, R.id.business_usual, "field 'businessUsual'", TextView.class);
    target.businessSuspended = Utils.findRequiredViewAsType(source, R.id.business_suspended, "field 'businessSuspended'", TextView.class);
    target.notStationed = Utils.findRequiredViewAsType(source, R.id.not_stationed, "field 'notStationed'", TextView.class);
    target.itemAbsorptionAddress = Utils.findRequiredViewAsType(source, R.id.item_absorption_address, "field 'itemAbsorptionAddress'", TextView.class);
    target.itemAbsorptionSpace = Utils.findRequiredViewAsType(source, R.id.item_absorption_space, "field 'itemAbsorptionSpace'", TextView.class);
    target.itemMoreAbsorptionLl = Utils.findRequiredViewAsType(source, R.id.item_more_absorption_ll, "field 'itemMoreAbsorptionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAbsorptionListHolder.ViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields mirror the constructor's assignments one for one, and any view added there
    // needs a matching line here.
    target.itemAbsorptionSelectIv = null;
    target.itemAbsorptionSelectRl = null;
    target.itemAbsorptionName = null;
    target.itemAbsorptionAmount = null;
    target.normalUse = null;
    target.used = null;
    target.businessUsual = null;
    target.businessSuspended = null;
    target.notStationed = null;
    target.itemAbsorptionAddress = null;
    target.itemAbsorptionSpace = null;
    target.itemMoreAbsorptionLl = null;
  }
}
