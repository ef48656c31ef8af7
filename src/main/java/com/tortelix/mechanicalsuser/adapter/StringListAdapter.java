/*
 * Shows a list of strings as single-TextView rows. Clicks on a row's label are passed on by index
 * to a StringItemClickListener. getView reuses recycled rows through the TextHolder cache, and
 * ClickUtil.isFastClick filters out clicks that come too quickly.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> items;

    private StringItemClickListener listener;
    public StringListAdapter(Context context, ArrayList<String> items, StringItemClickListener l) {
        this.context = context;
        this.items = items;
        this.listener = l;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of a crash.
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence[] getAutofillOptions() {
        // Offers no autofill values for this list.
        return new CharSequence[0];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(final int position) {
        // Returns the index, boxed, not the string at that index.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextHolder holder = null;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.test_item, null);
            holder = new TextHolder();
            holder.label = (TextView)convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder)convertView.getTag();
        }
        // getCount's null guard keeps this from running when the list is null, since there are
        // then no rows.
        holder.label.setText(items.get(position));
        // The click is bound to the label, not to the row, and is rebound on each bind so the
        // lambda holds the current position.
        holder.label.setOnClickListener(v -> {
            //防止快速点击
            if(ClickUtil.isFastClick()){
                return;
            }
            listener.onItemClicked(position);
        });
        return convertView;
    }

    class TextHolder{
        TextView label;
    }

    /**
     * Item点击事件
     */
    public interface StringItemClickListener{
        void onItemClicked(int position);
    }
}
