/*
 * Looks up the debriefing activity's five view fields by id when it is constructed, and sets them
 * back to null on unbind. The activity reference doubles as the "still bound" flag, so unbind
 * succeeds only once.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class  ProjectDebriefingActivity_ViewBinding implements Unbinder {
    private  ProjectDebriefingActivity activity;

    @UiThread
    public  ProjectDebriefingActivity_ViewBinding( ProjectDebriefingActivity activity) {
        // Without an explicit root view, the lookups search the window's decor view, so the
        // activity's content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public  ProjectDebriefingActivity_ViewBinding( ProjectDebriefingActivity activity, View source) {
        this.activity = activity;

        // Each lookup throws if the id is absent or the view is not of the requested class. The
        // quoted field name is used in that error message.
        activity.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
        activity.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        activity.projectedVolume = Utils.findRequiredViewAsType(source, R.id.projected_volume, "field 'projectedVolume'", TextView.class);
        activity.projectedFinished = Utils.findRequiredViewAsType(source, R.id.projected_finished, "field 'projectedFinished'", TextView.class);
        activity.projectedTotal = Utils.findRequiredViewAsType(source, R.id.projected_total, "field 'projectedTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
         // The reference is cleared before the fields are, so a second call finds null and throws
         // instead of clearing twice.
         ProjectDebriefingActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.fragmentContent = null;
        target.projectName = null;
        target.projectedVolume = null;
        target.projectedFinished = null;
        target.projectedTotal = null;
    }
}
