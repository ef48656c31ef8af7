/*
 * Connects a ChooseProjectListHolder.ViewHolder to its row layout. The constructor finds each of
 * the seven child views by resource id under the given root view and stores it in the matching
 * holder field. unbind later clears those fields and the stored holder reference. Binding has to
 * finish before any holder field is read, and unbind can succeed only once.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project.holder;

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

public class ChooseProjectListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ChooseProjectListHolder.ViewHolder target;

  @UiThread
  public ChooseProjectListHolder$ViewHolder_ViewBinding(ChooseProjectListHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is of a different class,
    // and the quoted field text is used in that error message.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.project_address, "field 'projectAddress'", TextView.class);
    target.projectDate = Utils.findRequiredViewAsType(source, R.id.project_date, "field 'projectDate'", TextView.class);
    target.projectYzg = Utils.findRequiredViewAsType(source, R.id.project_yzg, "field 'projectYzg'", ImageView.class);
    target.editRl = Utils.findRequiredViewAsType(source, R.id.edit_rl, "field 'editRl'", RelativeLayout.class);
    target.projectItemLl = Utils.findRequiredViewAsType(source, R.id.project_item_ll, "field 'projectItemLl'", LinearLayout.class);
    target.itemProjectDelete = Utils.findRequiredViewAsType(source, R.id.item_project_delete, "field 'itemProjectDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProjectListHolder.ViewHolder target = this.target;
    // target is nulled right after this check, so a repeated call reaches this throw instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectName = null;
    target.projectAddress = null;
    target.projectDate = null;
    target.projectYzg = null;
    target.editRl = null;
    target.projectItemLl = null;
    target.itemProjectDelete = null;
  }
}
