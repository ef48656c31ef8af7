/*
 * Binds the views of the marketplace trading screen into its target activity. Each view is looked
 * up by resource id in a source view, and the lookup fails if the view is missing or has the wrong
 * type. The add image also gets a debounced click listener that forwards to the activity's
 * onViewClicked. That view is kept in its own field so unbind can detach the listener. unbind may
 * run only once: it clears every bound field on the target and then removes the listener.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.youth.banner.Banner;

public class MechanicalTradingActivity_ViewBinding implements Unbinder {
  private MechanicalTradingActivity target;

  private View addIvView;

  @UiThread
  public MechanicalTradingActivity_ViewBinding(MechanicalTradingActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanicalTradingActivity_ViewBinding(final MechanicalTradingActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.itemTypeTv1 = Utils.findRequiredViewAsType(source, R.id.item_type_tv1, "field 'itemTypeTv1'", TextView.class);
    target.itemTypeTv2 = Utils.findRequiredViewAsType(source, R.id.item_type_tv2, "field 'itemTypeTv2'", TextView.class);
    target.itemTypeTv3 = Utils.findRequiredViewAsType(source, R.id.item_type_tv3, "field 'itemTypeTv3'", TextView.class);
    target.itemTypeTv4 = Utils.findRequiredViewAsType(source, R.id.item_type_tv4, "field 'itemTypeTv4'", TextView.class);
    target.itemRl3 = Utils.findRequiredViewAsType(source, R.id.item_rl3, "field 'itemRl3'", RelativeLayout.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    // This reference is held apart from the target's field so that unbind can still remove the
    // listener after the target's fields are nulled.
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.itemTypeLl = Utils.findRequiredViewAsType(source, R.id.item_type_ll, "field 'itemTypeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanicalTradingActivity target = this.target;
    // The target is cleared before the fields are reset, so a second unbind call fails here
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.itemTypeTv1 = null;
    target.itemTypeTv2 = null;
    target.itemTypeTv3 = null;
    target.itemTypeTv4 = null;
    target.itemRl3 = null;
    target.fragmentLayout = null;
    target.addIv = null;
    target.itemTypeLl = null;

    addIvView.setOnClickListener(null);
    addIvView = null;
  }
}
