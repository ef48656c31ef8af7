/*
 * Connects ChooseProjectListActivity's annotated fields to views in its layout and routes clicks
 * to its onViewClicked, following ButterKnife's Unbinder contract. Each id is looked up with
 * findRequiredView or findRequiredViewAsType, which throw if the view is missing or has the wrong
 * class, so the layout must contain all six ids. The two clickable views are also kept in fields
 * of their own so that unbind can detach their listeners. unbind clears every field it set and may
 * run only once.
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

public class ChooseProjectListActivity_ViewBinding implements Unbinder {
  private ChooseProjectListActivity target;

  private View addNewProjectConfirmView;

  private View projectLookYjgTvView;

  @UiThread
  public ChooseProjectListActivity_ViewBinding(ChooseProjectListActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseProjectListActivity_ViewBinding(final ChooseProjectListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception message when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.add_new_project_confirm, "field 'addNewProjectConfirm' and method 'onViewClicked'");
    target.addNewProjectConfirm = Utils.castView(view, R.id.add_new_project_confirm, "field 'addNewProjectConfirm'", RelativeLayout.class);
    addNewProjectConfirmView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not start two activities.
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
    // Both click targets call the same onViewClicked, which tells them apart by view id.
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
    ChooseProjectListActivity target = this.target;
    // A second unbind fails at once instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNewProjectConfirm = null;
    target.projectConfirmRl = null;
    target.fragmentContent = null;
    target.projectLookYjgTv = null;
    target.projectList = null;
    target.projectConfirmTv = null;

    // Clearing the listeners drops their reference to the activity, so the views no longer hold it
    // once unbound.
    addNewProjectConfirmView.setOnClickListener(null);
    addNewProjectConfirmView = null;
    projectLookYjgTvView.setOnClickListener(null);
    projectLookYjgTvView = null;
  }
}
