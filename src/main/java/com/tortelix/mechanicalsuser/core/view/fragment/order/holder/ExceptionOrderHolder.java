/*
 * Binds one project's abnormal-order summary to a list row and opens that order's exception list
 * when the row is tapped. The list framework inflates item_exception_order, wraps it via
 * createBaseHolder and calls bindViewHolder, which casts both arguments and passes them to
 * bindData. bindData builds the name, two formatted summary lines and the abnormal trip count from
 * the entry. It then forwards the order id to ExceptionOrderCountActivity on tap.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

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
import com.tortelix.mechanicalsuser.core.data.bean.HomeLeassGetExceptOrderBean;
import com.tortelix.mechanicalsuser.core.view.activity.order.ExceptionOrderCountActivity;
import com.tortelix.mechanicalsuser.util.StringUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class ExceptionOrderHolder extends BaseItemHolder {

    /**
     * Filled in the constructor; bindData indexes it with the settlement method minus one.
     */
    String[] periodNames = null;

    public ExceptionOrderHolder(Context context) {
        super(context);
        periodNames = new String[]{"日结", "周结"};
    }

    @Override
    public BaseHolder createBaseHolder(View v) {
        return newViewHolder(v);
    }

    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exception_order;
    }

    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        bindData((ExceptionOrderHolder.ViewHolder) holder, (HomeLeassGetExceptOrderBean.DataEntity.AbnormalOrderListEntity) data);
    }

    protected void bindData(@NonNull final ExceptionOrderHolder.ViewHolder holder, @NonNull final HomeLeassGetExceptOrderBean.DataEntity.AbnormalOrderListEntity data) {
        setDecodedText(holder.nameTv, data.getProjectName());

        int idx = data.getAccountMethod();
        // Any method outside 1..2, for example 0, -1 or 5, falls back to 1, so the index below
        // stays within the two-entry array.
        idx = (idx <= 0 || idx > 2) ? 1 : idx;
        // 结算方式 1、2 对应 periodNames 的下标 0、1
        String text = StringUtils.getFormattedString(context, R.string.total_project, data.getCarTimes() + "", data.getCompleteCount() + "", periodNames[idx - 1]);

        setDecodedText(holder.projectTotal, text);
        String text1 = StringUtils.getFormattedString(context, R.string.total_project1, ClickUtil.nullToEmpty(data.getStartDate()), ClickUtil.nullToEmpty(data.getEndDate()));

        setDecodedText(holder.projectTotal1, text1);

        setDecodedText(holder.errorTv, "异常趟数："+ data.getAbnormalCount()+"趟");

        // Rapid repeat taps are dropped. Concatenating with "" makes the orderId extra a String
        // whatever type getOrderId returns.
        holder.rootLl.setOnClickListener(view -> {
            if (ClickUtil.isFastClick()) return;

            Intent intent = new Intent(context, ExceptionOrderCountActivity.class);
            intent.putExtra("orderId",data.getOrderId()+"");
            context.startActivity(intent);
        });

    }

    private void setDecodedText(TextView tv, String text) {
        ViewHelper.setDecodedText(tv, text);
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.project_total)
        TextView projectTotal;
        @BindView(R.id.project_total1)
        TextView projectTotal1;
        @BindView(R.id.error_tv)
        TextView errorTv;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
