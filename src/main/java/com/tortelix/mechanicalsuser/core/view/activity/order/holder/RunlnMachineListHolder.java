/*
 * Shows rows of machines, each with its plate number, owner name and a phone icon, reusing the
 * item_surcharge_list layout. Each row's pay button is hidden and its phone icon shown. The list
 * framework calls createBaseHolder to build holders and bindViewHolder to fill them.
 * bindViewHolder casts its arguments and hands them to bindData. Tapping the phone icon creates a
 * CallDriverDialog with the owner's phone number.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.RunInMachineBean;
import com.tortelix.mechanicalsuser.widget.pop.CallDriverDialog;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class RunlnMachineListHolder extends BaseItemHolder {
    /**
     * This field is stored but not read here, because bindData builds the dialog from the
     * inherited mContext.
     */
    private Context context;

    public RunlnMachineListHolder(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The data must be a RunInMachineBean.DataBean and the holder one of this class's
        // ViewHolders, otherwise the cast throws ClassCastException.
        bindData((ViewHolder) holder, (RunInMachineBean.DataBean) data);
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
        @BindView(R.id.iv_phone)
        ImageView ivPhone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These visibility changes run once, when the holder is created, and stay in place
            // when the holder is reused for later rows.
            toPay.setVisibility(View.GONE);
            ivPhone.setVisibility(View.VISIBLE);
        }
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull RunInMachineBean.DataBean data) {
        // A null item leaves the row showing the last values bound to it.
        if (data == null) {
            return;
        }
        holder.carNumber.setText(data.getMachineCardNo());
        holder.ownerName.setText("所属车主：" + data.getOwnerName());
        // The click listener is replaced on every bind, so a reused row always calls the owner of
        // the item currently shown.
        holder.ivPhone.setOnClickListener(view -> {
            new CallDriverDialog(mContext).setNumber(data.getOwnerPhone());
        });
    }
}
