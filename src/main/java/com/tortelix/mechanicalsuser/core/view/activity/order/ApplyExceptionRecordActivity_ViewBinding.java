/*
 * Binds ApplyExceptionRecordActivity's annotated fields to views in its layout and connects the
 * submit view to onViewClicked. The constructor looks up each id under a root view, checks its
 * type and assigns it to the matching field. unbind reverses this by nulling every field and
 * detaching the click listener, and it can succeed only once per binding.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ApplyExceptionRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and null afterwards marks the binding as cleared.
   */
  private ApplyExceptionRecordActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was attached to.
   */
  private View submitView;

  @UiThread
  public ApplyExceptionRecordActivity_ViewBinding(ApplyExceptionRecordActivity target) {
    // With no explicit root, lookups start from the window's decor view, which contains the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyExceptionRecordActivity_ViewBinding(final ApplyExceptionRecordActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from the layout or the view is of another type, so a layout change shows up as soon as the
    // binding is created.
    target.projectIcon = Utils.findRequiredViewAsType(source, R.id.project_icon, "field 'projectIcon'", ImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.ownerTv = Utils.findRequiredViewAsType(source, R.id.owner_tv, "field 'ownerTv'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.owner_phone, "field 'ownerPhone'", TextView.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.car_number_tv, "field 'carNumberTv'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.timeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'timeStart'", TextView.class);
    target.predictKmTv = Utils.findRequiredViewAsType(source, R.id.predict_km_tv, "field 'predictKmTv'", TextView.class);
    target.predictKm = Utils.findRequiredViewAsType(source, R.id.predict_km, "field 'predictKm'", TextView.class);
    target.predictPriceTv = Utils.findRequiredViewAsType(source, R.id.predict_price_tv, "field 'predictPriceTv'", TextView.class);
    target.predictPrice = Utils.findRequiredViewAsType(source, R.id.predict_price, "field 'predictPrice'", TextView.class);
    target.actualKmTv = Utils.findRequiredViewAsType(source, R.id.actual_km_tv, "field 'actualKmTv'", TextView.class);
    target.actualKm = Utils.findRequiredViewAsType(source, R.id.actual_km, "field 'actualKm'", TextView.class);
    target.actualPriceTv = Utils.findRequiredViewAsType(source, R.id.actual_price_tv, "field 'actualPriceTv'", TextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", TextView.class);
    // The submit view is found once and then serves both as the field and as the click source, and
    // the description names both bindings.
    View view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked, on top
    // of the activity's own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.contentLength = Utils.findRequiredViewAsType(source, R.id.content_length, "field 'contentLength'", TextView.class);
    target.exceptionTimeRl = Utils.findRequiredViewAsType(source, R.id.exception_time_rl, "field 'exceptionTimeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyExceptionRecordActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call reaches the exception above instead of
    // unbinding twice.
    this.target = null;

    target.projectIcon = null;
    target.projectName = null;
    target.ownerTv = null;
    target.ownerName = null;
    target.phoneTv = null;
    target.ownerPhone = null;
    target.carNumberTv = null;
    target.carNumber = null;
    target.timeStart = null;
    target.predictKmTv = null;
    target.predictKm = null;
    target.predictPriceTv = null;
    target.predictPrice = null;
    target.actualKmTv = null;
    target.actualKm = null;
    target.actualPriceTv = null;
    target.actualPrice = null;
    target.submit = null;
    target.contentEdit = null;
    target.phoneEdit = null;
    target.contentLength = null;
    target.exceptionTimeRl = null;

    // Removing the listener drops the anonymous listener's hold on the activity, so the view no
    // longer keeps it reachable.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
