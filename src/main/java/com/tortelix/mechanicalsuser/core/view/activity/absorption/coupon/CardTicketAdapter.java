/*
 * Builds a list of coupon rows grouped by coupon type. The first row of each run of equal types
 * uses a header layout that shows the type name, and the rows after it use a detail layout; both
 * layouts show price, capacity, an editable count and minus/plus buttons. getItemViewType picks
 * the layout by comparing each bean with the one before it, and getView binds the row with
 * bindType or bindDetail. Count edits and button taps go to the single OnCountChangeListener with
 * the row position and the count field. That listener must be set through setOnCountChangeListener
 * before the user types or taps.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption.coupon;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.activity.SiteCouponTypeListBean;
import com.tortelix.mechanicalsuser.util.ViewHolderHelper;

import java.util.List;

public class CardTicketAdapter extends BaseAdapter {
    private Context context;
    private List<SiteCouponTypeListBean> beans;
    private OnCountChangeListener listener;
    private int selectedPosition = 0;

    private static final int TYPE_DETAIL = 0;
    private static final int TYPE_TYPE = 1;

    public CardTicketAdapter(Context context, List<SiteCouponTypeListBean> list) {
        this.context = context;
        this.beans = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows. getItem and getView index beans directly, so they are only
        // reached when the count is above zero.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderHelper helper = null;
        // The layout comes from getItemViewType, which returns only TYPE_DETAIL or TYPE_TYPE, so
        // helper is always assigned before rootView is read.
        switch (getItemViewType(position)) {
            case TYPE_DETAIL:
                helper = ViewHolderHelper.get(convertView, parent.getContext(), R.layout.adapter_card_ticke_detail);
                DetailViewHolder holder = new DetailViewHolder();
                bindDetail(beans.get(position), position, holder, helper);
                break;
            case TYPE_TYPE:
                helper = ViewHolderHelper.get(convertView, parent.getContext(), R.layout.adapter_card_ticke_type);
                TypeViewHolder holder1 = new TypeViewHolder();
                bindType(beans.get(position), position,  holder1, helper);
                break;
        }
        return helper.rootView;
    }

    private void bindDetail(SiteCouponTypeListBean bean, final int position,  final DetailViewHolder holder, ViewHolderHelper helper) {
        holder.univalentTv = helper.findView(R.id.adapter_card_ticke_univalent_tv, TextView.class);
        holder.univalentTv.setText("¥" + bean.getPrice() + "元/张");
        holder.specsTv = helper.findView(R.id.adapter_card_ticke_specs_tv, TextView.class);
        holder.specsTv.setText(bean.getCapacity() + "方");

        holder.countEt = helper.findView(R.id.adapter_card_ticke_count_tv, EditText.class);
        // The watcher captures this bind's position. Replacing the field's previous watcher stops
        // a field bound again from also reporting an older row.
        replaceCountWatcher(holder.countEt, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Emptying the field does not notify the listener; only non-empty text does.
                if (sequence.length() > 0) {
                    listener.onCountChanged(position, holder.countEt);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String numStr = holder.countEt.getText().toString().trim();
                if (!TextUtils.isEmpty(numStr)) {
                    // Drops one leading zero unless the text is exactly "0", so "05" becomes "5"
                    // and "0" stays. The setText call fires this watcher again, so "007" becomes
                    // "07" and then "7".
                    if (numStr.length() != 1 || !TextUtils.equals("0", numStr)) {
                        if (numStr.substring(0, 1).equals("0")) {
                            holder.countEt.setText(numStr.substring(1, numStr.length()));
                        }
                    }
                }
            }
        });

        holder.subRl = helper.findView(R.id.adapter_card_ticke_sub_rl, RelativeLayout.class);
        holder.subRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus and plus only report the tap. Changing the count is left to the listener,
                // which receives the count field to read or write.
                listener.onSubClick(position, holder.countEt);
            }
        });

        holder.addRl = helper.findView(R.id.adapter_card_ticke_add_rl, RelativeLayout.class);
        holder.addRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddClick(position, holder.countEt);
            }
        });
    }

    private void bindType(SiteCouponTypeListBean bean, final int position,  final TypeViewHolder holder1, ViewHolderHelper helper) {
        holder1.typeTv = helper.findView(R.id.item_card_ticke_type_tv, TextView.class);
        // Only coupon types 0 and 1 have a label; any other value leaves the type text untouched.
        if (bean.getCouponType() == 0)
            holder1.typeTv.setText("坏土券");
        else if (bean.getCouponType() == 1)
            holder1.typeTv.setText("好土券");

        // Header rows fill price, capacity and count through the same view ids as detail rows, so
        // both layouts must contain those ids.
        holder1.univalentTv2 = helper.findView(R.id.adapter_card_ticke_univalent_tv, TextView.class);
        holder1.univalentTv2.setText("¥" + bean.getPrice() + "元/张");

        holder1.specsTv2 = helper.findView(R.id.adapter_card_ticke_specs_tv, TextView.class);
        holder1.specsTv2.setText(bean.getCapacity() + "方");

        holder1.countEt2 = helper.findView(R.id.adapter_card_ticke_count_tv, EditText.class);
        // Same watcher rules as the detail row: non-empty text is reported and a single leading
        // zero is stripped each pass.
        replaceCountWatcher(holder1.countEt2, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                if (sequence.length() > 0) {
                    listener.onCountChanged(position, holder1.countEt2);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String numStr = holder1.countEt2.getText().toString().trim();
                if (!TextUtils.isEmpty(numStr)) {
                    if (numStr.length() != 1 || !TextUtils.equals("0", numStr)) {
                        if (numStr.substring(0, 1).equals("0")) {
                            holder1.countEt2.setText(numStr.substring(1, numStr.length()));
                        }
                    }
                }
            }
        });

        holder1.subRl2 = helper.findView(R.id.adapter_card_ticke_sub_rl, RelativeLayout.class);
        holder1.subRl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSubClick(position, holder1.countEt2);
            }
        });

        holder1.addRl2 = helper.findView(R.id.adapter_card_ticke_add_rl, RelativeLayout.class);
        holder1.addRl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddClick(position, holder1.countEt2);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always opens a group, and a later row opens one only when its type differs
        // from the row above. Example: types 0,0,1,1,0 give TYPE, DETAIL, TYPE, DETAIL, TYPE.
        if (position == 0) {
            return TYPE_TYPE;
        } else {
            if (beans.get(position).getCouponType() == beans.get(position - 1).getCouponType()) {
                return TYPE_DETAIL;
            } else {
                return TYPE_TYPE;
            }
        }
    }

    /**
     * Holds the header row's views. bindType writes only the fields declared here, not the ones it
     * inherits from DetailViewHolder.
     */
    static class TypeViewHolder extends DetailViewHolder {
        TextView typeTv;
        LinearLayout container2;
        TextView univalentTv2, specsTv2;
        EditText countEt2;
        RelativeLayout subRl2, addRl2;
    }

    static class DetailViewHolder {
        LinearLayout container;
        TextView univalentTv, specsTv;
        EditText countEt;
        RelativeLayout subRl, addRl;
    }

    public void setOnCountChangeListener(OnCountChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The previous watcher is kept in the field's tag under the count view id. That lets it be
     * found and removed before the new one is added and recorded, so each count field carries only
     * the watcher from its latest bind.
     */
    private void replaceCountWatcher(EditText countEt, TextWatcher watcher) {
        Object old = countEt.getTag(R.id.adapter_card_ticke_count_tv);
        if (old instanceof TextWatcher) {
            countEt.removeTextChangedListener((TextWatcher) old);
        }
        countEt.addTextChangedListener(watcher);
        countEt.setTag(R.id.adapter_card_ticke_count_tv, watcher);
    }

    /**
     * Each callback gets the row position and the count EditText passed as a View.
     */
    public interface OnCountChangeListener {
        void onCountChanged(int position, View view);

        void onSubClick(int position, View view);

        void onAddClick(int position, View view);
    }

    /**
     * Stores the position and redraws every row through notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
