/*
 * Renders one voucher order as a recycler row and opens the order's detail screen when the row is
 * tapped. onCreateViewHolder wraps an item view in a ViewHolder. onBindViewHolder casts each item
 * to a QueryResultBean and hands it to bindOrder. bindOrder fills in the order ID and creation
 * time, splits the order's coupon entries by type into two lists, and shows the amounts along with
 * the expected stamp counts and, for issued orders, the actual counts. The site name given at
 * construction is shared by every row bound by this instance and is sent to the detail screen
 * along with the order ID.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.activity.SiteCouponTypeListBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.VouchersOrderListBean;
import com.tortelix.mechanicalsuser.core.view.activity.order.GivenVouchersOrderDetailActivity;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

import java.util.ArrayList;
import java.util.List;

public class GivenVouchersOrderHolder extends AbsItemHolder {

    /**
     * Set once in the constructor and read only when a row is tapped.
     */
    private String siteName;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume the holder came from onCreateViewHolder and the item is a
        // QueryResultBean; any other item throws ClassCastException.
        bindOrder((ViewHolder) holder, (VouchersOrderListBean.DataBean.SiteOrderListBean.QueryResultBean) item);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public GivenVouchersOrderHolder(Context context, String siteName) {
        super(context);
        this.siteName = siteName;
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bindOrder(@NonNull final ViewHolder holder, @NonNull final VouchersOrderListBean.DataBean.SiteOrderListBean.QueryResultBean queryResult) {
        holder.orderIdTv.setText(String.format("订单号:%s", queryResult.getId()));
        // A null or empty creation time leaves dateTimeTv unchanged, so a reused row keeps the
        // previous order's time.
        setTextIfNotEmpty(holder.dateTimeTv, queryResult.getCreateTime());
        List<SiteCouponTypeListBean> goodStampList = new ArrayList<>();
        List<SiteCouponTypeListBean> BadStampList = new ArrayList<>();
        if (goodStampList.size() > 0) {
            goodStampList.clear();
        }
        if (BadStampList.size() > 0) {
            BadStampList.clear();
        }
        // Type 0 entries go to BadStampList and type 1 entries to goodStampList; other types are
        // skipped, as are entries whose num is 0 or less. Each copy keeps num as stockNum and
        // realNum as num, so the expected counts sum stockNum and the actual counts sum num.
        for (int i = 0; i < queryResult.getSiteCouponOrderList().size(); i++) {
            if (queryResult.getSiteCouponOrderList().get(i).getCouponType() == 0) {
                SiteCouponTypeListBean siteCouponTypeListBean = new SiteCouponTypeListBean();
                siteCouponTypeListBean.setCouponType(queryResult.getSiteCouponOrderList().get(i).getCouponType());
                siteCouponTypeListBean.setStockNum(queryResult.getSiteCouponOrderList().get(i).getNum());
                siteCouponTypeListBean.setNum(queryResult.getSiteCouponOrderList().get(i).getRealNum());
                if (queryResult.getSiteCouponOrderList().get(i).getNum() > 0) {
                    BadStampList.add(siteCouponTypeListBean);
                }
            } else if (queryResult.getSiteCouponOrderList().get(i).getCouponType() == 1) {
                SiteCouponTypeListBean siteCouponTypeListBean = new SiteCouponTypeListBean();
                siteCouponTypeListBean.setCouponType(queryResult.getSiteCouponOrderList().get(i).getCouponType());
                siteCouponTypeListBean.setStockNum(queryResult.getSiteCouponOrderList().get(i).getNum());
                siteCouponTypeListBean.setNum(queryResult.getSiteCouponOrderList().get(i).getRealNum());
                if (queryResult.getSiteCouponOrderList().get(i).getNum() > 0) {
                    goodStampList.add(siteCouponTypeListBean);
                }
            }
        }
        //期望好土券
        if (goodStampList.size() > 0) {
            // Expected count: two type-1 entries with num 3 and 2 give stockNum 3 + 2 and the
            // label shows 5.
            int goodNum = 0;
            for (int i = 0; i < goodStampList.size(); i++) {
                goodNum = goodNum + goodStampList.get(i).getStockNum();
            }
            holder.goodEarthStampsTv.setVisibility(View.VISIBLE);
            holder.goodEarthStampsTv.setText("好土券：" + goodNum + "张");
        } else {
            holder.goodEarthStampsTv.setVisibility(View.GONE);
        }

        //期望坏土券
        if (BadStampList.size() > 0) {
            // Same sum for type-0 entries; the label is hidden when no type-0 entry had a positive
            // num.
            int badNum = 0;
            for (int i = 0; i < BadStampList.size(); i++) {
                badNum = badNum + BadStampList.get(i).getStockNum();
            }
            holder.badEarthStampsTv.setVisibility(View.VISIBLE);
            holder.badEarthStampsTv.setText("坏土券：" + badNum + "张");
        } else {
            holder.badEarthStampsTv.setVisibility(View.GONE);
        }
        // A null amount clears the text so a reused row does not show the previous order's total.
        if (queryResult.getTotalAmount() != null) {
            holder.totalMoneyTv.setText("总计：" + queryResult.getTotalAmount() + "元");
        } else {
            holder.totalMoneyTv.setText("");
        }
        if (queryResult.getRealAmount() != null) {
            holder.realMoneyTv.setText("实付：" + queryResult.getRealAmount() + "元");
        } else {
            holder.realMoneyTv.setText("");
        }
        //状态
        if (queryResult.getOrderFlag() == 0) {
            // Flag 0 hides the paid amount and both actual counts; flag 1 shows them; any other
            // flag leaves the status text and these views as the last bind set them.
            holder.dueOutStampsTv.setText("待发券");
            holder.realMoneyTv.setVisibility(View.GONE);
            holder.sfGoodEarthStampsTv.setVisibility(View.GONE);
            holder.sfBadEarthStampsTv.setVisibility(View.GONE);
        } else if (queryResult.getOrderFlag() == 1) {
            holder.dueOutStampsTv.setText("已发券");
            holder.realMoneyTv.setVisibility(View.VISIBLE);
            holder.sfGoodEarthStampsTv.setVisibility(View.VISIBLE);
            holder.sfBadEarthStampsTv.setVisibility(View.VISIBLE);
            if (goodStampList.size() > 0) {
                // Actual count sums the realNum copies: if the two entries above had realNum 2 and
                // 2, this label reads 4 while the expected label reads 5. An empty list hides the
                // view again, overriding the VISIBLE set just before.
                int goodNum = 0;
                for (int i = 0; i < goodStampList.size(); i++) {
                    goodNum = goodNum + goodStampList.get(i).getNum();
                }
                holder.sfGoodEarthStampsTv.setVisibility(View.VISIBLE);
                holder.sfGoodEarthStampsTv.setText("实发：" + goodNum + "张");
            } else {
                holder.sfGoodEarthStampsTv.setVisibility(View.GONE);
            }

            //实发坏土券
            if (BadStampList.size() > 0) {
                int badNum = 0;
                for (int i = 0; i < BadStampList.size(); i++) {
                    badNum = badNum + BadStampList.get(i).getNum();
                }
                holder.sfBadEarthStampsTv.setVisibility(View.VISIBLE);
                holder.sfBadEarthStampsTv.setText("实发：" + badNum + "张");
            } else {
                holder.sfBadEarthStampsTv.setVisibility(View.GONE);
            }
        }

        // Re-set on every bind so the listener captures the current row's queryResult; the intent
        // carries siteName under "SiteName" and the order ID under "orderId".
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GivenVouchersOrderDetailActivity.class);
                intent.putExtra("SiteName", siteName);
                intent.putExtra("orderId", queryResult.getId());
                mContext.startActivity(intent);
            }
        });
    }

    private void setViewVisible(View view, boolean isVisible) {
        ViewHelper.setVisibleOrGone(view, isVisible);
    }

    private void setTextIfNotEmpty(TextView textView, String contentToSet) {
        // Only non-empty text is written, through ViewHelper.setDecodedText.
        if (!TextUtils.isEmpty(contentToSet)) {
            ViewHelper.setDecodedText(textView, contentToSet);
        }
    }


    @Override
    public int getLayoutResId() {
        // This layout must contain every ID the ViewHolder binds, because each binding is
        // required.
        return R.layout.item_my_order;
    }


    class ViewHolder extends BaseHolder{

        @BindView(R.id.sf_good_earth_stamps_tv)
        TextView sfGoodEarthStampsTv;
        @BindView(R.id.sf_bad_earth_stamps_tv)
        TextView sfBadEarthStampsTv;
        @BindView(R.id.order_id_tv)
        TextView orderIdTv;
        @BindView(R.id.date_time_tv)
        TextView dateTimeTv;
        @BindView(R.id.good_earth_stamps_tv)
        TextView goodEarthStampsTv;
        @BindView(R.id.good_stamps_desc_tv)
        TextView goodStampsDescTv;
        @BindView(R.id.bad_earth_stamps_tv)
        TextView badEarthStampsTv;
        @BindView(R.id.bad_stamps_desc_tv)
        TextView badStampsDescTv;
        @BindView(R.id.total_money_tv)
        TextView totalMoneyTv;
        @BindView(R.id.due_out_stamps_tv)
        TextView dueOutStampsTv;
        @BindView(R.id.action_view)
        CardView actionView;
        @BindView(R.id.real_money_tv)
        TextView realMoneyTv;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields; a missing or mistyped view in the item layout throws
            // here, when the holder is constructed.
            ButterKnife.bind(this, view);
        }
    }


}
