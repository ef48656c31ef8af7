/*
 * Connects AskForLeaveActivity's annotated fields and click handler to the views in its layout.
 * The constructor finds each view by id under the source view, casts it to the field's type and
 * assigns it on the activity. For the four clickable views it also attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind undoes all of this by clearing
 * the fields and the listeners; it may run once, and a second call throws.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class AskForLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear it. Its null value afterwards is what marks the bindings as released.
   */
  private AskForLeaveActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been cleared.
   */
  private View starTimeView;

  private View endTimeView;

  private View submitTvView;

  private View reasonRlView;

  @UiThread
  public AskForLeaveActivity_ViewBinding(AskForLeaveActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskForLeaveActivity_ViewBinding(final AskForLeaveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.star_time, "field 'starTime' and method 'onViewClicked'");
    target.starTime = Utils.castView(view, R.id.star_time, "field 'starTime'", TextView.class);
    starTimeView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // single onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reason_rl, "field 'reason_rl' and method 'onViewClicked'");
    target.reason_rl = Utils.castView(view, R.id.reason_rl, "field 'reason_rl'", RelativeLayout.class);
    reasonRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reason_tv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reason_tv'", TextView.class);
    target.text_length = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'text_length'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskForLeaveActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starTime = null;
    target.endTime = null;
    target.timeLl = null;
    target.contentEdit = null;
    target.submitTv = null;
    target.reason_rl = null;
    target.reason_tv = null;
    target.text_length = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // keeps a reference to the activity.
    starTimeView.setOnClickListener(null);
    starTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    reasonRlView.setOnClickListener(null);
    reasonRlView = null;
  }
}
