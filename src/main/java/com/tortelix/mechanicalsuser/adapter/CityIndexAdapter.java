/*
 * Adapts opened-city entries to an indexed list from the indexablerv library, which asks this
 * adapter for two row kinds: section titles carrying an index string, and content rows carrying
 * one city. Each create method inflates a layout and wraps it in a private holder that caches its
 * text view. The matching bind method casts the holder back and only sets text. One
 * LayoutInflater, built from the constructor's context, serves both create methods.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;

/**
 * 城市索引列表
 */

public class CityIndexAdapter extends me.yokeyword.indexablerv.IndexableAdapter<GetOpenedCityListBean.DataBean.OpenedCityListBean> {


    /**
     * Built once from the constructor's context and reused for every inflated row.
     */
    private LayoutInflater inflater;

    public CityIndexAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    /**
     * Inflates item_index_city and pairs it with IndexViewHolder; onBindTitleViewHolder casts to
     * that type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexViewHolder(view);
    }

    /**
     * Inflates item_city and pairs it with CityViewHolder; onBindContentViewHolder casts to that
     * type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexViewHolder) holder).indexTv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, GetOpenedCityListBean.DataBean.OpenedCityListBean entity) {
        ((CityViewHolder) holder).cityNameTv.setText(entity.getCityName());

    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexTv;

        public IndexViewHolder(View itemView) {
            super(itemView);

            // If item_index_city has no view with id tv_index, findViewById returns null and
            // onBindTitleViewHolder then throws NullPointerException.
            indexTv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class CityViewHolder extends RecyclerView.ViewHolder {
        TextView cityNameTv;

        public CityViewHolder(View itemView) {
            super(itemView);
            // The same holds for tv_city in item_city, the view that onBindContentViewHolder
            // writes the city name into.
            cityNameTv = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }

}
