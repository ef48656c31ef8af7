/*
 * Renders one driver and machine row of a RecyclerView list and sends its taps to other screens.
 * getLayoutResId supplies item_driver_manager_list. onCreateViewHolder wraps the row in
 * ViewHolder, whose constructor binds the views through ButterKnife. onBindViewHolder casts the
 * list item to a QueryResultBean and passes it to bindData. bindData fills the text views and
 * attaches five click listeners, each capturing the current item, so binding a recycled row
 * replaces them with listeners for the new item. The taps open a call dialog, the evaluation
 * screen, the trace record, the machine detail screen and the leave screen, passing the item's ids
 * as extras.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.DriverInfor;
import com.tortelix.mechanicalsuser.core.view.activity.TraceOrderDetailActivity;
import com.tortelix.mechanicalsuser.core.view.activity.mechanical.MechanicalActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.AskForLeaveActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.FeedBackActivity;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.pop.CallDriverDialog;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class DriverManagerListerHolder extends AbsItemHolder {

    private int mode;

    public DriverManagerListerHolder(Context context, int mode) {
        super(context);
        this.mode = mode;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_driver_manager_list;
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    /**
     * Public and typed as ViewHolder, so callers get the concrete holder rather than BaseHolder.
     */
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        // Both casts throw ClassCastException if this holder is registered for another item type
        // or holder type.
        bindData((ViewHolder) holder, (DriverInfor.DataBean.QueryResultBean) o);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull final DriverInfor.DataBean.QueryResultBean item) {
        // On a null item the method returns before touching the views, so the row keeps whatever
        // the previous bind set, including its click listeners.
        if (item == null) return;
        // The round head image shows the item's machine image, loaded through
        // ViewHelper.loadImage.
        ViewHelper.loadImage(holder.headImg, item.getMachineImg());
        holder.driverPhoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same ClickUtil.isFastClick() guard opens every click handler in this method. New handlers
                // should keep it so they behave like the rest.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // A null or empty phone number makes the tap do nothing, so no dialog is created.
                if(!TextUtils.isEmpty(item.getPhone())){
                    new CallDriverDialog(mContext).setNumber(item.getPhone());

                }
            }
        });
        holder.carNo.setText(item.getMachineCardNo());
        // Labels are built by plain concatenation. A null reference from a getter shows as the
        // text null after the prefix. Capacity and route count also get a unit suffix after the
        // value.
        holder.ownerName.setText("所属机主：" + item.getOwnerName());
        holder.carCapacity.setText("机械大小：" + item.getMachineCapacity() + "方");
        holder.carAccount.setText("运输趟数：" + item.getTotalRouteCount() + "趟");
        holder.evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Prefixing an empty string turns the ids into strings whatever their type.
                // FeedBackActivity.TYPE_MECHANICAL is passed as the evaluation type.
                ActivityNavigator.openEvaluate(mContext, "" + item.getMachineId(), "" + item.getOrderId(), FeedBackActivity.TYPE_MECHANICAL);

            }
        });
        holder.carRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The record screen reads these extras by key, so the key strings here must match
                // the ones TraceOrderDetailActivity looks up.
                Intent intent = new Intent(mContext, TraceOrderDetailActivity.class);
                intent.putExtra("machineId",item.getMachineId());
                intent.putExtra("orderId",item.getOrderId());
                intent.putExtra("accountMethod",item.getAccountMethod());
                intent.putExtra("orderStartDate",item.getStartDate());
                intent.putExtra("orderEndDate",item.getEndDate());
                // The current selection starts as the whole order period: the same start and end
                // dates fill both pairs of extras.
                intent.putExtra("currentSelectStartDate",item.getStartDate());
                intent.putExtra("currentSelectEndDate",item.getEndDate());
                mContext.startActivity(intent);
            }
        });
        holder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // rootRl covers the row, so taps outside the child views that have their own
                // listeners open the machine detail screen with the machine and order ids.
                Intent intent = new Intent(mContext, MechanicalActivity.class);
                intent.putExtra("machineId", item.getMachineId());
                intent.putExtra("orderId", item.getOrderId());
                mContext.startActivity(intent);
            }
        });
        holder.fireDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, AskForLeaveActivity.class);
                // The number 2 is sent under the key type, together with the order and machine
                // ids.
                intent.putExtra("type",2);
                intent.putExtra("orderId", item.getOrderId());
                intent.putExtra("machineId",item.getMachineId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * holder
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.head_img)
        ImageView headImg;
        @BindView(R.id.car_no)
        TextView carNo;
        @BindView(R.id.driver_phone_img)
        ImageView driverPhoneImg;
        @BindView(R.id.owner_name)
        TextView ownerName;
        @BindView(R.id.car_capacity)
        TextView carCapacity;
        @BindView(R.id.car_account)
        TextView carAccount;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.fire_driver)
        TextView fireDriver;
        @BindView(R.id.car_record)
        TextView carRecord;
        @BindView(R.id.evaluate)
        TextView evaluate;
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
