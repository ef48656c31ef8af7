/*
 * Looks up the six views of AutoPaySettingActivity under a root view and stores them in the
 * activity's fields. Clicks on the code button, the agreement row and the login button all go to
 * the activity's single onClick, which tells them apart by id. The one-argument constructor uses
 * the window's decor view as the root. unbind clears the fields and detaches the three listeners
 * once, and throws if called again.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class AutoPaySettingActivity_ViewBinding implements Unbinder {
    private AutoPaySettingActivity target;

    /**
     * These three references exist only so unbind can detach the listeners after the activity's
     * own fields are nulled.
     */
    private View getCheckCodeView;
    private View serviceView;
    private View loginView;

    @UiThread
    public AutoPaySettingActivity_ViewBinding(AutoPaySettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it, and they call onClick on that
     * same activity for as long as they stay attached.
     */
    @UiThread
    public AutoPaySettingActivity_ViewBinding(final AutoPaySettingActivity target, View source) {
        this.target = target;

        View view;
        // The order of lookups does not matter, but each required id must exist under source or
        // the lookup throws, leaving later fields unset.
        target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_check_code_tv1, "field 'getCheckCodeTv1' and method 'onClick'");
        target.getCheckCodeTv1 = Utils.castView(view, R.id.get_check_code_tv1, "field 'getCheckCodeTv1'", TextView.class);
        getCheckCodeView = view;
        // Debouncing here drops rapid repeat clicks before the activity's own fast-click check
        // ever runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
        // The view is kept as a LinearLayout field but is clickable as a whole, so any tap within
        // the row reaches onClick.
        view = Utils.findRequiredView(source, R.id.service_ll, "field 'serviceLl' and method 'onClick'");
        target.serviceLl = Utils.castView(view, R.id.service_ll, "field 'serviceLl'", LinearLayout.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        loginView = view;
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
        AutoPaySettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first turns a repeated unbind into an IllegalStateException rather
        // than a second round of cleanup.
        this.target = null;

        target.pswEt = null;
        target.getCheckCodeTv1 = null;
        target.rl1 = null;
        target.phoneNumEt = null;
        target.serviceLl = null;
        target.loginTv = null;

        // Detaching the listeners breaks their hold on the activity; the view fields are then
        // nulled so this binding keeps no views either.
        getCheckCodeView.setOnClickListener(null);
        getCheckCodeView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
