/*
 * Connects FeedBackActivity's six view fields to views in its layout, and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which throws when an id is missing or has the
 * wrong type and names the field in its message. After unbind, every bound field on the activity
 * is null, so activity code that runs later must not touch them.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the activity's decor view; the second constructor accepts any root view to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    target.feedbackHintTv = Utils.findRequiredViewAsType(source, R.id.feedback_hint_tv, "field 'feedbackHintTv'", TextView.class);
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
    target.contentLength = Utils.findRequiredViewAsType(source, R.id.content_length, "field 'contentLength'", TextView.class);
    target.feedbackRl = Utils.findRequiredViewAsType(source, R.id.feedback_rl, "field 'feedbackRl'", RelativeLayout.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'nextTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackHintTv = null;
    target.feedbackEdit = null;
    target.contentLength = null;
    target.feedbackRl = null;
    target.phoneEdit = null;
    // Clears the same six fields that the constructor filled; a field added to one list must be
    // added to the other.
    target.nextTv = null;
  }
}
