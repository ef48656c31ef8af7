/*
 * Connects ManagerDetailActivity's fields and click handler to its layout, and later undoes that.
 * The constructor looks up the three text views and the two clickable views by id and stores them
 * in the activity's fields. It also routes clicks on both clickable views to the activity's
 * OnClick. unbind clears those fields and listeners, and a second unbind call throws
 * IllegalStateException.
 */
package com.tortelix.mechanicalsuser.core.view.activity.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ManagerDetailActivity_ViewBinding implements Unbinder {
  private ManagerDetailActivity target;

  private View projectNameChooseView;
  private View confirmView;

  @UiThread
  public ManagerDetailActivity_ViewBinding(ManagerDetailActivity target) {
    // Without an explicit root view, all lookups run on the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerDetailActivity_ViewBinding(final ManagerDetailActivity target, View source) {
    this.target = target;

    target.projectNameDetail = Utils.findRequiredViewAsType(source, R.id.project_name_detail, "field 'projectNameDetail'", TextView.class);
    target.projectManagerNameDetail = Utils.findRequiredViewAsType(source, R.id.project_manager_name_detail, "field 'projectManagerNameDetail'", TextView.class);
    target.projectManagerPhoneDetail = Utils.findRequiredViewAsType(source, R.id.project_manager_phone_detail, "field 'projectManagerPhoneDetail'", TextView.class);
    View view;
    // The view is also kept in a field of this binding, so unbind can still remove its listener
    // after clearing the activity's field.
    view = Utils.findRequiredView(source, R.id.project_name_choose_linear, "field 'projectNameChooseLinear' and method 'OnClick'");
    target.projectNameChooseLinear = Utils.castView(view, R.id.project_name_choose_linear, "field 'projectNameChooseLinear'", RelativeLayout.class);
    projectNameChooseView = view;
    // The debouncing listener filters repeated clicks before they reach OnClick, which runs its
    // own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_detail_confirm, "field 'confirm' and method 'OnClick'");
    target.confirm = Utils.castView(view, R.id.manager_detail_confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectNameDetail = null;
    target.projectManagerNameDetail = null;
    target.projectManagerPhoneDetail = null;
    target.projectNameChooseLinear = null;
    target.confirm = null;

    projectNameChooseView.setOnClickListener(null);
    projectNameChooseView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
