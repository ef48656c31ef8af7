/*
 * ButterKnife binding for HomeAdminFragment. The constructor must run on the UI thread; it assigns
 * ten view fields and attaches a debouncing click listener on rl2 that calls target.onClick. rl2
 * is not a field of the fragment, so its view is kept in rl2View for unbind to detach the
 * listener. unbind clears every view field, removes the listener and drops the target, and throws
 * if called again.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class HomeAdminFragment_ViewBinding implements Unbinder {
  private HomeAdminFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment itself has no field for rl2.
   */
  private View rl2View;

  @UiThread
  public HomeAdminFragment_ViewBinding(final HomeAdminFragment target, View source) {
    this.target = target;

    target.horizontalSv = Utils.findRequiredViewAsType(source, R.id.horizontal_sv, "field 'horizontalSv'", HorizontalScrollView.class);
    target.item1TitleTv1 = Utils.findRequiredViewAsType(source, R.id.item1_title_tv1, "field 'item1TitleTv1'", TextView.class);
    target.qrCodeIv1 = Utils.findRequiredViewAsType(source, R.id.qr_code_iv1, "field 'qrCodeIv1'", ImageView.class);
    target.statusLeftIv1 = Utils.findRequiredViewAsType(source, R.id.status_left_iv1, "field 'statusLeftIv1'", ImageView.class);
    target.homeAdminRl1 = Utils.findRequiredViewAsType(source, R.id.home_admin_rl1, "field 'homeAdminRl1'", RelativeLayout.class);
    target.statusRightIv2 = Utils.findRequiredViewAsType(source, R.id.status_right_iv2, "field 'statusRightIv2'", ImageView.class);
    target.item1TitleTv2 = Utils.findRequiredViewAsType(source, R.id.item1_title_tv2, "field 'item1TitleTv2'", TextView.class);
    target.qrCodeIv2 = Utils.findRequiredViewAsType(source, R.id.qr_code_iv2, "field 'qrCodeIv2'", ImageView.class);
    target.statusLeftIv = Utils.findRequiredViewAsType(source, R.id.status_left_iv, "field 'statusLeftIv'", ImageView.class);
    target.homeAdminRl2 = Utils.findRequiredViewAsType(source, R.id.home_admin_rl2, "field 'homeAdminRl2'", RelativeLayout.class);
    // findRequiredView fails with a message naming onClick if the layout has no rl2.
    rl2View = Utils.findRequiredView(source, R.id.rl2, "method 'onClick'");
    // DebouncingOnClickListener passes a click on to doClick only when no other click was just
    // handled, on top of the fragment's own ClickUtil check.
    rl2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdminFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalSv = null;
    target.item1TitleTv1 = null;
    target.qrCodeIv1 = null;
    target.statusLeftIv1 = null;
    target.homeAdminRl1 = null;
    target.statusRightIv2 = null;
    target.item1TitleTv2 = null;
    target.qrCodeIv2 = null;
    target.statusLeftIv = null;
    target.homeAdminRl2 = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class
    // captured as target.
    rl2View.setOnClickListener(null);
    rl2View = null;
  }
}
