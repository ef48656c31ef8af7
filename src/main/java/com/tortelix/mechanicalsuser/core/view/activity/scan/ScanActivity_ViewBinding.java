/*
 * Connects ScanActivity's view fields and click handler to its layout through the ButterKnife
 * library. The constructor looks up each view by ID, checks its type and assigns it, and it
 * attaches debounced click listeners to the torch icon and the hint text that both forward to
 * ScanActivity.onClick. It keeps those two clickable views so that unbind can detach their
 * listeners and then clear every bound field.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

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
import com.tortelix.mechanicalsuser.zxing.view.ViewfinderView;

public class ScanActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the bindings as cleared.
     */
    private ScanActivity target;

    private View openLightIvView;
    private View hintTvView;

    @UiThread
    public ScanActivity_ViewBinding(ScanActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_content, "field 'viewfinderView'", ViewfinderView.class);
        target.mLine = Utils.findRequiredViewAsType(source, R.id.scan_layout_line_iv, "field 'mLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.open_light_iv, "field 'openLightIv' and method 'onClick'");
        target.openLightIv = Utils.castView(view, R.id.open_light_iv, "field 'openLightIv'", ImageView.class);
        openLightIvView = view;
        // The debouncing listener forwards a tap to onClick, which tells the two views apart by
        // ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lightDescTv = Utils.findRequiredViewAsType(source, R.id.light_desc_tv, "field 'lightDescTv'", TextView.class);
        target.lightLl = Utils.findRequiredViewAsType(source, R.id.light_ll, "field 'lightLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.hint_tv, "field 'hintTv' and method 'onClick'");
        target.hintTv = Utils.castView(view, R.id.hint_tv, "field 'hintTv'", TextView.class);
        hintTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanActivity target = this.target;
        // A second call fails with IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewfinderView = null;
        target.mLine = null;
        target.openLightIv = null;
        target.lightDescTv = null;
        target.lightLl = null;
        target.hintTv = null;

        // Detaching the listeners stops them from calling onClick on the activity after unbinding.
        openLightIvView.setOnClickListener(null);
        openLightIvView = null;
        hintTvView.setOnClickListener(null);
        hintTvView = null;
    }
}
