/*
 * Holds the views of a schedule row, found by id once when the holder is built. Callers then set
 * text and listeners through the public fields without further lookups.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

/**
 * 日程中细分全部holder
 */
public class ScheduleDetailHolder extends RecyclerView.ViewHolder {

    public TextView projectNameTv, projectTypeTv, payReminderTv, projectTimeTv, projectContentTv, projectButTv;
    public LinearLayout itemRootLl;
    private Context context;

    public ScheduleDetailHolder(Context context, View view) {
        super(view);
        this.context = context;
        // findViewById gives null for an id missing from the layout, and each cast throws if the
        // view at that id is not the expected class.
        projectNameTv = (TextView) view.findViewById(R.id.schedule_project_name_tv);
        projectTypeTv = (TextView) view.findViewById(R.id.schedule_project_type_tv);
        payReminderTv = (TextView) view.findViewById(R.id.schedule_pay_reminder_tv);
        projectTimeTv = (TextView) view.findViewById(R.id.schedule_project_time_tv);
        projectContentTv = (TextView) view.findViewById(R.id.schedule_project_content_tv);
        projectButTv = (TextView) view.findViewById(R.id.schedule_project_but_tv);
        itemRootLl = (LinearLayout) view.findViewById(R.id.item_root_ll);
    }
}
