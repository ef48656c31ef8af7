/*
 * Attaches an ErrorRecordDialog's layout, close icon, title, description and bottom text fields to
 * views found by id. It routes clicks on the close icon and the bottom text to the dialog's
 * onClick. The two clickable views are kept so that unbind can remove their listeners after
 * nulling the fields. unbind runs once per instance.
 */
package com.tortelix.mechanicalsuser.widget.pop;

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

public class ErrorRecordDialog_ViewBinding implements Unbinder {
  private ErrorRecordDialog target;

  private View closeIconView;
  private View bottomView;

  @UiThread
  public ErrorRecordDialog_ViewBinding(ErrorRecordDialog target) {
    // The default search root is the dialog window's decor view, so the window must exist when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorRecordDialog_ViewBinding(final ErrorRecordDialog target, View source) {
    this.target = target;

    View view;
    target.dialog_ll = Utils.findRequiredViewAsType(source, R.id.dialog_ll, "field 'dialog_ll'", LinearLayout.class);
    // The close icon is both a field and a click source, so it is looked up once, cast, kept, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.close_icon_iv, "field 'closeIconIv' and method 'onClick'");
    target.closeIconIv = Utils.castView(view, R.id.close_icon_iv, "field 'closeIconIv'", ImageView.class);
    closeIconView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv' and method 'onClick'");
    target.bottomTv = Utils.castView(view, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
    bottomView = view;
    // A tap on the bottom text reaches the same onClick, which tells it apart from the close icon
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorRecordDialog target = this.target;
    // A second unbind throws instead of working on references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_ll = null;
    target.closeIconIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.bottomTv = null;

    // Clearing the listeners lets the views drop the anonymous classes that hold the dialog.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
