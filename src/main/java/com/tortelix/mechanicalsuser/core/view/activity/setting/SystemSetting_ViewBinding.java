/*
 * Butter Knife view binding for SystemSetting: the constructor looks up each annotated view in the
 * source view and writes it into the activity's package-visible fields. For the ten clickable rows
 * it also installs a DebouncingOnClickListener that forwards to onViewClicked. The clickable views
 * are also kept in fields here so that unbind can detach their listeners. unbind clears the
 * activity's fields and those listeners once, and a second call throws IllegalStateException.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class SystemSetting_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a repeat call.
   */
  private SystemSetting target;

  /**
   * Views that received click listeners, kept so unbind can remove them.
   */
  private View payView;
  private View modifyPwdView;
  private View clearCacheView;
  private View shareView;
  private View serviceView;
  private View privacyView;
  private View adminShareView;
  private View loginOutView;
  private View feedbackView;
  private View aboutView;

  @UiThread
  public SystemSetting_ViewBinding(SystemSetting target) {
    // Uses the window's decor view as the root, so views are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSetting_ViewBinding(final SystemSetting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description, if the id is missing from the layout, so
    // binding fails unless every listed row exists.
    view = Utils.findRequiredView(source, R.id.pay_rl, "field 'payRl' and method 'onViewClicked'");
    // castView checks the view's type and names the field in the error if it is not a
    // RelativeLayout.
    target.payRl = Utils.castView(view, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
    payView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that follows another before the next
    // main-thread pass, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_rl, "field 'modifyPwdRl' and method 'onViewClicked'");
    target.modifyPwdRl = Utils.castView(view, R.id.modify_pwd_rl, "field 'modifyPwdRl'", RelativeLayout.class);
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cacheTv has no click handler, so only its field is set and no view is kept here.
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache_r, "field 'clearCacheR' and method 'onViewClicked'");
    target.clearCacheR = Utils.castView(view, R.id.clear_cache_r, "field 'clearCacheR'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rl, "field 'shareRl' and method 'onViewClicked'");
    target.shareRl = Utils.castView(view, R.id.share_rl, "field 'shareRl'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_rl, "field 'serviceRl' and method 'onViewClicked'");
    target.serviceRl = Utils.castView(view, R.id.service_rl, "field 'serviceRl'", RelativeLayout.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_rl, "field 'privacyRl' and method 'onViewClicked'");
    target.privacyRl = Utils.castView(view, R.id.privacy_rl, "field 'privacyRl'", RelativeLayout.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.admine_share_rl, "field 'admineShareRl' and method 'onViewClicked'");
    target.admineShareRl = Utils.castView(view, R.id.admine_share_rl, "field 'admineShareRl'", RelativeLayout.class);
    adminShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
    // loginOut is bound as a TextView, unlike the other clickable rows.
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // feed_back_hint is bound but gets no listener.
    target.feed_back_hint = Utils.findRequiredViewAsType(source, R.id.feed_back_hint, "field 'feed_back_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_rl, "field 'feedbackRl' and method 'onViewClicked'");
    target.feedbackRl = Utils.castView(view, R.id.feedback_rl, "field 'feedbackRl'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_rl, "field 'aboutRl' and method 'onViewClicked'");
    target.aboutRl = Utils.castView(view, R.id.about_rl, "field 'aboutRl'", RelativeLayout.class);
    aboutView = view;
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
    SystemSetting target = this.target;
    // Guards against a second unbind; target is nulled right after, so a repeat call reaches this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, SystemSetting's null check on cacheTv skips late updates from
    // its worker threads.
    target.payRl = null;
    target.modifyPwdRl = null;
    target.cacheTv = null;
    target.clearCacheR = null;
    target.shareRl = null;
    target.serviceRl = null;
    target.privacyRl = null;
    target.admineShareRl = null;
    target.loginOut = null;
    target.feed_back_hint = null;
    target.feedbackRl = null;
    target.aboutRl = null;

    // Each listener is removed before its reference is dropped, so a detached view no longer calls
    // into the activity.
    payView.setOnClickListener(null);
    payView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    adminShareView.setOnClickListener(null);
    adminShareView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
