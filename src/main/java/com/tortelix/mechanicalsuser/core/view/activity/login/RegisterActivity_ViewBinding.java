/*
 * Binds RegisterActivity's fourteen annotated fields to views in a source tree and routes taps on
 * six of them to the activity's onClick(View). Each click-bound view is found as a plain View,
 * cast for its field and stored locally. It is then given a debouncing listener that forwards to
 * onClick, where the activity switches on the view id. unbind() must run at most once: it nulls
 * the activity's fields, then removes the six listeners through the stored views and drops those
 * references.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to refuse a second call.
   */
  private RegisterActivity target;

  /**
   * Held only so unbind can detach the listener without a second lookup; the other View fields
   * work the same way.
   */
  private View getCheckCodeTv1View;

  private View eyeIvView;

  private View loginTvView;

  private View loginLlView;

  private View pointSelectIvView;

  private View ownerProtocolTvView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
    target.checkCodeEt = Utils.findRequiredViewAsType(source, R.id.check_code_et, "field 'checkCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_check_code_tv1, "field 'getCheckCodeTv1' and method 'onClick'");
    target.getCheckCodeTv1 = Utils.castView(view, R.id.get_check_code_tv1, "field 'getCheckCodeTv1'", TextView.class);
    getCheckCodeTv1View = view;
    // All six listeners call the same onClick, so the ids bound here must match the cases in that
    // switch; a bound id with no case is ignored on tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onClick'");
    target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
    eyeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ll, "field 'loginLl' and method 'onClick'");
    target.loginLl = Utils.castView(view, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
    loginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ownerProtocolLl = Utils.findRequiredViewAsType(source, R.id.owner_protocol_ll, "field 'ownerProtocolLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.point_select_iv, "field 'pointSelectIv' and method 'onClick'");
    target.pointSelectIv = Utils.castView(view, R.id.point_select_iv, "field 'pointSelectIv'", ImageView.class);
    pointSelectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.forgotPswTv = Utils.findRequiredViewAsType(source, R.id.forgot_psw_tv, "field 'forgotPswTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.owner_protocol_tv, "field 'ownerProtocolTv' and method 'onClick'");
    target.ownerProtocolTv = Utils.castView(view, R.id.owner_protocol_tv, "field 'ownerProtocolTv'", TextView.class);
    ownerProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so its views are not used after unbinding.
    target.headIv = null;
    target.phoneNumEt = null;
    target.checkCodeEt = null;
    target.getCheckCodeTv1 = null;
    target.rl1 = null;
    target.pswEt = null;
    target.eyeIv = null;
    target.rl4 = null;
    target.loginTv = null;
    target.loginLl = null;
    target.ownerProtocolLl = null;
    target.pointSelectIv = null;
    target.forgotPswTv = null;
    target.ownerProtocolTv = null;

    // Detaching each listener breaks the reference it holds back to the activity.
    getCheckCodeTv1View.setOnClickListener(null);
    getCheckCodeTv1View = null;
    eyeIvView.setOnClickListener(null);
    eyeIvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    loginLlView.setOnClickListener(null);
    loginLlView = null;
    pointSelectIvView.setOnClickListener(null);
    pointSelectIvView = null;
    ownerProtocolTvView.setOnClickListener(null);
    ownerProtocolTvView = null;
  }
}
