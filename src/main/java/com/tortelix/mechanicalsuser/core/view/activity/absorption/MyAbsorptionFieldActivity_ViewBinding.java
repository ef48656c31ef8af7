/*
 * Connects MyAbsorptionFieldActivity to its layout: the constructor looks up each view by id,
 * stores it in the activity's fields and sends clicks on three of them to onViewClicked, and
 * unbind later clears those fields and listeners. It relies on the Butter Knife helpers, so a view
 * absent from the layout or of the wrong type makes construction throw an exception that names the
 * field.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

/**
 * Binds the absorption field views and routes its clickable views to onViewClicked.
 */
public class MyAbsorptionFieldActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private MyAbsorptionFieldActivity target;

  /**
   * These three references are kept only so unbind can remove the click listeners after the
   * activity's own fields have been nulled.
   */
  private View purchaseVoucherTvView;
  private View chooseMoreLlView;
  private View sureTvView;

  @UiThread
  public MyAbsorptionFieldActivity_ViewBinding(MyAbsorptionFieldActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAbsorptionFieldActivity_ViewBinding(final MyAbsorptionFieldActivity target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.purchase_voucher_tv, "field 'purchaseVoucherTv' and method 'onViewClicked'");
    target.purchaseVoucherTv = Utils.castView(view, R.id.purchase_voucher_tv, "field 'purchaseVoucherTv'", TextView.class);
    purchaseVoucherTvView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same method, so onViewClicked must tell them apart by
        // the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    target.buttonRl = Utils.findRequiredViewAsType(source, R.id.button_rl, "field 'buttonRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_more_ll, "field 'chooseMoreLl' and method 'onViewClicked'");
    target.chooseMoreLl = Utils.castView(view, R.id.choose_more_ll, "field 'chooseMoreLl'", LinearLayout.class);
    chooseMoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseMoreRl = Utils.findRequiredViewAsType(source, R.id.choose_more_rl, "field 'chooseMoreRl'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAbsorptionFieldActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.purchaseVoucherTv = null;
    target.fragmentContent = null;
    target.buttonRl = null;
    target.chooseMoreLl = null;
    target.chooseMoreRl = null;
    target.banner = null;
    target.sureTv = null;

    purchaseVoucherTvView.setOnClickListener(null);
    purchaseVoucherTvView = null;
    chooseMoreLlView.setOnClickListener(null);
    chooseMoreLlView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
