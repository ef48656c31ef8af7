/*
 * Binds one row of the project exit application list. The multi-type adapter calls
 * onCreateViewHolder with the inflated item_application_record layout, and onBindViewHolder casts
 * the holder and item before bindItem fills the row. Pending applications (state 0) show decline
 * and agree buttons that report the row's item to an ApplyActionListener; handled ones hide the
 * buttons and show a state label instead. The listener is read at click time, so setListener may
 * be called before or after rows are bound.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.ApplicationRecordListBean;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class ApplicationRecordListHolder extends AbsItemHolder {


    private Context context;
    /**
     * May stay null; clicks are then ignored.
     */
    private ApplyActionListener listener;

    public ApplicationRecordListHolder(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The holder must come from onCreateViewHolder(), and the item must be a QueryResultBean, or
     * the casts throw ClassCastException.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object t) {
        bindItem((ApplicationRecordListHolder.ViewHolder) viewHolder, (ApplicationRecordListBean.DataBean.QueryResultBean) t);
    }

    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    /**
     * Builds a ViewHolder, whose constructor binds the annotated fields to the item view.
     */
    public ViewHolder createViewHolder(View view) {
        return new ApplicationRecordListHolder.ViewHolder(view);
    }

    protected void bindItem(@NonNull ApplicationRecordListHolder.ViewHolder holder, @NonNull final ApplicationRecordListBean.DataBean.QueryResultBean item) {

        // safeText turns null into "", so each text line still shows its label when the value is
        // missing; a null owner name, for example, gives "所属机主：".
        ViewHelper.loadUrlImage(holder.itemApplicationRecordIv, safeText(item.getMachineImg()));
        holder.itemApplicationRecordTitle.setText(safeText(item.getMachineCardNo()) + "申请退出项目");
        // The creation time string goes to DateUtils.formatRelativeTime; a missing time reaches it
        // as "".
        holder.itemApplicationRecordTime.setText(formatTime(safeText(item.getCreateTime())));
        holder.itemApplicationRecordSsmane.setText("所属机主：" + safeText(item.getOwnerName()));
        holder.reasonsApplying.setText("申请理由：" + safeText(item.getApplyReason()));
        holder.itemApplicationRecordAddress.setText("来自" + safeText(item.getProjectName()));
        // applyState 0 is the only state with action buttons.
        if (item.getApplyState() == 0) {
            holder.itemApplicationRecordLl.setVisibility(View.VISIBLE);
            holder.itemApplicationRecordType.setVisibility(View.GONE);
            // Listeners are set again on each bind so they close over the item now in this row,
            // not one the recycled view showed earlier.
            holder.itemDeclineTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDecline(item);
                    }
                }
            });
            holder.itemAgreeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAgree(item);
                    }
                }
            });
        } else {
            // States 1, 2 and 3 map to agreed, declined and expired; any other non-zero state
            // shows the label without setting its text.
            holder.itemApplicationRecordLl.setVisibility(View.GONE);
            holder.itemApplicationRecordType.setVisibility(View.VISIBLE);
            if (item.getApplyState() == 1) {
                holder.itemApplicationRecordType.setText("已同意");
            } else if (item.getApplyState() == 2) {
                holder.itemApplicationRecordType.setText("已拒绝");
            } else if (item.getApplyState() == 3) {
                holder.itemApplicationRecordType.setText("已过期");
            }
        }
    }

    private String formatTime(String time) {
        return DateUtils.formatRelativeTime(time);
    }

    public void setListener(ApplyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns s unchanged when it has at least one character, and "" for both null and empty
     * input.
     */
    private String safeText(String s) {
        if (!TextUtils.isEmpty(s))
            return s;
        return "";
    }


    /**
     * Both callbacks receive the row's QueryResultBean as it was when bound.
     */
    public interface ApplyActionListener {
        void onDecline(ApplicationRecordListBean.DataBean.QueryResultBean item);

        void onAgree(ApplicationRecordListBean.DataBean.QueryResultBean item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_application_record;
    }

    /**
     * Its fields are package-visible so the ViewBinding class in this package can set and clear
     * them.
     */
    class ViewHolder extends BaseHolder {
        @BindView(R.id.item_application_record_iv)
        ImageView itemApplicationRecordIv;
        @BindView(R.id.item_application_record_title)
        TextView itemApplicationRecordTitle;
        @BindView(R.id.item_application_record_time)
        TextView itemApplicationRecordTime;
        @BindView(R.id.item_application_record_ssmane)
        TextView itemApplicationRecordSsmane;
        @BindView(R.id.reasons_applying)
        TextView reasonsApplying;
        @BindView(R.id.item_application_record_address)
        TextView itemApplicationRecordAddress;
        @BindView(R.id.item_decline_tv)
        TextView itemDeclineTv;
        @BindView(R.id.item_agree_tv)
        TextView itemAgreeTv;
        @BindView(R.id.item_application_record_ll)
        LinearLayout itemApplicationRecordLl;
        @BindView(R.id.item_application_record_type)
        TextView itemApplicationRecordType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
