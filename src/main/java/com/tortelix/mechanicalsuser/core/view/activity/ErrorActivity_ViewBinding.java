/*
 * Connects ErrorActivity's annotated fields and click handler to the views in its layout, and
 * undoes that on unbind. The constructor looks up each bound id under the source view and assigns
 * the TextView and LinearLayout fields. It routes clicks on owner_phone, phone_in_car,
 * apply_exception and confir to target.onViewClicked. The four clickable views are kept in fields
 * so that unbind can clear their listeners after nulling the target's fields.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ErrorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ErrorActivity target;

  private View viewApplyException;

  private View viewConfir;

  private View viewOwnerPhone;

  private View viewPhoneInCar;

  @UiThread
  public ErrorActivity_ViewBinding(ErrorActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail with an exception naming the field when an id is missing or
    // has the wrong type, so the layout and the fields must stay in step.
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    // owner_phone is both a field and a click target, so it is looked up once, cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.owner_phone, "field 'ownerPhone' and method 'onViewClicked'");
    target.ownerPhone = Utils.castView(view, R.id.owner_phone, "field 'ownerPhone'", TextView.class);
    viewOwnerPhone = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, before ErrorActivity runs its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_in_car, "field 'phoneInCar' and method 'onViewClicked'");
    target.phoneInCar = Utils.castView(view, R.id.phone_in_car, "field 'phoneInCar'", TextView.class);
    viewPhoneInCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.needDistance = Utils.findRequiredViewAsType(source, R.id.need_distance, "field 'needDistance'", TextView.class);
    target.needPrice = Utils.findRequiredViewAsType(source, R.id.need_price, "field 'needPrice'", TextView.class);
    target.erroTips = Utils.findRequiredViewAsType(source, R.id.erro_tips, "field 'erroTips'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.exceptionHintTv = Utils.findRequiredViewAsType(source, R.id.exception_hint, "field 'exceptionHintTv'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'startAddressTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.end_address_tv, "field 'endAddressTv'", TextView.class);
    target.leftNoRecord = Utils.findRequiredViewAsType(source, R.id.left_no_record, "field 'leftNoRecord'", TextView.class);
    target.rightNoRecord = Utils.findRequiredViewAsType(source, R.id.right_no_record, "field 'rightNoRecord'", TextView.class);
    target.actionLl = Utils.findRequiredViewAsType(source, R.id.action_ll, "field 'actionLl'", LinearLayout.class);
    // apply_exception and confir have no fields in ErrorActivity, so only their listeners are
    // wired and kept.
    view = Utils.findRequiredView(source, R.id.apply_exception, "method 'onViewClicked'");
    viewApplyException = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confir, "method 'onViewClicked'");
    viewConfir = view;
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
    ErrorActivity target = this.target;
    // A second unbind throws instead of running on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNumber = null;
    target.ownerPhone = null;
    target.phoneInCar = null;
    target.needDistance = null;
    target.needPrice = null;
    target.erroTips = null;
    target.startTime = null;
    target.endTime = null;
    target.exceptionHintTv = null;
    target.projectName = null;
    target.startTimeTv = null;
    target.startAddressTv = null;
    target.endTimeTv = null;
    target.endAddressTv = null;
    target.leftNoRecord = null;
    target.rightNoRecord = null;
    target.actionLl = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    viewOwnerPhone.setOnClickListener(null);
    viewOwnerPhone = null;
    viewPhoneInCar.setOnClickListener(null);
    viewPhoneInCar = null;
    viewApplyException.setOnClickListener(null);
    viewApplyException = null;
    viewConfir.setOnClickListener(null);
    viewConfir = null;
  }
}
