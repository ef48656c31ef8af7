/*
 * Connects DailyScheduleActivity's annotated fields to views in its layout and routes clicks on
 * the project row to onViewClicked. The constructor looks up each view under a root view and
 * assigns it to the activity. unbind nulls those fields and detaches the click listener, and may
 * be called only once.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class DailyScheduleActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which also uses it to detect a second call.
     */
    private DailyScheduleActivity target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View projectRlView;

    @UiThread
    public DailyScheduleActivity_ViewBinding(DailyScheduleActivity target) {
        // By default views are looked up under the window's decor view, so it must be called after
        // the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyScheduleActivity_ViewBinding(final DailyScheduleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // so layout and fields must stay in step.
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.project_rl, "field 'projectRl' and method 'onViewClicked'");
        target.projectRl = Utils.castView(view, R.id.project_rl, "field 'projectRl'", RelativeLayout.class);
        projectRlView = view;
        // This listener filters repeated clicks before onViewClicked runs, in addition to that
        // method's own ClickUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.predictTotalProject = Utils.findRequiredViewAsType(source, R.id.predict_total_project, "field 'predictTotalProject'", TextView.class);
        target.alreadyFinish = Utils.findRequiredViewAsType(source, R.id.already_finish, "field 'alreadyFinish'", TextView.class);
        target.alreadyPay = Utils.findRequiredViewAsType(source, R.id.already_pay, "field 'alreadyPay'", TextView.class);
        target.waitPay = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'waitPay'", TextView.class);
        target.expandableLv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'expandableLv'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyScheduleActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectName = null;
        target.projectRl = null;
        target.predictTotalProject = null;
        target.alreadyFinish = null;
        target.alreadyPay = null;
        target.waitPay = null;
        target.expandableLv = null;

        projectRlView.setOnClickListener(null);
        projectRlView = null;

    }
}
