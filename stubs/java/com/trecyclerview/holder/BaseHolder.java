package com.trecyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for TRecyclerView's BaseHolder (tqzhang TRecyclerView, which no registry serves): the
 * support-library ViewHolder that the app's item holders extend.
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * Finds a view of the item by id.
     */
    public View getViewById(int id) {
        return itemView.findViewById(id);
    }
}
