/*
 * Connects MyQRCodeActivity's annotated fields and handlers to the layout. The constructor looks
 * up each id under the source view and assigns the target's fields. It also attaches a long-click
 * listener to home_rl and a debounced click listener to punch_record_tv. unbind reverses this by
 * nulling every field and listener, and it may run only once.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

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

public class MyQRCodeActivity_ViewBinding implements Unbinder {
  private MyQRCodeActivity target;

  private View homeRlClickView;
  private View punchRecordClickView;

  @UiThread
  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id must
    // exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQRCodeActivity_ViewBinding(final MyQRCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.projectDescTv = Utils.findRequiredViewAsType(source, R.id.project_desc_tv, "field 'projectDescTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    target.longPressTv = Utils.findRequiredViewAsType(source, R.id.long_press_tv, "field 'longPressTv'", TextView.class);
    target.qrCodeDescTv = Utils.findRequiredViewAsType(source, R.id.qrcode_desc, "field 'qrCodeDescTv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home_rl, "field 'homeRl' and method 'onLongClick'");
    target.homeRl = Utils.castView(view, R.id.home_rl, "field 'homeRl'", RelativeLayout.class);
    homeRlClickView = view;
    // Forwards to target.onLongClick and returns its result, so the activity decides whether the
    // press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.punch_record_tv, "field 'punchRecordTv' and method 'onViewClicked'");
    target.punchRecordTv = Utils.castView(view, R.id.punch_record_tv, "field 'punchRecordTv'", TextView.class);
    punchRecordClickView = view;
    // DebouncingOnClickListener ignores a click that comes right after one already handled, so a
    // double tap does not start PunchRecordActivity twice.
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
    MyQRCodeActivity target = this.target;
    // The first unbind set target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectDescTv = null;
    target.addressTv = null;
    target.qrCodeIv = null;
    target.longPressTv = null;
    target.qrCodeDescTv = null;
    target.rl = null;
    target.homeRl = null;
    target.punchRecordTv = null;

    // Detaching the listeners drops the anonymous classes that hold the target, so the views no
    // longer refer to the activity.
    homeRlClickView.setOnLongClickListener(null);
    homeRlClickView = null;
    punchRecordClickView.setOnClickListener(null);
    punchRecordClickView = null;
  }
}
