/*
 * Renders one shop card: avatar, shop name, a favourite count and a strip of up to three
 * thumbnails, plus a button that opens the shop's page. onBindViewHolder casts the item to
 * SearchStoreItemBean and passes it to bindItem. bindItem rebuilds the thumbnail strip from
 * scratch on each bind, because rows are recycled.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.marketplace.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.SearchStoreItemBean;
import com.tortelix.mechanicalsuser.core.data.helper.SearchHelper;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.ShopActivity;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.CircleImageView;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

import java.util.ArrayList;
import java.util.List;

public class MarketplaceWantedHolder extends AbsItemHolder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The item must be a SearchStoreItemBean and the holder must come from
        // onCreateViewHolder(), or these casts throw.
        bindItem((MarketplaceWantedHolder.ViewHolder) holder, (SearchStoreItemBean) item);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public MarketplaceWantedHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View view) {
        return new MarketplaceWantedHolder.ViewHolder(view);
    }

    protected void bindItem(@NonNull MarketplaceWantedHolder.ViewHolder holder, @NonNull SearchStoreItemBean bean) {
        ViewHelper.loadSlidingHead(holder.imgIv, bean.getShopBigImg());
        // Null or empty names are skipped and keep the old text. descTv always gets text, because
        // the count is joined to a suffix, so 12 becomes "12人收藏".
        this.setTextIfNotEmpty(holder.titleTv, bean.getShopName());
        this.setTextIfNotEmpty(holder.descTv, bean.getCollectionNumber() + "人收藏");

        // A fresh list on each bind, which will hold at most three thumbnail URLs.
        List<String> dataList = new ArrayList<>();
        if (dataList.size() > 0) {
            dataList.clear();
        }

        // Made visible first, because a recycled row may have been hidden by the no-image branch
        // below.
        holder.nineImageView.setVisibility(View.VISIBLE);

        if(!TextUtils.isEmpty(bean.getShopSmallImgs())){
            // 分割字符串
            List<String> list = SearchHelper.splitToList(bean.getShopSmallImgs());

            // 将最多三张图片放入集合数组
            if(list.size() > 3){
                // Caps the strip at three: five URLs add the first three, while two URLs add both.
                for(int i=0; i<3;i++){
                    dataList.add(list.get(i));
                }
            }else{
                for(int i=0; i< list.size(); i++){
                    dataList.add(list.get(i));
                }
            }


            // 删除全部视图
            if (holder.nineImageView != null) {

                // Removes thumbnails from the previous bind; without this, a recycled row would
                // keep adding images.
                holder.nineImageView.removeAllViews();

            }

            // 添加头像
            LinearLayout linearLayout;
            ImageView head_iv;
            for (int i = 0; i < dataList.size(); i++) {

                // Inflated with a null parent, so layout attributes on the root of item_image are
                // not applied when it is added to the strip.
                linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_image, null);
                holder.nineImageView.addView(linearLayout);
                head_iv = linearLayout.findViewById(R.id.item_iv);
                ViewHelper.loadHeadImage(head_iv,dataList.get(i));
            }
        }else{
            // 隐藏
            holder.nineImageView.setVisibility(View.GONE);
        }

        // 进店
        ViewHelper.setDebouncedClickListener(holder.intoShopTv, view->{

            // Opens the shop screen with the bean's shopsId under the "id" extra. The listener is
            // set on each bind, so it captures the current bean.
            Intent intent = new Intent(mContext, ShopActivity.class);
            intent.putExtra("id",bean.getShopsId());
            mContext.startActivity(intent);

        });
    }

    /**
     * Writes through ViewHelper.setDecodedText only for non-empty text; otherwise the view keeps
     * what it had.
     */
    private void setTextIfNotEmpty(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            ViewHelper.setDecodedText(textView, text);
        }
    }

    private void setHeadShown(View headShownContainer, boolean isShown) {
        ViewHelper.setVisibleOrGone(headShownContainer, isShown);
    }

    private int dpToPx(int value) {
        return ViewHelper.getColorRes(mContext, value);
    }

    /**
     * Holds the card's views, filled by the generated
     * MarketplaceWantedHolder$ViewHolder_ViewBinding. Every id must exist in
     * item_marketplace_wanted, or binding throws.
     */
    class ViewHolder extends BaseHolder {
        @BindView(R.id.img_iv)
        CircleImageView imgIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.into_shop_tv)
        TextView intoShopTv;
        @BindView(R.id.nineImageView)
        LinearLayout nineImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_marketplace_wanted;
    }
}
