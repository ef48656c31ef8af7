/*
 * Holds a title row's text, icon and container views, found by id once in the constructor.
 * findViewById returns null for ids missing from itemView, and a mismatched view class throws on
 * the cast.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

public class TitleHolder extends RecyclerView.ViewHolder {

    public RelativeLayout titleRl;
    public TextView contentTv;
    public ImageView iconIv;

    public TitleHolder(View itemView) {
        super(itemView);
        contentTv = (TextView) itemView.findViewById(R.id.item_information_title_content);
        iconIv = (ImageView) itemView.findViewById(R.id.item_information_title_iv);
        titleRl = (RelativeLayout) itemView.findViewById(R.id.item_information_title_rl);
    }
}
