/*
 * Feeds admin order cards to a RecyclerView, always using the home_item_admin layout. Each bind
 * writes the project title, the estimated and completed machine counts, and a clamped
 * "(current/estimate)" machine fraction. It also hides the daily progress line, sets the status
 * label from the order state, and for the admin role shows a QR icon whose dialog encodes the
 * project id. setOrders swaps in a new list and redraws everything; a tap on a card opens that
 * order's detail screen.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.HomeAdminListBean;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.SlantedTextView;
import com.tortelix.mechanicalsuser.widget.pop.QrCodeDialog;
import com.lorvinix.util.ClickUtil;

import java.util.List;

public class RecyclerViewHorizontalAdminAdapter extends RecyclerView.Adapter<RecyclerViewHorizontalAdminAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private Activity activity;
    private List<HomeAdminListBean.DataEntity.OrderListEntity> orders;
    /**
     * Overwritten by each onCreateViewHolder call, so it holds only the most recently inflated
     * row; binding uses holder.itemView instead.
     */
    private View itemView;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.slv_right_tri)
        SlantedTextView slvRightTri;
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
        @BindView(R.id.home_item_center_ll)
        LinearLayout homeItemCenterLl;
        @BindView(R.id.status_left_iv)
        ImageView statusLeftIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public RecyclerViewHorizontalAdminAdapter(Activity activity, List<HomeAdminListBean.DataEntity.OrderListEntity> orders) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.orders = orders;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = inflater.inflate(R.layout.home_item_admin, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * The argument must be non-null, because its size is logged before notifyDataSetChanged, even
     * though getItemCount treats a null list as empty.
     */
    public void setOrders(List<HomeAdminListBean.DataEntity.OrderListEntity> orders) {
        this.orders = orders;
        ViewHelper.logTest("homeAdmin_size",orders.size()+"");
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeAdminListBean.DataEntity.OrderListEntity entity = orders.get(position);
        ViewHelper.setDecodedText(holder.item1TitleTv, formatText(entity.getProjectName()));
        // Appending "" turns the count into a string first, so formatText never sees null here.
        ViewHelper.setDecodedText(holder.predictAllProjectTv, "预计总工程量："+formatText(entity.getEstimateMachineCount()+""));
        ViewHelper.setDecodedText(holder.finishedTv, "已完成："+formatText(entity.getWorkCount()+""));
        // The daily progress line is hidden on every card, so of the two count lines only the
        // participation line carries a fraction.
        ViewHelper.setVisibleOrGone(holder.todayProgressTv,false);
        // For current 3 and estimate 5 this yields "(3/5)"; a current of 7 is capped, giving
        // "(5/5)".
        String numMsg = formatMachineProgress(entity.getCurrentMachineCount(), entity.getEstimateMachineCount());
        ViewHelper.highlightParenText(holder.todayParticipationCarTv,"今日参与车辆："+numMsg);
        if (AppState.currentRole == AppState.ROLE_LEASEE) {
            ViewHelper.setVisibleOrGone(holder.qrCodeIv, false);
        } else if (AppState.currentRole == AppState.ROLE_ADMIN) {
            ViewHelper.setVisibleOrGone(holder.qrCodeIv, true);
            if (!TextUtils.isEmpty(AppState.qrCodeUrl)) {
                ViewHelper.loadUrlImage(holder.qrCodeIv, AppState.qrCodeUrl);
            }
            // The dialog encodes this card's project id, so each card shows its own code; the area
            // argument is passed as an empty string.
            holder.qrCodeIv.setOnClickListener(view -> {
                if (ClickUtil.isFastClick()) return;

                new QrCodeDialog(activity, msg -> ClickUtil.showToast(activity,""+msg))
                        .setContent(entity.getProjectName(),"", ""+entity.getProjectId(),"项目统计二维码，用来统计司机装车趟数");
            });
        }
        // Any state other than 2, including 0 and unknown values, falls to the default label, so a
        // recycled holder never keeps the label of its previous order.
        updateStateText(holder.slvRightTri, entity.getOrderState());

        // The whole card is the tap target, not one inner layout.
        holder.itemView.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;
            ActivityNavigator.openOrderDetail(activity,entity.getOrderId());
            entity.getOrderState();
        });

    }

    // 格式：(当前数/预计数)，当前数不超过预计数
    private String formatMachineProgress(int currentCount, int estimateCount) {
        // The estimate is clamped first so that the cap two lines below compares against a
        // non-negative bound; with current -2 and estimate -4 the result is "(0/0)".
        estimateCount = estimateCount < 0 ? 0 : estimateCount;
        currentCount = currentCount < 0 ? 0 : currentCount;
        currentCount = currentCount > estimateCount ? estimateCount : currentCount;
        return "(" + currentCount + "/" + estimateCount + ")";
    }

    private void updateStateText(SlantedTextView slvRightTri, int state) {
        switch (state) {
            case 2: {
                slvRightTri.setSlantedText("进行中");
                break;
            }
            default:
                slvRightTri.setSlantedText("待接单");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing until orders are set.
        return orders == null ? 0 : orders.size();
    }

    private String formatText(String text) {
        return ClickUtil.nullToEmpty(text);
    }


    private void setViewVisible(View view, boolean visible) {
        ViewHelper.setWidthMatchOrWrap(view, visible);
    }

}
