/*
 * Hosts a ProjectListFragment and adapts its own title bar and controls to three launch types:
 * select, manage and view. initData reads type, chooseType, projectId and isyjg from the intent,
 * passes them to the fragment as arguments, and chooses which controls are visible. The fragment
 * reports each chosen project through a listener into selectedProject. confirmSelection posts that
 * project on the default EventBus as a Message2 whose code is chooseType, then finishes. The two
 * tabs switch the fragment between completion type 0 and 1, and the link opens another instance in
 * completed-only mode. Without intent extras none of this setup runs and no fragment is added.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.fragment.project.ProjectListFragment;
import com.tortelix.mechanicalsuser.core.vm.ProjectListViewModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目列表
 */
public class ProjectListActivity extends AbsLifecycleActivity<ProjectListViewModel> {


    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.title_center_tv)
    TextView titleCenterTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.project_list)
    RelativeLayout mParent;
    @BindView(R.id.project_ll)
    LinearLayout projectLl ;
    @BindView(R.id.project_look_yjg_tv)
    TextView projectLookYjgTv;
    @BindView(R.id.add_new_project_confirm)
    LinearLayout addNewProjectConfirm;
    @BindView(R.id.project_wjg_tv)
    TextView projectWjgTv;
    @BindView(R.id.project_yjg_tv)
    TextView projectYjgTv;



    /**
     * Read from the "type" extra and defaults to TYPE_MANAGE. It decides which controls are shown
     * and what the right title button does.
     */
    int type;
    /**
     * Becomes the code of the Message2 posted in confirmSelection. For example, launching with
     * chooseType 100 posts Message2(100). It defaults to TYPE_MANAGE.
     */
    int chooseType;
    String projectId;


    /**
     * Read from the "isyjg" extra. When true, it hides the tab row and the link and sends
     * isCompletionType 1 to the fragment.
     */
    private boolean completedOnly = false;  // 是否展示已竣工项目

    private ProjectListFragment listFragment;
    /**
     * Filled by the fragment's select listener and null until the user picks a project.
     */
    private ProjectListInfo.DataBean.Result selectedProject; // 选中的项目

    public static final int TYPE_SELECT = 100;
    public static final int TYPE_MANAGE = 101;
    public static final int TYPE_VIEW = 102;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_list_layout;
    }

    @Override
    protected boolean useEventBus() {
        // Returning false means this screen does not receive events, although confirmSelection
        // posts to EventBus.
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleBarVisible(false);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Status-bar padding is applied only when extras are present, the same as the rest of
            // the setup.
            setStatusHeight(mParent);
            type = getIntent().getExtras().getInt("type", TYPE_MANAGE);
            chooseType = getIntent().getExtras().getInt("chooseType", TYPE_MANAGE);
            projectId = getIntent().getStringExtra("projectId");
            completedOnly = getIntent().getBooleanExtra("isyjg", false);
            listFragment = new ProjectListFragment();
            listFragment.setSelectListener(new ProjectListFragment.ProjectSelectListener() {
                @Override
                public void onProjectSelected(ProjectListInfo.DataBean.Result project) {
                    selectedProject = project;
                }
            });
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("chooseType", chooseType);
            bundle.putString("projectId", projectId);
            // Manage mode shows the completed and uncompleted tabs and hides the link. INVISIBLE
            // is used instead of GONE, so the layout keeps the space for both.
            if (type==TYPE_MANAGE){//项目维护
                projectLl.setVisibility(View.VISIBLE);
                projectLookYjgTv.setVisibility(View.INVISIBLE);
            }else {
                projectLl.setVisibility(View.INVISIBLE);
                projectLookYjgTv.setVisibility(View.VISIBLE);
            }
            // Completed-only mode overrides the choice made above and hides both the tab row and
            // the link.
            if (completedOnly){
                setTextView(titleCenterTv, "已竣工项目");
                projectLl.setVisibility(View.INVISIBLE);
                projectLookYjgTv.setVisibility(View.INVISIBLE);
                bundle.putInt("isCompletionType",1);
            } else {
                setTextView(titleCenterTv, "项目列表");
                projectLookYjgTv.setText(Html.fromHtml("<u>查看已竣工项目</u>"));
                // The uncompleted tab is styled as selected to match isCompletionType 0.
                projectWjgTv.setBackgroundResource(R.drawable.shape_gray_line_1_gray);
                projectWjgTv.setTextColor(getColorValue(R.color.color_111A34));
                projectYjgTv.setBackgroundResource(R.drawable.shape_white_line_2_gray);
                projectYjgTv.setTextColor(getColorValue(R.color.color_858B9C));
                bundle.putInt("isCompletionType",0);
            }
            listFragment.setArguments(bundle);
            // The arguments are set before the fragment is attached, so it can read them when it
            // starts.
            replaceFragment(listFragment, R.id.fragment_content);
        }
    }

    private void openAddProject() {
        ViewHelper.startPageByRole(context, null, 2);
    }

    public void initTitle() {
        // The add-project button is visible only for the manager role.
        setViewVisible(addNewProjectConfirm, AppState.currentRole == AppState.managerType);
        titleRightTv.setOnClickListener(v -> {
            openAddProject();
        });
    }


    /**
     * In manage mode the right title button is empty. Otherwise it reads "选择" only on tab position
     * 0. Its click always calls confirmSelection, which replaces the add action set by initTitle.
     */
    public void onTabSelected(int position) {
        if (type==TYPE_MANAGE){//项目维护
            setTextView(titleRightTv,"");
        }else {
            if (position == 0) {
                setTextView(titleRightTv,"选择");
            }else {
                setTextView(titleRightTv,"");
            }
        }

        titleRightTv.setTextColor(getColorValue(R.color.color_007AFF));
        setViewVisible(addNewProjectConfirm, AppState.currentRole == AppState.managerType);
        titleRightTv.setOnClickListener(v -> {
            confirmSelection();
        });
    }

    public void applyTheme(boolean isRushWork) {
        // When isRushWork is true, the screen uses a white background with dark title colours.
        // When false, it uses the image background with a white back icon and white title.
        mParent.setBackgroundResource(isRushWork ? R.color.white : R.mipmap.project_list_bg);
        titleLeftIv.setImageResource(isRushWork ? R.mipmap.back : R.mipmap.back_white);
        titleCenterTv.setTextColor(getColorValue(isRushWork ? R.color.black : R.color.white));
    }


    private void confirmSelection() {
        // In manage mode the confirm action opens the add-project page instead of returning a
        // selection.
        if (type == TYPE_MANAGE) {
            openAddProject();
            return;
        }
        // A toast is shown and the screen stays open if the fragment has not reported a selection.
        if (selectedProject == null) {
            ToastUtils.showShortToast("请选择项目!");
            return;
        }
        Message2 m = new Message2(chooseType);
        Bundle bundle = new Bundle();
        // The chosen project is sent under the "project" key. Any subscriber to the default bus
        // can read it from the message bundle.
        bundle.putSerializable("project", selectedProject);
        m.setBundle(bundle);
        EventBus.getDefault().post(m);
        finish();
    }

    @OnClick({R.id.project_yjg_tv, R.id.project_wjg_tv,R.id.project_look_yjg_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.project_wjg_tv://未竣工
                projectWjgTv.setBackgroundResource(R.drawable.shape_gray_line_1_gray);
                projectWjgTv.setTextColor(getColorValue(R.color.color_111A34));
                projectYjgTv.setBackgroundResource(R.drawable.shape_white_line_2_gray);
                projectYjgTv.setTextColor(getColorValue(R.color.color_858B9C));
                // Tells the existing fragment to filter by completion type 0 without recreating
                // it.
                listFragment.setCompletionType(0);
                break;
            case R.id.project_yjg_tv://已竣工
                projectWjgTv.setBackgroundResource(R.drawable.shape_white_line_2_gray);
                projectWjgTv.setTextColor(getColorValue(R.color.color_858B9C));
                projectYjgTv.setBackgroundResource(R.drawable.shape_gray_line_1_gray);
                projectYjgTv.setTextColor(getColorValue(R.color.color_111A34));
                // The completed tab selects completion type 1, mirroring the styles of the
                // previous case.
                listFragment.setCompletionType(1);
                break;
            case R.id.project_look_yjg_tv:
                // Opens another instance in completed-only mode with the same type and chooseType.
                // projectId is not passed.
                Intent intent = new Intent(activity,ProjectListActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("chooseType", chooseType);
                intent.putExtra("isyjg", true);
                ActivityNavigator.launchIntent(activity,intent);
                break;

        }
    }

    @OnClick({R.id.title_left_iv, R.id.add_new_project_confirm})
    public void OnClick(View view) {
        // This fast-click guard covers only the back button and the add button, not the tabs or
        // the link.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.title_left_iv:
                onBackPressed();
                break;
            case R.id.add_new_project_confirm:
                // The add button opens the same page as the right title action in manage mode.
                openAddProject();
                break;
        }
    }
}
