/*
 * Extends the schedule row holder with one more TextView, item_schedule_type_tv, looked up after
 * the parent has found the shared views.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

/**
 * 日程中细分带有分类的holder
 */
public class ScheduleTypeHolder extends ScheduleDetailHolder {

    public TextView typeTv;

    public ScheduleTypeHolder(Context context, View view) {
        super(context, view);
        typeTv = (TextView) view.findViewById(R.id.item_schedule_type_tv);
    }

}
