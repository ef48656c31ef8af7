/*
 * ButterKnife binder for AbsorptionMyFragment. The constructor looks up each annotated view by id
 * in the inflated layout and stores it in the fragment's field. For the five clickable rows it
 * also installs debounced listeners that forward to onViewClicked, and keeps those views so their
 * listeners can be removed later. unbind nulls every field and listener, and throws if it is
 * called a second time.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class AbsorptionMyFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a repeated unbind is detected.
     */
    private AbsorptionMyFragment target;

    /**
     * These views are kept only so unbind can detach the listeners set on them.
     */
    private View shareRlView;
    private View clearCacheView;
    private View feedbackView;
    private View aboutView;
    private View logoutView;

    @UiThread
    public AbsorptionMyFragment_ViewBinding(final AbsorptionMyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is not in the layout or the view has a
        // different type. The quoted text names the field in that error message.
        target.ivBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_base_title_left, "field 'ivBaseTitleLeft'", ImageView.class);
        target.tvBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_base_title_left, "field 'tvBaseTitleLeft'", TextView.class);
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        target.tvBaseTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_base_title_right, "field 'tvBaseTitleRight'", TextView.class);
        target.ivBaseTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_base_title_right, "field 'ivBaseTitleRight'", ImageView.class);
        target.ivBaseTitleRightAnother = Utils.findRequiredViewAsType(source, R.id.iv_base_title_right_another, "field 'ivBaseTitleRightAnother'", ImageView.class);
        View view;
        // Each clickable row is looked up once. The same View is then cast for the field and used
        // to attach the listener.
        view = Utils.findRequiredView(source, R.id.share_rl, "field 'shareRl' and method 'onViewClicked'");
        target.shareRl = Utils.castView(view, R.id.share_rl, "field 'shareRl'", RelativeLayout.class);
        shareRlView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once. The tapped view is passed on so the
        // fragment's switch can read its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Display-only views like this one get a field but no listener.
        target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clear_cache_r, "field 'clearCacheR' and method 'onViewClicked'");
        target.clearCacheR = Utils.castView(view, R.id.clear_cache_r, "field 'clearCacheR'", RelativeLayout.class);
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.feedBackHint = Utils.findRequiredViewAsType(source, R.id.feed_back_hint, "field 'feedBackHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.feedback_rl, "field 'feedbackRl' and method 'onViewClicked'");
        target.feedbackRl = Utils.castView(view, R.id.feedback_rl, "field 'feedbackRl'", RelativeLayout.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.about_rl, "field 'aboutRl' and method 'onViewClicked'");
        target.aboutRl = Utils.castView(view, R.id.about_rl, "field 'aboutRl'", RelativeLayout.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
        target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The title container is bound with no click handler.
        target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final AbsorptionMyFragment target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the fields, so any later call fails the check above.
        this.target = null;

        // Nulling the fields lets the fragment's late callbacks see that the views are gone. For
        // example, loadCacheSize checks cacheTv for null.
        target.ivBaseTitleLeft = null;
        target.tvBaseTitleLeft = null;
        target.tvBaseTitle = null;
        target.tvBaseTitleRight = null;
        target.ivBaseTitleRight = null;
        target.ivBaseTitleRightAnother = null;
        target.shareRl = null;
        target.cacheTv = null;
        target.clearCacheR = null;
        target.feedBackHint = null;
        target.feedbackRl = null;
        target.aboutRl = null;
        target.loginOut = null;
        target.homeTitleLl = null;

        // Removing the listeners stops these views from holding callbacks that reference the
        // fragment.
        this.shareRlView.setOnClickListener(null);
        this.shareRlView = null;
        this.clearCacheView.setOnClickListener(null);
        this.clearCacheView = null;
        this.feedbackView.setOnClickListener(null);
        this.feedbackView = null;
        this.aboutView.setOnClickListener(null);
        this.aboutView = null;
        this.logoutView.setOnClickListener(null);
        this.logoutView = null;
    }
}
