/*
 * Connects the eleven views of one driver row to the fields of
 * DriverManagerListerHolder.ViewHolder, and later clears them. The constructor finds each id under
 * the given root view with ButterKnife's Utils. It throws an exception that names the field when a
 * required view is missing or has the wrong type. unbind then nulls the same fields and can
 * succeed only once for each instance.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class DriverManagerListerHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private DriverManagerListerHolder.ViewHolder target;

  @UiThread
  public DriverManagerListerHolder$ViewHolder_ViewBinding(DriverManagerListerHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup runs against source, so source must be the inflated row that contains all eleven
    // ids. The quoted field name only appears in the exception message.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.carNo = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'carNo'", TextView.class);
    target.driverPhoneImg = Utils.findRequiredViewAsType(source, R.id.driver_phone_img, "field 'driverPhoneImg'", ImageView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    target.carCapacity = Utils.findRequiredViewAsType(source, R.id.car_capacity, "field 'carCapacity'", TextView.class);
    target.carAccount = Utils.findRequiredViewAsType(source, R.id.car_account, "field 'carAccount'", TextView.class);
    // lineView is found as a plain View, so any view type under that id is accepted.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.fireDriver = Utils.findRequiredViewAsType(source, R.id.fire_driver, "field 'fireDriver'", TextView.class);
    target.carRecord = Utils.findRequiredViewAsType(source, R.id.car_record, "field 'carRecord'", TextView.class);
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverManagerListerHolder.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the holder once unbind
    // returns.
    this.target = null;

    target.headImg = null;
    target.carNo = null;
    target.driverPhoneImg = null;
    target.ownerName = null;
    target.carCapacity = null;
    target.carAccount = null;
    target.lineView = null;
    target.fireDriver = null;
    target.carRecord = null;
    target.evaluate = null;
    target.rootRl = null;
  }
}
