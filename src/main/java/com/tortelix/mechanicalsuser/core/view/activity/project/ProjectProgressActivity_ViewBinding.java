/*
 * Connects ProjectProgressActivity's fifteen annotated view fields to views in its layout and
 * sends debounced clicks on the project row to the activity's onClick. Every lookup is required,
 * so each id must exist with the stated type in the activity's layout when the binding is created.
 * unbind nulls all fifteen fields and removes the project row's listener; calling it a second time
 * throws.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.RoundProgressBar;

public class ProjectProgressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how unbind detects a repeated call.
   */
  private ProjectProgressActivity target;

  /**
   * Kept separately so unbind can still reach the project row and detach its listener after
   * target.projectRl is nulled.
   */
  private View projectRlView;

  @UiThread
  public ProjectProgressActivity_ViewBinding(ProjectProgressActivity target) {
    // Searches from the window's decor view, so it covers the activity's entire view tree and
    // needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectProgressActivity_ViewBinding(final ProjectProgressActivity target, View source) {
    this.target = target;

    View view;
    // This view alone is first found untyped, because it needs both a cast for the field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.project_rl, "field 'projectRl' and method 'onClick'");
    target.projectRl = Utils.castView(view, R.id.project_rl, "field 'projectRl'", RelativeLayout.class);
    projectRlView = view;
    // A repeat click that arrives before the debouncer resets is dropped. The activity's onClick
    // also runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.calendarRl = Utils.findRequiredViewAsType(source, R.id.calendar_rl, "field 'calendarRl'", RelativeLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.calendarIv = Utils.findRequiredViewAsType(source, R.id.calendar_iv, "field 'calendarIv'", ImageView.class);
    target.totalWorkTv = Utils.findRequiredViewAsType(source, R.id.total_work_tv, "field 'totalWorkTv'", TextView.class);
    target.centerIv = Utils.findRequiredViewAsType(source, R.id.center_iv, "field 'centerIv'", ImageView.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.total_num_tv, "field 'totalNumTv'", TextView.class);
    target.totalPayTv = Utils.findRequiredViewAsType(source, R.id.total_pay_tv, "field 'totalPayTv'", TextView.class);
    target.centerIv1 = Utils.findRequiredViewAsType(source, R.id.center_iv1, "field 'centerIv1'", ImageView.class);
    target.dayFinishTv = Utils.findRequiredViewAsType(source, R.id.day_finish_tv, "field 'dayFinishTv'", TextView.class);
    target.predictDateTv = Utils.findRequiredViewAsType(source, R.id.predict_date_tv, "field 'predictDateTv'", TextView.class);
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'projectTv'", TextView.class);
    // Cast to the app's RoundProgressBar, so the layout must use that widget class at this id.
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
    target.progressFinishedTv = Utils.findRequiredViewAsType(source, R.id.progress_finished_tv, "field 'progressFinishedTv'", TextView.class);
    target.progressNotFinishTv = Utils.findRequiredViewAsType(source, R.id.progress_not_finish_tv, "field 'progressNotFinishTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectRl = null;
    target.calendarRl = null;
    target.dateTv = null;
    target.calendarIv = null;
    target.totalWorkTv = null;
    target.centerIv = null;
    target.totalNumTv = null;
    target.totalPayTv = null;
    target.centerIv1 = null;
    target.dayFinishTv = null;
    target.predictDateTv = null;
    target.projectTv = null;
    target.roundProgressBar = null;
    target.progressFinishedTv = null;
    target.progressNotFinishTv = null;

    // Only the project row's listener is removed here. The calendar icon's listener, set by the
    // activity itself, is left in place.
    projectRlView.setOnClickListener(null);
    projectRlView = null;
  }
}
