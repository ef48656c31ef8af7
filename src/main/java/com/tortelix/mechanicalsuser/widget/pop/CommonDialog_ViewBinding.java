/*
 * Connects a CommonDialog to the view it inflates. It looks up all nine views by id into the
 * dialog's fields, and gives the sure, cancel and bottom views debouncing listeners that all call
 * onClick. unbind nulls every field and removes the three listeners, and throws if called twice.
 */
package com.tortelix.mechanicalsuser.widget.pop;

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

public class CommonDialog_ViewBinding implements Unbinder {
    private CommonDialog target;

    private View sureView;
    private View cancelView;
    private View bottomView;

    /**
     * Only this two-argument form exists; CommonDialog passes its inflated layout as source.
     */
    @UiThread
    public CommonDialog_ViewBinding(CommonDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view has the wrong type, so the layout
        // must contain all nine.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.centerTitleTv = Utils.findRequiredViewAsType(source, R.id.center_title_tv, "field 'centerTitleTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.lineIv = Utils.findRequiredViewAsType(source, R.id.line_iv, "field 'lineIv'", ImageView.class);
        target.line_v = Utils.findRequiredViewAsType(source, R.id.line_v, "field 'line_v'", ImageView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // These three views are kept in local fields as well, so unbind can detach their listeners
        // after the dialog's fields are cleared.
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureView = view;
        // The debouncing listener ignores a click that follows a handled one too closely, so one
        // tap gives one callback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv' and method 'onClick'");
        target.bottomTv = Utils.castView(view, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
        bottomView = view;
        // The bottom button reaches the same onClick, which tells the three buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CommonDialog target = this.target;
        // Fails on a second call, because the first unbind sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.centerTitleTv = null;
        target.descTv = null;
        target.lineIv = null;
        target.line_v = null;
        target.ll = null;
        target.sureTv = null;
        target.cancelTv = null;
        target.bottomTv = null;

        // Removing the listeners stops them from holding the dialog object after unbind.
        sureView.setOnClickListener(null);
        sureView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
