/*
 * Attaches a DateSelectDialog's cancel, confirm, title and year/month wheel fields to views found
 * by id under a source view, and sends clicks on cancel and confirm to the dialog's onClick. The
 * constructor looks up each view and casts it into its field. It keeps the two clickable views so
 * that unbind can detach their listeners later. unbind nulls every field it set and then those
 * listeners, and it works only once per instance.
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

public class DateSelectDialog_ViewBinding implements Unbinder {
  private DateSelectDialog target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public DateSelectDialog_ViewBinding(DateSelectDialog target) {
    // With only the dialog given, the search root is the dialog window's decor view, so the window
    // must already exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSelectDialog_ViewBinding(final DateSelectDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once with the descriptive string if the layout lacks the id,
    // rather than leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap on cancel reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confir, "field 'confir' and method 'onClick'");
    target.confir = Utils.castView(view, R.id.confir, "field 'confir'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.yearWheelview = Utils.findRequiredViewAsType(source, R.id.year_wheelview, "field 'yearWheelview'", WheelView.class);
    target.monthWheelview = Utils.findRequiredViewAsType(source, R.id.month_wheelview, "field 'monthWheelview'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectDialog target = this.target;
    // A second unbind throws instead of quietly working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.confir = null;
    target.titleTv = null;
    target.yearWheelview = null;
    target.monthWheelview = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
