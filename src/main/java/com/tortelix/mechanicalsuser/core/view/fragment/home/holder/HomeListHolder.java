/*
 * Renders the home screen's summary card: a title, predicted total workload, finished amount,
 * today's progress, today's participating vehicles and an optional QR code image. The row layout
 * depends on the global AppState.userRole, read each time getLayoutResId is called.
 * onCreateViewHolder wraps the inflated row in a ButterKnife-bound ViewHolder, and
 * onBindViewHolder casts the item to HomeBottomItemBean for bindData. The same ViewHolder serves
 * both layouts, so each layout must declare all six bound ids.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.HomeBottomItemBean;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class HomeListHolder extends AbsItemHolder {

    private Activity activity;

    public HomeListHolder(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    public int getLayoutResId() {
        // Role 1 gets home_item_admin; every other value falls back to home_item_lease.
        if (AppState.userRole == 1) {
            return R.layout.home_item_admin;
        }

        return R.layout.home_item_lease;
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
        bindData((ViewHolder) holder, (HomeBottomItemBean) o);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull HomeBottomItemBean item) {
        ViewHelper.setDecodedText(holder.item1TitleTv, item.getTitle());
        // Label prefixes are added in code. A null reference from a getter is concatenated as the
        // text null.
        ViewHelper.setDecodedText(holder.predictAllProjectTv, "预计总工程量：" + item.getPredictAllProject());
        ViewHelper.setDecodedText(holder.finishedTv, "已完成：" + item.getFinished());
        ViewHelper.setDecodedText(holder.todayProgressTv, "今日进度：" + item.getTodayProgress());
        // The vehicle count goes through ViewHelper.highlightParenText instead of setDecodedText,
        // unlike the other lines.
        ViewHelper.highlightParenText(holder.todayParticipationCarTv, "今日参与车辆：" + item.getTodayParticipationCar());
        // The item's QR string only decides whether the view is visible. The image itself comes
        // from the global AppState.qrCodeUrl, so every row that shows a code shows the same image.
        if (TextUtils.isEmpty(item.getQrCodeStr())) {
            holder.qrCodeIv.setVisibility(View.GONE);
        } else {
            holder.qrCodeIv.setVisibility(View.VISIBLE);
            // With no URL the view is made visible but keeps whatever image it held, possibly one
            // from a previous bind.
            if(!TextUtils.isEmpty(AppState.qrCodeUrl)){
                ViewHelper.loadImage(holder.qrCodeIv,AppState.qrCodeUrl);
            }
        }
    }

    /**
     * holder
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.item1_title_tv)
        TextView item1TitleTv;
        @BindView(R.id.qr_code_iv)
        ImageView qrCodeIv;
        @BindView(R.id.predict_all_project_tv)
        TextView predictAllProjectTv;
        @BindView(R.id.finished_tv)
        TextView finishedTv;
        @BindView(R.id.today_progress_tv)
        TextView todayProgressTv;
        @BindView(R.id.today_participation_car_tv)
        TextView todayParticipationCarTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
