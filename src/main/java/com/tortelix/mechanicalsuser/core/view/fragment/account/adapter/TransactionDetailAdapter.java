/*
 * Feeds a RecyclerView of trade records followed by one load-more footer row. The adapter holds a
 * list of TradeRecordListBean that callers replace or grow through setRecords, prependRecords and
 * appendRecords. getItemCount adds one slot past the list, and getItemViewType marks that last
 * slot as the footer. onCreateViewHolder inflates a holder for the view type, and onBindViewHolder
 * then dispatches on the holder's class. Record rows go through bindRecordViews, which fills text
 * and colour and attaches a tap that opens TransactionDetailsActivity, while the footer follows
 * footerState as set by setFooterState.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.account.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.ExchangeDetailInfor;
import com.tortelix.mechanicalsuser.core.view.activity.account.TransactionDetailsActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.account.holder.DateHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.account.holder.FooterViewHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.account.holder.TransactionDetailHolder;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.multitype.TypePool;

import java.util.List;

/**
 * Exchange record detail adapter.
 */
public class TransactionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These hold the same values, 0, 1 and 2, as the private VIEW_TYPE constants, and
     * onCreateViewHolder compares the raw numbers, so a change here must be matched there.
     */
    public static final int TYPE_DETAIL = 0;
    public static final int TYPE_DATE = 1;
    public static final int TYPE_FOOTER = 2;

    private static final int VIEW_TYPE_DETAIL = 0;
    private static final int VIEW_TYPE_DATE = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    /**
     * Footer display mode read in onBindViewHolder: 0 hides the footer, 1 shows it with the
     * progress bar and 2 shows it without. Other values change nothing, so the footer keeps its
     * last look.
     */
    private int footerState = 0;
    @NonNull
    private TypePool typedItems;
    private Context context;
    /**
     * The live list behind every row except the last. It is shared with the caller, and
     * prependRecords and appendRecords call addAll on it, so it must be a modifiable list.
     */
    private List<ExchangeDetailInfor.DataBean.TradeRecordListBean> records;
    private LayoutInflater inflater;

    public TransactionDetailAdapter(Context context, List<ExchangeDetailInfor.DataBean.TradeRecordListBean> records) {
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    public void setRecords(List<ExchangeDetailInfor.DataBean.TradeRecordListBean> records) {
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a plain record row, 1 a record row that also has a date text, and 2 the
        // footer; any other type gets null.
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_transaction_detail, parent, false);
            return new TransactionDetailHolder(context, v);
        } else if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_transaction_date, parent, false);
            return new DateHolder(context, v);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // DateHolder extends TransactionDetailHolder, so it has to be tested first; otherwise the
        // final else, which casts to TransactionDetailHolder, would take date rows too.
        if (holder instanceof DateHolder) {
            ExchangeDetailInfor.DataBean.TradeRecordListBean entity = records.get(position);
            bindDateHolder(entity, (DateHolder) holder);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewTypeFooter = (FooterViewHolder) holder;
            switch (footerState) {
                case 0:
                    //隐藏加载提示布局
                    viewTypeFooter.loadLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    viewTypeFooter.loadLayout.setVisibility(View.VISIBLE);
                    viewTypeFooter.loadText.setText("");
                    viewTypeFooter.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    viewTypeFooter.loadLayout.setVisibility(View.VISIBLE);
                    viewTypeFooter.progressBar.setVisibility(View.GONE);
                    viewTypeFooter.loadText.setText("");
                    break;
            }
        } else {
            ExchangeDetailInfor.DataBean.TradeRecordListBean entity = records.get(position);
            TransactionDetailHolder d = ((TransactionDetailHolder) holder);
            bindRecordViews(entity, d.projectNameText, d.moneyText, d.sourceText, d.dataText, d.refundsAvailableText, d.rootLayout);
        }
    }

    /**
     * Fills one record row. The title is cleared for trade type 0; for every other type it shows
     * the payee user name, or the project name when that is null. Payment methods 0 to 3 and trade
     * statuses 0 and 1 each set their view; any other value leaves that view as a recycled row
     * last had it.
     */
    private void bindRecordViews(ExchangeDetailInfor.DataBean.TradeRecordListBean entity, TextView projectNameText, TextView moneyText, TextView sourceText, TextView dataText, TextView refundsAvailableText, RelativeLayout rootLayout) {
        if (entity.getTradeType() == 0) {
            projectNameText.setText("");
        } else if (entity.getTradeType() == 1) {
            if (entity.getPayeeUserName() == null) {
                projectNameText.setText(entity.getProjectName());
            } else {
                projectNameText.setText(entity.getPayeeUserName());
            }

        } else {
            if (entity.getPayeeUserName() == null) {
                projectNameText.setText(entity.getProjectName());
            } else {
                projectNameText.setText(entity.getPayeeUserName());
            }

        }
        if (entity.getPaymentMethod() == 0) {
            sourceText.setText(context.getResources().getString(R.string.pay_zhye));
        } else if (entity.getPaymentMethod() == 1) {
            sourceText.setText(context.getResources().getString(R.string.pay_yhk));
        } else if (entity.getPaymentMethod() == 2) {
            sourceText.setText(context.getResources().getString(R.string.pay_wei));
        } else if (entity.getPaymentMethod() == 3) {
            sourceText.setText(context.getResources().getString(R.string.pay_zhi));
        }

        if(entity.getTradeStatus()==0){
            refundsAvailableText.setVisibility(View.VISIBLE);
            refundsAvailableText.setText("");
        }else if(entity.getTradeStatus()==1){
            refundsAvailableText.setVisibility(View.GONE);
        }

        setAmountText(moneyText, entity.getTradeAmount());

        // createTime must hold a date, a space, then a time, with '-' and ':' as separators. A
        // value of the form Y-M-D h:m:s shows as M-D h:m, or only as h:m when the date part equals
        // DateUtils.getCurrentDate(). A null value, or one missing the space or a separator,
        // throws from split or from the array index.
        String timePart = entity.getCreateTime();
        String[] times = timePart.split(" ");
        String dates = times[0].split("-")[1] + "-" + times[0].split("-")[2];
        String dateTime = times[1].split("\\:")[0] + ":" + times[1].split("\\:")[1];
        if (times[0].equals(DateUtils.getCurrentDate())) {
            dataText.setText("" + dateTime);
        } else {
            dataText.setText(dates + " " + dateTime);
        }
        // Each bind sets a new listener, which replaces the one from the row's previous record. A
        // tap that ClickUtil.isFastClick() flags is dropped; otherwise the detail screen starts
        // with the record as the "entity" extra.
        rootLayout.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(context, TransactionDetailsActivity.class);
            intent.putExtra("entity", entity);
            context.startActivity(intent);
        });
    }

    /**
     * Amounts that begin with "+" are drawn in color_F96A0E; all others, including empty text, use
     * color_333333. Any exception here is caught and logged, so one bad value does not stop the
     * row from binding.
     */
    private void setAmountText(TextView moneyText, String s) {
        try {
            String u = ClickUtil.nullToEmpty(s);
            moneyText.setText(u);
            boolean isIncome = u.startsWith("+");
            int color = ViewHelper.getColorRes(context, isIncome ? R.color.color_F96A0E : R.color.color_333333);
            moneyText.setTextColor(color);
        } catch (Exception e) {
            ViewHelper.logTest("setColor", "" + e.toString());
        }
    }

    /**
     * @Description: 绑定datahoder
     */
    private void bindDateHolder(ExchangeDetailInfor.DataBean.TradeRecordListBean entity, DateHolder holder) {
        bindRecordViews(entity, holder.projectNameText, holder.moneyText, holder.sourceText, holder.dataText, holder.refundsAvailableText, holder.rootLayout);
        holder.dateText.setText(entity.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer: three records give a count of four, with the footer at
        // position 3.
        return records.size() + 1;
    }


    public List<?> getRecords() {
        return records;
    }

    @NonNull
    public TypePool getTypedItems() {
        return typedItems;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every other position reports the plain record type
        // 0.
        if (position + 1 == getItemCount()) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_DETAIL;
        }
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * @Description: 设置加载更多的状态
     */
    public void setFooterState(int state) {
        // This rebinds every row, not only the footer, so the new state shows at once.
        footerState = state;
        notifyDataSetChanged();
    }

    /**
     * Neither add method notifies the adapter. The caller must call a notify method afterwards, or
     * the list on screen stays stale.
     */
    public void prependRecords(List<ExchangeDetailInfor.DataBean.TradeRecordListBean> datas) {
        records.addAll(0,datas);
    }

    public void appendRecords(List<ExchangeDetailInfor.DataBean.TradeRecordListBean> datas) {
        records.addAll(datas);
    }

}
