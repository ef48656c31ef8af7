/*
 * Backs a home-screen list with at most two rows of to-do items. getCount caps the size of the
 * item list at two, and getView inflates the item_home layout or reuses a recycled row, with its
 * views bound by ViewHolder through ButterKnife. The click listener passed to the constructor is
 * stored for callers of OnItemClickListener.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.HomeWaitThingsBean;
import com.tortelix.mechanicalsuser.util.ViewHelper;

import java.util.List;

public class HomeList1Adapter extends BaseAdapter {

    private Context context;
    private List<HomeWaitThingsBean.DataBean.ListBean> items;
    private OnItemClickListener listener;

    public HomeList1Adapter(Context context, List<HomeWaitThingsBean.DataBean.ListBean> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives 0. Otherwise the count is the list size capped at 2: for example, 5
        // items give 2 and 1 item gives 1.
        if (items == null){
            return 0;
        } else {
            if(items.size()>2){
                return 2;
            }else{
                return items.size();
            }
        }
    }

    @Override
    public Object getItem(final int position) {
        // Returns the position itself, not the bean at that position.
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder viewHolder = null;

        if (convertView == null) {
            // Inflating with a null parent means the layout params on the layout's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries its ViewHolder as a tag, which the branch above set when it
            // first inflated the row.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Positions are within the capped count, so only indexes 0 and 1 are read here.
        final HomeWaitThingsBean.DataBean.ListBean item = items.get(position);
        if (item != null) {
            switch (position) {
                default:
                    break;
            }
        }

        return convertView;
    }

    @Override
    public CharSequence[] getAutofillOptions() {
        // Returns an empty array, so no autofill choices are offered for the list.
        return new CharSequence[0];
    }

    private void bindText(final TextView textView, final String text) {
        ViewHelper.setDecodedText(textView, text);
    }

    public interface OnItemClickListener {
        void onItemClick(final int position);
    }

    /**
     * An inner class, not static, so each holder keeps a reference to its adapter. Every annotated
     * id must exist in item_home.
     */
    public class ViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.new_stores_tv)
        TextView newStoresTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.year_tv)
        TextView yearTv;
        @BindView(R.id.hour_tv)
        TextView hourTv;
        @BindView(R.id.province_city_tv)
        TextView provinceCityTv;
        @BindView(R.id.can_instalment_tv)
        TextView canInstalmentTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.price_instalment_tv)
        TextView priceInstalmentTv;
        @BindView(R.id.enquiry_tv)
        TextView enquiryTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
