/*
 * Binds one project entry of a selectable project list to its row. onBindViewHolder casts the row
 * item to NewProjectListInfo.DataBean.QueryResultBean and hands it to bindItem. bindItem fills in
 * the name, address and date range, shows or hides the projectYzg icon according to the mode given
 * at construction, and attaches three click handlers. Row taps and delete taps go to the
 * OnProjectActionListener installed through setListener, which is read when the click happens
 * rather than at bind time. The edit area opens ProjectDetailActivity directly. Each bind replaces
 * the handlers on the reused views with ones that capture the newly bound bean.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectDetailActivity;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;

/**
 * @describe 选择项目
 */

public class ChooseProjectListHolder extends com.trecyclerview.holder.AbsItemHolder {
    private Context context;
    /**
     * Controls projectYzg visibility in bindItem: 0 hides it, 1 shows it, and any other value
     * leaves its visibility as it was.
     */
    private int mode;
    private OnProjectActionListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.item_project_choose_list;
    }

    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull final Object o) {
        // Casts both arguments without checks, so this holder must only receive QueryResultBean
        // items and views built by createViewHolder.
        bindItem((ViewHolder) viewHolder, (NewProjectListInfo.DataBean.QueryResultBean) o);
    }

    public ChooseProjectListHolder(Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
    }

    /**
     * Callbacks from one row: onItemClick for a tap on the whole item, and onDelete for the delete
     * label, together with the row position.
     */
    public interface OnProjectActionListener {
        void onItemClick(NewProjectListInfo.DataBean.QueryResultBean bean);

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
        @BindView(R.id.edit_rl)
        RelativeLayout editRl;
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
        if (bean == null) {
            return;
        }
        holder.projectName.setText(bean.getProjectName());
        holder.projectAddress.setText(bean.getProjectAddress());
        // Built by plain concatenation, so start A and end B show as "A至B", and a null date
        // appears as the text "null".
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
                // With no listener set, a row tap does nothing beyond the fast-click check.
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });

        holder.itemProjectDelete.setOnClickListener(v -> {
            // The position is fetched when the label is clicked, not when the row was bound, so it
            // reflects where the row is at that moment.
            listener.onDelete(getPosition(holder), bean);
        });

        holder.editRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防重复点击
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Confirm state 1 opens the detail screen with type 103 and the whole bean under
                // "project_infor", which putExtra accepts only for Serializable or Parcelable
                // types. Any other state goes through ViewHelper.startPageWithCheck with no bean
                // attached.
                if (AppState.getConfirmState() == 1) {
                    Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                    intent.putExtra("type",103);
                    intent.putExtra("project_infor",bean);
                    ActivityNavigator.launchWithIntent(context, ProjectDetailActivity.class, intent);
                } else {
                    ViewHelper.startPageWithCheck(mContext, ProjectDetailActivity.class);
                }
            }
        });

    }

    /**
     * Can be called before or after binding, because the click handlers read this field on each
     * click.
     */
    public void setListener(OnProjectActionListener listener) {
        this.listener = listener;
    }

}
