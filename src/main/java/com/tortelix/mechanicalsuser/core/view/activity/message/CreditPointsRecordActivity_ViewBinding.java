/*
 * Binds CreditPointsRecordActivity's four annotated views and its filter click handler to the
 * layout, and releases them in unbind. The one-argument constructor searches from the window's
 * decor view. Only filtrate_rl gets a listener; it calls the handler with no argument because
 * onViewClicked takes none. The filter view is also kept here so unbind can remove that listener.
 */
package com.tortelix.mechanicalsuser.core.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class CreditPointsRecordActivity_ViewBinding implements Unbinder {
  private CreditPointsRecordActivity target;

  private View filtrateRlView;

  @UiThread
  public CreditPointsRecordActivity_ViewBinding(CreditPointsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditPointsRecordActivity_ViewBinding(final CreditPointsRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup fills the filtrateRl field and receives the click listener, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.filtrate_rl, "field 'filtrateRl' and method 'onViewClicked'");
    target.filtrateRl = Utils.castView(view, R.id.filtrate_rl, "field 'filtrateRl'", RelativeLayout.class);
    filtrateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each required lookup fails with its quoted description if the id is missing or the view has
    // another type.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    target.emptyShow = Utils.findRequiredViewAsType(source, R.id.empty_show, "field 'emptyShow'", LinearLayout.class);
    target.select_month = Utils.findRequiredViewAsType(source, R.id.select_month, "field 'select_month'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditPointsRecordActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once unbound.
    target.filtrateRl = null;
    target.fragmentContent = null;
    target.emptyShow = null;
    target.select_month = null;

    // The listener's anonymous class holds the activity, so it is removed before the view
    // reference is dropped.
    filtrateRlView.setOnClickListener(null);
    filtrateRlView = null;
  }
}
