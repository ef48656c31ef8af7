/*
 * Shows a read-only summary of chosen coupons in the same grouped form as the selection list. The
 * first row of each run of equal coupon types uses a header layout with the type name, and later
 * rows use a detail layout. getItemViewType compares each bean with the one before it, and getView
 * passes the bean to bindType or bindDetail. Both write the price per ticket, the capacity per
 * coupon and the count from getNum into plain text views, with no input or callbacks.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.activity.SiteCouponTypeListBean;
import com.tortelix.mechanicalsuser.util.ViewHolderHelper;

import java.util.List;

public class ConfirmCardTicketAdapter extends BaseAdapter {
    private Context context;
    private List<SiteCouponTypeListBean> beans;
    private static final int TYPE_DETAIL = 0;
    private static final int TYPE_TYPE = 1;

    public ConfirmCardTicketAdapter(Context context, List<SiteCouponTypeListBean> list) {
        this.context = context;
        this.beans = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty summary; the other methods index beans without a null check.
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
        switch (getItemViewType(position)) {
            case TYPE_DETAIL:
                helper = ViewHolderHelper.get(convertView, parent.getContext(), R.layout.adapter_confirm_card_ticke_detail);
                DetailViewHolder holder = new DetailViewHolder();
                bindDetail(beans.get(position), holder, helper);
                break;
            case TYPE_TYPE:
                helper = ViewHolderHelper.get(convertView, parent.getContext(), R.layout.adapter_confirm_card_ticke_type);
                TypeViewHolder holder1 = new TypeViewHolder();
                bindType(beans.get(position), holder1, helper);
                break;
        }
        return helper.rootView;
    }

    private void bindDetail(SiteCouponTypeListBean bean, DetailViewHolder holder, ViewHolderHelper helper) {
        holder.univalentTv = helper.findView(R.id.adapter_card_ticke_univalent_tv, TextView.class);
        holder.univalentTv.setText("¥" + bean.getPrice() + "元/张");
        holder.specsTv = helper.findView(R.id.adapter_card_ticke_specs_tv, TextView.class);
        // Unlike the selection list, capacity is labelled per coupon and the count is fixed text,
        // for example "*3张" when getNum returns 3.
        holder.specsTv.setText(bean.getCapacity() + "方/券");
        holder.countTv = helper.findView(R.id.adapter_card_ticke_count_tv, TextView.class);
        holder.countTv.setText("*" + bean.getNum() + "张");
    }

    private void bindType(SiteCouponTypeListBean bean, TypeViewHolder holder1, ViewHolderHelper helper) {
        holder1.typeTv = helper.findView(R.id.item_card_ticke_type_tv, TextView.class);
        // Only types 0 and 1 get a label; other values leave the type text untouched.
        if (bean.getCouponType() == 0)
            holder1.typeTv.setText("坏土券");
        else if (bean.getCouponType() == 1)
            holder1.typeTv.setText("好土券");

        holder1.univalentTv = helper.findView(R.id.adapter_card_ticke_univalent_tv, TextView.class);
        holder1.univalentTv.setText("¥" + bean.getPrice() + "元/张");

        holder1.specsTv = helper.findView(R.id.adapter_card_ticke_specs_tv, TextView.class);
        holder1.specsTv.setText(bean.getCapacity() + "方/券");

        holder1.countTv = helper.findView(R.id.adapter_card_ticke_count_tv, TextView.class);
        holder1.countTv.setText("*" + bean.getNum() + "张");
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a header. Example: types 1,1,0 give TYPE, DETAIL, TYPE.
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
     * These fields hide the same-named ones inherited from DetailViewHolder, and bindType writes
     * the ones declared here.
     */
    static class TypeViewHolder extends DetailViewHolder {
        TextView typeTv;
        LinearLayout container;
        TextView univalentTv, specsTv, countTv;
    }

    static class DetailViewHolder {
        LinearLayout container;
        TextView univalentTv, specsTv, countTv;
    }
}
