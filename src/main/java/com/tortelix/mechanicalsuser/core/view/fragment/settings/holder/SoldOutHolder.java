/*
 * Item binder for a shop's releases. Each row shows the title and the machine type, and its edit,
 * status and delete texts report codes 1, 2 and 3 with the row's bean to the OnActionListener
 * given in init. The status text reads 下架 or 上架 from the shared onSale flag, so one binder
 * instance serves one listing state.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings.holder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.NewMechanicalBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

/**
 * 店铺的发布的一行：标题、机械类型，按钮“编辑”“下架/上架”“删除”交给 OnActionListener
 * （1 编辑、2 上架或下架、3 删除）
 */
public class SoldOutHolder extends AbsItemHolder<NewMechanicalBean, SoldOutHolder.ViewHolder> {
    /**
     * 在售（true）的发布可以下架，已下架的可以上架
     */
    public boolean onSale;
    /**
     * Set by init(). The click lambdas call it without a null check, so init must run before any
     * row can be tapped.
     */
    private OnActionListener listener;

    public SoldOutHolder(Activity activity) {
        super(activity);
    }

    /**
     * Stores the listener that every row's three buttons report to.
     */
    public void init(int releaseType, OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_sold_out;
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewMechanicalBean bean) {
        holder.titleTv.setText(bean.getTitle());
        holder.typeTv.setText(bean.getMachineTypeName());
        // onSale is read at bind time, so after changing it the rows must be rebound before the
        // text changes.
        holder.statusTv.setText(onSale ? "下架" : "上架");
        // Each lambda captures this row's bean, so a rebind replaces all three listeners.
        holder.editTv.setOnClickListener(v -> listener.onAction(1, bean));
        holder.statusTv.setOnClickListener(v -> listener.onAction(2, bean));
        holder.deleteTv.setOnClickListener(v -> listener.onAction(3, bean));
    }

    public interface OnActionListener {
        void onAction(int index, NewMechanicalBean bean);
    }

    static class ViewHolder extends BaseHolder {
        TextView titleTv;
        TextView typeTv;
        TextView editTv;
        TextView statusTv;
        TextView deleteTv;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.sold_out_title_tv);
            typeTv = itemView.findViewById(R.id.sold_out_type_tv);
            editTv = itemView.findViewById(R.id.sold_out_edit_tv);
            statusTv = itemView.findViewById(R.id.sold_out_status_tv);
            deleteTv = itemView.findViewById(R.id.sold_out_delete_tv);
        }
    }
}
