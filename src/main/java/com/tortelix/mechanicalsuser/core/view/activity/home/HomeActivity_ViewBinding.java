/*
 * Uses Butterknife to bind HomeActivity's view fields to views found under a source view, and
 * routes clicks on twelve of those views to the activity's single onClick(View) method. The
 * constructor looks up each id, casts the view to the field's type and stores it on the activity.
 * Views that get a click listener are also kept in this object's own fields. unbind must come
 * after construction and may run only once: it nulls the activity's fields, then detaches each
 * stored listener so the views stop referring back to the activity.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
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
import com.tortelix.mechanicalsuser.widget.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private HomeActivity target;

  /**
   * Each xxxView field keeps a clicked view so unbind can still remove its listener after the
   * matching activity field has been cleared.
   */
  private View personIvView;

  private View homeTitleLlView;

  private View msgRlView;

  private View headIvView;

  private View statusDescTvView;

  private View slidingLl1View;

  private View slidingLl2View;

  private View slidingLl3View;

  private View slidingLl4View;

  private View slidingLl5View;

  private View checkStatusTvView;

  /**
   * Only reference to find_car_rl: the activity has no field for it, so this is the sole handle
   * for removing its listener.
   */
  private View findCarRlView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Shared holder: each castView call assigns it inside its argument, so one found view is cast,
    // kept and given a listener without a second lookup.
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in its message. castView then throws if the found view is not an ImageView.
    target.personIv = Utils.castView(view = Utils.findRequiredView(source, R.id.person_iv, "field 'personIv' and method 'onClick'"), R.id.person_iv, "field 'personIv'", ImageView.class);
    personIvView = view;
    // Butterknife's debouncing listener ignores further clicks until a post to the main thread
    // re-enables them, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same onClick, so the activity must tell them apart by the
        // id of p0.
        target.onClick(p0);
      }
    });
    // Field-only binding: there is no listener, so nothing is kept here for unbind to detach.
    target.titleCenterTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleCenterTv'", TextView.class);
    target.home_ll = Utils.findRequiredViewAsType(source, R.id.home_ll, "field 'home_ll'", LinearLayout.class);
    target.homeTitleLl = Utils.castView(view = Utils.findRequiredView(source, R.id.home_title_ll, "field 'homeTitleLl' and method 'onClick'"), R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
    homeTitleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    target.pointIv = Utils.findRequiredViewAsType(source, R.id.point_iv, "field 'pointIv'", ImageView.class);
    target.msgRl = Utils.castView(view = Utils.findRequiredView(source, R.id.msg_rl, "field 'msgRl' and method 'onClick'"), R.id.msg_rl, "field 'msgRl'", RelativeLayout.class);
    msgRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", Toolbar.class);
    target.homeFragmentLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_layout, "field 'homeFragmentLayout'", FrameLayout.class);
    target.headIv = Utils.castView(view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onClick'"), R.id.head_iv, "field 'headIv'", CircleImageView.class);
    headIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusDescTv = Utils.castView(view = Utils.findRequiredView(source, R.id.status_desc_tv, "field 'statusDescTv' and method 'onClick'"), R.id.status_desc_tv, "field 'statusDescTv'", TextView.class);
    statusDescTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.projectAdminTv = Utils.findRequiredViewAsType(source, R.id.project_admin_tv, "field 'projectAdminTv'", TextView.class);
    target.slidingLl1 = Utils.castView(view = Utils.findRequiredView(source, R.id.sliding_ll1, "field 'slidingLl1' and method 'onClick'"), R.id.sliding_ll1, "field 'slidingLl1'", LinearLayout.class);
    slidingLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myWalletTv = Utils.findRequiredViewAsType(source, R.id.my_wallet_tv, "field 'myWalletTv'", TextView.class);
    target.slidingLl2 = Utils.castView(view = Utils.findRequiredView(source, R.id.sliding_ll2, "field 'slidingLl2' and method 'onClick'"), R.id.sliding_ll2, "field 'slidingLl2'", LinearLayout.class);
    slidingLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingLl3 = Utils.castView(view = Utils.findRequiredView(source, R.id.sliding_ll3, "field 'slidingLl3' and method 'onClick'"), R.id.sliding_ll3, "field 'slidingLl3'", LinearLayout.class);
    slidingLl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.projectInfoTv = Utils.findRequiredViewAsType(source, R.id.project_info_tv, "field 'projectInfoTv'", TextView.class);
    target.slidingLl4 = Utils.castView(view = Utils.findRequiredView(source, R.id.sliding_ll4, "field 'slidingLl4' and method 'onClick'"), R.id.sliding_ll4, "field 'slidingLl4'", LinearLayout.class);
    slidingLl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settingTv = Utils.findRequiredViewAsType(source, R.id.setting_tv, "field 'settingTv'", TextView.class);
    target.slidingLl5 = Utils.castView(view = Utils.findRequiredView(source, R.id.sliding_ll5, "field 'slidingLl5' and method 'onClick'"), R.id.sliding_ll5, "field 'slidingLl5'", LinearLayout.class);
    slidingLl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.checkStatusTv = Utils.castView(view = Utils.findRequiredView(source, R.id.check_status_tv, "field 'checkStatusTv' and method 'onClick'"), R.id.check_status_tv, "field 'checkStatusTv'", TextView.class);
    checkStatusTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingMenu = Utils.findRequiredViewAsType(source, R.id.sliding_menu, "field 'slidingMenu'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.findCarIv = Utils.findRequiredViewAsType(source, R.id.find_car_iv, "field 'findCarIv'", ImageView.class);
    // Listener-only binding: the view is found but not cast or stored on the activity, which is
    // why the description names only the method.
    view = Utils.findRequiredView(source, R.id.find_car_rl, "method 'onClick'");
    findCarRlView = view;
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
    // Read into a local before this.target is cleared, so the fields below can still be nulled
    // through it.
    HomeActivity target = this.target;
    // A second call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the views be collected even if the activity object
    // outlives them.
    target.personIv = null;
    target.titleCenterTv = null;
    target.home_ll = null;
    target.homeTitleLl = null;
    target.msgIv = null;
    target.pointIv = null;
    target.msgRl = null;
    target.titleRl = null;
    target.toolbarMain = null;
    target.homeFragmentLayout = null;
    target.headIv = null;
    target.statusDescTv = null;
    target.projectAdminTv = null;
    target.slidingLl1 = null;
    target.myWalletTv = null;
    target.slidingLl2 = null;
    target.slidingLl3 = null;
    target.projectInfoTv = null;
    target.slidingLl4 = null;
    target.settingTv = null;
    target.slidingLl5 = null;
    target.linearLayout = null;
    target.checkStatusTv = null;
    target.slidingMenu = null;
    target.drawerLayout = null;
    target.findCarIv = null;

    // Each anonymous listener holds the activity, so its listener is removed here; otherwise a
    // retained view would keep the activity reachable.
    personIvView.setOnClickListener(null);
    personIvView = null;
    homeTitleLlView.setOnClickListener(null);
    homeTitleLlView = null;
    msgRlView.setOnClickListener(null);
    msgRlView = null;
    headIvView.setOnClickListener(null);
    headIvView = null;
    statusDescTvView.setOnClickListener(null);
    statusDescTvView = null;
    slidingLl1View.setOnClickListener(null);
    slidingLl1View = null;
    slidingLl2View.setOnClickListener(null);
    slidingLl2View = null;
    slidingLl3View.setOnClickListener(null);
    slidingLl3View = null;
    slidingLl4View.setOnClickListener(null);
    slidingLl4View = null;
    slidingLl5View.setOnClickListener(null);
    slidingLl5View = null;
    checkStatusTvView.setOnClickListener(null);
    checkStatusTvView = null;
    findCarRlView.setOnClickListener(null);
    findCarRlView = null;
  }
}
