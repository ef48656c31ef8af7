/*
 * Connects PayPopWindow's annotated fields to views in its layout and routes clicks from six views
 * to PayPopWindow.onClick. The constructor looks up each id under source and casts it to the
 * field's type. For clickable ids it also attaches a DebouncingOnClickListener and keeps the view
 * in a private field. unbind() nulls every bound field on the target and detaches those six
 * listeners, so the dialog's view fields must not be used afterwards.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class PayPopWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already cleared.
   */
  private PayPopWindow target;

  /**
   * Each clickable view is held here only so unbind() can remove its listener.
   */
  private View closeView;

  private View zhifuView;

  private View weiView;

  private View unionView;

  private View waletView;

  private View confirmView;

  @UiThread
  public PayPopWindow_ViewBinding(PayPopWindow target) {
    // Uses the dialog window's decor view as the search root, so the window's content must already
    // hold the layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPopWindow_ViewBinding(final PayPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent under source, so
    // a layout that drops an id fails here.
    view = Utils.findRequiredView(source, R.id.pay_close, "field 'closeImage' and method 'onClick'");
    target.closeImage = Utils.castView(view, R.id.pay_close, "field 'closeImage'", ImageView.class);
    closeView = view;
    // The debouncing listener drops a rapid repeat click, then forwards the view to onClick, which
    // switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pay_type_linear is only bound; it gets no click handler.
    target.typeLinear = Utils.findRequiredViewAsType(source, R.id.pay_type_linear, "field 'typeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhifu_pay_linear, "field 'zhifuLinear' and method 'onClick'");
    target.zhifuLinear = Utils.castView(view, R.id.zhifu_pay_linear, "field 'zhifuLinear'", RelativeLayout.class);
    zhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wei_pay_linear, "field 'weiLinear' and method 'onClick'");
    target.weiLinear = Utils.castView(view, R.id.wei_pay_linear, "field 'weiLinear'", RelativeLayout.class);
    weiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.union_pay_linear, "field 'unionLinear' and method 'onClick'");
    target.unionLinear = Utils.castView(view, R.id.union_pay_linear, "field 'unionLinear'", RelativeLayout.class);
    unionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.walet_pay_linear, "field 'waletLinear' and method 'onClick'");
    target.waletLinear = Utils.castView(view, R.id.walet_pay_linear, "field 'waletLinear'", RelativeLayout.class);
    waletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here through pay_tv only have their fields filled and get no click handling.
    target.totalWork = Utils.findRequiredViewAsType(source, R.id.total_work, "field 'totalWork'", TextView.class);
    target.total_work_hint = Utils.findRequiredViewAsType(source, R.id.total_work_hint, "field 'total_work_hint'", TextView.class);
    target.waitToPay = Utils.findRequiredViewAsType(source, R.id.wait_to_pay, "field 'waitToPay'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTv'", TextView.class);
    target.unionPayImage = Utils.findRequiredViewAsType(source, R.id.union_pay_image, "field 'unionPayImage'", ImageView.class);
    target.unionPaySelect = Utils.findRequiredViewAsType(source, R.id.union_pay_select, "field 'unionPaySelect'", ImageView.class);
    target.waletPayImage = Utils.findRequiredViewAsType(source, R.id.walet_pay_image, "field 'waletPayImage'", ImageView.class);
    target.waletPaySelect = Utils.findRequiredViewAsType(source, R.id.walet_pay_select, "field 'waletPaySelect'", ImageView.class);
    target.waitToPayHint = Utils.findRequiredViewAsType(source, R.id.wait_to_pay_hint, "field 'waitToPayHint'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.zhifuPayImage = Utils.findRequiredViewAsType(source, R.id.zhifu_pay_image, "field 'zhifuPayImage'", ImageView.class);
    target.zhifuPaySelect = Utils.findRequiredViewAsType(source, R.id.zhifu_pay_select, "field 'zhifuPaySelect'", ImageView.class);
    target.weiPayImage = Utils.findRequiredViewAsType(source, R.id.wei_pay_image, "field 'weiPayImage'", ImageView.class);
    target.weiPaySelect = Utils.findRequiredViewAsType(source, R.id.wei_pay_select, "field 'weiPaySelect'", ImageView.class);
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
    target.activityAbsorptionButTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'activityAbsorptionButTv'", TextView.class);
    // The confir button has no field; the view is kept solely so its listener can be detached in
    // unbind().
    view = Utils.findRequiredView(source, R.id.confir, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four check icons are looked up again and packed in zhifu, wei, union, walet order, the
    // order updateSelection relies on when indexing by TYPE_ constant.
    target.selectImages = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.zhifu_pay_select, "field 'selectImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.wei_pay_select, "field 'selectImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.union_pay_select, "field 'selectImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.walet_pay_select, "field 'selectImages'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPopWindow target = this.target;
    // A second unbind() throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding is marked as spent before any field is touched.
    this.target = null;

    target.closeImage = null;
    target.typeLinear = null;
    target.zhifuLinear = null;
    target.weiLinear = null;
    target.unionLinear = null;
    target.waletLinear = null;
    target.totalWork = null;
    target.total_work_hint = null;
    target.waitToPay = null;
    target.moneyTv = null;
    target.unionPayImage = null;
    target.unionPaySelect = null;
    target.waletPayImage = null;
    target.waletPaySelect = null;
    target.waitToPayHint = null;
    target.rl = null;
    target.totalMoneyTv = null;
    target.ll = null;
    target.zhifuPayImage = null;
    target.zhifuPaySelect = null;
    target.weiPayImage = null;
    target.weiPaySelect = null;
    target.moneyHint = null;
    target.activityAbsorptionButTv = null;
    target.selectImages = null;

    // Removing the listeners drops the references the anonymous listeners hold to the dialog
    // through the views.
    closeView.setOnClickListener(null);
    closeView = null;
    zhifuView.setOnClickListener(null);
    zhifuView = null;
    weiView.setOnClickListener(null);
    weiView = null;
    unionView.setOnClickListener(null);
    unionView = null;
    waletView.setOnClickListener(null);
    waletView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
