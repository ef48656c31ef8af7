/*
 * Connects WithdrawalWayActivity's annotated fields to the views in its layout and sends clicks on
 * three rows to the activity's onClick. The constructor finds every view by id in order. For
 * zfb_pay_rl, wei_pay_linear and union_pay_rl, it also keeps the view in a private field and sets
 * a debouncing listener. unbind reverses this once, clearing the target's fields and removing the
 * three listeners; any later call throws IllegalStateException.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class WithdrawalWayActivity_ViewBinding implements Unbinder {
    private WithdrawalWayActivity target;

    private View zfbPayView;
    private View weiPayView;
    private View unionPayView;

    @UiThread
    public WithdrawalWayActivity_ViewBinding(WithdrawalWayActivity target) {
        // The decor view is the root of the whole window, so lookups cover the content view and
        // anything else inside it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalWayActivity_ViewBinding(final WithdrawalWayActivity target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type makes findRequiredViewAsType throw. The
        // message names the field that failed.
        target.zfbIv = Utils.findRequiredViewAsType(source, R.id.zfb_iv, "field 'zfbIv'", ImageView.class);
        target.zhifuPaySelect = Utils.findRequiredViewAsType(source, R.id.zhifu_pay_select, "field 'zhifuPaySelect'", ImageView.class);
        View view;
        // findRequiredView and castView are separate steps because the same View object is needed
        // both for the field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.zfb_pay_rl, "field 'zfbPayRl' and method 'onClick'");
        target.zfbPayRl = Utils.castView(view, R.id.zfb_pay_rl, "field 'zfbPayRl'", RelativeLayout.class);
        // The view is held in a private field so that unbind can detach its listener later.
        zfbPayView = view;
        // Clicks that come in faster than the debouncer accepts are dropped before reaching
        // onClick. onClick then applies its own ClickUtil check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.weiPayImage = Utils.findRequiredViewAsType(source, R.id.wei_pay_image, "field 'weiPayImage'", ImageView.class);
        target.weiPaySelect = Utils.findRequiredViewAsType(source, R.id.wei_pay_select, "field 'weiPaySelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.wei_pay_linear, "field 'weiPayLinear' and method 'onClick'");
        target.weiPayLinear = Utils.castView(view, R.id.wei_pay_linear, "field 'weiPayLinear'", RelativeLayout.class);
        weiPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.unionPayIv = Utils.findRequiredViewAsType(source, R.id.union_pay_iv, "field 'unionPayIv'", ImageView.class);
        target.unionPaySelect = Utils.findRequiredViewAsType(source, R.id.union_pay_select, "field 'unionPaySelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.union_pay_rl, "field 'unionPayRl' and method 'onClick'");
        target.unionPayRl = Utils.castView(view, R.id.union_pay_rl, "field 'unionPayRl'", RelativeLayout.class);
        unionPayView = view;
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
        WithdrawalWayActivity target = this.target;
        // Clearing target first marks these bindings as used, so a repeated unbind fails here
        // instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zfbIv = null;
        target.zhifuPaySelect = null;
        target.zfbPayRl = null;
        target.weiPayImage = null;
        target.weiPaySelect = null;
        target.weiPayLinear = null;
        target.unionPayIv = null;
        target.unionPaySelect = null;
        target.unionPayRl = null;

        // The listeners are removed only after the fields are cleared. Afterwards the three views
        // no longer refer back to the activity through these anonymous classes.
        zfbPayView.setOnClickListener(null);
        zfbPayView = null;
        weiPayView.setOnClickListener(null);
        weiPayView = null;
        unionPayView.setOnClickListener(null);
        unionPayView = null;
    }
}
