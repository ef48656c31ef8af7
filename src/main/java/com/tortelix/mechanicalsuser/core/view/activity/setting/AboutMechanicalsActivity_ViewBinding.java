/*
 * Connects AboutMechanicalsActivity's three view fields to views in its layout, and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, which throws when an id is missing or
 * has the wrong type and names the field in its message.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class AboutMechanicalsActivity_ViewBinding implements Unbinder {
  private AboutMechanicalsActivity target;

  @UiThread
  public AboutMechanicalsActivity_ViewBinding(AboutMechanicalsActivity target) {
    // Searches the activity's whole decor view; the two-argument constructor can search any given
    // root view instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMechanicalsActivity_ViewBinding(AboutMechanicalsActivity target, View source) {
    this.target = target;

    target.logIcon = Utils.findRequiredViewAsType(source, R.id.log_icon, "field 'logIcon'", ImageView.class);
    target.versonName = Utils.findRequiredViewAsType(source, R.id.verson_name, "field 'versonName'", TextView.class);
    target.serviceCall = Utils.findRequiredViewAsType(source, R.id.service_call, "field 'serviceCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMechanicalsActivity target = this.target;
    // unbind may run only once, because target is set to null right after this check and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logIcon = null;
    target.versonName = null;
    target.serviceCall = null;
  }
}
