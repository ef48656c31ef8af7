/*
 * Connects ResetPswActivity's four view fields to the views in its layout and routes clicks on
 * sure_tv to its onClick, then undoes both in unbind. The constructor looks views up by id under
 * the given source, so the layout must already be set. unbind may run only once, because a second
 * call throws.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ResetPswActivity_ViewBinding implements Unbinder {
    private ResetPswActivity target;

    /**
     * Kept so unbind can still remove the click listener after the target's own field has been
     * cleared.
     */
    private View sureView;

    @UiThread
    public ResetPswActivity_ViewBinding(ResetPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
        this.target = target;

        View view;
        target.oldPswEt = Utils.findRequiredViewAsType(source, R.id.old_psw_et, "field 'oldPswEt'", EditText.class);
        target.newPswEt = Utils.findRequiredViewAsType(source, R.id.new_psw_et, "field 'newPswEt'", EditText.class);
        target.newPswAgainEt = Utils.findRequiredViewAsType(source, R.id.new_psw_again_et, "field 'newPswAgainEt'", EditText.class);
        // The one view serves both the sureTv field and the click handler, so it is found once and
        // then cast separately.
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ResetPswActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPswEt = null;
        target.newPswEt = null;
        target.newPswAgainEt = null;
        target.sureTv = null;

        sureView.setOnClickListener(null);
        sureView = null;
    }
}
