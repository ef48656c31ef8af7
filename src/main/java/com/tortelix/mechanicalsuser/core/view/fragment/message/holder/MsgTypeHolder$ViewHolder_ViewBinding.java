/*
 * Looks up the eight views of a message-type row, stores them in MsgTypeHolder.ViewHolder fields
 * and clears those fields on unbind. The constructor resolves every id against source at once, so
 * a layout that lacks any of these ids fails when the binding is made rather than at first use.
 * unbind can be called a single time, and later calls throw.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.message.holder;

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

public class MsgTypeHolder$ViewHolder_ViewBinding implements Unbinder {
  private MsgTypeHolder.ViewHolder target;

  @UiThread
  public MsgTypeHolder$ViewHolder_ViewBinding(MsgTypeHolder.ViewHolder target, View source) {
    this.target = target;

    target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", RelativeLayout.class);
    // findRequiredView only checks that the id exists and returns a plain View, so point_iv is not
    // cast to a specific widget type.
    target.point_iv = Utils.findRequiredView(source, R.id.point_iv, "field 'point_iv'");
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.orderLl = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'orderLl'", LinearLayout.class);
    target.titleCenterTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleCenterTv'", TextView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgTypeHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the check above.
    this.target = null;

    target.itemRl = null;
    target.point_iv = null;
    target.iconIv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.orderLl = null;
    target.titleCenterTv = null;
    target.msgContent = null;
  }
}
