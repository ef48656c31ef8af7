/*
 * Fills SysMessageItemHolder.ViewHolder with the five views of a system-message row and clears
 * them on unbind. The constructor runs from ButterKnife.bind inside the ViewHolder constructor,
 * and a missing id or a wrong widget type throws there. A binding can be unbound only once.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.message.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class SysMessageItemHolder$ViewHolder_ViewBinding implements Unbinder {
  private SysMessageItemHolder.ViewHolder target;

  @UiThread
  public SysMessageItemHolder$ViewHolder_ViewBinding(SysMessageItemHolder.ViewHolder target,
      View source) {
    this.target = target;

    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
    // pointIv is looked up without a type check, as a plain View.
    target.pointIv = Utils.findRequiredView(source, R.id.point_iv, "field 'pointIv'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // parentRl must be a RelativeLayout, and any other class at parent_rl throws.
    target.parentRl = Utils.findRequiredViewAsType(source, R.id.parent_rl, "field 'parentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysMessageItemHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above reject any later unbind.
    this.target = null;

    target.messageIcon = null;
    target.pointIv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.parentRl = null;
  }
}
