/*
 * Connects a ProjectListHolder.ViewHolder to its row views. The constructor looks up each id in
 * the source view, casts the view to the expected widget type and assigns it to the matching
 * holder field. unbind later clears those same fields. The binding holds its target only from
 * construction until the first unbind call.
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

public class ProjectListHolder$ViewHolder_ViewBinding implements Unbinder {
  private ProjectListHolder.ViewHolder target;

  /**
   * Every lookup is a required one, so the source must contain all ten ids with the stated widget
   * types. The quoted field name is what identifies the failing field in the error.
   */
  @UiThread
  public ProjectListHolder$ViewHolder_ViewBinding(ProjectListHolder.ViewHolder target, View source) {
    this.target = target;

    target.projectSelectIcon = Utils.findRequiredViewAsType(source, R.id.project_select_icon, "field 'projectSelectIcon'", ImageView.class);
    target.projectSelectIconLl = Utils.findRequiredViewAsType(source, R.id.project_select_icon_ll, "field 'projectSelectIconLl'", RelativeLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.project_address, "field 'projectAddress'", TextView.class);
    target.projectDate = Utils.findRequiredViewAsType(source, R.id.project_date, "field 'projectDate'", TextView.class);
    target.projectYzg = Utils.findRequiredViewAsType(source, R.id.project_yzg, "field 'projectYzg'", ImageView.class);
    target.projectEnterSlide = Utils.findRequiredViewAsType(source, R.id.project_enter_slide, "field 'projectEnterSlide'", ImageView.class);
    target.projectItemLl = Utils.findRequiredViewAsType(source, R.id.project_item_ll, "field 'projectItemLl'", LinearLayout.class);
    target.projectItemLinear = Utils.findRequiredViewAsType(source, R.id.project_item_linear, "field 'projectItemLinear'", LinearLayout.class);
    target.itemProjectDelete = Utils.findRequiredViewAsType(source, R.id.item_project_delete, "field 'itemProjectDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference leaves the holder object with no hold on the row's views.
    target.projectSelectIcon = null;
    target.projectSelectIconLl = null;
    target.projectName = null;
    target.projectAddress = null;
    target.projectDate = null;
    target.projectYzg = null;
    target.projectEnterSlide = null;
    target.projectItemLl = null;
    target.projectItemLinear = null;
    target.itemProjectDelete = null;
  }
}
