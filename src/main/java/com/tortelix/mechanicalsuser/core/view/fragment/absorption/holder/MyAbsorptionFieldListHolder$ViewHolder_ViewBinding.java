/*
 * Binds and releases the views of one row shown by MyAbsorptionFieldListHolder.ViewHolder. The
 * constructor looks up each view by its resource id inside the row view and stores it on the
 * holder's fields. unbind clears those fields and may run only once per binding.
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

public class MyAbsorptionFieldListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private MyAbsorptionFieldListHolder.ViewHolder target;

  /**
   * Runs on the UI thread while the row is created, before any data is bound into the fields.
   */
  @UiThread
  public MyAbsorptionFieldListHolder$ViewHolder_ViewBinding(
      MyAbsorptionFieldListHolder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type, and the quoted text names the field in that error. An edited item layout therefore
    // fails when the row is created, not later during binding.
    target.itemAbsorptionSelectIv = Utils.findRequiredViewAsType(source, R.id.item_absorption_select_iv, "field 'itemAbsorptionSelectIv'", ImageView.class);
    target.itemAbsorptionSelectRl = Utils.findRequiredViewAsType(source, R.id.item_absorption_select_rl, "field 'itemAbsorptionSelectRl'", RelativeLayout.class);
    target.itemAbsorptionName = Utils.findRequiredViewAsType(source, R.id.item_absorption_name, "field 'itemAbsorptionName'", TextView.class);
    target.normalUse = Utils.findRequiredViewAsType(source, R.id.normal_use, "field 'normalUse'", TextView.class);
    target.used = Utils.findRequiredViewAsType(source, R.id.used, "field 'used'", TextView.class);
    target.businessUsual = Utils.findRequiredViewAsType(source, R.id.business_usual, "field 'businessUsual'", TextView.class);
    target.businessSuspended = Utils.findRequiredViewAsType(source, R.id.business_suspended, "field 'businessSuspended'", TextView.class);
    target.notStationed = Utils.findRequiredViewAsType(source, R.id.not_stationed, "field 'notStationed'", TextView.class);
    target.itemAbsorptionAddress = Utils.findRequiredViewAsType(source, R.id.item_absorption_address, "field 'itemAbsorptionAddress'", TextView.class);
    target.itemAbsorptionContent = Utils.findRequiredViewAsType(source, R.id.item_absorption_content, "field 'itemAbsorptionContent'", TextView.class);
    target.itemAbsorptionPointOut = Utils.findRequiredViewAsType(source, R.id.item_absorption_point_out, "field 'itemAbsorptionPointOut'", TextView.class);
    target.chooseMoreLl = Utils.findRequiredViewAsType(source, R.id.choose_more_ll, "field 'chooseMoreLl'", LinearLayout.class);
    target.itemAbsorptionLl = Utils.findRequiredViewAsType(source, R.id.item_absorption_ll, "field 'itemAbsorptionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and nulled before the views are cleared, so a second call reaches the
    // check above and throws instead of clearing twice.
    MyAbsorptionFieldListHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets a discarded row's views be collected while the holder
    // object is still reachable.
    target.itemAbsorptionSelectIv = null;
    target.itemAbsorptionSelectRl = null;
    target.itemAbsorptionName = null;
    target.normalUse = null;
    target.used = null;
    target.businessUsual = null;
    target.businessSuspended = null;
    target.notStationed = null;
    target.itemAbsorptionAddress = null;
    target.itemAbsorptionContent = null;
    target.itemAbsorptionPointOut = null;
    target.chooseMoreLl = null;
    target.itemAbsorptionLl = null;
  }
}
