/*
 * Renders site entries of MoreAbsorptionBean in a multi-type list: name, address, starting price
 * and distance, plus status labels chosen by intoFlag, openFlag and state. When selectMode is 1, a
 * selection area reflects item.isCheck, and tapping it reports the position to
 * OnItemSelectListener. Tapping the row opens AbsorptionDetailActivity with the item's siteId.
 * getLayoutResId supplies the layout whose views ViewHolder binds.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.absorption.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.activity.MoreAbsorptionBean;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.AbsorptionDetailActivity;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class MoreAbsorptionListHolder extends AbsItemHolder {
    private Context context;
    /**
     * Starts at -1, which matches no row, and is only read by getSelectedPosition and
     * getItemState.
     */
    private int selectedPosition = -1;  //选中的位置索引
    private OnItemSelectListener listener;
    /**
     * Any value other than 1 hides the selection area.
     */
    private int selectMode;   //1为支持单选状态

    public MoreAbsorptionListHolder(Context context, int selectMode) {
        super(context);
        this.context = context;
        this.selectMode = selectMode;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The casts assume the holder was built by onCreateViewHolder() and the item is a
        // QueryResultBean.
        bindData((ViewHolder) holder, (MoreAbsorptionBean.DataBean.QueryResultBean) data);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull final MoreAbsorptionBean.DataBean.QueryResultBean item) {
        // Returning early leaves a recycled holder showing the previous item's text and labels.
        if (item == null) {
            return;
        }
        holder.itemAbsorptionName.setText(item.getSiteName());
        holder.itemAbsorptionAddress.setText(item.getSiteAddress());
        holder.itemAbsorptionAmount.setText(item.getPriceStart());
        // Example: distance 2.5 shows the fixed prefix followed by "2.5km".
        holder.itemAbsorptionSpace.setText("\u8ddd\u79bb" + item.getDistance() + "km");
        // An intoFlag other than 0 or 1 leaves the label as the last bind set it.
        if (item.getIntoFlag() == 0) {
            holder.notStationed.setVisibility(View.VISIBLE);
        } else if (item.getIntoFlag() == 1) {
            holder.notStationed.setVisibility(View.GONE);
        }
        //营业状态  0 停业；1 营业；
        if (item.getOpenFlag() == 0) {
            holder.businessUsual.setVisibility(View.GONE);
            holder.businessSuspended.setVisibility(View.VISIBLE);
        } else if (item.getOpenFlag() == 1) {
            holder.businessUsual.setVisibility(View.VISIBLE);
            holder.businessSuspended.setVisibility(View.GONE);
        }
        //根据状态切换标签
        if (item.getState() == 0) {
            holder.normalUse.setVisibility(View.GONE);
            holder.used.setVisibility(View.VISIBLE);
        } else if (item.getState() == 1) {
            holder.normalUse.setVisibility(View.VISIBLE);
            holder.used.setVisibility(View.GONE);
        } else if (item.getState() == -1) {
            holder.normalUse.setVisibility(View.GONE);
            holder.used.setVisibility(View.GONE);
        }

        if (selectMode == 1) {
            holder.itemAbsorptionSelectRl.setVisibility(View.VISIBLE);
            // The selected state is rebuilt from the item on every bind, so recycling cannot carry
            // over another row's selection.
            if (item.isCheck()) {
                holder.itemAbsorptionSelectIv.setSelected(true);
            } else {
                holder.itemAbsorptionSelectIv.setSelected(false);
            }
        } else {
            holder.itemAbsorptionSelectRl.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this item, so a recycled row opens the
        // site it currently shows.
        holder.itemMoreAbsorptionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AbsorptionDetailActivity.class);
                intent.putExtra("siteId", item.getSiteId());
                context.startActivity(intent);
            }
        });
        holder.itemAbsorptionSelectRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the selection area do nothing until a listener is set.
                if (listener != null) {
                    // The position is looked up when tapped, not captured at bind time.
                    int position = getPosition(holder);
                    listener.onItemSelect(position);
                }
            }
        });
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns 1 only for the position equal to selectedPosition and 0 for every other position.
     */
    public int getItemState(int position) {
        if (selectedPosition != position) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_more_absorption;
    }

    static class ViewHolder extends BaseHolder {

        @BindView(R.id.item_absorption_select_iv)
        ImageView itemAbsorptionSelectIv;
        @BindView(R.id.item_absorption_select_rl)
        RelativeLayout itemAbsorptionSelectRl;
        @BindView(R.id.item_absorption_name)
        TextView itemAbsorptionName;
        @BindView(R.id.item_absorption_amount)
        TextView itemAbsorptionAmount;
        @BindView(R.id.normal_use)
        TextView normalUse;
        @BindView(R.id.used)
        TextView used;
        @BindView(R.id.business_usual)
        TextView businessUsual;
        @BindView(R.id.business_suspended)
        TextView businessSuspended;
        @BindView(R.id.not_stationed)
        TextView notStationed;
        @BindView(R.id.item_absorption_address)
        TextView itemAbsorptionAddress;
        @BindView(R.id.item_absorption_space)
        TextView itemAbsorptionSpace;
        @BindView(R.id.item_more_absorption_ll)
        LinearLayout itemMoreAbsorptionLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position of a tapped selection area; the receiver decides what selecting means.
     */
    public interface OnItemSelectListener {
        public void onItemSelect(int position);
    }
}
