/*
 * Driver management screen: loads the user's projects without paging, shows the first one and
 * builds two tabs, ongoing and finished, each a DriverManagerListFragment. Each fragment gets its
 * type and the starting projectId as arguments. Later project choices from the dialog do not
 * rebuild the tabs; the new projectId is posted as an EventBus message for listeners to pick up.
 * No tabs exist until a non-empty project list arrives.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseViewPageActivity;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectListNoPage;
import com.tortelix.mechanicalsuser.core.view.fragment.home.DriverManagerListFragment;
import com.tortelix.mechanicalsuser.core.vm.ProjectListViewModel;
import com.tortelix.mechanicalsuser.util.DialogUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 司机管理
 */
public class DriverManagerActivity extends BaseViewPageActivity<ProjectListViewModel> {
    /**
     * Values passed under the "type" argument key; the tabs built here use TYPE_ON_GOING and
     * TYPE_FINISHED.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_ON_GOING = 2;
    public static final int TYPE_FINISHED = 3;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.project_rl)
    RelativeLayout projectRl;

    /**
     * Kept in step with projectNames so a dialog position maps to the project whose id is used.
     */
    private List<ProjectListNoPage.DataBean.ProjectListBean> projects;
    private List<String> projectNames = new ArrayList<>();
    /**
     * Its value when setupTabs runs goes into the fragment arguments; later changes reach the
     * fragments only through the posted event.
     */
    private long projectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_manager;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }


    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitleBar();
        setTitleText(getString(R.string.driver_manager));
        // The tabs are built in the list observer, not here, because they need the first project's
        // id.
        loadProjects();
    }

    @OnClick(R.id.project_rl)
    public void onViewClicked() {
        if(ClickUtil.isFastDoubleClick()){
            return;
        }
        // Without a loaded project list the dialog is not shown; a toast is shown instead.
        if(projectNames.isEmpty()){
            ToastUtils.showShortToast("没有项目信息");
            return;
        }
        DialogUtils.showCommonSelectDialog(context, projectNames, "选择项目", new DialogUtils.OnCommonSelectListener() {
            @Override
            public void onSelected(int position) {
                projectId = projects.get(position).getId();
                TextViewUtil.setText(projectName,projectNames.get(position));
                HashMap<String,Object> params = new HashMap<>();
                params.put("projectId",projectId);
                // notify the list fragments that the selected project changed
                Message2 messageBean = new Message2(1046);
                messageBean.setData(params);
                // The message carries a map holding only "projectId" and is posted on the default
                // bus.
                org.greenrobot.eventbus.EventBus.getDefault().post(messageBean);
            }
        });
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getProjectListNoPage().observe(this, new Observer<ProjectListNoPage>() {
            @Override
            public void onChanged(@Nullable ProjectListNoPage projectListNoPage) {
                // No data or an empty project list leaves the screen without tabs and with an
                // empty project name.
                if(projectListNoPage.getData() == null){
                    return;
                }
                if(projectListNoPage.getData().getProjectList().isEmpty()){
                    return;
                }
                projects = new ArrayList<>();
                projects.addAll(projectListNoPage.getData().getProjectList());
                for (ProjectListNoPage.DataBean.ProjectListBean projectBean : projects){
                    if(projectBean != null){
                        projectNames.add(projectBean.getProjectName());
                    }
                }
                // Set before setupTabs so both fragment argument bundles carry this id.
                projectId = projects.get(0).getId();
                TextViewUtil.setText(projectName,projectNames.get(0));
                setupTabs();
            }
        });
    }
    /**
     * Title order must match the fragment order added in addTabFragments: ongoing first, then
     * finished. setupViewPager runs last, after both are filled.
     */
    private void setupTabs() {
        titleArray = new String[]{
                getString(R.string.on_going),
                getString(R.string.has_finished),
        };
        addTabFragments();
        setupViewPager();
    }

    private void loadProjects(){
        viewModel.loadProjectListNoPage(AppState.getToken());
    }

    /**
     * Return the titleArray and fragmentList inherited from BaseViewPageActivity, which setupTabs
     * fills.
     */
    @Override
    protected String[] getTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragmentList;
    }

    /**
     * Each fragment gets the keys "type" and "projectId"; both read the same projectId captured at
     * this point.
     */
    private void addTabFragments() {
        DriverManagerListFragment onGoingFragment = new DriverManagerListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type",TYPE_ON_GOING);
        bundle1.putLong("projectId",projectId);
        onGoingFragment.setArguments(bundle1);
        fragmentList.add(onGoingFragment);
        DriverManagerListFragment finishedFragment = new DriverManagerListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",TYPE_FINISHED);
        bundle2.putLong("projectId",projectId);
        finishedFragment.setArguments(bundle2);
        fragmentList.add(finishedFragment);
    }
}
