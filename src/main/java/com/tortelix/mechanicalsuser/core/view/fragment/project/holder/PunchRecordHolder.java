/*
 * A RecyclerView row holder for a punch record. It looks up its root layout and its content and
 * time text views once by id in the constructor, so binding code can set them directly through the
 * public fields.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

public class PunchRecordHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rootLayout;
    public TextView contentTextView;
    public TextView timeTextView;
    private Context context;

    /**
     * The casts assume the layout's views have these types. findViewById returns null for an id
     * that is missing, which leaves the matching field null.
     */
    public PunchRecordHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        contentTextView = (TextView) itemView.findViewById(R.id.item_punch_record_content_tv);
        timeTextView = (TextView) itemView.findViewById(R.id.item_punch_record_time_tv);
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.root_rl);
    }
}
