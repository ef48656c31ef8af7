/*
 * Adapts a list of opened cities to a header block of an indexablerv list. The header title,
 * index-bar title and data list go straight to IndexableHeaderAdapter, while this class supplies
 * only the content rows. Each bound row shows the city name and passes a tap on the whole row,
 * with the bound entity, to the OnCityClickListener stored by setOnHeaderListener. That listener
 * must be set before any row can be tapped, because the click handler calls it without a null
 * check.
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

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

/**
 * 城市索引列表
 */

public class IndexedCityAdapter extends IndexableHeaderAdapter<GetOpenedCityListBean.DataBean.OpenedCityListBean> {
    private LayoutInflater inflater;
    private OnCityClickListener headerListener;


    public IndexedCityAdapter(Context context, String header, String indexBarTitle, List<GetOpenedCityListBean.DataBean.OpenedCityListBean> datas) {
        super(header, indexBarTitle, datas);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_city, parent, false);
        return new CityItemViewHolder(view);
    }


    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, GetOpenedCityListBean.DataBean.OpenedCityListBean entity) {
        CityItemViewHolder viewHolder = (CityItemViewHolder) holder;
        viewHolder.cityNameTv.setText(entity.getCityName());
        // A new listener is set on every bind, so a recycled row reports the city it currently
        // shows, not the one it was first bound to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerListener.onCityClick(entity);
            }
        });
    }

    /**
     * Takes effect for all rows at once, because each click handler reads this field at tap time
     * rather than keeping its own copy of the listener.
     */
    public void setOnHeaderListener(OnCityClickListener listener) {
        headerListener = listener;
    }

    /**
     * A fixed constant, independent of the data and of any position.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    private class IndexItemViewHolder extends RecyclerView.ViewHolder {
        TextView indexTv;

        public IndexItemViewHolder(View itemView) {
            super(itemView);

            indexTv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class CityItemViewHolder extends RecyclerView.ViewHolder {
        TextView cityNameTv;

        public CityItemViewHolder(View itemView) {
            super(itemView);
            cityNameTv = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }

    /**
     * Receives the city entity of the tapped row.
     */
    public interface OnCityClickListener {
        void onCityClick(GetOpenedCityListBean.DataBean.OpenedCityListBean cityEntity);
    }
}
