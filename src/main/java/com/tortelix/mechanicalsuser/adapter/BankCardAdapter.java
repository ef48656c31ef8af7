/*
 * Shows a list of bank card labels as rows, each with a check icon that appears only on the row
 * matching selectedPosition. getView inflates a row or reuses a recycled one through the
 * BankCardHolder view cache, writes the card label and shows or hides the check icon. A click on a
 * row records its index as the new selection and reports it through a
 * StringListAdapter.StringItemClickListener. Callers can read or preset the selection with
 * getSelectedPosition and setSelectedPosition.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;

public class BankCardAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts at 0, so the first card shows as checked until a click or setSelectedPosition changes
     * it.
     */
    private int selectedPosition = 0;
    public interface BankCardSelectListener {
        void onBankCardSelected(int position);
    }
    private ArrayList<String> cardNames;

    private StringListAdapter.StringItemClickListener listener;
    /**
     * The list is kept by reference and getCount calls size() on it directly, so it must not be
     * null.
     */
    public BankCardAdapter(Context context, ArrayList<String> cards, StringListAdapter.StringItemClickListener l) {
        this.context = context;
        this.cardNames = cards;
        this.listener = l;
    }

    @Override
    public int getCount() {
        return cardNames.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(final int position) {
        // Returns the row index itself, boxed, not the card label.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BankCardHolder holder = null;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_bank_card, null);
            holder = new BankCardHolder();
            holder.cardIcon = (ImageView)convertView.findViewById(R.id.bank_card_icon_iv);
            holder.descText = (TextView)convertView.findViewById(R.id.bank_desc_tv);
            holder.cardNoText = (TextView)convertView.findViewById(R.id.bank_card_tv);
            holder.chooseIcon = (ImageView)convertView.findViewById(R.id.choose_icon_iv);
            convertView.setTag(holder);
        } else {
            holder = (BankCardHolder)convertView.getTag();
        }
        holder.cardNoText.setText(cardNames.get(position));
        // A recycled view may still show the icon from another row, so each bind sets its
        // visibility one way or the other.
        if (position == selectedPosition) {
            holder.chooseIcon.setVisibility(View.VISIBLE);
        }else{
            holder.chooseIcon.setVisibility(View.INVISIBLE);
        }
        // The listener is set again on every bind so that it captures the index of the row this
        // view now shows.
        convertView.setOnClickListener(v -> {
            //防止快速点击
            if(ClickUtil.isFastClick()){
                return;
            }
            // Only the field changes here; the icon moves when rows are next bound by getView.
            selectedPosition = position;
            listener.onItemClicked(position);
        });
        return convertView;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Caches the row's child views in the view tag so recycled rows skip findViewById.
     */
    class BankCardHolder{
        ImageView cardIcon;
        TextView descText;
        TextView cardNoText;
        ImageView chooseIcon;
    }

    /**
     * 设置图标是否显示
     */
    private void setIconVisible(ImageView iv, boolean flag){
        if (flag){
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.INVISIBLE);
        }
    }
}
