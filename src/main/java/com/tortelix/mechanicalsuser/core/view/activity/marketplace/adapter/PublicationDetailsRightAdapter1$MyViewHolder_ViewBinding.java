/*
 * Connects a PublicationDetailsRightAdapter1 row holder to its views with ButterKnife. The
 * constructor finds text_tv and root inside the row view and stores them on the holder, and unbind
 * clears both fields again. Unbind may run only once for each binding.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class PublicationDetailsRightAdapter1$MyViewHolder_ViewBinding implements Unbinder {
  private PublicationDetailsRightAdapter1.MyViewHolder target;

  @UiThread
  public PublicationDetailsRightAdapter1$MyViewHolder_ViewBinding(
      PublicationDetailsRightAdapter1.MyViewHolder target, View source) {
    this.target = target;

    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicationDetailsRightAdapter1.MyViewHolder target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
    target.root = null;
  }
}
