/*
 * A RecyclerView adapter for punch records. It shows a date row for the first record and for each
 * record whose punch date differs from the one before it, and it adds one footer row for the
 * load-more state. getItemViewType picks the row kind by comparing adjacent dates, and
 * onBindViewHolder binds by holder class. The footer text follows the loadState set by
 * setLoadState. The routes list is stored by reference and changed in place by prependRoutes and
 * appendRoutes; these methods do not notify the adapter, so callers must do that themselves.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.PunchRecordBean;
import com.tortelix.mechanicalsuser.core.view.fragment.account.holder.FooterViewHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.project.holder.PunchRecordDateHolder;
import com.tortelix.mechanicalsuser.core.view.fragment.project.holder.PunchRecordHolder;

import java.util.List;

public class PunchRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 视图标识
    public static final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_DATE = 1, VIEW_TYPE_FOOTER = 2;
    // 加载更多标识
    private static final int LOAD_IDLE = 0, LOAD_LOADING = 1, LOAD_END = 2;

    private int loadState = LOAD_IDLE;
    private Context context;
    /**
     * Must not be null, since getItemCount and getItemViewType read it on every layout.
     */
    private List<PunchRecordBean.DataBean.MachineRouteListBean> routes;

    public PunchRecordAdapter(Context context, List<PunchRecordBean.DataBean.MachineRouteListBean> routes) {
        this.context = context;
        this.routes = routes;
    }

    /**
     * Swaps the list without notifying, so the caller must refresh the view.
     */
    public void setRoutes( List<PunchRecordBean.DataBean.MachineRouteListBean> routes) {
        this.routes = routes;
    }

    /**
     * 创建ViewHolder
     * @param parent 父布局
     * @param viewType 标识
     * @return ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punch_record_detail, parent, false);
            return new PunchRecordHolder(context, view);
        }

        if (viewType == VIEW_TYPE_DATE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punch_record_date, parent, false);
            return new PunchRecordDateHolder(context, view);
        }

        if (viewType == VIEW_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }

        // An unknown view type yields no holder.
        return null;
    }

    /**
     * 设置ViewHolder内容
     * @param holder ViewHolder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PunchRecordDateHolder) {
            // A date row shows the record's content and time as well as the date.
            bindDateItem(routes.get(position), (PunchRecordDateHolder) holder);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            switch (loadState) {
                case LOAD_IDLE:
                    footerViewHolder.loadLayout.setVisibility(View.GONE);
                    break;
                case LOAD_LOADING:
                    footerViewHolder.loadLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.loadText.setText("正加载更多...");
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    break;
                case LOAD_END:
                    footerViewHolder.loadLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.loadText.setText("全部加载完");
                    break;
            }
        } else {
            // 普通记录项
            PunchRecordBean.DataBean.MachineRouteListBean route = routes.get(position);
            PunchRecordHolder itemHolder = (PunchRecordHolder) holder;
            bindRouteItem(route, itemHolder.contentTextView, itemHolder.timeTextView, itemHolder.rootLayout);
        }

    }

    /**
     * 绑定记录项内容
     */
    private void bindRouteItem(PunchRecordBean.DataBean.MachineRouteListBean route, TextView contentTextView, TextView timeTextView, RelativeLayout rootLayout) {
        timeTextView.setText(route.getPunchTime());
        // Builds the row text from the card number.
        String content = "新" + route.getCardNo()+"打卡成功";
                contentTextView.setText(content);
    }

    /**
     * 绑定日期布局内容
     */
    private void bindDateItem(PunchRecordBean.DataBean.MachineRouteListBean route, PunchRecordDateHolder dateHolder) {
        bindRouteItem(route, dateHolder.contentTextView, dateHolder.timeTextView, dateHolder.rootLayout);

        String punchDate = route.getPunchDate();
        // The date needs at least three dash-separated parts, so "a-b-c" becomes "a年b月c日"; fewer
        // parts make the array indexing throw.
        String[] dateStrs = punchDate.split("-");
        punchDate = dateStrs[0] + "年" + dateStrs[1] + "月" + dateStrs[2] + "日";
        dateHolder.dateTextView.setText(punchDate);
    }

    @Override
    public int getItemCount() {
        // One extra row holds the footer, so an empty list still has a count of 1.
        return routes.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when records are prepended.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 第一条数据显示日期
        if (position == 0 && !routes.isEmpty()) return VIEW_TYPE_DATE;

        // The last position is always the footer.
        if (position + 1 == getItemCount()) {
            return VIEW_TYPE_FOOTER;
        }

        // By now position is at least 1, so position - 1 is valid. For dates A, A, B the rows are
        // DATE, ITEM, DATE and then the FOOTER.
        String currentDate = routes.get(position).getPunchDate();
        String beforeDate = routes.get(position - 1).getPunchDate();

        // 当前日期和前面一条一样，则不显示日期
        return beforeDate.equals(currentDate) ? VIEW_TYPE_ITEM : VIEW_TYPE_DATE;
    }


    public void setLoadState(int i) {
        loadState = i;
        // Rebinds every row so the footer shows the new state.
        notifyDataSetChanged();
    }

    public void prependRoutes(List<PunchRecordBean.DataBean.MachineRouteListBean> routes) {
        // Inserting at the front shifts every position, and date rows are worked out again on the
        // next bind.
        this.routes.addAll(0, routes);
    }

    public void appendRoutes(List<PunchRecordBean.DataBean.MachineRouteListBean> routes) {
        this.routes.addAll(routes);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<?> getRoutes() {
        return routes;
    }

}
