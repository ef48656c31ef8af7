/*
 * Item binder in the trecyclerview multitype list for machines waiting for a coupon. Each row
 * shows the machine card number, the pair time and the soil type, and its status text always reads
 * 补券 in colour F96A0E. Tapping that text hands the card number to the OnProvideListener set on the
 * binder, so the hosting page decides what the provide action does.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.ProvideCouponInfor;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

/**
 * 待补券的一行：车牌号、配对时间、土的类型，点“补券”交给 OnProvideListener
 */
public class WaitProvideCouponHolder extends AbsItemHolder<ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean, WaitProvideCouponHolder.ViewHolder> {

    /**
     * One listener shared by every row this binder binds. While it is null, taps do nothing.
     */
    private OnProvideListener onProvideListener;

    public WaitProvideCouponHolder(Context context) {
        super(context);
    }

    public void setOnProvideListener(OnProvideListener onProvideListener) {
        this.onProvideListener = onProvideListener;
    }

    @Override
    public int getLayoutResId() {
        // All four views in ViewHolder are looked up in this layout.
        return R.layout.item_provide_record;
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean bean) {
        if (bean == null) {
            return;
        }
        holder.carNum.setText(bean.getMachineCardNo());
        holder.time.setText(bean.getPairTime());
        // couponType 0 shows 坏土 and 1 shows 好土. Any other value leaves the text the recycled row
        // already had.
        if (bean.getCouponType() == 0) {
            holder.earthType.setText("坏土");
        } else if (bean.getCouponType() == 1) {
            holder.earthType.setText("好土");
        }
        holder.statue.setText("补券");
        // The colour is resolved through ContextCompat, so the same call works on every API level.
        holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_F96A0E));
        holder.statue.setOnClickListener(v -> {
            // The listener is checked at tap time, so one set after binding still receives the
            // tap.
            if (onProvideListener != null) {
                onProvideListener.onProvide(bean.getMachineCardNo());
            }
        });
    }

    public interface OnProvideListener {
        /**
         * Receives the tapped row's machine card number as returned by getMachineCardNo().
         */
        void onProvide(String machineCardNo);
    }

    static class ViewHolder extends BaseHolder {
        TextView carNum;
        TextView time;
        TextView earthType;
        TextView statue;

        public ViewHolder(View itemView) {
            super(itemView);
            carNum = itemView.findViewById(R.id.car_num);
            time = itemView.findViewById(R.id.time);
            earthType = itemView.findViewById(R.id.earth_type);
            statue = itemView.findViewById(R.id.statue);
        }
    }
}
