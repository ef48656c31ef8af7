/*
 * Binds CompletedProjectListActivty's six annotated view fields and routes clicks on
 * add_new_project_confirm and project_look_yjg_tv to its onViewClicked, under ButterKnife's
 * Unbinder contract. The lookups throw when an id is missing from the layout or has a different
 * view class. The two clickable views are kept in fields so their listeners can be removed later.
 * After unbind, the fields and listeners are null and a further call throws.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class CompletedProjectListActivty_ViewBinding implements Unbinder {
  private CompletedProjectListActivty target;

  private View addNewProjectConfirmView;

  private View projectLookYjgTvView;

  @UiThread
  public CompletedProjectListActivty_ViewBinding(CompletedProjectListActivty target) {
    // Searching from the decor view reaches every id in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletedProjectListActivty_ViewBinding(final CompletedProjectListActivty target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used for clickable ids because the raw View is also needed
    // for the listener.
    view = Utils.findRequiredView(source, R.id.add_new_project_confirm, "field 'addNewProjectConfirm' and method 'onViewClicked'");
    target.addNewProjectConfirm = Utils.castView(view, R.id.add_new_project_confirm, "field 'addNewProjectConfirm'", RelativeLayout.class);
    addNewProjectConfirmView = view;
    // The debouncing listener ignores a click that comes before the previous one has been
    // processed, so a double tap does not launch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.projectConfirmRl = Utils.findRequiredViewAsType(source, R.id.project_confirm_rl, "field 'projectConfirmRl'", RelativeLayout.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.project_look_yjg_tv, "field 'projectLookYjgTv' and method 'onViewClicked'");
    target.projectLookYjgTv = Utils.castView(view, R.id.project_look_yjg_tv, "field 'projectLookYjgTv'", TextView.class);
    projectLookYjgTvView = view;
    // Same routing as above; onViewClicked switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.projectList = Utils.findRequiredViewAsType(source, R.id.project_list, "field 'projectList'", RelativeLayout.class);
    target.projectConfirmTv = Utils.findRequiredViewAsType(source, R.id.project_confirm_tv, "field 'projectConfirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedProjectListActivty target = this.target;
    // Guards against a repeated unbind, which would otherwise clear the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNewProjectConfirm = null;
    target.projectConfirmRl = null;
    target.fragmentContent = null;
    target.projectLookYjgTv = null;
    target.projectList = null;
    target.projectConfirmTv = null;

    // Removing the listeners here releases the captured target, so the views stop holding the
    // activity.
    addNewProjectConfirmView.setOnClickListener(null);
    addNewProjectConfirmView = null;
    projectLookYjgTvView.setOnClickListener(null);
    projectLookYjgTvView = null;
  }
}
