/*
 * Holds direct references to the views of an information list row, so an adapter can fill them
 * without repeated lookups. The constructor resolves every field once with findViewById under
 * itemView. Nothing checks the results: an id that is absent from the inflated layout leaves its
 * field null, and the failure shows up only when the adapter uses that field.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

public class DztTypeHolder extends RecyclerView.ViewHolder {
    public TextView titleContent;
    public RelativeLayout dztLayout;
    public RelativeLayout heatTitleLayout;
    public TextView heatTitleText;
    public RelativeLayout topTitleLayout;
    public TextView topTitleText;
    public TextView yztTitleText;
    public LinearLayout nineImageLayout;
    public TextView typeText;
    public TextView browseCountText;
    public TextView timeText;

    /**
     * itemView must be the inflated row that contains these ids. The fields are public so the
     * adapter can set text and visibility on them directly.
     */
    public DztTypeHolder(View itemView) {
        super(itemView);
        titleContent = itemView.findViewById(R.id.item_information_title_content);
        dztLayout = itemView.findViewById(R.id.item_information_dzt_rl);
        heatTitleLayout = itemView.findViewById(R.id.item_information_yzt_heat_title_rl);
        heatTitleText = itemView.findViewById(R.id.item_information_yzt_heat_title_tv);
        topTitleLayout = itemView.findViewById(R.id.item_information_yzt_top_title_rl);
        topTitleText = itemView.findViewById(R.id.item_information_yzt_top_title_tv);
        yztTitleText = itemView.findViewById(R.id.item_information_yzt_title_tv);
        nineImageLayout = itemView.findViewById(R.id.nineImageView);
        typeText = itemView.findViewById(R.id.item_information_yzt_type_tv);
        browseCountText = itemView.findViewById(R.id.item_information_yzt_browse_count_tv);
        timeText = itemView.findViewById(R.id.item_information_yzt_tmie_tv);
    }
}
