/*
 * Binds the four views of the set-password layout to LoginSetPswActivity's fields. Each id is
 * looked up in a source view, the window's decor view by default, and cast to its declared type.
 * No click listeners are attached here; the activity wires its button itself. unbind() clears the
 * four fields and throws if it is called a second time.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class LoginSetPswActivity_ViewBinding implements Unbinder {
  private LoginSetPswActivity target;

  @UiThread
  public LoginSetPswActivity_ViewBinding(LoginSetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSetPswActivity_ViewBinding(LoginSetPswActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched widget type throws here, with the field name in the message.
    target.setPswDescTv = Utils.findRequiredViewAsType(source, R.id.set_psw_desc_tv, "field 'setPswDescTv'", TextView.class);
    target.setPswEt = Utils.findRequiredViewAsType(source, R.id.set_psw_et, "field 'setPswEt'", EditText.class);
    target.surePswEt = Utils.findRequiredViewAsType(source, R.id.sure_psw_et, "field 'surePswEt'", EditText.class);
    target.setPswTv = Utils.findRequiredViewAsType(source, R.id.set_psw_tv, "field 'setPswTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSetPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPswDescTv = null;
    target.setPswEt = null;
    target.surePswEt = null;
    target.setPswTv = null;
  }
}
