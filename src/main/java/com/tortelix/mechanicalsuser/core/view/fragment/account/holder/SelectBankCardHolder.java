/*
 * Binds one bank card row in a card chooser list, using the item_select_bank_card layout and
 * ButterKnife for the views. bindItem fills the bank name, a shortened card number and two images.
 * It shows the choose icon only on the row whose position equals selectedPosition. A tap stores
 * that position and reports it through the SingleCallback given to the constructor. This class
 * does not rebind the other rows, so moving the icon depends on the list being refreshed
 * afterwards.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.account.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.core.data.bean.BankCardListBean;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

/**
 * @desc 选择银行卡holder
 */
public class SelectBankCardHolder extends AbsItemHolder {

    /**
     * Shared by every row this instance binds; because it starts at 0, the first card shows as
     * chosen before any tap.
     */
    private int selectedPosition = 0;

    /**
     * Must be non-null, because every accepted tap calls it directly.
     */
    SingleCallback<Integer> onSelectListener = null;


    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object typedItem) {
        bindItem((ViewHolder) holder, (BankCardListBean.DataBean.QueryResultBean) typedItem);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public SelectBankCardHolder(Context context, SingleCallback<Integer> onSelectListener) {
        super(context);
        this.onSelectListener = onSelectListener;
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.item_select_bank_rl)
        RelativeLayout itemSelectBankRl;
        @BindView(R.id.item_bg_iv)
        ImageView itemBgIv;
        @BindView(R.id.bank_card_icon_iv)
        ImageView bankCardIconIv;
        @BindView(R.id.bank_desc_tv)
        TextView bankDescTv;
        @BindView(R.id.bank_card_tv)
        TextView bankCardTv;
        @BindView(R.id.choose_icon_iv)
        ImageView chooseIconIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull BankCardListBean.DataBean.QueryResultBean typedItem) {
        // The position is read at bind time, and the click lambda below captures it.
        int position = getPosition(holder);
        setVisible(holder.chooseIconIv,position == selectedPosition);
        setTextValue(holder.bankDescTv,typedItem.getBankName());
        setTextValue(holder.bankCardTv, maskCardNumber(typedItem.getCardNumber()));
        ViewHelper.loadUrlImage(holder.bankCardIconIv,typedItem.getLogo());
        ViewHelper.loadUrlImage(holder.itemBgIv,typedItem.getBgImg());

        holder.itemSelectBankRl.setOnClickListener((v)->{
            if (ClickUtil.isFastClick()) {
                return;
            }
            selectedPosition = position;
            onSelectListener.onResult(position);
        });




    }

    private void setTextValue(TextView textView, String value){
        ViewHelper.setDecodedText(textView,value);
    }

    /**
     * Keeps only the last four characters, so a ten-digit number ending in 7890 becomes 7890.
     * Shorter values, such as 12, are kept whole.
     */
    private String maskCardNumber(String cardNumber){
        String s = ClickUtil.nullToEmpty(cardNumber);
        String res ="";
        if(s.length()>=4){
            res = s.substring(s.length()-4,s.length());
        }else{
            res = s;
        }
        return "" + res + "";
    }

    private void setVisible(View view ,boolean isVisible){
        ViewHelper.setViewVisible(view,isVisible);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_select_bank_card;
    }
}
