/*
 * Feeds order cards to a RecyclerView from a list of order entities supplied by the caller.
 * onCreateViewHolder picks the admin or lease card layout from AppState.currentRole.
 * onBindViewHolder fills the title and truck counts, chooses a status label and a vehicle fraction
 * from the order state, shows a QR icon only for the admin role, and opens the order detail when
 * the card is tapped. setQrContent stores the text shown in the QR dialog and calls refresh, which
 * strips null entries from the shared order list in place before asking for a full redraw.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.HomeChildViewBean;
import com.tortelix.mechanicalsuser.core.data.bean.HomeLeaseeBean;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.SlantedTextView;
import com.tortelix.mechanicalsuser.widget.pop.QrCodeDialog;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewHorizontalAdapter extends RecyclerView.Adapter<RecyclerViewHorizontalAdapter.ViewHolder> {
    private List<HomeChildViewBean> childViewBeans;
    private final LayoutInflater inflater;
    private Activity activity;
    /**
     * Stays null until setQrContent is called; until then a tap on the QR icon only shows the
     * "暂无数据" toast.
     */
    private String qrContent;
    /**
     * Held by reference, so removeNullOrders also changes the caller's list.
     */
    private List<HomeLeaseeBean.DataEntity.OrderListEntity> orders;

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
        @BindView(R.id.root_rl)
        RelativeLayout root_rl;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public RecyclerViewHorizontalAdapter(Activity activity,List<HomeLeaseeBean.DataEntity.OrderListEntity> orders) {
        inflater = LayoutInflater.from(activity);
        childViewBeans = new ArrayList<>();
        this.activity = activity;
        this.orders = orders;
    }

    public void setQrContent(String content) {
        qrContent = content;
        refresh();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
       // Read only when a holder is created; holders that already exist keep their layout if the
       // role changes later, until the RecyclerView creates new ones.
       if (AppState.currentRole == AppState.ROLE_ADMIN) {
            view = inflater.inflate(R.layout.home_item_admin, parent, false);
        } else {
            view = inflater.inflate(R.layout.home_item_lease, parent, false);
        }
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeLeaseeBean.DataEntity.OrderListEntity  entity = orders.get(position);
        ViewHelper.setDecodedText(holder.item1TitleTv, formatText(entity.getProjectName()));
        // The count and its unit are joined before formatText, so formatText receives a non-null
        // string here; its null guard only matters for the project name on the line above.
        ViewHelper.setDecodedText(holder.predictAllProjectTv, "预计总工程量："+formatText(entity.getCarTimes()+"车"));
        ViewHelper.setDecodedText(holder.finishedTv, "已完成："+formatText(entity.getTotalComplete()+"车"));
        ViewHelper.setDecodedText(holder.todayProgressTv, "今日进度："+formatText(entity.getTodayComplete()+"车"));
        int state = entity.getOrderState();
        // In state 2 the vehicle fraction goes to its own line, which is passed state == 2 for
        // visibility just below. In any other state the fraction overwrites the "今日进度" text that
        // todayProgressTv received two lines earlier.
        TextView textView = state == 2 ? holder.todayParticipationCarTv : holder.todayProgressTv;
        // Only states 0 and 2 write anything. For other states the slanted label and the target
        // view keep whatever they showed before, including text left by a recycled holder.
        updateStateViews(holder.slvRightTri, textView, entity, state);
        ViewHelper.setViewVisible(holder.todayParticipationCarTv, state == 2);

        // Roles other than lease and admin leave the QR icon's visibility and listener as the
        // holder already had them.
        if (AppState.currentRole == AppState.ROLE_LEASEE) {
            ViewHelper.setVisibleOrGone(holder.qrCodeIv, false);
        } else if (AppState.currentRole == AppState.ROLE_ADMIN) {
            ViewHelper.setVisibleOrGone(holder.qrCodeIv, true);
            // Every admin card loads the same image from AppState.qrCodeUrl; when the URL is
            // empty, loadUrlImage is not called and the icon keeps its previous image.
            if (!TextUtils.isEmpty(AppState.qrCodeUrl)) {
                ViewHelper.loadUrlImage(holder.qrCodeIv, AppState.qrCodeUrl);
            }
            holder.qrCodeIv.setOnClickListener(view -> {
                // Returns early when ClickUtil.isFastClick is true, so a quick second tap does
                // nothing.
                if (ClickUtil.isFastClick()) return;
                if (qrContent != null) {
                    // The dialog gets this order's name and area but the adapter-wide qrContent,
                    // so the dialog of every card shows the same code text.
                    new QrCodeDialog(activity, msg -> ClickUtil.showToast(activity,""+msg))
                            .setContent(entity.getProjectName(),entity.getProjectArea(), ""+qrContent,"项目统计二维码，用来统计司机装车趟数");
                } else {
                    ClickUtil.showToast(activity,"暂无数据");
                }
            });
        }
        holder.root_rl.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;
            ActivityNavigator.openOrderDetail(activity,entity.getOrderId());
        });
    }

    private void updateStateViews(SlantedTextView slvRightTri, TextView targetView, HomeLeaseeBean.DataEntity.OrderListEntity entity, int state) {
        switch (state) {
            case 0: {
                String numMsg = ViewHelper.formatFraction(""+entity.getReceiveCarCount(), ""+entity.getCarCount());
                slvRightTri.setSlantedText("待接单");
                ViewHelper.highlightParenText(targetView, "接单车辆：" + numMsg + "辆");
                break;
            }
            case 2: {
                String numMsg = ViewHelper.formatFraction(""+entity.getTodayCarCount(), ""+entity.getReceiveCarCount());
                slvRightTri.setSlantedText("进行中");
                ViewHelper.highlightParenText(targetView, "今日参与车辆：" + numMsg + "辆");
                break;
            }
        }
    }

    /**
     * Nulls are removed before notifyDataSetChanged, so after a refresh onBindViewHolder never
     * takes a null entity from the list.
     */
    public void refresh() {
        removeNullOrders();
        notifyDataSetChanged();
    }

    public void removeNullOrders() {
        if (orders == null) return;
        // Stepping i back after a removal rechecks the element that shifted into slot i. For [a,
        // null, null, b], i=1 removes one null, drops to 0, returns to 1 and removes the second,
        // leaving [a, b].
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i)==null) {
                orders.remove(i);
                i--;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the early return in removeNullOrders.
        return orders == null ? 0 : orders.size();
    }

    private String formatText(String text) {
        return ClickUtil.nullToEmpty(text);
    }


    private void setViewVisible(View view, boolean visible) {
        ViewHelper.setWidthMatchOrWrap(view, visible);
    }
}
