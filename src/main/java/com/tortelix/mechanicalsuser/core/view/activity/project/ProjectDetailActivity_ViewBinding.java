/*
 * Looks up the views of the project detail layout, stores them in the fields of
 * ProjectDetailActivity, and wires five clickable views to that activity's single onClick method.
 * The constructor must run after the layout has been set, because every lookup searches the given
 * source hierarchy. The clickable views are also kept in fields here so that unbind can remove
 * their listeners. A binding is meant to be constructed once and unbound once; a second unbind
 * throws.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. A null value is how a repeated unbind
   * is detected.
   */
  private ProjectDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view. The other four view
   * fields below are kept for the same reason.
   */
  private View viewProjectLocationLinear;

  private View viewProjectStartLinear;

  private View viewProjectEndLinear;

  private View viewProjectAuthenticationImage;

  private View viewQCodeImage;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the window can be found. The
    // activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view is of another
    // class. The quoted description names the field in that error.
    target.addProjectName = Utils.findRequiredViewAsType(source, R.id.add_project_name,
        "field 'addProjectName'", EditText.class);
    target.addProjectCharger = Utils.findRequiredViewAsType(source, R.id.add_project_charger,
        "field 'addProjectCharger'", EditText.class);
    target.addProjectChargerPhone = Utils.findRequiredViewAsType(source, R.id.add_project_charger_phone,
        "field 'addProjectChargerPhone'", EditText.class);
    target.locationEnterIcon = Utils.findRequiredViewAsType(source, R.id.location_enter_icon,
        "field 'locationEnterIcon'", ImageView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
    // The lookup and the cast are separate steps so that one View reference can be stored in a
    // field, kept for unbinding, and given a listener.
    view = Utils.findRequiredView(source, R.id.project_location_linear, "field 'projectLocationLinear' and method 'onClick'");
    target.projectLocationLinear = Utils.castView(view, R.id.project_location_linear, "field 'projectLocationLinear'", RelativeLayout.class);
    viewProjectLocationLinear = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they are forwarded to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick, so the activity has to tell the clicked view
        // apart by v.getId().
        target.onClick(v);
      }
    });
    target.startEnterIcon = Utils.findRequiredViewAsType(source, R.id.start_enter_icon, "field 'startEnterIcon'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.project_start_linear, "field 'projectStartLinear' and method 'onClick'");
    target.projectStartLinear = Utils.castView(view, R.id.project_start_linear, "field 'projectStartLinear'", RelativeLayout.class);
    viewProjectStartLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.endEnterIcon = Utils.findRequiredViewAsType(source, R.id.end_enter_icon, "field 'endEnterIcon'", ImageView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.project_end_linear, "field 'projectEndLinear' and method 'onClick'");
    target.projectEndLinear = Utils.castView(view, R.id.project_end_linear, "field 'projectEndLinear'", RelativeLayout.class);
    viewProjectEndLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_authentication_image, "field 'projectAuthenticationImage' and method 'onClick'");
    target.projectAuthenticationImage = Utils.castView(view, R.id.project_authentication_image, "field 'projectAuthenticationImage'", ImageView.class);
    viewProjectAuthenticationImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_qcode, "field 'qCodeImage' and method 'onClick'");
    target.qCodeImage = Utils.castView(view, R.id.project_qcode, "field 'qCodeImage'", ImageView.class);
    viewQCodeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first. Clearing first makes a
    // second call fail at the null check instead of running twice.
    ProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from keeping references to the views after
    // unbinding.
    target.addProjectName = null;
    target.addProjectCharger = null;
    target.addProjectChargerPhone = null;
    target.locationEnterIcon = null;
    target.locationName = null;
    target.projectLocationLinear = null;
    target.startEnterIcon = null;
    target.startTime = null;
    target.projectStartLinear = null;
    target.endEnterIcon = null;
    target.endTime = null;
    target.projectEndLinear = null;
    target.projectAuthenticationImage = null;
    target.qCodeImage = null;

    // The listeners capture the activity through doClick, so they are removed from the views along
    // with the stored references.
    viewProjectLocationLinear.setOnClickListener(null);
    viewProjectLocationLinear = null;
    viewProjectStartLinear.setOnClickListener(null);
    viewProjectStartLinear = null;
    viewProjectEndLinear.setOnClickListener(null);
    viewProjectEndLinear = null;
    viewProjectAuthenticationImage.setOnClickListener(null);
    viewProjectAuthenticationImage = null;
    viewQCodeImage.setOnClickListener(null);
    viewQCodeImage = null;
  }
}
