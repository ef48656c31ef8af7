/*
 * Connects WeekSelectDialog's bound fields to views found under a source view, and routes cancel
 * and confir taps to onViewClicked. The one-argument constructor uses the dialog window's decor
 * view as that source. unbind reverses the work: it nulls the five fields and removes both click
 * listeners. A second call to unbind throws IllegalStateException.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.tortelix.mechanicalsuser.R;

public class WeekSelectDialog_ViewBinding implements Unbinder {
  private WeekSelectDialog target;

  /**
   * Holds the cancel view so unbind can remove its click listener; the next field does the same
   * for confir.
   */
  private View view2131296594;

  private View view2131296674;

  @UiThread
  public WeekSelectDialog_ViewBinding(WeekSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekSelectDialog_ViewBinding(final WeekSelectDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the description text names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131296594 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confir, "field 'confir' and method 'onViewClicked'");
    target.confir = Utils.castView(view, R.id.confir, "field 'confir'", TextView.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.weekWheelview = Utils.findRequiredViewAsType(source, R.id.week_wheelview, "field 'weekWheelview'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails the null check above.
    this.target = null;

    target.cancel = null;
    target.confir = null;
    target.startDate = null;
    target.endDate = null;
    target.weekWheelview = null;

    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
