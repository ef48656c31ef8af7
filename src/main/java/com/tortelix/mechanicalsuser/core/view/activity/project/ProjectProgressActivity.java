/*
 * Shows the progress of one of the user's projects. It fetches the project list, picks the first
 * entry, then fetches that project's figures and renders them as text plus an animated round
 * progress bar. Data moves through loadProjectList, selectProject, loadProgress and updateProgress
 * in that order, and each step is started from the previous step's response callback.
 * selectProject stores projectId, userId and projectName in fields that loadProgress and its
 * callback read, so a choice in the project picker reruns the same path. The calendar row is
 * hidden when the screen opens.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectProgressBean;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectProgressListBean;
import com.tortelix.mechanicalsuser.core.view.activity.DateChooseActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.DialogUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.RoundProgressBar;
import com.lorvinix.event.UserSession;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CommonModel supplies the API service and the postRequest call used for both requests. The bound
 * views below are assigned by ProjectProgressActivity_ViewBinding.
 */
public class ProjectProgressActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.project_rl)
    RelativeLayout projectRl;
    @BindView(R.id.calendar_rl)
    RelativeLayout calendarRl;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.calendar_iv)
    ImageView calendarIv;
    @BindView(R.id.total_work_tv)
    TextView totalWorkTv;
    @BindView(R.id.center_iv)
    ImageView centerIv;
    @BindView(R.id.total_num_tv)
    TextView totalNumTv;
    @BindView(R.id.total_pay_tv)
    TextView totalPayTv;
    @BindView(R.id.center_iv1)
    ImageView centerIv1;
    @BindView(R.id.day_finish_tv)
    TextView dayFinishTv;
    @BindView(R.id.predict_date_tv)
    TextView predictDateTv;
    @BindView(R.id.project_tv)
    TextView projectTv;
    @BindView(R.id.roundProgressBar)
    RoundProgressBar roundProgressBar;
    @BindView(R.id.progress_finished_tv)
    TextView progressFinishedTv;
    @BindView(R.id.progress_not_finish_tv)
    TextView progressNotFinishTv;

    /**
     * Set from the selected list entry and sent with the progress request.
     */
    private long projectId;
    /**
     * Starts as the logged-in user's id for the list request. selectProject then replaces it with
     * the selected entry's own user id, which the progress request sends.
     */
    private long userId;

    private List<ProjectProgressListBean.DataEntity> projectList;
    private String projectName = "";
    /**
     * Display names handed to the picker. They are rebuilt from each list response, so repeated
     * loads do not duplicate names.
     */
    private List<String> projectNames = new ArrayList<>();



    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleBarVisible(false);
        // The base title bar is hidden and ViewHelper builds the title inside titleLayout instead.
        ViewHelper.setupTitleBar(this, titleLayout, "项目进度", true);
        initViews();
    }
    private void initViews() {
        setViewVisible(calendarRl, false);
        userId = UserSession.getInstance.getUserId(context);
        // The calendar icon gets its listener here rather than through @OnClick, so the binding
        // neither debounces it nor clears it in unbind.
        calendarIv.setOnClickListener(v -> openDateChooser());
        loadProjectList();
    }

    @OnClick({R.id.project_rl})
    public void onClick(View view) {
        // Returns early when ClickUtil.isFastClick reports a rapid repeat, on top of the binding's
        // own debouncing.
        if (ClickUtil.isFastClick())
            return;

        if (view.getId() == R.id.project_rl) {
            // The picker opens only once a list response has produced at least one name. Before
            // that, or when the list is empty, a short toast is shown instead.
            if (projectNames != null && projectNames.size() > 0) {
                showProjectPicker();
            } else {
                ToastUtils.showShortToast("暂无项目");
            }
        }
    }
    private void openDateChooser() {
        Intent intent = new Intent(context, DateChooseActivity.class);
        startActivityForResult(intent, 1002);
    }

    // ================= 请求 =================
    private void loadProjectList() {
        Map<String, Object> param = new HashMap<>();
        // userId here is still the session value, because selectProject has not run yet.
        param.put("userId", userId);

        viewModel.postRequest(
                viewModel.getApiService().getProjectProgressList(AppState.getToken(), param),
                (SingleCallback<ProjectProgressListBean>) bean -> {

                    if (bean != null) {
                        projectList = bean.getData();

                        // A null or empty list leaves every field and view untouched and sends no
                        // progress request.
                        if (projectList != null && projectList.size() > 0) {
                            // Cleared before refilling so names from an earlier response do not
                            // linger. Null entries add no name.
                            projectNames.clear();
                            for (int i = 0; i < projectList.size(); i++) {
                                ProjectProgressListBean.DataEntity entity = projectList.get(i);

                                if (entity != null) {
                                    projectNames.add(entity.getProjectName());
                                }
                            }
                            // The first project is shown automatically, so the screen fills in
                            // without a picker choice.
                            selectProject(0);
                        }
                    }
                }
        );
    }
    private void selectProject(int position) {
        // Guards only positions at or past the end of the list. For example, position 0 on a
        // one-item list passes.
        if (projectList == null || projectList.size() <= position) {
            ToastUtils.showShortToast("暂无项目");
            return;
        }

        ProjectProgressListBean.DataEntity entity = projectList.get(position);

        projectId = entity.getProjectId();
        userId = entity.getUserId();
        projectName = ClickUtil.nullToEmpty(entity.getProjectName());

        loadProgress();
    }
    private void loadProgress() {

        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("projectId", projectId);

        viewModel.postRequest(
                viewModel.getApiService().getProjectProgress(AppState.getToken(), param),
                (SingleCallback<ProjectProgressBean>) bean -> {

                    // A null response or null data sends nothing to the views, so the previous
                    // project's figures stay on screen.
                    if (bean != null && bean.getData() != null) {

                        ProjectProgressBean.DataEntity data = bean.getData();

                        //计算总的和已完成的
                        int estimate = data.getEstimateTransportTimes();
                        int completed = data.getCompletedTransportTimes();

                        // 预计工程量和已完成车次
                        setTextView(totalWorkTv, "预计工程量：" + data.getEstimateTransportTimes() + "车");
                        setTextView(totalNumTv, "已完成：" + data.getCompletedTransportTimes() + "车");
                        // 总支出、每日平均、预计工期、项目名
                        setTextView(totalPayTv, "总支出：" + data.getTotalCostAmount() + "元");
                        setTextView(dayFinishTv, "每日平均完成：" + data.getAvgDayCompletedTimes() + "车");
                        setTextView(predictDateTv, "预计工期：" + data.getEstimateWorkTime() + "天");
                        setTextView(projectTv, projectName);
                        //计算百分比
                        double percent = 0;
                        // The percentage stays 0 unless both counts are positive. With estimate 40
                        // and completed 10 it is 25.0; completed 50 gives 125.0, which the
                        // completed > estimate branch caps at 100.
                        if (estimate > 0 && completed > 0) {
                            // Multiplying by 100.0 makes the division floating point, so 1 of 3
                            // gives 33.33 rather than 33.
                            percent = completed * 100.0 / estimate;

                            // 校验逻辑
                            if (percent < 0) {
                                percent = 0;
                            } else if (completed > estimate) {
                                percent = 100;
                            }
                        }

                        updateProgress(percent);
                    }
                }
        );

    }
    private String safeText(String text) {
        String temp = ClickUtil.nullToEmpty(text);
        return TextUtils.isEmpty(temp) ? "X" : temp;
    }

    private void showProjectPicker() {
        // 项目选择框
        DialogUtils.showCommonSelectDialog(
                context,
                projectNames,
                "选择项目",
                position -> selectProject(position)
        );
    }


    // ================= 百分比+动画 =================
    private void updateProgress(double percent) {

        // Clamps again so any caller's value stays within 0 to 100 before formatting and
        // animation.
        if (percent < 0) percent = 0;
        if (percent > 100) percent = 100;

        String finishedText = ViewHelper.formatMoneyOneDecimal(context, percent);
        // Both shares are formatted by ViewHelper.formatMoneyOneDecimal from the same clamped
        // value, so the two texts add up to 100.
        String unfinishedText = ViewHelper.formatMoneyOneDecimal(context, 100 - percent);

        // The bar is driven to the unfinished share, truncated to an int. A finished share of 25.0
        // animates to 75, and 33.3 becomes 33, giving 67.
        animateProgressBar(roundProgressBar, 100 - (int) percent);

        progressFinishedTv.setText(
                "已完成占比：" + finishedText + "%");

        progressNotFinishTv.setText(
                "未完成占比：" + unfinishedText + "%");
    }

    /**
     * Animates from 0 to targetProgress over targetProgress * 18 milliseconds, so 75 takes 1350 ms
     * and a target of 0 finishes at once. Each frame's int value is pushed to the bar.
     */
    private void animateProgressBar(RoundProgressBar progressBar, int targetProgress) {
        //  初始化动画
        ValueAnimator progressBarAnim = ValueAnimator.ofInt(0, targetProgress)
                .setDuration(targetProgress  * 18);
        progressBarAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int animateIntValue = (int) animation.getAnimatedValue();
                progressBar.setProgress(animateIntValue);
            }
        });
        progressBarAnim.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null == data) {
            return;
        }
        // 1002 matches the request code openDateChooser passes, so results from other requests are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {

            String searchType = data.getStringExtra("searchType");
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            int dateType = Integer.valueOf(searchType);
            dateType = dateType + 1;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_project_progress;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
