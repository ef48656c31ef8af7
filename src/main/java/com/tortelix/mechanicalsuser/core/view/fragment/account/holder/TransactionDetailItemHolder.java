/*
 * Binds a trade record into the item_transaction_detail layout for the trecyclerview list, filling
 * only three of its views. onCreateViewHolder wraps the inflated row in ViewHolder, whose
 * ButterKnife bind fills the fields. onBindViewHolder casts the item to TradeRecordListBean and
 * passes it to bindItem. Unlike TransactionDetailAdapter, this class shows the create time
 * unformatted, puts the project name in the source view and attaches no tap.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.account.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.ExchangeDetailInfor;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class TransactionDetailItemHolder extends AbsItemHolder {

    private Context context;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object typedItem) {
        bindItem((ViewHolder) holder, (ExchangeDetailInfor.DataBean.TradeRecordListBean) typedItem);
    }

    public TransactionDetailItemHolder(Context context) {
        super(context);
        this.context = context;
    }

        @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_transaction_detail;
    }

    /**
     * This is an inner, non-static class, so each ViewHolder keeps a reference to the enclosing
     * holder.
     */
    class ViewHolder extends BaseHolder {

        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.source_tv)
        TextView sourceTv;
        @BindView(R.id.data_tv)
        TextView dataTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull ExchangeDetailInfor.DataBean.TradeRecordListBean typedItem) {
        // A null record leaves the row as it was last bound.
        if(typedItem==null){
            return;
        }
        holder.dataTv.setText(typedItem.getCreateTime());
        holder.sourceTv.setText(typedItem.getProjectName());
        setAmountText(holder.moneyTv, typedItem.getTradeAmount());
    }


    /**
     * Amounts starting with "+" use color_78D717 and all others use color_E85718, looked up
     * through the inherited mContext; any exception is caught and logged.
     */
    private void setAmountText(TextView moneyText, String s) {
        try {
            String u = ClickUtil.nullToEmpty(s);
            moneyText.setText(u);
            boolean isIncome = u.startsWith("+");
            int color = ViewHelper.getColorRes(mContext, isIncome ? R.color.color_78D717 : R.color.color_E85718);
            moneyText.setTextColor(color);
        } catch (Exception e) {
            ViewHelper.logTest("setColor", "" + e.toString());
        }
    }



}
