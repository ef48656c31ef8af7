/*
 * Connects AccountManageActivity's annotated fields to views found under a root view and routes
 * taps on the back and eye icons to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind undoes this once by clearing the fields and click
 * listeners, and a second call throws IllegalStateException.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  private View titleLeftIvView;

  private View accountOpenIvView;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails during construction,
    // and the quoted field name appears in the error message.
    target.home_ll = Utils.findRequiredViewAsType(source, R.id.home_ll, "field 'home_ll'", LinearLayout.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.freezeMoneyDescTv = Utils.findRequiredViewAsType(source, R.id.freeze_money_desc_tv, "field 'freezeMoneyDescTv'", TextView.class);
    target.freezeMoneyTv = Utils.findRequiredViewAsType(source, R.id.freeze_money_tv, "field 'freezeMoneyTv'", TextView.class);
    target.freeMoneyDescTv = Utils.findRequiredViewAsType(source, R.id.free_money_desc_tv, "field 'freeMoneyDescTv'", TextView.class);
    target.freeMoneyTv = Utils.findRequiredViewAsType(source, R.id.free_money_tv, "field 'freeMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onClick'");
    target.titleLeftIv = Utils.castView(view, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    titleLeftIvView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, in addition to
    // the ClickUtil check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_open_iv, "field 'accountOpenIv' and method 'onClick'");
    target.accountOpenIv = Utils.castView(view, R.id.account_open_iv, "field 'accountOpenIv'", ImageView.class);
    accountOpenIvView = view;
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
    AccountManageActivity target = this.target;
    // target also serves as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_ll = null;
    target.moneyTv = null;
    target.freezeMoneyDescTv = null;
    target.freezeMoneyTv = null;
    target.freeMoneyDescTv = null;
    target.freeMoneyTv = null;
    target.titleLeftIv = null;
    target.accountOpenIv = null;

    // Removing the listeners drops the click callbacks' hold on the activity, which they captured
    // as target.
    titleLeftIvView.setOnClickListener(null);
    titleLeftIvView = null;
    accountOpenIvView.setOnClickListener(null);
    accountOpenIvView = null;
  }
}
