/*
 * RecyclerView adapter over a list owned by the caller. Each row inflates item_information and
 * shows the item's title, and a tap opens InformationDetailActivity with the item's id as "id".
 * The list is read directly, so changes to it show only after the caller notifies the adapter.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.InformationInfoBean;
import com.tortelix.mechanicalsuser.core.view.activity.information.InformationDetailActivity;

import java.util.List;

/**
 * 资讯列表：每行一条资讯的标题，点击打开资讯详情
 */
public class InformationListAdapter extends RecyclerView.Adapter<InformationListAdapter.ViewHolder> {
    private Context context;
    /**
     * The same list instance the caller passed in. It may be null, and then the adapter shows no
     * rows.
     */
    private List<InformationInfoBean.DataBean.QueryResultBean> items;
    /**
     * 当前的位置，列表刷新时由页面重置
     */
    private int position;

    public InformationListAdapter(Context context, List<InformationInfoBean.DataBean.QueryResultBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final InformationInfoBean.DataBean.QueryResultBean bean = items.get(position);
        // A null entry is skipped, and the row keeps whatever it was last bound with.
        if (bean == null) {
            return;
        }
        holder.titleTv.setText(bean.getTitle());
        // The lambda captures this bean, so each rebind replaces the listener with one for the
        // current item.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, InformationDetailActivity.class);
            intent.putExtra("id", bean.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, for example before any data has arrived.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the title view once for each inflated row, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.information_title_tv);
        }
    }
}
