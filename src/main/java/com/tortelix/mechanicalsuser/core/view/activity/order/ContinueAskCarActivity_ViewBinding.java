/*
 * ButterKnife binding for ContinueAskCarActivity: it assigns the two count TextViews and routes
 * clicks on the sure_tv view to onViewClicked, and unbind undoes both.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ContinueAskCarActivity_ViewBinding implements Unbinder {
  private ContinueAskCarActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewSureTv;

  @UiThread
  public ContinueAskCarActivity_ViewBinding(ContinueAskCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContinueAskCarActivity_ViewBinding(final ContinueAskCarActivity target, View source) {
    this.target = target;

    View view;
    target.predictTotalProject = Utils.findRequiredViewAsType(source, R.id.predict_total_project, "field 'predictTotalProject'", TextView.class);
    target.currentCar = Utils.findRequiredViewAsType(source, R.id.current_car, "field 'currentCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
    viewSureTv = view;
    // Clicks pass through ButterKnife's debouncing listener first and then through the activity's
    // own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinueAskCarActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.predictTotalProject = null;
    target.currentCar = null;

    // Removing the listener stops the view from calling back into an activity whose bindings have
    // been cleared.
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
  }
}
