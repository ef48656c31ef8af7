/*
 * Shows one manager's details and binds that manager to a chosen project. initData reads the
 * manager id and name from the intent, and for a nonzero id it asks ManagerViewModel for the
 * details, which dataObserver writes into the views and keeps in detailInfo. The picked project
 * comes back from a separate chooser as event code 107. On confirm the update is sent, and on
 * success the screen posts event 110 and finishes; ManagerListActivity reloads its list on that
 * event.
 */
package com.tortelix.mechanicalsuser.core.view.activity.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ManagerDetailInfo;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.vm.ManagerViewModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ManagerDetailActivity extends AbsLifecycleActivity<ManagerViewModel> {
    @BindView(R.id.project_name_detail)
    TextView projectNameDetail;
    @BindView(R.id.project_manager_name_detail)
    TextView projectManagerNameDetail;
    @BindView(R.id.project_manager_phone_detail)
    TextView projectManagerPhoneDetail;
    @BindView(R.id.project_name_choose_linear)
    RelativeLayout projectNameChooseLinear;
    @BindView(R.id.manager_detail_confirm)
    TextView confirm;
    /**
     * Zero means the intent carried no manager id, and in that case no details are requested.
     */
    int managerId = 0;
    /**
     * The name from the intent is shown at once and is the name sent in the update, even if the
     * loaded details show a different one.
     */
    String managerName;
    /**
     * Set only by event 107. submitBinding refuses to send while this is null or has id 0.
     */
    NewProjectListInfo.DataBean.QueryResultBean selectedProject;
    /**
     * Null until the details load, so the title-bar action does nothing before then, because it
     * needs the phone number from here.
     */
    ManagerDetailInfo.DataBean detailInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_detail_layout;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        managerId = getIntent().getIntExtra("managerId", 0);
        managerName = getIntent().getStringExtra("name");
        super.initData(bundle);
        initTitleBar();

        ViewHelper.setupTitleBar(this, titleLayout, "", false);
        setRightTitle("");
        setRightTitleColor(getColorValue(R.color.white));
        setTextView(projectManagerNameDetail, managerName);
        // Opens ManagerChangePsdActivity with this manager's id under "tenantryUserId" and the
        // loaded phone number.
        setTitleRightListener(view -> {
            if (detailInfo == null) return;
            Intent intent = new Intent(context, ManagerChangePsdActivity.class);
            intent.putExtra("tenantryUserId", managerId);
            intent.putExtra("phone", detailInfo.getPhone());
            ActivityNavigator.launchIntent(this, intent);
        });
        ViewHelper.logTest("managerId2", "" + managerId);
        // With no id there is nothing to fetch, so the state view switches straight to content.
        if (managerId != 0) {
            loadDetail();
        } else {
            stateView.showContent();
        }
    }

    @OnClick({R.id.project_name_choose_linear, R.id.manager_detail_confirm})
    public void OnClick(View view) {
        // Drops taps that come too soon after the previous one, so the chooser or the update
        // request is not started twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.project_name_choose_linear) {
            // 选择项目
            ActivityNavigator.openChooseProject(context, 3);
        } else if (view.getId() == R.id.manager_detail_confirm) {
            submitBinding();
        }

    }

    /**
     * Sends the manager name, the chosen project's name and id (the id as a string) and the
     * manager id to updateManager. With no project chosen it only shows a toast.
     */
    private void submitBinding() {
        if (selectedProject == null || selectedProject.getId() == 0) {
            ToastUtils.showShortToast("");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("tenManagerName", managerName);
        map.put("projectName", selectedProject.getProjectName());
        map.put("projectId", "" + selectedProject.getId());
        map.put("", managerId);
        viewModel.updateManager(UserSession.getInstance.getToken(this), map);
    }

    @Override
    public void handleEvent(Message2 message2) {
        super.handleEvent(message2);
        // Code 107 carries the project picked in the chooser under the bundle key "project".
        if (message2.getCode() == 107) {
            selectedProject = (NewProjectListInfo.DataBean.QueryResultBean) message2.getBundle().get("project");
            projectNameDetail.setText(selectedProject.getProjectName());

        }
    }

    private void loadDetail() {
        viewModel.loadManagerDetail(AppState.getToken(), managerId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The server's user name replaces the intent name only when it is non-empty. Project name
        // and phone are overwritten whenever data arrives.
        viewModel.getManagerDetail().observe(this, list -> {
            if (list != null && list.getData() != null) {
                detailInfo = list.getData();
                if (!TextUtils.isEmpty(detailInfo.getTenantryUserName())) {
                    projectManagerNameDetail.setText(detailInfo.getTenantryUserName());
                }
                projectNameDetail.setText(detailInfo.getProjectName());
                projectManagerPhoneDetail.setText(detailInfo.getPhone());
            }
        });
        // Event 110 makes ManagerListActivity reload before this screen closes.
        viewModel.getUpdateResult().observe(this, zeroBean -> {
            ToastUtils.showShortToast("");
            Message2 message2 = new Message2(110);
            EventBus.getDefault().post(message2);
            finish();
        });
    }
}
