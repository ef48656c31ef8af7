/*
 * Supplies item_home as the row layout for home page list items and binds ten views into
 * ViewHolder through ButterKnife. onCreateViewHolder builds the holder. onBindViewHolder casts the
 * item to BaseBean and to this class's ViewHolder before calling bindData, so the holder must be
 * registered only for BaseBean items. Two private helpers wrap ViewHelper: one switches a view
 * between visible and gone, the other writes decoded text only when the string is not empty.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

/**
 * 首页内容。
 */
public class HomeItemHolder extends AbsItemHolder {

    /**
     * holder
     */
    class ViewHolder extends BaseHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.year_tv)
        TextView yearTv;
        @BindView(R.id.hour_tv)
        TextView hourTv;
        @BindView(R.id.province_city_tv)
        TextView provinceCityTv;
        @BindView(R.id.new_stores_tv)
        TextView newStoresTv;
        @BindView(R.id.can_instalment_tv)
        TextView canInstalmentTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.price_instalment_tv)
        TextView priceInstalmentTv;
        @BindView(R.id.enquiry_tv)
        TextView enquiryTv;

        /**
         * ViewHolder is a non-static inner class, so each instance keeps a reference to its
         * enclosing HomeItemHolder. ButterKnife fills the fields before the constructor returns.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    public HomeItemHolder(Context context) {
        super(context);

    }


    @Override
    public int getLayoutResId() {

        return R.layout.item_home;

    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        // Throws ClassCastException if the item is not a BaseBean or the holder was not created by
        // this class.
        bindData((ViewHolder) holder, (BaseBean) o);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull BaseBean item) {
    }

    private void setViewVisible(View view, boolean visible) {
        // true shows the view and false hides it without reserving space, as the helper name
        // states.
        ViewHelper.setVisibleOrGone(view, visible);
    }

    private void setTextIfNotEmpty(TextView view, String text) {
        // Null or empty text leaves whatever the view already shows, so a recycled row can keep
        // the value from its previous bind.
        if (!TextUtils.isEmpty(text)) {
            ViewHelper.setDecodedText(view, text);
        }
    }

}
