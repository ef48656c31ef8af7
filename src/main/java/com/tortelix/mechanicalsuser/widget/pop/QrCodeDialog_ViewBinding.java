/*
 * Binds the QrCodeDialog layout's views to the dialog's fields and sends long presses on the
 * container to the dialog's onLongClick; unbind undoes both. Each lookup carries a description
 * that names its field, so a missing id or a view of the wrong class fails during binding. The
 * one-argument constructor searches from the dialog window's decor view. Once unbound, the
 * instance cannot be unbound a second time.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class QrCodeDialog_ViewBinding implements Unbinder {
  private QrCodeDialog target;

  private View viewRl;

  @UiThread
  public QrCodeDialog_ViewBinding(QrCodeDialog target) {
    // The dialog's window must already exist, because its decor view is the root searched for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeDialog_ViewBinding(final QrCodeDialog target, View source) {
    this.target = target;

    View view;
    target.projectDescTv = Utils.findRequiredViewAsType(source, R.id.project_desc_tv, "field 'projectDescTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    target.longPressTv = Utils.findRequiredViewAsType(source, R.id.long_press_tv, "field 'longPressTv'", TextView.class);
    target.qrCodeDescTv = Utils.findRequiredViewAsType(source, R.id.qrcode_desc, "field 'qrCodeDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onLongClick'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", LinearLayout.class);
    // Kept so unbind can still remove the long-click listener after target.rl has been cleared.
    viewRl = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The dialog's return value decides whether the long press counts as consumed.
        return target.onLongClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of touching released views.
    this.target = null;

    target.projectDescTv = null;
    target.addressTv = null;
    target.qrCodeIv = null;
    target.longPressTv = null;
    target.qrCodeDescTv = null;
    target.rl = null;

    viewRl.setOnLongClickListener(null);
    viewRl = null;
  }
}
