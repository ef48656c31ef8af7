/*
 * Attaches a per-row helper to a list row's root view through its tag and caches child lookups by
 * id. Repeated binds of a recycled row therefore skip findViewById.
 */
package com.tortelix.mechanicalsuser.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/**
 * ListView 的 ViewHolder 缓存：convertView 为空时加载布局，否则复用其中保存的 helper
 */
public class ViewHolderHelper {

    public final View rootView;
    private final SparseArray<View> views = new SparseArray<>();

    private ViewHolderHelper(View rootView) {
        this.rootView = rootView;
        // Storing itself in the tag is what lets get reuse this helper when the same row comes
        // back as convertView.
        rootView.setTag(this);
    }

    public static ViewHolderHelper get(View convertView, Context context, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof ViewHolderHelper) {
            return (ViewHolderHelper) convertView.getTag();
        }
        // Inflated with a null parent, so no parent supplies layout params for the row root.
        return new ViewHolderHelper(LayoutInflater.from(context).inflate(layoutId, null));
    }

    public <T extends View> T findView(int id, Class<T> clazz) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        // cast throws ClassCastException if the view has another type; an id not found in the
        // layout returns null.
        return clazz.cast(view);
    }
}
