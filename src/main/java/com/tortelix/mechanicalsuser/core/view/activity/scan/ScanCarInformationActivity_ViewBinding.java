/*
 * Connects ScanCarInformationActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, casts it to the field's type, and for the four clickable
 * views attaches a debouncing listener that calls onViewClicked. It keeps its own references to
 * those clickable views so that unbind can detach their listeners and clear every field it set.
 * unbind may run only once per binding.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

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

public class ScanCarInformationActivity_ViewBinding implements Unbinder {
  private ScanCarInformationActivity activity;
  /**
   * Held apart from the activity fields so unbind can still reach the views to remove their
   * listeners.
   */
  private View ivBaseTitleLeftView;
  private View tvBaseTitleRightView;
  private View scanCodeView;
  private View scanCarView;

  @UiThread
  public ScanCarInformationActivity_ViewBinding(ScanCarInformationActivity activity) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ScanCarInformationActivity_ViewBinding(final ScanCarInformationActivity activity, View source) {
    this.activity = activity;
    // A missing id throws an exception carrying this description, and a view of the wrong type
    // fails in castView.
    View view = Utils.findRequiredView(source, R.id.iv_base_title_left, "field 'ivBaseTitleLeft' and method 'onViewClicked'");
    activity.ivBaseTitleLeft = Utils.castView(view, R.id.iv_base_title_left, "field 'ivBaseTitleLeft'", ImageView.class);
    ivBaseTitleLeftView = view;
    // DebouncingOnClickListener drops a second click that comes right after the first, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // Views that take no clicks are looked up and cast in one step, and no reference is kept for
    // unbind.
    activity.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_title_right, "field 'tvBaseTitleRight' and method 'onViewClicked'");
    activity.tvBaseTitleRight = Utils.castView(view, R.id.tv_base_title_right, "field 'tvBaseTitleRight'", TextView.class);
    tvBaseTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    activity.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_code, "field 'scanCode' and method 'onViewClicked'");
    activity.scanCode = Utils.castView(view, R.id.scan_code, "field 'scanCode'", TextView.class);
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_car, "field 'scanCar' and method 'onViewClicked'");
    activity.scanCar = Utils.castView(view, R.id.scan_car, "field 'scanCar'", TextView.class);
    scanCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCarInformationActivity activity = this.activity;
    // A second call throws, because the first call cleared this.activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.ivBaseTitleLeft = null;
    activity.tvBaseTitle = null;
    activity.tvBaseTitleRight = null;
    activity.titleRl = null;
    activity.rootRl = null;
    activity.scanCode = null;
    activity.scanCar = null;
    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    ivBaseTitleLeftView.setOnClickListener(null);
    ivBaseTitleLeftView = null;
    tvBaseTitleRightView.setOnClickListener(null);
    tvBaseTitleRightView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    scanCarView.setOnClickListener(null);
    scanCarView = null;
  }
}
