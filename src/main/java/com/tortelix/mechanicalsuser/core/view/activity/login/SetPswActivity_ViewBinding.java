/*
 * Connects SetPswActivity's two password fields, login view and top layout to the views in its
 * layout by id, and clears them in unbind. No click is wired here; the activity sets its own
 * listener on loginTv. A missing view, or one of the wrong type, fails in the constructor with the
 * given field name in the message.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class SetPswActivity_ViewBinding implements Unbinder {
    private SetPswActivity target;

    @UiThread
    public SetPswActivity_ViewBinding(SetPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPswActivity_ViewBinding(SetPswActivity target, View source) {
        this.target = target;

        target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
        target.pswAgainEt = Utils.findRequiredViewAsType(source, R.id.psw_again_et, "field 'pswAgainEt'", EditText.class);
        target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
        target.setPswRl = Utils.findRequiredViewAsType(source, R.id.set_psw_rl, "field 'setPswRl'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SetPswActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pswEt = null;
        target.pswAgainEt = null;
        target.loginTv = null;
        target.setPswRl = null;
    }
}
