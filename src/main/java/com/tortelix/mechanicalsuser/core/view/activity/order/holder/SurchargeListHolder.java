/*
 * Shows rows of machines with a pay button, using the item_surcharge_list layout. bindViewHolder
 * casts each item to MachineInfor.DataBean.QueryResultBean and fills the row in bindData. Tapping
 * the row's pay button passes that item to the OnChargeClickListener set through setListener.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.MachineInfor;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class SurchargeListHolder extends BaseItemHolder {
    private Context context;

    /**
     * Stays null until setListener is called. Until then, taps on the pay button do nothing.
     */
    private OnChargeClickListener listener;

    public SurchargeListHolder(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // Passing an item of any other type causes a ClassCastException here.
        bindData((ViewHolder) holder, (MachineInfor.DataBean.QueryResultBean) data);
    }

    @Override
    public BaseHolder createBaseHolder(View convertView) {
        return createViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_surcharge_list;
    }

    public ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    static class ViewHolder extends BaseHolder {

        @BindView(R.id.car_number)
        TextView carNumber;
        @BindView(R.id.owner_name)
        TextView ownerName;
        @BindView(R.id.to_pay)
        TextView toPay;

        public ViewHolder(View itemView) {
            super(itemView);
            // Unlike the machine-list holder, this holder leaves the pay button's visibility as
            // the layout sets it.
            ButterKnife.bind(this, itemView);
        }
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull MachineInfor.DataBean.QueryResultBean data) {
        if (data == null) {
            return;
        }
        holder.carNumber.setText(data.getMachineCardNo());
        holder.ownerName.setText("所属车主：" + data.getOwnerName());
        // The listener is read at tap time, not at bind time, so calling setListener after rows
        // are bound still takes effect. Each bind replaces the click handler, so a reused row
        // reports the item it currently shows.
        holder.toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChargeClick(data);
                }
            }
        });
    }

    public interface OnChargeClickListener {
        void onChargeClick(MachineInfor.DataBean.QueryResultBean data);
    }

    public void setListener(OnChargeClickListener listener) {
        this.listener = listener;
    }

}
