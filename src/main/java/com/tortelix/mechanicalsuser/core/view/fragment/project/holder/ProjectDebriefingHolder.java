/*
 * Shows one day of project progress. onBindViewHolder casts each item to
 * ProjectDebriefingBean.DataBean.ProgressBean.QueryResultBean, and bindItem writes its date, count
 * and payment figures. A row whose date text equals DateUtils.getCurrentDate() is labelled as
 * today's progress, shows one expected-spend amount and hides the second pay line. Every other row
 * shows completed progress with separate paid and unpaid amounts, and makes the second line
 * visible again.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDebriefingBean;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class ProjectDebriefingHolder extends AbsItemHolder {
    @Override
    public int getLayoutResId() {
        return R.layout.item_project_debriefing;
    }

    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        bindItem((ViewHolder) viewHolder, (ProjectDebriefingBean.DataBean.ProgressBean.QueryResultBean) o);
    }

    class ViewHolder extends BaseHolder {
        @BindView(R.id.item_date_tv)
        TextView itemDateTv;
        @BindView(R.id.item_count_tv)
        TextView itemCountTv;
        @BindView(R.id.item_pay_tv)
        TextView itemPayTv;
        @BindView(R.id.item_pay_to_tv)
        TextView itemPayToTv;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }


    public ProjectDebriefingHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull final ProjectDebriefingBean.DataBean.ProgressBean.QueryResultBean bean) {
        // A null or empty date shows as blank text.
        holder.itemDateTv.setText(emptyIfNull(bean.getDateStr()));
        // This is an exact string comparison, so a row counts as today only when the bean's date
        // text uses the same format as the result of getCurrentDate().
        if(emptyIfNull(bean.getDateStr()).equals(DateUtils.getCurrentDate())){
            // 设置当日进度情况
            if (!TextUtils.isEmpty(bean.getTotalCount() + "")) {
                holder.itemCountTv.setText("今日进度：" + bean.getTotalCount() + "车");
            } else {
                holder.itemCountTv.setText("今日进度：" + "0车");
            }
            // 设置支付金额显隐
            holder.itemPayToTv.setVisibility(View.GONE);
            holder.itemPayTv.setText("预计支出：" + bean.getTotalNoPay() + "元");
        }else {
            // 设置完成进度
            if (!TextUtils.isEmpty(bean.getTotalCount() + "")) {
                holder.itemCountTv.setText("完成进度：" + bean.getTotalCount() + "车");
            } else {
                holder.itemCountTv.setText("完成进度：" + "0车");
            }
            // 设置支付金额显隐
            holder.itemPayToTv.setVisibility(View.VISIBLE);
            // Past days split the amounts into paid (getTotalPay) and unpaid (getTotalNoPay);
            // today's row shows getTotalNoPay alone as the expected spend.
            holder.itemPayTv.setText("已支付：" + bean.getTotalPay() + "元");
            holder.itemPayToTv.setText("待支付：" + bean.getTotalNoPay() + "元");
        }


    }

    /**
     * Maps both null and "" to "", so callers can call equals on the result and setText never
     * receives null.
     */
    private String emptyIfNull(String word) {
        if (!TextUtils.isEmpty(word)) {
            return word;
        } else {
            return "";
        }
    }

}
