/*
 * Binds the views of an evaluation screen into the fields of an EvaluateScoreActivity and sends
 * taps on the submit view to its onClick. The constructors find each view by id under a root view,
 * cast it and assign it, and unbind later nulls the same fields and removes the click listener. A
 * binding can be released once, since unbind clears the target it checks.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.RatingBarView;

public class EvaluateScoreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private EvaluateScoreActivity target;

  /**
   * Kept apart from target.submitTv so unbind can still reach the view and detach its listener
   * after the target's fields are nulled.
   */
  private View viewSubmitTv;

  @UiThread
  public EvaluateScoreActivity_ViewBinding(EvaluateScoreActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateScoreActivity_ViewBinding(final EvaluateScoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type,
    // naming the quoted field.
    target.descListLl1 = Utils.findRequiredViewAsType(source, R.id.desc_list_ll1, "field 'descListLl1'", LinearLayout.class);
    target.descListLl2 = Utils.findRequiredViewAsType(source, R.id.desc_list_ll2, "field 'descListLl2'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBarView.class);
    target.scoreDescTv1 = Utils.findRequiredViewAsType(source, R.id.score_desc_tv1, "field 'scoreDescTv1'", TextView.class);
    target.scoreDescTv2 = Utils.findRequiredViewAsType(source, R.id.score_desc_tv2, "field 'scoreDescTv2'", TextView.class);
    target.scoreDescTv3 = Utils.findRequiredViewAsType(source, R.id.score_desc_tv3, "field 'scoreDescTv3'", TextView.class);
    target.scoreDescTv4 = Utils.findRequiredViewAsType(source, R.id.score_desc_tv4, "field 'scoreDescTv4'", TextView.class);
    target.scoreDescTv5 = Utils.findRequiredViewAsType(source, R.id.score_desc_tv5, "field 'scoreDescTv5'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.contentLength = Utils.findRequiredViewAsType(source, R.id.content_length, "field 'contentLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTv = view;
    // The debouncing listener ignores taps that come before it re-enables itself after a click, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateScoreActivity target = this.target;
    // A second unbind finds a null target and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descListLl1 = null;
    target.descListLl2 = null;
    target.ratingBar = null;
    target.scoreDescTv1 = null;
    target.scoreDescTv2 = null;
    target.scoreDescTv3 = null;
    target.scoreDescTv4 = null;
    target.scoreDescTv5 = null;
    target.contentEdit = null;
    target.contentLength = null;
    target.submitTv = null;

    // Dropping the listener releases the anonymous class's hold on the old target.
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
  }
}
