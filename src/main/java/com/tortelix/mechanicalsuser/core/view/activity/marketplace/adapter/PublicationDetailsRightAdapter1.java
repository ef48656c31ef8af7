/*
 * Shows child machine type entries as a RecyclerView list of text rows with exactly one row
 * highlighted. selectedPosition starts at 0, so the first row is highlighted before any tap. A tap
 * on a row moves the highlight, refreshes every row and then passes that row's entry to the
 * registered listener. Rows are inflated from item_details_right and their views are bound with
 * ButterKnife in MyViewHolder.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.QueryParentMachineTypeBean;
import com.tortelix.mechanicalsuser.util.ViewHelper;

import java.util.List;

public class PublicationDetailsRightAdapter1 extends RecyclerView.Adapter<PublicationDetailsRightAdapter1.MyViewHolder> {
    private Context context;
    private List<QueryParentMachineTypeBean.DataEntity.ChildVoListEntity> items;
    private PublicationDetailsRightAdapter1.OnItemClickListener listener;

    /**
     * Index of the highlighted row. It is package-visible, so other code in this package can set
     * it directly, but only setSelectedPosition also refreshes the rows.
     */
    int selectedPosition = 0;

    public PublicationDetailsRightAdapter1(Context context, List<QueryParentMachineTypeBean.DataEntity.ChildVoListEntity> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public PublicationDetailsRightAdapter1.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_details_right, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PublicationDetailsRightAdapter1.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final QueryParentMachineTypeBean.DataEntity.ChildVoListEntity item = items.get(position);

        // A null entry returns early, so a recycled holder keeps the colours and text it showed
        // before.
        if (item == null) return;

        // The selected row gets color_F96A0E text on a color_F5F5F5 background, and every other
        // row gets color_333333 on white; both branches set text colour and background so recycled
        // holders never keep a stale highlight.
        if(selectedPosition == position){
            holder.textTv.setTextColor(ViewHelper.getColorRes(context,R.color.color_F96A0E));
            holder.textTv.setBackground(ViewHelper.getDrawableRes(context,R.color.color_F5F5F5));
        }else {
            holder.textTv.setTextColor(ViewHelper.getColorRes(context,R.color.color_333333));
            holder.textTv.setBackground(ViewHelper.getDrawableRes(context,R.color.white));
        }
        holder.textTv.setText(item.getResourceName());

        // Until a listener is set a tap does nothing, not even move the highlight; with a listener
        // the new position is stored before onItemClick runs.
        ViewHelper.setDebouncedClickListener(holder.root, v -> {
            if (listener != null) {
                setSelectedPosition(position);
                listener.onItemClick(item);
            }
        });
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        // A full refresh rebinds every row, which is how the previously highlighted row loses its
        // colours.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(QueryParentMachineTypeBean.DataEntity.ChildVoListEntity item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_tv)
        TextView textTv;
        @BindView(R.id.root)
        LinearLayout root;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
