/*
 * Shows one image row per string in the list by loading each string into the ImageView of a
 * guide_item row through ViewHelper.loadHeadImage. ViewHolderHelper.get is given the recycled
 * view, the parent's context and guide_item, and the root view it returns is what the list
 * displays for that position.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.ViewHolderHelper;

import java.util.List;

public class GuideAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;

    public GuideAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are simply positions, so an id follows its position, not its string, when the
        // list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolderHelper holder = ViewHolderHelper.get(view, viewGroup.getContext(), R.layout.guide_item);
        GuideViewHolder viewHolder = new GuideViewHolder();
        viewHolder.icon = holder.findView(R.id.item_iv, ImageView.class);
        ViewHelper.loadHeadImage(viewHolder.icon, items.get(i));
        return holder.rootView;
    }

    static class GuideViewHolder {
        ImageView icon;
    }
}
