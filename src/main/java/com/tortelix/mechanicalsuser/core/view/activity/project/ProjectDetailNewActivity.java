/*
 * Shows a project's details read-only. initData decides which project to load from the current
 * role, loadDetail sends the request through the view model, and bindDetail fills the text views
 * and loads the licence image with Glide. Managers get the project from the "project_infor" intent
 * extra and an edit action in the title bar; other roles request id 0. Event codes 103 and 104
 * reload the details, and error code 10011 closes the screen with a toast. The two link clicks
 * read projectDetail and projectId, which are set when a response is bound, so those clicks rely
 * on a completed load.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.location.LocationHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

/**
 * 项目详情
 */
public class ProjectDetailNewActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.add_project_name)
    TextView addProjectName;
    @BindView(R.id.add_project_charger_phone)
    TextView addProjectChargerPhone;
    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.project_authentication_image)
    ImageView projectAuthenticationImage;
    @BindView(R.id.add_project_charger)
    TextView addProjectCharger;
    @BindView(R.id.project_debriefing_tv)
    TextView projectDebriefingTv;
    @BindView(R.id.project_orders_tv)
    TextView projectOrdersTv;

    private LocationHelper loadingHelper;

    /**
     * Set from the intent on the manager path. It is overwritten by the id of every bound
     * response.
     */
    private int projectId;
    private ProjectDetailBean.DataBean projectDetail;
    /**
     * Assigned only on the manager path, and only when the intent has extras. The edit action and
     * handleEvent both read its id.
     */
    NewProjectListInfo.DataBean.QueryResultBean  projectInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_detail_new;
    }

    @Override
    protected boolean useEventBus() {
        // Returning true registers this screen for events, so handleEvent receives Message2 posts.
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The loading state is shown before any request is started.
        showLoadingState();
        setTitleText("项目详情");
        // Only the manager role reads the project from the intent and gets the edit action in the
        // title bar.
        if (AppState.currentRole == AppState.managerType) {
            if (getIntent() != null && getIntent().getExtras() != null) {
                // The cast expects the serializable extra to be a QueryResultBean.
                projectInfo = (NewProjectListInfo.DataBean.QueryResultBean) getIntent().getSerializableExtra("project_infor");
                loadDetail(projectInfo.getId());
                projectId = projectInfo.getId();
            }
            setRightTitleColor(getColorValue(R.color.color_108EE9_100));
            setRightTitle("编辑");
            setTitleRightListener(view -> {
                // If the confirm state is 1, ProjectDetailActivity is opened with type 103 and the
                // current project. In any other state the page is opened through
                // ViewHelper.startPageWithCheck.
                if (AppState.getConfirmState() == 1) {
                    Intent intent = new Intent(context, ProjectDetailActivity.class);
                    intent.putExtra("type", 103);
                    intent.putExtra("project_infor", projectInfo);
                    ActivityNavigator.launchWithIntent(context, ProjectDetailActivity.class, intent);
                } else {
                    ViewHelper.startPageWithCheck(context, ProjectDetailActivity.class);
                }
            });
        } else {
            // Roles other than manager request the detail with id 0 instead of an id taken from
            // the intent.
            loadDetail(0);
        }

    }

    private void loadDetail(int id) {
        // The request carries the stored token and the given id, and the successful result is
        // passed to bindDetail.
        viewModel.postRequest(viewModel.getApiService().getProjectDetail(AppState.getToken(), id), new SingleCallback<ProjectDetailBean>() {
            @Override
            public void onResult(ProjectDetailBean articleDataBean) {
                bindDetail(articleDataBean.getData());
            }
        });
    }

    @OnClick({R.id.project_debriefing_tv, R.id.project_orders_tv})
    public void onViewClicked(View view) {
        // The fast-click check adds to the debouncing listener from the binding and drops repeated
        // taps that arrive close together.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.project_debriefing_tv:
                Intent debriefing = new Intent(context, ProjectDebriefingActivity.class);
                // The debriefing page receives the id from the bound detail, while the orders page
                // uses the projectId field.
                debriefing.putExtra("projectId",projectDetail.getId());
                activity.startActivity(debriefing);
                break;
            case R.id.project_orders_tv://工单信息
                Intent orders = new Intent(context, OrderActivity.class);
                orders.putExtra("projectId",projectId);
                activity.startActivity(orders);
                break;

        }
    }

    /**
     * 绑定数据
     */
    private void bindDetail(ProjectDetailBean.DataBean d) {
        // A response without data closes the screen instead of leaving the fields empty.
        if (d == null) {
            finish();
            return;
        }
        // The project name is copied into the barcode content before the detail is stored.
        if (d.getBarcode() != null) {
            d.getBarcode().getContent().setProjectName(d.getProjectName());
        }
        projectDetail =  d;
        projectId = projectDetail.getId();
        this.addProjectName.setText(d.getProjectName());
        this.addProjectCharger.setText(d.getProjectLeader());
        this.addProjectChargerPhone.setText(d.getLeaderPhone());
        this.startTime.setText(d.getStartDate());
        this.locationName.setText(d.getProjectAddress());
        this.endTime.setText(d.getEndDate());
        // The image is loaded only when the licence URL is non-empty. In that case the view's
        // background is cleared first so that only the loaded image shows.
        if (!TextUtils.isEmpty(d.getLandLicenseImg())) {
            projectAuthenticationImage.setBackground(null);
            Glide.with(this).load(d.getLandLicenseImg()).into(projectAuthenticationImage);
        }
    }


    @Override
    public void handleEvent(Message2 event) {
        super.handleEvent(event);
        // Codes 103 and 104 both reload the details using the id of the project taken from the
        // intent.
        if (event.getCode() == 104 || event.getCode() == 103) {
            loadDetail(projectInfo.getId());
        }
    }


    @Override
    protected void showError(String err) {
        // Error code 10011 shows the server message and closes the screen. All other errors go to
        // the base handling.
        if (getErrorCode(err) == 10011) {
            ToastUtils.showShortToast(getErrorMessage(err));
            finish();
            return;
        }
        super.showError(err);
    }
}
