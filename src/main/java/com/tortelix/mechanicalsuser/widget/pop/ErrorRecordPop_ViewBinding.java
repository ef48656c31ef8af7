/*
 * Attaches an ErrorRecordPop's close icon, title, description and bottom text fields to views
 * found by id under the given source view. It routes clicks on the close icon and the bottom text
 * to the popup's onClick. There is only the constructor that takes an explicit source view. The
 * clickable views are kept so that unbind can detach their listeners.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ErrorRecordPop_ViewBinding implements Unbinder {
  private ErrorRecordPop target;

  private View closeIconView;
  private View bottomView;

  @UiThread
  public ErrorRecordPop_ViewBinding(final ErrorRecordPop target, View source) {
    this.target = target;

    View view;
    // Looking up a required view fails at once with the descriptive string if the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.close_icon_iv, "field 'closeIconIv' and method 'onClick'");
    target.closeIconIv = Utils.castView(view, R.id.close_icon_iv, "field 'closeIconIv'", ImageView.class);
    closeIconView = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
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
    ErrorRecordPop target = this.target;
    // A second unbind throws, so the fields and listeners are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIconIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.bottomTv = null;

    // Removing the listeners stops the views from keeping the popup alive through the anonymous
    // classes.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
