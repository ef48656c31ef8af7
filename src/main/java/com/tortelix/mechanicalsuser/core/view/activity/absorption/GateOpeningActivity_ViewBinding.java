/*
 * Binds the GateOpeningActivity layout's title bar, countdown text and title container into that
 * activity's fields, and routes taps on the confirm text to its no-argument onViewClicked(). The
 * constructor does every lookup and listener setup. unbind clears the fields and detaches the one
 * listener, and it may run only once after construction.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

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

public class GateOpeningActivity_ViewBinding implements Unbinder {
  private GateOpeningActivity target;

  private View viewOhSeeTv;

  @UiThread
  public GateOpeningActivity_ViewBinding(GateOpeningActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GateOpeningActivity_ViewBinding(final GateOpeningActivity target, View source) {
    this.target = target;

    View view;
    target.ivBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_base_title_left, "field 'ivBaseTitleLeft'", ImageView.class);
    target.tvBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_base_title_left, "field 'tvBaseTitleLeft'", TextView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_base_title_right, "field 'tvBaseTitleRight'", TextView.class);
    target.ivBaseTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_base_title_right, "field 'ivBaseTitleRight'", ImageView.class);
    target.ivBaseTitleRightAnother = Utils.findRequiredViewAsType(source, R.id.iv_base_title_right_another, "field 'ivBaseTitleRightAnother'", ImageView.class);
    target.orderCountdown = Utils.findRequiredViewAsType(source, R.id.order_countdown, "field 'orderCountdown'", TextView.class);
    // The plain view lookup is done first so the same view can be both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.oh_see_tv, "field 'ohSeeTv' and method 'onViewClicked'");
    target.ohSeeTv = Utils.castView(view, R.id.oh_see_tv, "field 'ohSeeTv'", TextView.class);
    // The view is held separately because unbind still needs it after target.ohSeeTv has been
    // nulled.
    viewOhSeeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, because this is the only click binding in the class.
        target.onViewClicked();
      }
    });
    target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GateOpeningActivity target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException rather than a
    // silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseTitleLeft = null;
    target.tvBaseTitleLeft = null;
    target.tvBaseTitle = null;
    target.tvBaseTitleRight = null;
    target.ivBaseTitleRight = null;
    target.ivBaseTitleRightAnother = null;
    target.orderCountdown = null;
    target.ohSeeTv = null;
    target.homeTitleLl = null;

    // The listener holds target, so it is detached to stop the view from keeping the activity
    // reachable.
    viewOhSeeTv.setOnClickListener(null);
    viewOhSeeTv = null;
  }
}
