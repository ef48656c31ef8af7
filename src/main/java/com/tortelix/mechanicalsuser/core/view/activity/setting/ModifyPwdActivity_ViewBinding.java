/*
 * Wires ModifyPwdActivity's three password EditTexts and its sure TextView from a view tree, and
 * sends taps on that TextView to target.onViewClicked() through a debouncing listener. The
 * constructor fills the target's fields. unbind() nulls those fields and removes the listener, and
 * it may run only once for each binding.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

/**
 * Binds the three password fields and routes the sure button to onViewClicked.
 */
public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() runs and null afterwards, which is how a second unbind() is caught.
   */
  private ModifyPwdActivity target;

  /**
   * Kept so unbind() can remove the click listener from the same view instance.
   */
  private View sureTvView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.oldPswEt = Utils.findRequiredViewAsType(source, R.id.old_psw_et, "field 'oldPswEt'", EditText.class);
    target.newPswEt = Utils.findRequiredViewAsType(source, R.id.new_psw_et, "field 'newPswEt'", EditText.class);
    target.againPswEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_again, "field 'againPswEt'", EditText.class);
    // Found once as a plain View and then cast, so the same instance gets both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // Calling unbind() a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPswEt = null;
    target.newPswEt = null;
    target.againPswEt = null;
    target.sureTv = null;

    // Removes the listener so the view no longer holds the anonymous class that captured the
    // target.
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
