/*
 * Connects LoginActivity's fields to the views in its layout and routes taps on six of them to the
 * activity's onClick, then undoes all of it in unbind. The constructor looks up each view by id in
 * the source view; the required lookups fail when a view is missing or has the wrong type. It
 * keeps its own references to the six tappable views so unbind can detach their listeners. unbind
 * clears the activity's fields and those listeners, and a second call throws.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. Its null state is how a repeated unbind is
     * detected.
     */
    private LoginActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those first and still needs these
     * to remove the listeners.
     */
    private View viewTitleLeftIv;
    private View viewLoginTv;
    private View viewRegisterTv;
    private View viewGetCheckCodeTv1;
    private View viewForgetPswTv;
    private View viewEyeIv;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root so the lookups cover the whole activity layout.
        // The content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each assignment writes straight into the activity's package-private field.
        target.root_rl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'root_rl'", RelativeLayout.class);
        target.title_ll = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", LinearLayout.class);
        // Tappable views are fetched as a plain View first, so one reference serves the typed
        // field, the listener and the handle kept for unbind. The description string names both
        // the field and the method for the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onClick'");
        target.titleLeftIv = Utils.castView(view, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
        viewTitleLeftIv = view;
        // The call to target.onClick is wrapped in ButterKnife's debouncing listener, so the
        // ClickUtil check inside onClick is a second filter on top of it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleCenterTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleCenterTv'", TextView.class);
        target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
        target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        viewLoginTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
        target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
        viewRegisterTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_check_code_tv1, "field 'getCheckCodeTv1' and method 'onClick'");
        target.getCheckCodeTv1 = Utils.castView(view, R.id.get_check_code_tv1, "field 'getCheckCodeTv1'", TextView.class);
        viewGetCheckCodeTv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_psw_tv, "field 'forgetPswTv' and method 'onClick'");
        target.forgetPswTv = Utils.castView(view, R.id.forget_psw_tv, "field 'forgetPswTv'", TextView.class);
        viewForgetPswTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
        target.psw11Et = Utils.findRequiredViewAsType(source, R.id.psw11_et, "field 'psw11Et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onClick'");
        target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
        viewEyeIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
        target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root_rl = null;
        target.title_ll = null;
        target.titleLeftIv = null;
        target.titleCenterTv = null;
        target.phoneNumEt = null;
        target.pswEt = null;
        target.loginTv = null;
        target.registerTv = null;
        target.getCheckCodeTv1 = null;
        target.forgetPswTv = null;
        target.skip = null;
        target.psw11Et = null;
        target.eyeIv = null;
        target.line = null;
        target.rl4 = null;
        target.ll = null;

        // The anonymous listeners capture the activity, so each is removed from its view before
        // the handle is dropped.
        viewTitleLeftIv.setOnClickListener(null);
        viewTitleLeftIv = null;
        viewLoginTv.setOnClickListener(null);
        viewLoginTv = null;
        viewRegisterTv.setOnClickListener(null);
        viewRegisterTv = null;
        viewGetCheckCodeTv1.setOnClickListener(null);
        viewGetCheckCodeTv1 = null;
        viewForgetPswTv.setOnClickListener(null);
        viewForgetPswTv = null;
        viewEyeIv.setOnClickListener(null);
        viewEyeIv = null;
    }
}
