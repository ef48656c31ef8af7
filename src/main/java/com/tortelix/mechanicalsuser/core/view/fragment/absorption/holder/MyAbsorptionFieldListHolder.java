/*
 * Shows one site entry of a list in a RecyclerView row, within the trecyclerview item-holder
 * framework. onCreateViewHolder wraps the inflated item layout in a ButterKnife-bound ViewHolder,
 * and onBindViewHolder casts each item to a MySiteListDataBean before bindData fills the texts and
 * status badges. When the mode is 1, a selection box is shown: its selected look follows the
 * bean's check flag, and a tap on it reports the row position to the registered
 * OnItemSelectListener. A tap on the row body opens AbsorptionDetailActivity for that site, using
 * the Context given to the constructor.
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
import com.tortelix.mechanicalsuser.core.data.bean.activity.MyAbsorptionListBean;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.AbsorptionDetailActivity;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class MyAbsorptionFieldListHolder extends AbsItemHolder {
    /**
     * Read only when the selection box is tapped. While it is null, those taps do nothing.
     */
    private OnItemSelectListener listener;
    /**
     * Starts at -1, which matches no adapter position.
     */
    private int checkedPosition = -1;
    /**
     * A value of 1 shows the selection box on every row, and any other value hides it.
     */
    private int mode;
    private Context context;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        // The cast throws ClassCastException if an item of another type is routed to this holder.
        bindData((ViewHolder) viewHolder, (MyAbsorptionListBean.DataBean.MySiteListDataBean) o);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public MyAbsorptionFieldListHolder(Context context, int selectMode) {
        super(context);
        this.context = context;
        mode = selectMode;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_my_absorption;
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * A null bean returns before any view is touched, so the row keeps whatever the previous
     * binding set.
     */
    protected void bindData(@NonNull ViewHolder holder, @NonNull final MyAbsorptionListBean.DataBean.MySiteListDataBean bean) {
        if (bean == null) {
            return;
        }
        holder.itemAbsorptionName.setText(bean.getSiteName());
        holder.itemAbsorptionAddress.setText(bean.getSiteAddress());

        // With 3 good tickets and 1 bad ticket, this yields "好土券：3张 | 坏土券：1张".
        holder.itemAbsorptionContent.setText("好土券：" + bean.getGoodSoilTicket() + "张 | 坏土券：" + bean.getBadSoilTicket() + "张");
        //1是已进驻0是未进驻
        if (bean.getIntoFlag() == 0) {
            // Values other than 0 or 1 leave this badge as the recycled row last had it. The same
            // holds for the two status checks below.
            holder.notStationed.setVisibility(View.VISIBLE);
        } else if (bean.getIntoFlag() == 1) {
            holder.notStationed.setVisibility(View.GONE);
        }
        //营业状态1是正常营业0是暂停营业
        if (bean.getOpenFlag() == 0) {
            // Both badges of a pair are set together, so for a flag of 0 or 1 exactly one of them
            // is visible.
            holder.businessUsual.setVisibility(View.GONE);
            holder.businessSuspended.setVisibility(View.VISIBLE);
        } else if (bean.getOpenFlag() == 1) {
            holder.businessUsual.setVisibility(View.VISIBLE);
            holder.businessSuspended.setVisibility(View.GONE);
        }
        //使用状态1是正常使用0是已被使用
        if (bean.getState() == 0) {
            holder.normalUse.setVisibility(View.GONE);
            holder.used.setVisibility(View.VISIBLE);
        } else if (bean.getState() == 1) {
            holder.normalUse.setVisibility(View.VISIBLE);
            holder.used.setVisibility(View.GONE);
        }

        if (mode == 1) {
            holder.itemAbsorptionSelectRl.setVisibility(View.VISIBLE);
            // The selected look comes from the bean's check flag, so the selection lives in the
            // data and survives row recycling.
            if (bean.isCheck()) {
                holder.itemAbsorptionSelectIv.setSelected(true);
            } else {
                holder.itemAbsorptionSelectIv.setSelected(false);
            }

        } else {
            holder.itemAbsorptionSelectRl.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind and captures this bean, so a tap always opens
        // the site the row currently shows.
        holder.itemAbsorptionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AbsorptionDetailActivity.class);
                intent.putExtra("siteId", bean.getSiteId());
                context.startActivity(intent);
            }
        });


        holder.itemAbsorptionSelectRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is looked up at tap time rather than captured at bind time.
                    listener.onItemSelected(getPosition(holder));
                }
            }
        });
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }


    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Returns 1 only when position equals checkedPosition, and 0 otherwise. With checkedPosition
     * at -1, position 0 gives 0.
     */
    public int getSelectionState(int position) {
        if (checkedPosition != position) {
            return 0;
        }
        return 1;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    /**
     * Its non-private fields are filled by the generated
     * MyAbsorptionFieldListHolder$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseHolder {


        @BindView(R.id.item_absorption_select_iv)
        ImageView itemAbsorptionSelectIv;
        @BindView(R.id.item_absorption_select_rl)
        RelativeLayout itemAbsorptionSelectRl;
        @BindView(R.id.item_absorption_name)
        TextView itemAbsorptionName;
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
        @BindView(R.id.item_absorption_content)
        TextView itemAbsorptionContent;
        @BindView(R.id.item_absorption_point_out)
        TextView itemAbsorptionPointOut;
        @BindView(R.id.choose_more_ll)
        LinearLayout chooseMoreLl;
        @BindView(R.id.item_absorption_ll)
        LinearLayout itemAbsorptionLl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. This must finish before bindData reads any
            // of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
