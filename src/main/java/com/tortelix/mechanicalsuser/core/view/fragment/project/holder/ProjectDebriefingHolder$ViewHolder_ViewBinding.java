/*
 * Connects a ProjectDebriefingHolder.ViewHolder to the four text views of its row, found by id
 * under source, and releases them in unbind.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ProjectDebriefingHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the holder has already been released.
   */
  private ProjectDebriefingHolder.ViewHolder target;

  @UiThread
  public ProjectDebriefingHolder$ViewHolder_ViewBinding(ProjectDebriefingHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is not found under source or the view is not a TextView, using the quoted
    // field text in the message.
    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
    target.itemCountTv = Utils.findRequiredViewAsType(source, R.id.item_count_tv, "field 'itemCountTv'", TextView.class);
    target.itemPayTv = Utils.findRequiredViewAsType(source, R.id.item_pay_tv, "field 'itemPayTv'", TextView.class);
    target.itemPayToTv = Utils.findRequiredViewAsType(source, R.id.item_pay_to_tv, "field 'itemPayToTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDebriefingHolder.ViewHolder target = this.target;
    // Prevents the same binding from being released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDateTv = null;
    target.itemCountTv = null;
    target.itemPayTv = null;
    target.itemPayToTv = null;
  }
}
