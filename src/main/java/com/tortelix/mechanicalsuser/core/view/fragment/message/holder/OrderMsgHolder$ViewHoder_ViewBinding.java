/*
 * Resolves the six views of an order-message row into OrderMsgHolder.ViewHoder fields and nulls
 * them again on unbind. ButterKnife.bind in the ViewHoder constructor reaches this class, so every
 * listed id must exist in the item layout or construction fails.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.message.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class OrderMsgHolder$ViewHoder_ViewBinding implements Unbinder {
  private OrderMsgHolder.ViewHoder target;

  @UiThread
  public OrderMsgHolder$ViewHoder_ViewBinding(OrderMsgHolder.ViewHoder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or, for the typed lookups, if the view has another
    // class.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'msgTitle'", TextView.class);
    target.unPay = Utils.findRequiredViewAsType(source, R.id.unPay, "field 'unPay'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // lineView is taken as a plain View, with no cast.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.msgRl = Utils.findRequiredViewAsType(source, R.id.msg_rl, "field 'msgRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMsgHolder.ViewHoder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.msgTitle = null;
    target.unPay = null;
    target.content = null;
    target.lineView = null;
    target.msgRl = null;
  }
}
