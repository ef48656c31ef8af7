/*
 * Connects CommonHintDialog to its layout. The constructor looks up each view by id, casts it to
 * the field's type and stores it on the dialog. It also wraps the five tappable views in
 * debouncing click listeners that forward to onViewClicked. Its own references to those five views
 * let unbind detach the listeners after it has nulled the dialog's fields. unbind may run only
 * once per binding.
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

public class CommonHintDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CommonHintDialog target;

  /**
   * Kept apart from the dialog's fields, because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View sureTvView;
  private View cancelTvView;
  private View bottomCenterView;
  private View closeImgView;
  private View closeIconIvView;

  @UiThread
  public CommonHintDialog_ViewBinding(CommonHintDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be in the window
    // for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonHintDialog_ViewBinding(final CommonHintDialog target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws IllegalStateException; the description
    // string names the field in that message.
    target.hint = Utils.findRequiredViewAsType(source, R.id.title, "field 'hint'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msgTv'", TextView.class);
    // Looked up once and then used both as the field value and as the click target, so the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    // Debouncing drops a tap that arrives before the main thread re-enables clicks, and that flag
    // is shared by all such listeners. A quick double tap therefore reaches onViewClicked, which
    // dismisses, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_center, "field 'bottomCenter' and method 'onViewClicked'");
    target.bottomCenter = Utils.castView(view, R.id.bottom_center, "field 'bottomCenter'", TextView.class);
    bottomCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_icon_iv, "field 'closeIconIv' and method 'onViewClicked'");
    target.closeIconIv = Utils.castView(view, R.id.close_icon_iv, "field 'closeIconIv'", ImageView.class);
    closeIconIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.twoBtnLl = Utils.findRequiredViewAsType(source, R.id.two_btn_ll, "field 'twoBtnLl'", LinearLayout.class);
    // A plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonHintDialog target = this.target;
    if (target == null) {
      // A second unbind throws instead of silently doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated call trips the guard above.
    this.target = null;

    target.hint = null;
    target.msgTv = null;
    target.sureTv = null;
    target.cancelTv = null;
    target.contentTv = null;
    target.bottomCenter = null;
    target.closeImg = null;
    target.closeIconIv = null;
    target.twoBtnLl = null;
    target.line = null;

    // Removing the listeners stops the views from reaching the dialog through the anonymous
    // classes.
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    bottomCenterView.setOnClickListener(null);
    bottomCenterView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    closeIconIvView.setOnClickListener(null);
    closeIconIvView = null;
  }
}
