/*
 * Binds DateChooseDialog's buttons, date labels, start/end row and three wheels by id. It routes
 * taps on cancel, confirm and both labels to onClick through debouncing listeners. References to
 * those four click views are kept here so unbind can detach the listeners after nulling the
 * dialog's fields. A missing or wrongly typed view fails during construction, and a second unbind
 * throws.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.tortelix.mechanicalsuser.R;

public class DateChooseDialog_ViewBinding implements Unbinder {
  private DateChooseDialog target;

  private View cancelView;
  private View confirView;
  private View startDateView;
  private View endDateView;

  @UiThread
  public DateChooseDialog_ViewBinding(DateChooseDialog target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateChooseDialog_ViewBinding(final DateChooseDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // Debouncing turns a burst of taps into one onClick, so a quick double tap on confirm cannot
    // deliver the chosen range twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confir, "field 'confir' and method 'onClick'");
    target.confir = Utils.castView(view, R.id.confir, "field 'confir'", TextView.class);
    confirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Not clickable, so the typed lookup is used directly.
    target.workDateLl = Utils.findRequiredViewAsType(source, R.id.work_date_ll, "field 'workDateLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_date, "field 'start_date' and method 'onClick'");
    target.start_date = Utils.castView(view, R.id.start_date, "field 'start_date'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'end_date' and method 'onClick'");
    target.end_date = Utils.castView(view, R.id.end_date, "field 'end_date'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain View, so no cast is needed.
    target.workDateLine = Utils.findRequiredView(source, R.id.work_date_line, "field 'workDateLine'");
    target.yearWheelview = Utils.findRequiredViewAsType(source, R.id.year_wheelview, "field 'yearWheelview'", WheelView.class);
    target.monthWheelview = Utils.findRequiredViewAsType(source, R.id.month_wheelview, "field 'monthWheelview'", WheelView.class);
    target.dayWheelview = Utils.findRequiredViewAsType(source, R.id.day_wheelview, "field 'dayWheelview'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateChooseDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields, so a repeated call hits the guard.
    this.target = null;

    target.cancel = null;
    target.confir = null;
    target.workDateLl = null;
    target.start_date = null;
    target.end_date = null;
    target.workDateLine = null;
    target.yearWheelview = null;
    target.monthWheelview = null;
    target.dayWheelview = null;

    // Detaching the listeners means the views no longer reference the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirView.setOnClickListener(null);
    confirView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
  }
}
