/*
 * Binds project entries of the new project list. onBindViewHolder casts each item to
 * NewProjectListInfo.DataBean.QueryResultBean and passes it to bindItem. bindItem sets the name,
 * address and date range, toggles the projectYzg icon from the mode passed in, and wires two
 * clicks. Tapping the row opens ProjectDetailNewActivity with the bean attached. Tapping the
 * delete label reports the row's position and bean to the OnProjectDeleteListener installed
 * through setListener. Rebinding a reused row replaces both handlers, so each handler captures
 * only the bean last bound to that row.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectDetailNewActivity;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;

public class NewProjectListHolder extends com.trecyclerview.holder.AbsItemHolder {
    private Context context;
    /**
     * 0 hides projectYzg and 1 shows it; other values leave its visibility unchanged.
     */
    private int mode;
    private OnProjectDeleteListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.item_project_new_list;
    }

    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull final Object o) {
        // No type check is made: items here must be QueryResultBean, and holders must come from
        // createViewHolder.
        bindItem((ViewHolder) viewHolder, (NewProjectListInfo.DataBean.QueryResultBean) o);
    }

    public NewProjectListHolder(Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
    }

    /**
     * Only deletion is reported out; row taps are handled inside this class.
     */
    public interface OnProjectDeleteListener {
        void onDelete(int position, NewProjectListInfo.DataBean.QueryResultBean bean);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.project_name)
        TextView projectName;
        @BindView(R.id.project_address)
        TextView projectAddress;
        @BindView(R.id.project_date)
        TextView projectDate;
        @BindView(R.id.project_yzg)
        ImageView projectYzg;
        @BindView(R.id.project_item_ll)
        LinearLayout projectItemLl;
        @BindView(R.id.item_project_delete)
        TextView itemProjectDelete;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

    }


    protected void bindItem(@NonNull ViewHolder holder, @NonNull final NewProjectListInfo.DataBean.QueryResultBean bean) {
        // A null item leaves the row's views and handlers untouched.
        if (bean == null) {
            return;
        }
        holder.projectName.setText(bean.getProjectName());
        holder.projectAddress.setText(bean.getProjectAddress());
        // Built by concatenation, so start A and end B give "A至B"; a null date prints as "null".
        holder.projectDate.setText(bean.getStartDate() + "至" + bean.getEndDate());
        if (mode == 0) {
            holder.projectYzg.setVisibility(View.GONE);
        } else if (mode == 1) {
            holder.projectYzg.setVisibility(View.VISIBLE);
        }
        holder.projectItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防重复点击
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, ProjectDetailNewActivity.class);
                // The bean is attached whole under "project_infor", which this putExtra overload
                // allows only for Serializable or Parcelable types.
                intent.putExtra("project_infor", bean);
                ActivityNavigator.launchWithIntent(context, ProjectDetailNewActivity.class, intent);
            }
        });

        holder.itemProjectDelete.setOnClickListener(v -> {
            // getPosition runs when the label is tapped, so the reported position is taken at
            // click time rather than at bind time.
            listener.onDelete(getPosition(holder), bean);
        });
    }

    /**
     * The delete handler reads this field on each click, so setting it later still takes effect.
     */
    public void setListener(OnProjectDeleteListener listener) {
        this.listener = listener;
    }


}
