/*
 * Displays one coupon record row. getLayoutResId names the row layout, and onCreateViewHolder
 * wraps a view in a ViewHolder whose fields ButterKnife binds. onBindViewHolder then writes a
 * QueryResultBean's card number, pair time, soil type and status into those fields. The mContext
 * used for the status colours comes from the base class, which the constructor's super call sets
 * up.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.ProvideCouponInfor;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class ProvideRecordHolder extends AbsItemHolder<ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean, ProvideRecordHolder.ViewHolder> {


    @Override
    public int getLayoutResId() {
        return R.layout.item_provide_record;
    }

    public ProvideRecordHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean queryResultBean) {
        // A null bean returns early, so the row keeps whatever text it already had.
        if (queryResultBean == null) {
            return;
        }
        holder.carNum.setText(queryResultBean.getMachineCardNo());
        holder.time.setText(queryResultBean.getPairTime());
        // Coupon type 0 shows "坏土" and 1 shows "好土"; any other value leaves the TextView's current
        // text in place.
        if (queryResultBean.getCouponType()==0){
            holder.earthType.setText("坏土");
        }else if (queryResultBean.getCouponType()==1){
            holder.earthType.setText("好土");
        }

        // Flag 1 shows "待核销" with color_F96A0E and flag 2 shows "已核销" with color_999999. Text and
        // colour are set together, so each status always carries its own colour. Other flags
        // change neither.
        if (queryResultBean.getCouponFlag()==1){
            holder.statue.setText("待核销");
            holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_F96A0E));
        }else if (queryResultBean.getCouponFlag()==2){
            holder.statue.setText("已核销");
            holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }
    }

    static
    class ViewHolder extends BaseHolder {
        @BindView(R.id.car_num)
        TextView carNum;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.earth_type)
        TextView earthType;
        @BindView(R.id.statue)
        TextView statue;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills all four @BindView fields from itemView, so they are set
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
