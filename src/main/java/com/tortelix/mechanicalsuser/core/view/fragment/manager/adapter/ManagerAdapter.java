/*
 * Item binder in the multitype manager list. Each row shows a tenant user name, a phone number and
 * a project name. A tap on the row passes the row's current adapter position and its bean to the
 * OnItemClickListener set on the binder.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.manager.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ManagerListInfo;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

/**
 * 管理员列表的一行：姓名、手机号、所属项目，点击交给 OnItemClickListener
 */
public class ManagerAdapter extends AbsItemHolder<ManagerListInfo.Data.DataBean, ManagerAdapter.ViewHolder> {

    /**
     * Shared by all rows. While it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public ManagerAdapter(Activity activity) {
        super(activity);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_manager;
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ManagerListInfo.Data.DataBean bean) {
        holder.nameTv.setText(bean.getTenantryUserName());
        holder.phoneTv.setText(bean.getPhone());
        holder.projectTv.setText(bean.getProjectName());
        // The position is read at tap time with getAdapterPosition(), so it follows inserts and
        // removals made after binding. It is RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), bean);
            }
        });
    }

    public interface OnItemClickListener {
        /**
         * position is the row's current adapter position and item is the bean bound to it.
         */
        void onItemClick(int position, ManagerListInfo.Data.DataBean item);
    }

    /**
     * Holds the three text views found in item_manager.
     */
    static class ViewHolder extends BaseHolder {
        TextView nameTv;
        TextView phoneTv;
        TextView projectTv;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.manager_name_tv);
            phoneTv = itemView.findViewById(R.id.manager_phone_tv);
            projectTv = itemView.findViewById(R.id.manager_project_tv);
        }
    }
}
