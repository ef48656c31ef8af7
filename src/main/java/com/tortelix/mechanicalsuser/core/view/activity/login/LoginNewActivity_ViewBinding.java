/*
 * Binds the views of a login screen layout onto the fields of a LoginNewActivity and routes clicks
 * on nine views to the activity's single onClick(View) method. The constructor looks up each id in
 * a source view, casts it to the declared widget type and assigns it to the target. Views that
 * take clicks are also kept in fields of this class. unbind() must be called at most once: it
 * clears every target field, then removes each listener through those kept references.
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

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  private LoginNewActivity target;

  /**
   * Kept only so unbind() can remove the click listener; the other View fields below follow the
   * same pattern.
   */
  private View titleLeftIvView;

  private View accountLoginTvView;

  private View msmQuickLoginTvView;

  private View getCheckCodeTv1View;

  private View eyeIvView;

  private View registerTvView;

  private View loginTvView;

  private View forgetPswTvView;

  private View skipView;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    target.root_rl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'root_rl'", RelativeLayout.class);
    // Looked up as a plain View first so that one object can be cast for the field and also hold
    // the listener.
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onClick'");
    target.titleLeftIv = Utils.castView(view, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    titleLeftIvView = view;
    // Every listener forwards to the same target.onClick, so the activity tells clicks apart by
    // view id. DebouncingOnClickListener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleCenterTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleCenterTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_login_tv, "field 'accountLoginTv' and method 'onClick'");
    target.accountLoginTv = Utils.castView(view, R.id.account_login_tv, "field 'accountLoginTv'", TextView.class);
    accountLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.accountLoginIv = Utils.findRequiredViewAsType(source, R.id.account_login_iv, "field 'accountLoginIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.msm_quick_login_tv, "field 'msmQuickLoginTv' and method 'onClick'");
    target.msmQuickLoginTv = Utils.castView(view, R.id.msm_quick_login_tv, "field 'msmQuickLoginTv'", TextView.class);
    msmQuickLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msmQuickLoginIv = Utils.findRequiredViewAsType(source, R.id.msm_quick_login_iv, "field 'msmQuickLoginIv'", ImageView.class);
    // phone_num_et1 and phone_num_et go to separate fields, and both must exist in the layout.
    target.phoneNumEt1 = Utils.findRequiredViewAsType(source, R.id.phone_num_et1, "field 'phoneNumEt1'", EditText.class);
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_check_code_tv1, "field 'getCheckCodeTv1' and method 'onClick'");
    target.getCheckCodeTv1 = Utils.castView(view, R.id.get_check_code_tv1, "field 'getCheckCodeTv1'", TextView.class);
    getCheckCodeTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.psw11Et = Utils.findRequiredViewAsType(source, R.id.psw11_et, "field 'psw11Et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onClick'");
    target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
    eyeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw_tv, "field 'forgetPswTv' and method 'onClick'");
    target.forgetPswTv = Utils.castView(view, R.id.forget_psw_tv, "field 'forgetPswTv'", TextView.class);
    forgetPswTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // skip has no field on the activity, only a click handler. Its description therefore names
    // just the method, and unbind clears only skipView for it.
    view = Utils.findRequiredView(source, R.id.skip, "method 'onClick'");
    skipView = view;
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
    LoginNewActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call, even if an exception stops the rest
    // of this method.
    this.target = null;

    // Drops the activity's references to its views so they are not used after unbinding.
    target.root_rl = null;
    target.titleLeftIv = null;
    target.titleCenterTv = null;
    target.headIv = null;
    target.accountLoginTv = null;
    target.accountLoginIv = null;
    target.msmQuickLoginTv = null;
    target.msmQuickLoginIv = null;
    target.phoneNumEt1 = null;
    target.phoneNumEt = null;
    target.pswEt = null;
    target.getCheckCodeTv1 = null;
    target.psw11Et = null;
    target.eyeIv = null;
    target.rl2 = null;
    target.rl3 = null;
    target.registerTv = null;
    target.ll = null;
    target.loginTv = null;
    target.forgetPswTv = null;

    // Removing each listener breaks the path from the view back to the activity, because the
    // anonymous listener captured target.
    titleLeftIvView.setOnClickListener(null);
    titleLeftIvView = null;
    accountLoginTvView.setOnClickListener(null);
    accountLoginTvView = null;
    msmQuickLoginTvView.setOnClickListener(null);
    msmQuickLoginTvView = null;
    getCheckCodeTv1View.setOnClickListener(null);
    getCheckCodeTv1View = null;
    eyeIvView.setOnClickListener(null);
    eyeIvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    forgetPswTvView.setOnClickListener(null);
    forgetPswTvView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
