/*
 * Looks up the six views of a transaction record row so that TransactionDetailAdapter can fill
 * them in bindRecordViews; DateHolder extends it with a date text.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.account.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

public class TransactionDetailHolder extends RecyclerView.ViewHolder {


    // 项目名称
    public TextView projectNameText;
    // 交易金额
    public TextView moneyText;
    // 收支来源
    public TextView sourceText;
    // 交易时间
    public TextView dataText;

    // 退款可用
    public TextView refundsAvailableText;


    // 全部容器
    public RelativeLayout rootLayout;
    private Context context;

    public TransactionDetailHolder(Context context, View view) {
        super(view);
        this.context = context;
        projectNameText = (TextView) view.findViewById(R.id.project_name_tv);
        moneyText = (TextView) view.findViewById(R.id.money_tv);
        sourceText = (TextView) view.findViewById(R.id.source_tv);
        dataText = (TextView) view.findViewById(R.id.data_tv);
        refundsAvailableText = (TextView) view.findViewById(R.id.refunds_available_tv);
        // root_rl is the row's tap target; the adapter attaches the listener that opens
        // TransactionDetailsActivity to it.
        rootLayout = (RelativeLayout) view.findViewById(R.id.root_rl);
    }
}
