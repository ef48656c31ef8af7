/*
 * Connects NewProjectListActivity to its layout. It finds the fragment container, the confirm
 * button and the project list layout, and sends confirm clicks to onViewClicked through a
 * DebouncingOnClickListener. unbind sets the three fields to null and removes the listener. A
 * second unbind throws IllegalStateException.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class NewProjectListActivity_ViewBinding implements Unbinder {
  private NewProjectListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the confirm button.
   */
  private View viewAddNewProjectConfirm;

  @UiThread
  public NewProjectListActivity_ViewBinding(NewProjectListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProjectListActivity_ViewBinding(final NewProjectListActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    // One lookup serves both the addNewProjectConfirm field and the click target; castView checks
    // that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.add_new_project_confirm, "field 'addNewProjectConfirm' and method 'onViewClicked'");
    target.addNewProjectConfirm = Utils.castView(view, R.id.add_new_project_confirm, "field 'addNewProjectConfirm'", LinearLayout.class);
    viewAddNewProjectConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.projectList = Utils.findRequiredViewAsType(source, R.id.project_list, "field 'projectList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProjectListActivity target = this.target;
    // target is set to null on the first unbind, which makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContent = null;
    target.addNewProjectConfirm = null;
    target.projectList = null;

    // The listener is removed after the fields are cleared, so clicks no longer reach the
    // activity.
    viewAddNewProjectConfirm.setOnClickListener(null);
    viewAddNewProjectConfirm = null;
  }
}
