/*
 * Wires VoucherActivity's fields and its onClick handler to the views of its layout. The
 * constructor finds each view under the given root, casts the four clickable ones and attaches a
 * debouncing listener to each that forwards to target.onClick. It keeps those four views in its
 * own fields because unbind nulls the activity's fields first and still has to remove the
 * listeners afterwards. unbind may run only once.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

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

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  private View zfbPayView;
  private View weiPayView;
  private View unionPayView;
  private View sureView;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
    this.target = target;

    View view;
    target.enterNumEt = Utils.findRequiredViewAsType(source, R.id.enter_num_et, "field 'enterNumEt'", EditText.class);
    target.zfbIv = Utils.findRequiredViewAsType(source, R.id.zfb_iv, "field 'zfbIv'", ImageView.class);
    target.zhifuPaySelect = Utils.findRequiredViewAsType(source, R.id.zhifu_pay_select, "field 'zhifuPaySelect'", ImageView.class);
    // One lookup serves both the field and the click listener, and castView then checks the class.
    // The error text names both the field and onClick, so a missing id points to each of them.
    view = Utils.findRequiredView(source, R.id.zfb_pay_rl, "field 'zfbPayRl' and method 'onClick'");
    target.zfbPayRl = Utils.castView(view, R.id.zfb_pay_rl, "field 'zfbPayRl'", RelativeLayout.class);
    zfbPayView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its posted re-enable
    // runs, then passes the tapped view to the activity's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weiPayImage = Utils.findRequiredViewAsType(source, R.id.wei_pay_image, "field 'weiPayImage'", ImageView.class);
    target.weiPaySelect = Utils.findRequiredViewAsType(source, R.id.wei_pay_select, "field 'weiPaySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wei_pay_linear, "field 'weiPayLinear' and method 'onClick'");
    target.weiPayLinear = Utils.castView(view, R.id.wei_pay_linear, "field 'weiPayLinear'", RelativeLayout.class);
    weiPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.unionPayIv = Utils.findRequiredViewAsType(source, R.id.union_pay_iv, "field 'unionPayIv'", ImageView.class);
    target.unionPaySelect = Utils.findRequiredViewAsType(source, R.id.union_pay_select, "field 'unionPaySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.union_pay_rl, "field 'unionPayRl' and method 'onClick'");
    target.unionPayRl = Utils.castView(view, R.id.union_pay_rl, "field 'unionPayRl'", RelativeLayout.class);
    unionPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureView = view;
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
    VoucherActivity target = this.target;
    // Clearing target before the fields makes a second call throw instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterNumEt = null;
    target.zfbIv = null;
    target.zhifuPaySelect = null;
    target.zfbPayRl = null;
    target.weiPayImage = null;
    target.weiPaySelect = null;
    target.weiPayLinear = null;
    target.unionPayIv = null;
    target.unionPaySelect = null;
    target.unionPayRl = null;
    target.sureTv = null;

    // Removing each listener drops the anonymous listener that captures target, so the view no
    // longer reaches the activity.
    zfbPayView.setOnClickListener(null);
    zfbPayView = null;
    weiPayView.setOnClickListener(null);
    weiPayView = null;
    unionPayView.setOnClickListener(null);
    unionPayView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
