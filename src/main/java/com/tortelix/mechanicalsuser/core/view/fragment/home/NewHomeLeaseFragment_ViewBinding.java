/*
 * Binds the lease home fragment's views from an inflated layout and wires ten clickable rows to
 * the fragment's single onClick handler. The constructor looks up each required view by id, casts
 * it to the fragment field's type and stores it on the fragment. For each clickable row it also
 * keeps its own reference to the view, so unbind can detach the listener later. unbind reverses
 * all of this and may run only once per binding.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

/**
 * Implements Butter Knife's Unbinder, so the fragment can release every view it was handed through
 * this object.
 */
public class NewHomeLeaseFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
     * call.
     */
    private NewHomeLeaseFragment target;

    /**
     * These ten fields hold only the rows that received a click listener, so unbind can reach them
     * after the fragment's own fields have been nulled.
     */
    private View waitPayOrderLlView;
    private View totalOrderLlView;
    private View errorOrderLlView;
    private View projectManageLlView;
    private View orderManageLlView;
    private View driverManageLlView;
    private View moneyDetailLlView;
    private View dayProgressLlView;
    private View projectProgressLlView;
    private View publishOrderLlView;

    @UiThread
    public NewHomeLeaseFragment_ViewBinding(NewHomeLeaseFragment target, View source) {
        this.target = target;

        // Reused for each clickable row: it is looked up once, cast into the fragment field, kept
        // in the matching field here, then given its listener.
        View view;
        target.waitPayOrderTv = Utils.findRequiredViewAsType(source, R.id.wait_pay_order_tv, "field 'waitPayOrderTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wait_pay_order_ll, "field 'waitPayOrderLl' and method 'onClick'");
        target.waitPayOrderLl = Utils.castView(view, R.id.wait_pay_order_ll, "field 'waitPayOrderLl'", LinearLayout.class);
        waitPayOrderLlView = view;
        // The anonymous listener captures target, so while it stays attached the view keeps the
        // fragment reachable; unbind removes it for that reason.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every row goes to the same onClick(View), so the fragment must tell them apart
                // by the clicked view's id.
                target.onClick(v);
            }
        });
        target.allOrderCountTv = Utils.findRequiredViewAsType(source, R.id.all_order_count_tv, "field 'allOrderCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.total_order_ll, "field 'totalOrderLl' and method 'onClick'");
        target.totalOrderLl = Utils.castView(view, R.id.total_order_ll, "field 'totalOrderLl'", LinearLayout.class);
        totalOrderLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.errorOrderTv = Utils.findRequiredViewAsType(source, R.id.error_order_tv, "field 'errorOrderTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.error_order_ll, "field 'errorOrderLl' and method 'onClick'");
        target.errorOrderLl = Utils.castView(view, R.id.error_order_ll, "field 'errorOrderLl'", LinearLayout.class);
        errorOrderLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_manage_ll, "field 'projectManageLl' and method 'onClick'");
        target.projectManageLl = Utils.castView(view, R.id.project_manage_ll, "field 'projectManageLl'", LinearLayout.class);
        projectManageLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_manage_ll, "field 'orderManageLl' and method 'onClick'");
        target.orderManageLl = Utils.castView(view, R.id.order_manage_ll, "field 'orderManageLl'", LinearLayout.class);
        orderManageLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.driver_manage_ll, "field 'driverManageLl' and method 'onClick'");
        target.driverManageLl = Utils.castView(view, R.id.driver_manage_ll, "field 'driverManageLl'", LinearLayout.class);
        driverManageLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_detail_ll, "field 'moneyDetailLl' and method 'onClick'");
        target.moneyDetailLl = Utils.castView(view, R.id.money_detail_ll, "field 'moneyDetailLl'", LinearLayout.class);
        moneyDetailLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.day_progress_ll, "field 'dayProgressLl' and method 'onClick'");
        target.dayProgressLl = Utils.castView(view, R.id.day_progress_ll, "field 'dayProgressLl'", LinearLayout.class);
        dayProgressLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_progress_ll, "field 'projectProgressLl' and method 'onClick'");
        target.projectProgressLl = Utils.castView(view, R.id.project_progress_ll, "field 'projectProgressLl'", LinearLayout.class);
        projectProgressLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rl1 and the two views below are bound only as fields; they get no click listener and so
        // have no View field here.
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.publish_order_ll, "field 'publishOrderLl' and method 'onClick'");
        target.publishOrderLl = Utils.castView(view, R.id.publish_order_ll, "field 'publishOrderLl'", LinearLayout.class);
        publishOrderLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.homeRl = Utils.findRequiredViewAsType(source, R.id.home_rl, "field 'homeRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomeLeaseFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call to unbind fails at the check
        // above.
        this.target = null;

        target.waitPayOrderTv = null;
        target.waitPayOrderLl = null;
        target.allOrderCountTv = null;
        target.totalOrderLl = null;
        target.errorOrderTv = null;
        target.errorOrderLl = null;
        target.projectManageLl = null;
        target.orderManageLl = null;
        target.driverManageLl = null;
        target.moneyDetailLl = null;
        target.dayProgressLl = null;
        target.projectProgressLl = null;
        target.rl1 = null;
        target.publishOrderLl = null;
        target.swipeRefreshLayout = null;
        target.homeRl = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the captured fragment; it must happen here because the fragment's own fields are already
        // null.
        waitPayOrderLlView.setOnClickListener(null);
        waitPayOrderLlView = null;
        totalOrderLlView.setOnClickListener(null);
        totalOrderLlView = null;
        errorOrderLlView.setOnClickListener(null);
        errorOrderLlView = null;
        projectManageLlView.setOnClickListener(null);
        projectManageLlView = null;
        orderManageLlView.setOnClickListener(null);
        orderManageLlView = null;
        driverManageLlView.setOnClickListener(null);
        driverManageLlView = null;
        moneyDetailLlView.setOnClickListener(null);
        moneyDetailLlView = null;
        dayProgressLlView.setOnClickListener(null);
        dayProgressLlView = null;
        projectProgressLlView.setOnClickListener(null);
        projectProgressLlView = null;
        publishOrderLlView.setOnClickListener(null);
        publishOrderLlView = null;
    }
}
