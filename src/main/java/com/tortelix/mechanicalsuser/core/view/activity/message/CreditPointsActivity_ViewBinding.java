/*
 * Connects CreditPointsActivity's annotated fields and its click handler to views in the layout,
 * and undoes both in unbind. The one-argument constructor searches from the window's decor view.
 * more_tv, credit_rule and back each get a DebouncingOnClickListener that forwards the tapped view
 * to onViewClicked, which switches on its id. The three view fields exist only so unbind can
 * remove those listeners.
 */
package com.tortelix.mechanicalsuser.core.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class CreditPointsActivity_ViewBinding implements Unbinder {
  private CreditPointsActivity target;

  private View moreTvView;

  private View creditRuleView;

  private View backView;

  @UiThread
  public CreditPointsActivity_ViewBinding(CreditPointsActivity target) {
    // The decor view holds the content, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditPointsActivity_ViewBinding(final CreditPointsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails with the quoted description instead of leaving
    // the field null.
    target.creditPoints = Utils.findRequiredViewAsType(source, R.id.credit_points, "field 'creditPoints'", TextView.class);
    // One lookup serves both the moreTv field and its click listener, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // credit_rule has no field in the activity; the view is kept here only to clear its listener
    // later.
    view = Utils.findRequiredView(source, R.id.credit_rule, "method 'onViewClicked'");
    creditRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    CreditPointsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields, so the activity is released even though the views
    // themselves stay alive.
    this.target = null;

    target.creditPoints = null;
    target.moreTv = null;

    // Removing each listener drops its reference to the activity held by the anonymous class.
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    creditRuleView.setOnClickListener(null);
    creditRuleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
