/*
 * Dropdown popup that lists text options and shows the one at selectedPosition in a highlight
 * color, with the others grey. The constructor sets up an empty adapter. setItems then swaps in
 * the real list and callback, refreshes the list and resizes it to fit its rows. Tapping a row
 * records it as selected, reports its index and text to the callback as an ItemTableBean, redraws
 * the list and closes the popup.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.core.data.bean.ItemTableBean;
import com.tortelix.mechanicalsuser.util.ViewHelper;

import java.util.ArrayList;

/**
 * 交易下拉
 */

public class TradingPullPop extends BasePopWindow {
    @BindView(R.id.list_view)
    ListView listView;

    /**
     * Reads the outer items field on every call, so replacing that field is enough for new data to
     * show after notifyDataSetChanged.
     */
    private TradingAdapter adapter;

    private ArrayList<String> items;

    private SingleCallback<ItemTableBean> itemSelectCallback;
    /**
     * Index of the highlighted row, set by the constructor and again on each tap.
     */
    int selectedPosition = 0;

    /**
     * listView must already be bound when the superclass constructor returns, since initAdapter
     * uses it right away.
     */
    public TradingPullPop(Activity activity, int position) {
        super(activity, true,null);
        selectedPosition = position;
        initAdapter();
    }

    private void initAdapter() {
        items = new ArrayList<>();
        adapter = new TradingAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * The callback is invoked on every row tap, so it must be supplied here before a tap can
     * happen.
     */
    public void setItems(ArrayList<String> items, SingleCallback<ItemTableBean> itemSelectCallback) {
        this.items = items;
        this.itemSelectCallback = itemSelectCallback;
        adapter.notifyDataSetChanged();
        // The height is fitted after the data change so the measurement uses the new row count.
        ViewHelper.fitListViewHeight(listView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_trading_pull;
    }

    public class TradingAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list shows as empty instead of failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the string at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled, and the holder saves repeated findViewById calls on reused views.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_pop_trading, null);
                holder = new ViewHolder();
                holder.typeTv = (TextView) convertView.findViewById(R.id.type_tv);
                holder.lineIv = (ImageView) convertView.findViewById(R.id.line_iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.typeTv.setText(items.get(position));
            setItemTextColor(holder.typeTv, position == selectedPosition);
            // The listener is reset on every bind because a recycled row may now show a different
            // position.
            ViewHelper.setDebouncedClickListener(holder.typeTv, v -> {
                selectedPosition = position;
                ItemTableBean bean = new ItemTableBean();
                bean.setCurrentPosition(selectedPosition);
                bean.setName(items.get(position));
                itemSelectCallback.onResult(bean);
                // Redraws the list so the new highlight is applied, then closes the popup.
                notifyDataSetChanged();
                dismiss();
            });
            return convertView;

        }

        /**
         * 设置文本颜色
         *
         * @param textView   View
         * @param isSelected 是否选中
         */
        private void setItemTextColor(TextView textView, boolean isSelected) {
            textView.setTextColor(ViewHelper.getColorRes(activity, isSelected ? R.color.color_007AFF : R.color.color_999999));
        }

        @Override
        public CharSequence[] getAutofillOptions() {
            return new CharSequence[0];
        }

        class ViewHolder {
            TextView typeTv;//类别
            ImageView lineIv;
        }
    }
}
