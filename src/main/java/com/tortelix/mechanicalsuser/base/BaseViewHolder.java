/*
 * Holder that caches child views by id, so findView searches the item layout once per id.
 */
package com.tortelix.mechanicalsuser.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    //View的集合
    private final SparseArray<View> views;
    public View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        this.views = new SparseArray<>();
    }

    public <T extends View> T findView(@IdRes int viewId) {
        View view = views.get(viewId);
        // A null result is cached too, so an id absent from the layout is searched again on every
        // call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
