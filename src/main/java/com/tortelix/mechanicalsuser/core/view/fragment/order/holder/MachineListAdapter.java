package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.MachineInfor;
import com.tortelix.mechanicalsuser.core.view.activity.TraceOrderDetailActivity;
import com.tortelix.mechanicalsuser.core.view.activity.mechanical.MechanicalActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.AskForLeaveActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.DriverListActivity;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.pop.CallDriverDialog;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Binds one machine row per MachineInfor query result into item_driver_list. Rows are recycled, so
 * every bind sets the buttons, listeners and unread state again.
 */
public class MachineListAdapter extends com.trecyclerview.holder.AbsItemHolder {
    private Context context;

    public MachineListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_driver_list;
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindMachineItem(((MachineViewHolder) holder), (MachineInfor.DataBean.QueryResultBean) item);
    }


    public MachineViewHolder createViewHolder(View view) {
        return new MachineViewHolder(view);
    }


    protected void bindMachineItem(@NonNull final MachineViewHolder holder, @NonNull final MachineInfor.DataBean.QueryResultBean item) {
        if (item == null) {
            return;
        }

        holder.carCapacityTv.setText("机械大小：" + item.getMachineCapacity() + "方");
        holder.carNumberTv.setText("车牌号：" + item.getMachineCardNo());
        holder.ownerNameTv.setText("所属机主：" + item.getOwnerName());
        ViewHelper.loadImage(holder.headImg, item.getMachineImg());

        // The row state picks the action buttons. TYPE_THIRD and TYPE_FIRST show evaluate and
        // trips. TYPE_ALL shows only layoff. TYPE_SECOND shows layoff and trips. Any other state
        // keeps the visibility from the previous binding.
        if (item.getState() == DriverListActivity.TYPE_THIRD) {
            holder.layoffTv.setVisibility(View.GONE);
            holder.evaluateTv.setVisibility(View.VISIBLE);
            holder.tripsRecordedTv.setVisibility(View.VISIBLE);
        } else if (item.getState() == DriverListActivity.TYPE_ALL) {
            holder.layoffTv.setVisibility(View.VISIBLE);
            holder.evaluateTv.setVisibility(View.GONE);
            holder.tripsRecordedTv.setVisibility(View.GONE);
        } else if (item.getState() == DriverListActivity.TYPE_FIRST) {
            holder.layoffTv.setVisibility(View.GONE);
            holder.evaluateTv.setVisibility(View.VISIBLE);
            holder.tripsRecordedTv.setVisibility(View.VISIBLE);
        } else if (item.getState() == DriverListActivity.TYPE_SECOND) {
            holder.layoffTv.setVisibility(View.VISIBLE);
            holder.evaluateTv.setVisibility(View.GONE);
            holder.tripsRecordedTv.setVisibility(View.VISIBLE);
        }
        // This must run after the state branch because it overrides it. In viewer mode only the
        // trips button stays visible, whatever the state.
        if (AppState.currentMode == AppState.MODE_VIEWER) {
            holder.layoffTv.setVisibility(View.GONE);
            holder.evaluateTv.setVisibility(View.GONE);
            holder.tripsRecordedTv.setVisibility(View.VISIBLE);
        }
        holder.tripsRecordedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TraceOrderDetailActivity.class);
                intent.putExtra("machineId", item.getMachineId());
                intent.putExtra("orderId", item.getOrderId());
                context.startActivity(intent);
            }
        });
        holder.layoffTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AskForLeaveActivity.class);
                // Leave request type 2, for the row's order and machine.
                intent.putExtra("type", 2);
                intent.putExtra("orderId", item.getOrderId());
                intent.putExtra("machineId", item.getMachineId());
                context.startActivity(intent);
            }
        });
        holder.callDriverTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtil reports as fast clicks are dropped, so a double tap cannot
                // stack dialogs.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                new CallDriverDialog(context)
                        .setNumber(item.getOwnerPhone());
            }
        });
        //去评价
        holder.evaluateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                ActivityNavigator.openEvaluate(context, "" + item.getMachineId(), "" + item.getOrderId(), 2);
            }
        });
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }

                Intent intent = new Intent(MachineListAdapter.this.mContext, MechanicalActivity.class);
                intent.putExtra("orderId", item.getOrderId());
                intent.putExtra("orderStatue", item.getState());
                intent.putExtra("machineId", item.getMachineId());
                context.startActivity(intent);
            }
        });

        // The bottom bar and divider are hidden for every row, in every mode.
        holder.bottomLayout.setVisibility(View.GONE);
        holder.lineView.setVisibility(View.GONE);

        // Viewer mode stops here. No unread count is queried and no chat handler is attached to
        // msgImg.
        if (AppState.currentMode == AppState.MODE_VIEWER) {
            return;
        }

        // The owner's user id as text, for example 1024 becomes "1024". The same id keys the
        // unread query and the private chat.
        final String ownerUserId = String.valueOf(item.getOwnerUserId());
        final String ownerName = item.getOwnerName();

        // The count arrives asynchronously after the bind. An error leaves the dot and message
        // icon as they were.
        RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, ownerUserId, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                handleUnreadCount(integer);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }

            public void handleUnreadCount(Integer integer) {
                // A non-zero unread count shows the dot. The message icon is shown either way. The
                // dot is made INVISIBLE rather than GONE, so it keeps its layout space.
                if (integer != 0) {
                    holder.pointView.setVisibility(View.VISIBLE);
                    holder.msgImg.setVisibility(View.VISIBLE);
                } else {
                    holder.pointView.setVisibility(View.INVISIBLE);
                    holder.msgImg.setVisibility(View.VISIBLE);
                }
            }
        });

        holder.msgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot is cleared locally as soon as the chat is opened. It does not wait for a
                // new unread query.
                holder.pointView.setVisibility(View.INVISIBLE);
                if (RongIM.getInstance() != null) {
                    //先在融云刷新对方的用户信息
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(ownerUserId, ownerName, Uri.parse("http://app.example/adminimg/d3d8ae61842244c0930b7a8050f7bb9a-20190625184237804.png")));
                    //启动私聊
                    RongIM.getInstance().startPrivateChat(MachineListAdapter.this.mContext, ownerUserId, ownerName);
                }
            }
        });

    }


    /**
     * Looks up every row view once when the holder is created; binds only reuse these references.
     */
    static class MachineViewHolder extends BaseHolder {
        public TextView carCapacityTv, carNumberTv, ownerNameTv, callDriverTv, layoffTv, tripsRecordedTv, evaluateTv;
        public LinearLayout rootLayout, bottomLayout;
        public ImageView headImg, msgImg;
        public View lineView, pointView;


        public MachineViewHolder(View itemView) {
            super(itemView);
            callDriverTv = (TextView) itemView.findViewById(R.id.call_driver);
            evaluateTv = (TextView) itemView.findViewById(R.id.evaluate);
            layoffTv = (TextView) itemView.findViewById(R.id.layoff);
            tripsRecordedTv = (TextView) itemView.findViewById(R.id.trips_recorded);
            carCapacityTv = (TextView) itemView.findViewById(R.id.car_capacity);
            carNumberTv = (TextView) itemView.findViewById(R.id.car_number);
            ownerNameTv = (TextView) itemView.findViewById(R.id.owner_name);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_rl);
            headImg = (ImageView) itemView.findViewById(R.id.head_img);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.bottom_ll);
            lineView = itemView.findViewById(R.id.line_view);
            msgImg = (ImageView) itemView.findViewById(R.id.msg_img);
            pointView = itemView.findViewById(R.id.point_iv);

        }
    }

}
