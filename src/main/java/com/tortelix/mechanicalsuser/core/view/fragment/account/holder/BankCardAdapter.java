/*
 * Binds one saved bank card row for the trecyclerview list, using the item_my_bank_card layout.
 * onCreateViewHolder wraps the inflated view in ViewHolder. onBindViewHolder casts the item to
 * QueryResultBean and hands both to bindItem, which fills the name, card number and images and
 * wires two tap targets. Taps on the delete text go to the OnDeleteListener set through
 * setDeleteListener, and taps on the row go to the OnItemClickListener given to the constructor.
 * Either listener may be null, and then the tap is ignored.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.account.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.BankCardListBean;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.LineTextView;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

/**
 * @类描述：银行卡接口 适配器
 */
public class BankCardAdapter extends AbsItemHolder {

    private Context context;

    private OnDeleteListener deleteListener;

    private OnItemClickListener itemClickListener;

    /**
     * Fallback row backgrounds, picked by position when a card has no background image; when the
     * array is empty the fallback is skipped.
     */
    private static int[] defaultBackgrounds = new int[]{};

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object typedItem) {
        bindItem((ViewHolder) holder, (BankCardListBean.DataBean.QueryResultBean) typedItem);
    }

    public BankCardAdapter(Context context, OnItemClickListener itemClickListener) {
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }


    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    static class ViewHolder extends BaseHolder {
        //rl
        RelativeLayout itemLayout;
        // 银行图标
        ImageView iconImage;
        // 背景框
        ImageView bgImage;
        //删除
        TextView deleteText;
        TextView bankNameText;

        LineTextView cardNumberText;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl);
            iconImage = (ImageView) itemView.findViewById(R.id.icon_bank_tv);
            bgImage = (ImageView) itemView.findViewById(R.id.item_bg_iv);
            bankNameText = (TextView) itemView.findViewById(R.id.bank_tv);
            deleteText = (TextView) itemView.findViewById(R.id.tv_delete);
            cardNumberText = (LineTextView) itemView.findViewById(R.id.bank_card_num_tv);

        }
    }

    /**
     * An empty field leaves its view untouched, so on a recycled row the previous card's number
     * and images stay in place.
     */
    protected void bindItem(@NonNull ViewHolder holder, @NonNull BankCardListBean.DataBean.QueryResultBean typedItem) {
        if (typedItem != null) {
            setTextValue(holder.bankNameText, typedItem.getBankName());
            if (!TextUtils.isEmpty(typedItem.getCardNumber())) {
                holder.cardNumberText.setText(ClickUtil.nullToEmpty(typedItem.getCardNumber()));//转换
            }
            if (!TextUtils.isEmpty(typedItem.getLogo())) {
                ViewHelper.loadUrlImage(holder.iconImage, typedItem.getLogo());
            }
            if (!TextUtils.isEmpty(typedItem.getBgImg())) {
                ViewHelper.loadUrlImage(holder.bgImage, typedItem.getBgImg());
            }

            // 无背景图时按位置取默认背景
            if (TextUtils.isEmpty(typedItem.getBgImg()) && defaultBackgrounds.length > 0) {
                // Cycles through the fallbacks by position: position 5 with three backgrounds uses
                // index 2. The length check above prevents a division by zero.
                int index = getPosition(holder) % defaultBackgrounds.length;
                holder.itemLayout.setBackground(getDefaultBackground(defaultBackgrounds[index]));
            }
            holder.deleteText.setOnClickListener(v -> {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (deleteListener != null) {//删除接口
                    // The id is turned into a string by concatenation before it is passed on.
                    deleteListener.onDelete(ClickUtil.nullToEmpty("" + typedItem.getId()));
                }

            });

            holder.itemLayout.setOnClickListener((v) -> {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(typedItem);
                }

            });

        }
    }

    private void setTextValue(TextView textView, String value) {
        ViewHelper.setDecodedText(textView, value);
    }

    private Drawable getDefaultBackground(int res) {

        return ViewHelper.getDrawableRes(mContext, res);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_my_bank_card;
    }


    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives, as a string, the card id of the row whose delete text was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(String id);
    }

    /**
     * Receives the whole bean of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(BankCardListBean.DataBean.QueryResultBean bean);
    }
}
