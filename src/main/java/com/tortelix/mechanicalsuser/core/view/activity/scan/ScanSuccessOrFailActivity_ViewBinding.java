/*
 * Looks up the four view fields of ScanSuccessOrFailActivity by id and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set. Every lookup throws if its id is missing or the view has a different type.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ScanSuccessOrFailActivity_ViewBinding implements Unbinder {
    private ScanSuccessOrFailActivity activity;

    @UiThread
    public ScanSuccessOrFailActivity_ViewBinding(ScanSuccessOrFailActivity activity) {
        // Passes the decor view as the source, so the lookups search the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ScanSuccessOrFailActivity_ViewBinding(ScanSuccessOrFailActivity activity, View source) {
        this.activity = activity;

        activity.scanResultIv = Utils.findRequiredViewAsType(source, R.id.scan_result_iv, "field 'scanResultIv'", ImageView.class);
        activity.scanResultTv = Utils.findRequiredViewAsType(source, R.id.scan_result_tv, "field 'scanResultTv'", TextView.class);
        activity.contactAdminTv = Utils.findRequiredViewAsType(source, R.id.contact_admin_tv, "field 'contactAdminTv'", TextView.class);
        activity.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanSuccessOrFailActivity activity = this.activity;
        // A second unbind throws, because the first one set activity to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.scanResultIv = null;
        activity.scanResultTv = null;
        activity.contactAdminTv = null;
        activity.rl = null;
    }
}
