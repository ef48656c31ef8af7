/*
 * Expandable list of daily records: each record is a group whose header shows its date and payment
 * state, and each entry of its getDatas list is a child row labelled by trip number. Both row
 * kinds use built-in single-TextView layouts and reuse the supplied convertView when there is one.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.core.data.bean.DailyRecordBean;

import java.util.List;

/**
 * 每日进度：按支付状态分组（0 无需支付、1 待支付、2 已支付），组下是当天的每一趟
 */
public class DailyScheduleAdapter extends BaseExpandableListAdapter {
    private static final String[] PAY_STATES = {"无需支付", "待支付", "已支付"};
    private Context context;
    private List<DailyRecordBean> records;

    public DailyScheduleAdapter(Context context, List<DailyRecordBean> records) {
        this.context = context;
        // The list is kept by reference, so changes to it show only after notifyDataSetChanged.
        this.records = records;
    }

    @Override
    public int getGroupCount() {
        return records.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return records.get(groupPosition).getDatas().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return records.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return records.get(groupPosition).getDatas().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not rely on
        // them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        DailyRecordBean record = records.get(groupPosition);
        // getPayStatue indexes PAY_STATES directly: 0, 1 and 2 pick the three labels, e.g. 1 gives
        // the date, two spaces and 待支付; any other value throws ArrayIndexOutOfBoundsException.
        view.setText(record.getDate() + "  " + PAY_STATES[record.getPayStatue()]);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
        // Labels are 1-based: childPosition 0 shows 第1趟 and 2 shows 第3趟.
        view.setText("第" + (childPosition + 1) + "趟");
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Trip rows cannot be selected, so tapping one fires no child click.
        return false;
    }
}
