/*
 * Shows one row per capacity entry, each giving a capacity and its count with fixed text after
 * each number. Rows are inflated from item_soil_ticker_title, and specs_tv is bound through
 * ButterKnife.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.absorption;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.SoilTickerListBean;

import java.util.List;

public class SoilTickerTitleAdapter extends RecyclerView.Adapter {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;       //标题列表，显示各方量对应的张数
    /**
     * Kept by reference; a null list gives zero rows.
     */
    private List<SoilTickerListBean.DataBean.CapacityListBean> capacityList;

    public SoilTickerTitleAdapter(Context context, List<SoilTickerListBean.DataBean.CapacityListBean> capacityList) {
        this.context = context;
        this.capacityList = capacityList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder only ever returns MyViewHolder.
        bindTitle((MyViewHolder) holder, position);
    }

    @NonNull
    public MyViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_soil_ticker_title, parent, false);
        return new MyViewHolder(view);
    }

    public void bindTitle(@NonNull MyViewHolder holder, int position) {
        // Example: capacity 10 and num 3 give "10", the first suffix, "3", then the second suffix,
        // in one line.
        holder.specsTv.setText(capacityList.get(position).getCapacity() + "\u65b9\uff1a" + capacityList.get(position).getNum() + "\u5f20");
    }

    @Override
    public int getItemCount() {
        return capacityList == null ? 0 : capacityList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.specs_tv)
        TextView specsTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
