/*
 * Extends the base view-pager binding with DriverManagerActivity's project name and project row,
 * routing row clicks to onViewClicked. The base class binds its views first; unbind clears this
 * class's fields and listener, then hands over to the base unbind.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseViewPageActivity_ViewBinding;

public class DriverManagerActivity_ViewBinding extends BaseViewPageActivity_ViewBinding {
    private DriverManagerActivity target;

    private View projectRlView;

    @UiThread
    public DriverManagerActivity_ViewBinding(DriverManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverManagerActivity_ViewBinding(final DriverManagerActivity target, View source) {
        // The base class binds its own views before this class binds the project views.
        super(target, source);
        this.target = target;

        View view;
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        // The view is cast separately and also kept in projectRlView, so the click listener can
        // later be removed.
        view = Utils.findRequiredView(source, R.id.project_rl, "field 'projectRl' and method 'onViewClicked'");
        target.projectRl = Utils.castView(view, R.id.project_rl, "field 'projectRl'", RelativeLayout.class);
        projectRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DriverManagerActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectName = null;
        target.projectRl = null;

        projectRlView.setOnClickListener(null);
        projectRlView = null;


        // The base bindings are cleared last, after this class's fields and listener.
        super.unbind();
    }
}
