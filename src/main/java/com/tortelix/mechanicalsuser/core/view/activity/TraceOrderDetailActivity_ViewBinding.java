/*
 * Binds TraceOrderDetailActivity's annotated fields to views from the layout and sends clicks on
 * three views to its clickView method. The constructor looks up each id, casts it into the
 * matching field and attaches a ButterKnife debouncing listener where a click is bound. It keeps
 * those three views so that unbind can detach their listeners after clearing every bound field.
 * unbind can run only once for each binding.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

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

public class TraceOrderDetailActivity_ViewBinding implements Unbinder {
    private TraceOrderDetailActivity target;

    /**
     * Kept only so that unbind can remove their listeners.
     */
    private View calendarView;
    private View dataRlView;
    private View confirView;

    @UiThread
    public TraceOrderDetailActivity_ViewBinding(TraceOrderDetailActivity target) {
        // With no explicit root, views are looked up from the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TraceOrderDetailActivity_ViewBinding(final TraceOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw IllegalStateException, naming the described field,
        // when the id is absent from the layout or the cast fails.
        target.dividerBase = Utils.findRequiredView(source, R.id.divider_base, "field 'dividerBase'");
        target.headImgIv = Utils.findRequiredViewAsType(source, R.id.head_img_iv, "field 'headImgIv'", ImageView.class);
        target.driverNameTv = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'driverNameTv'", TextView.class);
        target.carNumTv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'carNumTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
        target.driverRl = Utils.findRequiredViewAsType(source, R.id.driver_rl, "field 'driverRl'", RelativeLayout.class);
        target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
        target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        // This view both fills a field and gets a click listener, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.calendar_iv, "field 'calendarIv' and method 'clickView'");
        target.calendarIv = Utils.castView(view, R.id.calendar_iv, "field 'calendarIv'", ImageView.class);
        calendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.data_rl, "field 'dataRl' and method 'clickView'");
        target.dataRl = Utils.castView(view, R.id.data_rl, "field 'dataRl'", RelativeLayout.class);
        dataRlView = view;
        // The date row sends clicks to the same handler as the calendar icon, so both open the
        // picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
        // The confirm view has no field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.confir, "method 'clickView'");
        confirView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TraceOrderDetailActivity target = this.target;
        // Clearing target first makes a second call throw instead of nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dividerBase = null;
        target.headImgIv = null;
        target.driverNameTv = null;
        target.carNumTv = null;
        target.countTv = null;
        target.moneyHint = null;
        target.payTv = null;
        target.driverRl = null;
        target.fragmentContent = null;
        target.dataTv = null;
        target.money = null;
        target.calendarIv = null;
        target.dataRl = null;
        target.payLl = null;

        // Removing the listeners drops each view's reference back to the activity through target.
        calendarView.setOnClickListener(null);
        calendarView = null;
        dataRlView.setOnClickListener(null);
        dataRlView = null;
        confirView.setOnClickListener(null);
        confirView = null;
    }
}
