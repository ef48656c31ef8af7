/*
 * Wires ProjectListActivity's annotated view fields to the views in its layout and sends clicks on
 * five of them to the activity. The back icon and the add-project confirm row go to OnClick, and
 * the three project text views go to onViewClicked. The constructor must run after the activity's
 * layout is set, because every lookup is required. unbind undoes both the field assignments and
 * the listeners, and it may be called only once per binding.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

/**
 * Implements Butterknife's Unbinder, so the activity holds one object whose unbind call releases
 * everything bound here.
 */
public class ProjectListActivity_ViewBinding implements Unbinder {
  private ProjectListActivity target;

  /**
   * Each clickable view is also kept in a field of its own, apart from the activity's field, so
   * unbind can still detach its listener after the activity's references have been cleared.
   */
  private View titleLeftIvView;

  private View addNewProjectConfirmView;

  private View projectWjgTvView;

  private View projectYjgTvView;

  private View projectLookYjgTvView;

  @UiThread
  public ProjectListActivity_ViewBinding(ProjectListActivity target) {
    // Searches from the window's decor view, which covers the activity's whole view tree. If the
    // content view is not set yet, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectListActivity_ViewBinding(final ProjectListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the expected field and method, so the error raised for a
    // missing or wrongly typed view says what was wanted.
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'OnClick'");
    target.titleLeftIv = Utils.castView(view, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    titleLeftIvView = view;
    // The debouncing listener ignores a further click from any debouncing listener until the main
    // thread has handled the previous one, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleCenterTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleCenterTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_new_project_confirm, "field 'addNewProjectConfirm' and method 'OnClick'");
    target.addNewProjectConfirm = Utils.castView(view, R.id.add_new_project_confirm, "field 'addNewProjectConfirm'", LinearLayout.class);
    addNewProjectConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The field name mParent does not follow the id; it is looked up by project_list.
    target.mParent = Utils.findRequiredViewAsType(source, R.id.project_list, "field 'mParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.project_wjg_tv, "field 'projectWjgTv' and method 'onViewClicked'");
    target.projectWjgTv = Utils.castView(view, R.id.project_wjg_tv, "field 'projectWjgTv'", TextView.class);
    projectWjgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_yjg_tv, "field 'projectYjgTv' and method 'onViewClicked'");
    target.projectYjgTv = Utils.castView(view, R.id.project_yjg_tv, "field 'projectYjgTv'", TextView.class);
    projectYjgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.projectLl = Utils.findRequiredViewAsType(source, R.id.project_ll, "field 'projectLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.project_look_yjg_tv, "field 'projectLookYjgTv' and method 'onViewClicked'");
    target.projectLookYjgTv = Utils.castView(view, R.id.project_look_yjg_tv, "field 'projectLookYjgTv'", TextView.class);
    projectLookYjgTvView = view;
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
    ProjectListActivity target = this.target;
    // this.target is cleared before anything else, so a second unbind fails on this check instead
    // of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftIv = null;
    target.titleCenterTv = null;
    target.titleRightTv = null;
    target.addNewProjectConfirm = null;
    target.mParent = null;
    target.projectWjgTv = null;
    target.projectYjgTv = null;
    target.projectLl = null;
    target.projectLookYjgTv = null;

    // Listeners are removed so the views stop holding anonymous listeners that reference the
    // activity.
    titleLeftIvView.setOnClickListener(null);
    titleLeftIvView = null;
    addNewProjectConfirmView.setOnClickListener(null);
    addNewProjectConfirmView = null;
    projectWjgTvView.setOnClickListener(null);
    projectWjgTvView = null;
    projectYjgTvView.setOnClickListener(null);
    projectYjgTvView = null;
    projectLookYjgTvView.setOnClickListener(null);
    projectLookYjgTvView = null;
  }
}
