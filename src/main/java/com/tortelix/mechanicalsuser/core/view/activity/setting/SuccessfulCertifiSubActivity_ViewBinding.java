/*
 * Connects SuccessfulCertifiSubActivity's title row, back text and content text to layout views by
 * ID, and sends back-text clicks to onViewClicked. unbind clears those fields and the listener.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class SuccessfulCertifiSubActivity_ViewBinding implements Unbinder {
    private SuccessfulCertifiSubActivity target;

    private View viewBackTv;

    @UiThread
    public SuccessfulCertifiSubActivity_ViewBinding(SuccessfulCertifiSubActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessfulCertifiSubActivity_ViewBinding(final SuccessfulCertifiSubActivity target, View source) {
        this.target = target;

        View view;
        target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
        // The back text gets both a field and a click handler from one lookup; a missing ID throws
        // with this message.
        view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
        viewBackTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessfulCertifiSubActivity target = this.target;
        // Clearing target first makes a repeated unbind fail instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeTitleLl = null;
        target.backTv = null;
        target.content = null;

        // Removing the listener drops the view's reference to the activity, held through the
        // anonymous class.
        viewBackTv.setOnClickListener(null);
        viewBackTv = null;
    }
}
