/*
 * Binds project-list rows for a RecyclerView. onCreateViewHolder wraps an item view in ViewHolder,
 * whose fields ButterKnife fills, and onBindViewHolder passes each ProjectListInfo.DataBean.Result
 * to bindProject. bindProject sets the text, styles the row from workState and wires taps
 * according to the mode given to the constructor. Modes 100 and 102 show a select icon on state 0
 * or 1 rows and send taps on it to the ItemActionListener, while other modes wire a delete view
 * instead. Row taps open ProjectDetailNewActivity with the item as an extra.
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
import com.tortelix.mechanicalsuser.core.data.bean.activity.ProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectDetailNewActivity;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;

/**
 * @describe 项目列表
 */
public class ProjectListHolder extends com.trecyclerview.holder.AbsItemHolder {
    /**
     * context is used to start the detail screen from the click handlers. mode picks which branch
     * of bindProject runs: 100, 102 or any other value.
     */
    private Context context;
    private int mode;
    /**
     * Starts at RecyclerView.NO_POSITION and is assigned nowhere else in this class, so
     * selectState always compares against that value.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Receives selection and delete events. The select handlers check it for null, but the delete
     * handler calls it directly.
     */
    private ItemActionListener listener;

    public ProjectListHolder(Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.project_select_icon)
        ImageView projectSelectIcon;
        @BindView(R.id.project_select_icon_ll)
        RelativeLayout projectSelectIconLl;
        @BindView(R.id.project_name)
        TextView projectName;
        @BindView(R.id.project_address)
        TextView projectAddress;
        @BindView(R.id.project_date)
        TextView projectDate;
        @BindView(R.id.project_yzg)
        ImageView projectYzg;
        @BindView(R.id.project_enter_slide)
        ImageView projectEnterSlide;
        @BindView(R.id.project_item_ll)
        LinearLayout projectItemLl;
        @BindView(R.id.project_item_linear)
        LinearLayout projectItemLinear;
        @BindView(R.id.item_project_delete)
        TextView itemProjectDelete;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so itemView must come from a
         * layout that holds every listed id.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * The casts require holder to come from onCreateViewHolder and item to be a
     * ProjectListInfo.DataBean.Result; any other type throws ClassCastException.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindProject((ViewHolder) holder, (ProjectListInfo.DataBean.Result) item);
    }

    /**
     * Fills the name, area and date range, then styles the row by workState and wires clicks by
     * mode. The handlers capture info, so each one opens the detail screen for the item it was
     * bound with.
     */
    protected void bindProject(@NonNull final ViewHolder holder, @NonNull final ProjectListInfo.DataBean.Result info) {
        // Returns before touching any view when info is null, leaving the row as it was.
        if (info == null) {
            return;
        }

        holder.projectName.setText(info.projectName);
        holder.projectAddress.setText(info.projectArea);
        // The start and end are joined by 至, so a start of A and an end of B display as A至B.
        holder.projectDate.setText(info.projectStartTime + "至" + info.projectEndTime);
        // States 0 and 1 get identical styling: the default background, a white name,
        // color_FFFFFF_50 for address and date, and projectEnterSlide shown. State 2 uses the _yjg
        // background with darker colours and hides projectEnterSlide. Any other state skips
        // styling altogether.
        if (info.workState == 0) {
            holder.projectItemLinear.setBackgroundResource(R.mipmap.project_item_background);
            holder.projectName.setTextColor(getColor(R.color.white));
            holder.projectAddress.setTextColor(getColor(R.color.color_FFFFFF_50));
            holder.projectDate.setTextColor(getColor(R.color.color_FFFFFF_50));
            holder.projectItemLinear.setClickable(true);
            holder.projectYzg.setVisibility(View.GONE);
            holder.projectEnterSlide.setVisibility(View.VISIBLE);
        } else if (info.workState == 1) {
            holder.projectItemLinear.setBackgroundResource(R.mipmap.project_item_background);
            holder.projectName.setTextColor(getColor(R.color.white));
            holder.projectAddress.setTextColor(getColor(R.color.color_FFFFFF_50));
            holder.projectDate.setTextColor(getColor(R.color.color_FFFFFF_50));
            holder.projectItemLinear.setClickable(true);
            holder.projectYzg.setVisibility(View.GONE);
            holder.projectEnterSlide.setVisibility(View.VISIBLE);
        } else if (info.workState == 2) {
            holder.projectItemLinear.setBackgroundResource(R.mipmap.project_item_background_yjg);
            holder.projectName.setTextColor(getColor(R.color.color_4D4F5C));
            holder.projectAddress.setTextColor(getColor(R.color.color_8988A1_80));
            holder.projectDate.setTextColor(getColor(R.color.color_4D4F5C_69));
            holder.projectYzg.setVisibility(View.GONE);
            holder.projectEnterSlide.setVisibility(View.GONE);
            holder.projectItemLinear.setClickable(true);
            holder.projectSelectIcon.setImageResource(R.drawable.selector_choose_project);
        }
        // Only mode 100 tags projectItemLinear with -1; other modes leave its tag unchanged.
        if (mode == 100) {
            holder.projectItemLinear.setTag(-1);
        }
        // In mode 100, rows in state 0 or 1 show the select icon, and tapping it reports the row
        // through onItemSelected; rows in other states hide the icon.
        if (mode == 100) {//项目选择
            if (info.workState == 0 || info.workState == 1) {
                holder.projectSelectIconLl.setVisibility(View.VISIBLE);
                holder.projectSelectIcon.setImageResource(R.drawable.selector_choose_project);
                holder.projectSelectIconLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every click handler in this method returns without acting when ClickUtil.isFastClick()
                        // is true.
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        if (listener != null) {
                            // getPosition(holder) is evaluated at click time, not at bind time.
                            listener.onItemSelected(getPosition(holder));
                        }
                    }
                });
            } else {
                holder.projectSelectIconLl.setVisibility(View.GONE);
                holder.projectSelectIcon.setImageResource(R.drawable.selector_choose_project);
            }
            // The checked and unchecked paths each clear the listener on the click target they do
            // not use. Rows are reused, so without this a handler left from an earlier bind could
            // still fire; only one of projectItemLl or projectItemLinear opens the detail screen.
            if (info.isChecked) {//选中了的项目
                holder.projectSelectIcon.setSelected(true);
                holder.projectItemLinear.setOnClickListener(null);
                holder.projectItemLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        // Every detail launch in this method passes the bound item under the extra
                        // key project_infor.
                        Intent intent = new Intent(context, ProjectDetailNewActivity.class);
                        intent.putExtra("project_infor", info);
                        ActivityNavigator.launchWithIntent(context, ProjectDetailNewActivity.class, intent);
                    }
                });
            } else {
                holder.projectSelectIcon.setSelected(false);//未选中的项目
                holder.projectItemLl.setOnClickListener(null);
                holder.projectItemLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        Intent intent = new Intent(context, ProjectDetailNewActivity.class);
                        intent.putExtra("project_infor", info);
                        ActivityNavigator.launchWithIntent(context, ProjectDetailNewActivity.class, intent);
                    }
                });
            }
        } else if (mode == 102) {//项目选择
            if (info.workState == 0 || info.workState == 1) {
                holder.projectSelectIconLl.setVisibility(View.VISIBLE);
                holder.projectSelectIcon.setImageResource(R.drawable.selector_choose_project);
                holder.projectSelectIconLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        if (listener != null) {
                            listener.onItemSelected(getPosition(holder));
                        }
                    }
                });
            } else {
                holder.projectSelectIconLl.setVisibility(View.GONE);
                holder.projectSelectIcon.setImageResource(R.drawable.selector_choose_project);
            }
            if (info.isChecked) {//选中了的项目
                holder.projectSelectIcon.setSelected(true);
                holder.projectItemLinear.setOnClickListener(null);
                holder.projectItemLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        Intent intent = new Intent(context, ProjectDetailNewActivity.class);
                        intent.putExtra("project_infor", info);
                        ActivityNavigator.launchWithIntent(context, ProjectDetailNewActivity.class, intent);
                    }
                });
            } else {
                holder.projectSelectIcon.setSelected(false);//未选中的项目
                holder.projectItemLl.setOnClickListener(null);
                holder.projectItemLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        Intent intent = new Intent(context, ProjectDetailNewActivity.class);
                        intent.putExtra("project_infor", info);
                        ActivityNavigator.launchWithIntent(context, ProjectDetailNewActivity.class, intent);
                    }
                });
            }
            // This listener replaces the one set above for state 0 and 1 rows. It is also attached
            // when the icon is hidden for other states.
            holder.projectSelectIconLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemSelected(getPosition(holder));
                    }
                }
            });
        } else {
            // Any other mode hides the select icon, wires the delete view and always opens the
            // detail screen from projectItemLinear. The listener on projectItemLl is left as it
            // was.
            holder.projectSelectIconLl.setVisibility(View.GONE);
            // Unlike the other handlers, this one skips ClickUtil.isFastClick and calls listener
            // without a null check, so setListener must be called before any delete tap.
            holder.itemProjectDelete.setOnClickListener(view -> listener.onItemDelete(getPosition(holder), info));
            holder.projectItemLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, ProjectDetailNewActivity.class);
                    intent.putExtra("project_infor", info);
                    ActivityNavigator.launchWithIntent(context, ProjectDetailNewActivity.class, intent);
                }
            });
        }
    }

    /**
     * Every id bound by ViewHolder must exist in this layout.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_project;
    }

    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    /**
     * Resolves the colour through ViewHelper using mContext from the base class, not the context
     * field.
     */
    private int getColor(int colorRes) {
        return ViewHelper.getColorRes(mContext, colorRes);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns 1 when pos equals selectedPosition and 0 otherwise. For example, selectState(3)
     * gives 0 while selectedPosition is still NO_POSITION (-1).
     */
    public int selectState(int pos) {
        if (selectedPosition != pos) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Callbacks for row taps: onItemSelected gets the position from getPosition, and onItemDelete
     * gets that position together with the bound item.
     */
    public interface ItemActionListener {
        void onItemSelected(int pos);

        void onItemDelete(int position, ProjectListInfo.DataBean.Result info);
    }
}
