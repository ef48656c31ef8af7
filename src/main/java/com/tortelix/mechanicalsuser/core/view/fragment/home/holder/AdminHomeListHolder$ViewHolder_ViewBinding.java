/*
 * Connects AdminHomeListHolder.ViewHolder in the same way. The constructor stores eight views,
 * found by id in the item view, into the holder's fields. unbind is allowed once; it releases the
 * holder and nulls those eight fields.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class AdminHomeListHolder$ViewHolder_ViewBinding implements Unbinder {
  private AdminHomeListHolder.ViewHolder target;

  /**
   * Each lookup throws when its id is missing from the item layout; the action view must be a
   * CardView and the icon an ImageView.
   */
  @UiThread
  public AdminHomeListHolder$ViewHolder_ViewBinding(AdminHomeListHolder.ViewHolder target,
      View source) {
    this.target = target;

    target.orderTypeIv = Utils.findRequiredViewAsType(source, R.id.order_type_iv, "field 'orderTypeIv'", ImageView.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.typeTv1 = Utils.findRequiredViewAsType(source, R.id.type_tv1, "field 'typeTv1'", TextView.class);
    target.typeTv2 = Utils.findRequiredViewAsType(source, R.id.type_tv2, "field 'typeTv2'", TextView.class);
    target.typeTv3 = Utils.findRequiredViewAsType(source, R.id.type_tv3, "field 'typeTv3'", TextView.class);
    target.typeTv4 = Utils.findRequiredViewAsType(source, R.id.type_tv4, "field 'typeTv4'", TextView.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminHomeListHolder.ViewHolder target = this.target;
    // Throws on a second call, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the holder holds no views and cannot be used for binding.
    target.orderTypeIv = null;
    target.projectNameTv = null;
    target.typeTv = null;
    target.typeTv1 = null;
    target.typeTv2 = null;
    target.typeTv3 = null;
    target.typeTv4 = null;
    target.actionView = null;
  }
}
