/*
 * Feeds a RecyclerView with marketplace entries from a list. It shows one detail row per entry,
 * followed by a single load-more footer. getItemViewType marks the last position as the footer and
 * every earlier position as a detail row. onCreateViewHolder inflates the layout that matches that
 * type, and onBindViewHolder fills it in. The footer's look follows loadState, which setLoadState
 * changes before rebinding all rows. The constructor keeps the caller's list by reference, so
 * setDataList, prependItems and appendItems all change what is shown. Those changes appear once
 * the adapter is notified.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.marketplace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.MyStoreBean;
import com.tortelix.mechanicalsuser.core.view.fragment.account.holder.FooterViewHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.marketplace.holder.ShopTitleHolder;
import com.tortelix.mechanicalsuser.util.ViewHelper;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_DETAIL = 2;

    // 出租
    private static final int MODE_RENT_OUT = 0;
    // 出售
    private static final int MODE_SELL = 1;
    private static final int MODE_BUY = 2;



    /**
     * Footer state: 0 hides it, 1 shows the loading text with a spinner, 2 shows the finished text
     * without a spinner.
     */
    private int loadState = 0;
    private Context context;
    private LayoutInflater inflater;
    private int mode = 0;
    /**
     * Must not be null, because getItemCount and the bind path read it directly.
     */
    private List<MyStoreBean.DataEntity.MarketReleaseVoListEntity> dataList;

    public ShopListAdapter(Context context, List<MyStoreBean.DataEntity.MarketReleaseVoListEntity> dataList,int mode) {
        this.context = context;
        this.dataList = dataList;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list reference without notifying. Rows update only after a later notify call, for
     * example through setLoadState.
     */
    public void setDataList(List<MyStoreBean.DataEntity.MarketReleaseVoListEntity> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layouts are inflated with attachToRoot false, because RecyclerView attaches the row
        // view itself.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.load_more_footview_layout, viewGroup, false);
            return new FooterViewHolder(view);
        } else if (viewType == TYPE_DETAIL){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_list_detail, viewGroup, false);
            return new DetailHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fills the two tab labels from mode. Modes 1, 2 and 3 all get the same pair of labels,
        // and mode 0 gets the rental pair.
        if (holder instanceof ShopTitleHolder) {
            MyStoreBean.DataEntity.MarketReleaseVoListEntity entity = dataList.get(position);
            ShopTitleHolder titleHolder = (ShopTitleHolder) holder;
            if (mode == 0) {
                titleHolder.offerTv.setText("出租");
                titleHolder.requestTv.setText("求租");
            } else if (mode == 1) {
                titleHolder.offerTv.setText("出售");
                titleHolder.requestTv.setText("求购");
            } else if (mode == 2) {
                titleHolder.offerTv.setText("出售");
                titleHolder.requestTv.setText("求购");
            } else if (mode == 3) {
                titleHolder.offerTv.setText("出售");
                titleHolder.requestTv.setText("求购");
            }
            // Toggle the selected look between the two tabs
            titleHolder.offerTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected tab gets dark text on the orange shape, and the other tab gets
                    // grey text on the outlined white shape. The request listener below mirrors
                    // this.
                    titleHolder.offerTv.setTextColor(context.getResources().getColor(R.color.color_3b3b53));
                    titleHolder.offerTv.setBackgroundResource(R.drawable.shape_orange_40);
                    titleHolder.requestTv.setTextColor(context.getResources().getColor(R.color.color_666f83));
                    titleHolder.requestTv.setBackgroundResource(R.drawable.shape_white_35_line_2_c9c9c9);
                }
            });
            titleHolder.requestTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    titleHolder.offerTv.setTextColor(context.getResources().getColor(R.color.color_666f83));
                    titleHolder.offerTv.setBackgroundResource(R.drawable.shape_white_35_line_2_c9c9c9);
                    titleHolder.requestTv.setTextColor(context.getResources().getColor(R.color.white));
                    titleHolder.requestTv.setBackgroundResource(R.drawable.shape_orange_40);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Runs on each footer bind, so a change to loadState shows only after a rebind, as
            // setLoadState does.
            switch (loadState) {
                case 0:
                    footerViewHolder.loadLayout.setVisibility(View.GONE);
                    break;

                case 1: // 正在加载更多
                    footerViewHolder.loadLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.loadText.setText("正加载更多...");
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    break;

                case 2: // 加载完毕
                    footerViewHolder.loadLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.loadText.setText("全部加载完");
                    break;

                // Any other state leaves the footer views as the last bind left them.
                default:
                    break;
            }
        } else if (holder instanceof DetailHolder){
            MyStoreBean.DataEntity.MarketReleaseVoListEntity entity = dataList.get(position);


            // The enquiry handler, which shows a toast, is set again on every bind, because
            // holders are recycled between rows.
            ViewHelper.setDebouncedClickListener(((DetailHolder) holder).itemEnquiryTv,(View v) ->{
                ViewHelper.showToast("询价");
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer. An empty list still gives one row, and that row is the
        // footer.
        return dataList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries, getItemCount is 4. Position 3 is the footer, and positions 0 to 2 are
        // detail rows.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_DETAIL;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the adapter position, so it changes whenever items are inserted before
        // it.
        return position;
    }

    /**
     * notifyDataSetChanged rebinds every row, including the footer that shows the new state.
     */
    public void setLoadState(int state) {
        loadState = state;
        notifyDataSetChanged();
    }

    /**
     * The generated DetailHolder_ViewBinding fills these package-visible fields when
     * ButterKnife.bind runs.
     */
    static class DetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_shop_iv)
        ImageView itemShopIv;
        @BindView(R.id.item_shop_type_tv)
        TextView itemShopTypeTv;
        @BindView(R.id.item_goods_name_tv)
        TextView itemGoodsNameTv;
        @BindView(R.id.itme_shop_address_tv)
        TextView itmeShopAddressTv;
        @BindView(R.id.item_shop_titel_tv)
        TextView itemShopTitelTv;
        @BindView(R.id.item_new_items_tv)
        TextView itemNewItemsTv;
        @BindView(R.id.item_new_car_tv)
        TextView itemNewCarTv;
        @BindView(R.id.itme_shop_price_tv)
        TextView itmeShopPriceTv;
        @BindView(R.id.item_enquiry_tv)
        TextView itemEnquiryTv;


        public DetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void prependItems(List<MyStoreBean.DataEntity.MarketReleaseVoListEntity> list) {
        // Inserts at index 0 of the shared list without notifying the RecyclerView. Existing
        // entries move down by list.size().
        dataList.addAll(0, list);
    }

    public void appendItems(List<MyStoreBean.DataEntity.MarketReleaseVoListEntity> list) {
        // Adds the entries to the end of the list. The footer then comes after them, because its
        // position is always the last one.
        dataList.addAll(list);
    }
}
