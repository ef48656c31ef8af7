/*
 * A punch-record row that also exposes a date text view, found by id after the parent constructor
 * has looked up the content, time and root views.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

public class PunchRecordDateHolder extends PunchRecordHolder {
    public TextView dateTextView;

    public PunchRecordDateHolder(Context context, View itemView) {
        super(context, itemView);
        dateTextView = (TextView) itemView.findViewById(R.id.item_transaction_date_tv);
    }
}
