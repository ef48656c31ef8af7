/*
 * Looks up the views of the new project detail layout and stores them in the fields of
 * ProjectDetailNewActivity. Of these, only the debriefing and orders text views are clickable, and
 * both forward to onViewClicked through debouncing listeners. unbind clears every field and
 * removes both listeners; calling it a second time throws.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ProjectDetailNewActivity_ViewBinding implements Unbinder {
  private ProjectDetailNewActivity target;

  /**
   * This field and the next keep the two clickable views only so that unbind can detach their
   * listeners.
   */
  private View viewProjectOrdersTv;

  private View viewProjectDebriefingTv;

  @UiThread
  public ProjectDetailNewActivity_ViewBinding(ProjectDetailNewActivity target) {
    // Searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailNewActivity_ViewBinding(final ProjectDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the view is missing or is
    // not a TextView or ImageView.
    target.addProjectName = Utils.findRequiredViewAsType(source, R.id.add_project_name, "field 'addProjectName'", TextView.class);
    target.addProjectCharger = Utils.findRequiredViewAsType(source, R.id.add_project_charger, "field 'addProjectCharger'", TextView.class);
    target.addProjectChargerPhone = Utils.findRequiredViewAsType(source, R.id.add_project_charger_phone, "field 'addProjectChargerPhone'", TextView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.projectAuthenticationImage = Utils.findRequiredViewAsType(source, R.id.project_authentication_image, "field 'projectAuthenticationImage'", ImageView.class);
    // The view is cast into its field and also kept locally, so the same reference receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.project_debriefing_tv, "field 'projectDebriefingTv' and method 'onViewClicked'");
    target.projectDebriefingTv = Utils.castView(view, R.id.project_debriefing_tv, "field 'projectDebriefingTv'", TextView.class);
    viewProjectDebriefingTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call onViewClicked, which switches on the view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_orders_tv, "field 'projectOrdersTv' and method 'onViewClicked'");
    target.projectOrdersTv = Utils.castView(view, R.id.project_orders_tv, "field 'projectOrdersTv'", TextView.class);
    viewProjectOrdersTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailNewActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addProjectName = null;
    target.addProjectCharger = null;
    target.addProjectChargerPhone = null;
    target.locationName = null;
    target.startTime = null;
    target.endTime = null;
    target.projectAuthenticationImage = null;
    target.projectDebriefingTv = null;
    target.projectOrdersTv = null;

    // The listeners hold the activity through their callbacks, so they are removed before the view
    // references are dropped.
    viewProjectDebriefingTv.setOnClickListener(null);
    viewProjectDebriefingTv = null;
    viewProjectOrdersTv.setOnClickListener(null);
    viewProjectOrdersTv = null;
  }
}
