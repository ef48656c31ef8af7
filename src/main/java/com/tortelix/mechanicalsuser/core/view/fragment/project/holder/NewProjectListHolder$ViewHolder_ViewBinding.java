/*
 * Attaches a NewProjectListHolder.ViewHolder to its row view. The constructor resolves six child
 * views by id under source, checks each view's class and stores it in the holder. unbind nulls
 * those fields and drops the holder reference.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class NewProjectListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding that has already been released.
   */
  private NewProjectListHolder.ViewHolder target;

  @UiThread
  public NewProjectListHolder$ViewHolder_ViewBinding(NewProjectListHolder.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw, naming the field from the quoted
    // text.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.project_address, "field 'projectAddress'", TextView.class);
    target.projectDate = Utils.findRequiredViewAsType(source, R.id.project_date, "field 'projectDate'", TextView.class);
    target.projectYzg = Utils.findRequiredViewAsType(source, R.id.project_yzg, "field 'projectYzg'", ImageView.class);
    target.projectItemLl = Utils.findRequiredViewAsType(source, R.id.project_item_ll, "field 'projectItemLl'", LinearLayout.class);
    target.itemProjectDelete = Utils.findRequiredViewAsType(source, R.id.item_project_delete, "field 'itemProjectDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProjectListHolder.ViewHolder target = this.target;
    // Only the first unbind gets past this check, because target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectName = null;
    target.projectAddress = null;
    target.projectDate = null;
    target.projectYzg = null;
    target.projectItemLl = null;
    target.itemProjectDelete = null;
  }
}
