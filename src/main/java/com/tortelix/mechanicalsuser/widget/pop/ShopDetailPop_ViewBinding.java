/*
 * Wires a ShopDetailPop to its layout. The constructor looks up each required child of the given
 * root view by id, casts it and stores it in the target's fields, and attaches a click handler to
 * the delete row. unbind reverses this by nulling those fields and detaching the click listener,
 * and it may run only once per binding.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.HorizontalListView;

public class ShopDetailPop_ViewBinding implements Unbinder {
    /**
     * Holds the bound popup until unbind; null afterwards marks the binding as cleared.
     */
    private ShopDetailPop target;

    /**
     * Kept so unbind can still remove the click listener from the delete row after the target's
     * field has been nulled.
     */
    private View viewPopShopDeleteRl;

    @UiThread
    public ShopDetailPop_ViewBinding(ShopDetailPop target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view has another type.
        target.popShopDetailAddress = Utils.findRequiredViewAsType(source, R.id.pop_shop_detail_address, "field 'popShopDetailAddress'", TextView.class);
        target.popShopDetailTime = Utils.findRequiredViewAsType(source, R.id.pop_shop_detail_time, "field 'popShopDetailTime'", TextView.class);
        target.popShopDetailServices = Utils.findRequiredViewAsType(source, R.id.pop_shop_detail_services, "field 'popShopDetailServices'", TextView.class);
        target.popShopDetailSynopsisTv = Utils.findRequiredViewAsType(source, R.id.pop_shop_detail_synopsis_tv, "field 'popShopDetailSynopsisTv'", TextView.class);
        target.popShopDetailNameTv = Utils.findRequiredViewAsType(source, R.id.pop_shop_detail_name_tv, "field 'popShopDetailNameTv'", TextView.class);
        target.popShopDetailPhoneTv = Utils.findRequiredViewAsType(source, R.id.pop_shop_detail_phone_tv, "field 'popShopDetailPhoneTv'", TextView.class);
        // Found as a plain View first because the same view serves both the field and the click
        // binding, and the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.pop_shop_delete_rl, "field 'popShopDeleteRl' and method 'onViewClicked'");
        target.popShopDeleteRl = Utils.castView(view, R.id.pop_shop_delete_rl, "field 'popShopDeleteRl'", RelativeLayout.class);
        viewPopShopDeleteRl = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, so quick repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.vsl = Utils.findRequiredViewAsType(source, R.id.vsl, "field 'vsl'", NestedScrollView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.horizonListview = Utils.findRequiredViewAsType(source, R.id.horizon_listview, "field 'horizonListview'", HorizontalListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailPop target = this.target;
        // A second call throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.popShopDetailAddress = null;
        target.popShopDetailTime = null;
        target.popShopDetailServices = null;
        target.popShopDetailSynopsisTv = null;
        target.popShopDetailNameTv = null;
        target.popShopDetailPhoneTv = null;
        target.popShopDeleteRl = null;
        target.vsl = null;
        target.ll = null;
        target.horizonListview = null;

        // Detaching the listener drops the anonymous class's reference to the target, so the popup
        // is no longer held by the view.
        viewPopShopDeleteRl.setOnClickListener(null);
        viewPopShopDeleteRl = null;
    }
}
