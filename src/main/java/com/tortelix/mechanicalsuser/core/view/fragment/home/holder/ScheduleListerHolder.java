/*
 * Shows one schedule entry whose labels, texts and click action depend on a mode fixed at
 * construction. Mode 1 is an abnormal entry whose button opens ErrorActivity. Mode 2 is a pending
 * payment whose whole row opens OrderDetailActivity. Mode 3 is a negotiated payment with no click
 * action. onBindViewHolder always writes the project name and time before branching on mode, and
 * the ViewHolder's views come from ButterKnife.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.ScheduleListBean;
import com.tortelix.mechanicalsuser.core.view.activity.ErrorActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderDetailActivity;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class ScheduleListerHolder extends AbsItemHolder<ScheduleListBean.DataBean.ListBean, ScheduleListerHolder.ViewHolder> {


    /**
     * Used only to start OrderDetailActivity in mode 2; mode 1 launches through the base class's
     * mContext instead.
     */
    private Context context;

    /**
     * Values 1, 2 and 3 select the three branches; any other value gets only the name and time.
     */
    private int mode;//用于标记日程列表的类型

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list;
    }

    public ScheduleListerHolder(Context context, int i) {
        super(context);
        this.context = context;
        this.mode = i;
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ScheduleListBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }
        holder.scheduleProjectNameTv.setText(item.getProjectName());
        holder.scheduleProjectTimeTv.setText(item.time());
        if (mode == 1) {
            //异常
            holder.scheduleProjectTypeTv.setText("异常处理");
            holder.scheduleProjectButTv.setText("申报异常");
            // Abnormal type 1 shows "打卡异常" and 2 shows "公里数异常"; other values leave the content
            // text as it was.
            if (item.getAbnormalType() == 1) {
                holder.scheduleProjectContentTv.setText("打卡异常");
            } else if (item.getAbnormalType() == 2) {
                holder.scheduleProjectContentTv.setText("公里数异常");
            }

            // A view holds one OnClickListener, so each bind replaces the previous one. A reused
            // row therefore always acts on its current item.
            holder.scheduleProjectButTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //申报异常
                    Intent mIntent = new Intent(mContext, ErrorActivity.class)
                            .putExtra("routId", ClickUtil.nullToEmpty("" + item.getOrderId()));
                    // The intent already carries the order id under "routId", converted to a
                    // String by the concatenation with "". ActivityNavigator.launchWithIntent
                    // receives both the class and this prepared intent.
                    ActivityNavigator.launchWithIntent(mContext, ErrorActivity.class, mIntent);
                }
            });
        } else if (mode == 2) {
            //待支付
            holder.scheduleProjectTypeTv.setText("待支付");
            holder.scheduleProjectButTv.setText("去支付");
            // The amount from getWaitPayPrice is placed between the label and the 元 unit.
            holder.scheduleProjectContentTv.setText("待支付金额：" + item.getWaitPayPrice()+"元");
            // In mode 2 the whole row is the click target, not the button text.
            holder.scheduleProjectRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When ClickUtil.isFastClick() returns true, the tap is dropped and no
                    // activity starts.
                    if (ClickUtil.isFastClick()){
                        return;
                    }
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    // The order id is passed as a String; for example, order id 42 becomes "42".
                    intent.putExtra("orderId", item.getOrderId()+"");
                    context.startActivity(intent);
                }
            });
        } else if (mode == 3) {
            //协商待支付
            holder.scheduleProjectTypeTv.setText("异常待支付");
            holder.scheduleProjectButTv.setText("去支付");
            // Mode 3 sets texts only and attaches no click listener.
            holder.scheduleProjectContentTv.setText("协商金额：" + item.getWaitPayPrice()+"元");
        }
    }

    static
    class ViewHolder extends BaseHolder {
        @BindView(R.id.schedule_project_name_tv)
        TextView scheduleProjectNameTv;
        @BindView(R.id.schedule_project_type_tv)
        TextView scheduleProjectTypeTv;
        @BindView(R.id.schedule_project_time_tv)
        TextView scheduleProjectTimeTv;
        @BindView(R.id.schedule_project_content_tv)
        TextView scheduleProjectContentTv;
        @BindView(R.id.schedule_project_but_tv)
        TextView scheduleProjectButTv;
        @BindView(R.id.schedule_project_rl)
        LinearLayout scheduleProjectRl;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills all six @BindView fields from itemView before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
