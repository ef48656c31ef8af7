/*
 * Binds IdentificationActivity's views: the constructor finds the tab row, both tab labels, both
 * sliding-line images and the pager in the source view and assigns them to the activity's fields.
 * It also wires both labels to onClick through debouncing listeners. unbind nulls those fields and
 * detaches the listeners, and works only once.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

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
import com.tortelix.mechanicalsuser.widget.NoSlideViewPager;

public class IdentificationActivity_ViewBinding implements Unbinder {
  private IdentificationActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are cleared.
   */
  private View personIdentificationView;
  private View companyIdentificationView;

  @UiThread
  public IdentificationActivity_ViewBinding(IdentificationActivity target) {
    // Uses the window's decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentificationActivity_ViewBinding(final IdentificationActivity target, View source) {
    this.target = target;

    View view;
    target.vpTitleLl = Utils.findRequiredViewAsType(source, R.id.vp_title_ll, "field 'vpTitleLl'", LinearLayout.class);
    // findRequiredView throws if the id is absent, so the layout must contain every view bound
    // here.
    view = Utils.findRequiredView(source, R.id.person_identification_tv, "field 'personIdentificationTv' and method 'onClick'");
    target.personIdentificationTv = Utils.castView(view, R.id.person_identification_tv, "field 'personIdentificationTv'", TextView.class);
    personIdentificationView = view;
    // Butter Knife's debouncing drops a second click posted before the first is handled, on top of
    // ClickUtil.isFastClick in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingLineLeftIv = Utils.findRequiredViewAsType(source, R.id.sliding_line_left_iv, "field 'slidingLineLeftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.company_identification_tv, "field 'companyIdentificationTv' and method 'onClick'");
    target.companyIdentificationTv = Utils.castView(view, R.id.company_identification_tv, "field 'companyIdentificationTv'", TextView.class);
    companyIdentificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingLineRightIv = Utils.findRequiredViewAsType(source, R.id.sliding_line_right_iv, "field 'slidingLineRightIv'", ImageView.class);
    target.identificationVp = Utils.findRequiredViewAsType(source, R.id.identification_vp, "field 'identificationVp'", NoSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentificationActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTitleLl = null;
    target.personIdentificationTv = null;
    target.slidingLineLeftIv = null;
    target.companyIdentificationTv = null;
    target.slidingLineRightIv = null;
    target.identificationVp = null;

    personIdentificationView.setOnClickListener(null);
    personIdentificationView = null;
    companyIdentificationView.setOnClickListener(null);
    companyIdentificationView = null;
  }
}
