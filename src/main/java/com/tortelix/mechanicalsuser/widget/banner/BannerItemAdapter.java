/*
 * Binds a banner row in a RecyclerView. It inflates the banner layout and wraps it in a holder
 * that finds the BannerView. On bind it builds one Glide-loaded ImageView per item before passing
 * the items to the banner. When the row is attached to a staggered grid, it is made full-span.
 */
package com.tortelix.mechanicalsuser.widget.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tortelix.mechanicalsuser.R;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerItemAdapter extends AbsItemHolder {


    @Override
    public int getLayoutResId() {
        return R.layout.common_banner_view;
    }

    public BannerItemAdapter(Context context) {
        super(context);
    }

    public BannerHolder createHolder(final View itemView) {
        return new BannerHolder(itemView);
    }

    /**
     * Runs on every attach, so the full-span flag is set again each time the row returns to the
     * screen.
     */
    @Override
    protected void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        applyFullSpan((BannerHolder) holder);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull final Object o) {
        bindHolder((BannerHolder) holder, (BannerData2) o);
    }

    /**
     * The image provider must be set before setData: setImageProvider fills the banner's image
     * list at once, and setData then builds the pager adapter over that list. Each bind creates
     * fresh ImageViews.
     */
    protected void bindHolder(@NonNull final BannerHolder holder,
                                 @NonNull final BannerData2 data) {
        // Five seconds between automatic page changes for this row.
        holder.bannerView.setIntervalSeconds(5)
                .setImageProvider(new BannerView.ImageViewsProvider() {
                    @Override
                    public List<ImageView> provideImages() {
                        List<ImageView> imageViews = new ArrayList<>();
                        for (int i = 0; i < data.images.size(); i++) {
                            ImageView imageView = new ImageView(mContext);
                            // Each view fills its parent; a null imageUrl falls back to
                            // fallbackImageUrl, and the image is center-cropped into the view.
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            ((RequestBuilder) Glide.with(mContext).load(data.images.get(i).imageUrl == null ? data.images.get(i).fallbackImageUrl : data.images.get(i).imageUrl).centerCrop()).into(imageView);
                            imageViews.add(imageView);
                        }
                        return imageViews;
                    }
                })
                .setData(data.images);
    }


    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    /**
     * Calls the superclass attach handling first, then marks the row full-span only if its layout
     * params come from a StaggeredGridLayoutManager; other layout managers are left alone.
     */
    protected void applyFullSpan(@NonNull BannerHolder holder) {
        super.onViewAttachedToWindow(holder);
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            final StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    static class BannerHolder extends BaseHolder {

        private BannerView bannerView;

        BannerHolder(@NonNull View itemView) {
            super(itemView);
            bannerView = (BannerView) getViewById(R.id.banner);
        }
    }

}
