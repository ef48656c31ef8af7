/*
 * Plain RecyclerView holder for a shop title row that caches its left and right text views by id;
 * findViewById returns null if the layout lacks either id.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.marketplace.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

public class ShopTitleHolder extends RecyclerView.ViewHolder {

    public TextView offerTv,requestTv;
    public ShopTitleHolder(View itemView) {
        super(itemView);
        offerTv = itemView.findViewById(R.id.shop_title_left_tv);
        requestTv = itemView.findViewById(R.id.shop_title_right_tv);
    }
}
