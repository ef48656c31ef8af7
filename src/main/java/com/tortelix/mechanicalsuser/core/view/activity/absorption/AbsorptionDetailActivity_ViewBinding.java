/*
 * Connects AbsorptionDetailActivity's annotated fields and click handler to its views. The
 * constructor looks up each id in the given root, writes each result into the matching activity
 * field, and wraps five views in debouncing listeners that all call onViewClicked, which tells
 * them apart by id. Those five views are also held here so that unbind can remove their listeners.
 * unbind may run only once: it clears the activity reference first, then every bound field and
 * listener.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class AbsorptionDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which also uses it to detect that the bindings were already cleared.
     */
    private AbsorptionDetailActivity activity;
    /**
     * These five views are kept only so unbind can detach their listeners; three of them have no
     * field on the activity.
     */
    private View navigationView;
    private View butRlView;
    private View orderListView;
    private View goodSiteView;
    private View badSiteView;


    @UiThread
    public AbsorptionDetailActivity_ViewBinding(AbsorptionDetailActivity activity) {
        // Uses the window's decor view as the root, so any view in the content hierarchy can be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AbsorptionDetailActivity_ViewBinding(AbsorptionDetailActivity activity, View source) {
        this.activity = activity;

        // Throws when the id is missing or the view has another type; the quoted text names the
        // field in that error.
        activity.activityAbsorptionName = Utils.findRequiredViewAsType(source, R.id.activity_absorption_name, "field 'activityAbsorptionName'", TextView.class);
        activity.businessUsual = Utils.findRequiredViewAsType(source, R.id.business_usual, "field 'businessUsual'", TextView.class);
        activity.businessSuspended = Utils.findRequiredViewAsType(source, R.id.business_suspended, "field 'businessSuspended'", TextView.class);
        activity.activityAbsorptionSpace = Utils.findRequiredViewAsType(source, R.id.activity_absorption_space, "field 'activityAbsorptionSpace'", TextView.class);
        activity.activityAbsorptionAddress = Utils.findRequiredViewAsType(source, R.id.activity_absorption_address, "field 'activityAbsorptionAddress'", TextView.class);


        // The description names both the field and the click method because this view serves both.
        View view = Utils.findRequiredView(source, R.id.activity_absorption_navigation, "field 'activityAbsorptionNavigation' and method 'onViewClicked'");
        activity.activityAbsorptionNavigation = Utils.castView(view, R.id.activity_absorption_navigation, "field 'activityAbsorptionNavigation'", LinearLayout.class);
        navigationView = view;
        // ButterKnife's debouncing listener shares one enabled flag across all instances, so a
        // second click on any of them is ignored until the main thread re-enables it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        activity.absorptionClosingNoticeContentTv = Utils.findRequiredViewAsType(source, R.id.absorption_closing_notice_content_tv, "field 'absorptionClosingNoticeContentTv'", TextView.class);
        activity.activityAbsorptionClosingNoticeRl = Utils.findRequiredViewAsType(source, R.id.activity_absorption_closing_notice_rl, "field 'activityAbsorptionClosingNoticeRl'", RelativeLayout.class);
        activity.absorptionClosingHaotqNumTv = Utils.findRequiredViewAsType(source, R.id.absorption_closing_haotq_num_tv, "field 'absorptionClosingHaotqNumTv'", TextView.class);
        activity.absorptionClosingHuaitqNumTv = Utils.findRequiredViewAsType(source, R.id.absorption_closing_huaitq_num_tv, "field 'absorptionClosingHuaitqNumTv'", TextView.class);
        activity.absorptionClosingOrderNumTv = Utils.findRequiredViewAsType(source, R.id.absorption_closing_order_num_tv, "field 'absorptionClosingOrderNumTv'", TextView.class);
        activity.absorptionClosingYgmDetail = Utils.findRequiredViewAsType(source, R.id.absorption_closing_ygm_detail, "field 'absorptionClosingYgmDetail'", LinearLayout.class);
        activity.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);

        activity.absorptionGmsmContentTv = Utils.findRequiredViewAsType(source, R.id.absorption_gmsm_content_tv, "field 'absorptionGmsmContentTv'", TextView.class);
        activity.activityAbsorptionAmountSum = Utils.findRequiredViewAsType(source, R.id.activity_absorption_amount_sum, "field 'activityAbsorptionAmountSum'", TextView.class);
        activity.activityAbsorptionButTv = Utils.findRequiredViewAsType(source, R.id.activity_absorption_but_tv, "field 'activityAbsorptionButTv'", TextView.class);
        // The submit area, bound the same way: as a field and as a click source.
        View butView = Utils.findRequiredView(source, R.id.activity_absorption_but_rl, "field 'activityAbsorptionButRl' and method 'onViewClicked'");
        activity.activityAbsorptionButRl = Utils.castView(butView, R.id.activity_absorption_but_rl, "field 'activityAbsorptionButRl'", RelativeLayout.class);
        butRlView = butView;
        butView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        activity.activityAbsorptionLl = Utils.findRequiredViewAsType(source, R.id.activity_absorption_ll, "field 'activityAbsorptionLl'", LinearLayout.class);
        activity.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        // Bound only for its click, so the lookup is kept in orderListView instead of an activity
        // field.
        View orderView = Utils.findRequiredView(source, R.id.view_order_list_rl, "method 'onViewClicked'");
        orderListView = orderView;
        orderListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // Opens the good-soil coupon list; it has no field, only the listener.
        View goodView = Utils.findRequiredView(source, R.id.good_site_rl, "method 'onViewClicked'");
        goodSiteView = goodView;
        goodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        // Opens the bad-soil coupon list; it is bound the same way as the good-soil view.
        View baadView = Utils.findRequiredView(source, R.id.bad_site_rl, "method 'onViewClicked'");
        badSiteView = baadView;
        baadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds activity null and throws, because it was cleared on the first call.
        AbsorptionDetailActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        activity = null;

        // Clears every view field so the activity no longer holds references to its views.
        target.activityAbsorptionName = null;
        target.businessUsual = null;
        target.businessSuspended = null;
        target.activityAbsorptionSpace = null;
        target.activityAbsorptionAddress = null;

        target.activityAbsorptionNavigation = null;
        target.absorptionClosingNoticeContentTv = null;
        target.activityAbsorptionClosingNoticeRl = null;
        target.absorptionClosingHaotqNumTv = null;
        target.absorptionClosingHuaitqNumTv = null;
        target.absorptionClosingOrderNumTv = null;
        target.absorptionClosingYgmDetail = null;
        target.listView = null;
        target.absorptionGmsmContentTv = null;
        target.activityAbsorptionAmountSum = null;
        target.activityAbsorptionButTv = null;

        target.activityAbsorptionButRl = null;
        target.swipeRefreshLayout = null;
        target.activityAbsorptionLl = null;
        target.nsv = null;

        // Removing each listener drops the view's reference to its listener and, through it, to
        // the activity.
        navigationView.setOnClickListener(null);
        navigationView = null;
        butRlView.setOnClickListener(null);
        butRlView = null;
        orderListView.setOnClickListener(null);
        orderListView = null;
        goodSiteView.setOnClickListener(null);
        goodSiteView = null;
        badSiteView.setOnClickListener(null);
        badSiteView = null;

    }
}
