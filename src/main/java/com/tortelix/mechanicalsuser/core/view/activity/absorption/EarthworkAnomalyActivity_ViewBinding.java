/*
 * Binds the views of the EarthworkAnomalyActivity layout into that activity's fields and connects
 * two clickable views to its onViewClicked(View) handler. unbind undoes all of it. The constructor
 * looks up each id under a root view, which is the window's decor view by default. Butter Knife's
 * required lookups throw if a view is missing or has the wrong type. The two click targets are
 * also held in this object, so unbind can still reach them after the activity's fields are
 * cleared. unbind must follow the constructor and may run only once.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class EarthworkAnomalyActivity_ViewBinding implements Unbinder {
  private EarthworkAnomalyActivity target;

  private View viewAssignableCauseTypeLl;

  private View viewSureTv;

  @UiThread
  public EarthworkAnomalyActivity_ViewBinding(EarthworkAnomalyActivity target) {
    // Searching from the decor view means the activity's content view must already be set when
    // this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarthworkAnomalyActivity_ViewBinding(final EarthworkAnomalyActivity target, View source) {
    this.target = target;

    View view;
    target.scanResultTitleTv = Utils.findRequiredViewAsType(source, R.id.scan_result_title_tv, "field 'scanResultTitleTv'", TextView.class);
    target.scanResultCardTypeTv = Utils.findRequiredViewAsType(source, R.id.scan_result_card_type_tv, "field 'scanResultCardTypeTv'", TextView.class);
    target.scanResultCouponNumTv = Utils.findRequiredViewAsType(source, R.id.scan_result_coupon_num_tv, "field 'scanResultCouponNumTv'", TextView.class);
    target.scanResultSpecsTv = Utils.findRequiredViewAsType(source, R.id.scan_result_specs_tv, "field 'scanResultSpecsTv'", TextView.class);
    target.assignableCauseTypeTv = Utils.findRequiredViewAsType(source, R.id.assignable_cause_type_tv, "field 'assignableCauseTypeTv'", TextView.class);
    // The error text names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.assignable_cause_type_ll, "field 'assignableCauseTypeLl' and method 'onViewClicked'");
    target.assignableCauseTypeLl = Utils.castView(view, R.id.assignable_cause_type_ll, "field 'assignableCauseTypeLl'", LinearLayout.class);
    // The view is kept here because unbind nulls target.assignableCauseTypeLl before it detaches
    // the listener.
    viewAssignableCauseTypeLl = view;
    // Both listeners pass the clicked view itself, so the activity's single onViewClicked(View)
    // must tell the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
    target.contentLength = Utils.findRequiredViewAsType(source, R.id.content_length, "field 'contentLength'", TextView.class);
    target.feedbackRl = Utils.findRequiredViewAsType(source, R.id.feedback_rl, "field 'feedbackRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    viewSureTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvPhotos = Utils.findRequiredViewAsType(source, R.id.lv_photos, "field 'lvPhotos'", GridView.class);
    target.gvLl = Utils.findRequiredViewAsType(source, R.id.gv_ll, "field 'gvLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before any work, so a second unbind reaches the null check and
    // throws instead of clearing twice.
    EarthworkAnomalyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanResultTitleTv = null;
    target.scanResultCardTypeTv = null;
    target.scanResultCouponNumTv = null;
    target.scanResultSpecsTv = null;
    target.assignableCauseTypeTv = null;
    target.assignableCauseTypeLl = null;
    target.feedbackEdit = null;
    target.contentLength = null;
    target.feedbackRl = null;
    target.sureTv = null;
    target.lvPhotos = null;
    target.gvLl = null;

    // Removing the listeners matters because each anonymous listener captures target. A view that
    // outlives the binding would otherwise still hold the activity.
    viewAssignableCauseTypeLl.setOnClickListener(null);
    viewAssignableCauseTypeLl = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
  }
}
