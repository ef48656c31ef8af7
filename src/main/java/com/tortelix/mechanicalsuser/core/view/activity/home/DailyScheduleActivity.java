/*
 * Shows one day's transport progress for a project the user picks. initData sets the day to today,
 * gives the expandable list an empty adapter and requests the user's projects. The project-list
 * observer keeps the projects and their names, selects the first one and requests its daily
 * progress. The daily-progress observer fills the four summary fields and the grouped route list.
 * That response also supplies the project's start and end dates, and the date picker stays
 * inactive until they arrive; picking a date or a project triggers a new daily request with the
 * current projectId and date.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.DailyScheduleAdapter;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.DailyProgressInfor;
import com.tortelix.mechanicalsuser.core.data.bean.DailyRecordBean;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectProgressListBean;
import com.tortelix.mechanicalsuser.core.vm.ProjectListViewModel;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.DialogUtils;
import com.tortelix.mechanicalsuser.util.PickerUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.event.UserSession;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 日程
 */
public class DailyScheduleActivity extends AbsLifecycleActivity<ProjectListViewModel> {
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.project_rl)
    RelativeLayout projectRl;
    @BindView(R.id.predict_total_project)
    TextView predictTotalProject;
    @BindView(R.id.already_finish)
    TextView alreadyFinish;
    @BindView(R.id.already_pay)
    TextView alreadyPay;
    @BindView(R.id.wait_pay)
    TextView waitPay;
    @BindView(R.id.expandable_lv)
    ExpandableListView expandableLv;

    /**
     * The day sent as "dateTime" on each daily request and stamped on every record group; it
     * starts as today and is replaced by the date picker's choice.
     */
    private String date;
    /**
     * Set only from the last daily progress response; they bound the date picker, which does
     * nothing while either is empty.
     */
    private String startDate, endDate;
    /**
     * Indexed in step with the dialog positions: the selected position is read from this list for
     * the id and from projectNames for the label.
     */
    private List<ProjectProgressListBean.DataEntity> projectEntities;
    private List<String> projectNames = new ArrayList<>();
    /**
     * The same list instance is handed to every adapter; showRouteRecords clears and refills it.
     */
    private List<DailyRecordBean> records;
    private DailyScheduleAdapter adapter;
    /**
     * Sent with every daily progress request; first set to the first loaded project, then to the
     * dialog choice.
     */
    private long projectId ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_schedule;
    }
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitleBar();
        setTitleText(getString(R.string.day_progress));
        // Set before loadProjects so the first daily request, made from the project-list observer,
        // already has a day.
        date = DateUtils.getCurrentDate();
        setTitleRightImage(R.mipmap.date_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap in quick succession is ignored so the picker is not opened twice.
                if(ClickUtil.isFastDoubleClick()){
                    return;
                }
                showDatePicker();
            }
        });
        // This name shows until the project-list observer writes the first project's name.
        TextViewUtil.setText(projectName,"光谷国际广场大项目");
        records = new ArrayList<>();
        // The list gets an adapter over the empty records list so it is set up before any data
        // arrives.
        adapter = new DailyScheduleAdapter(context, records);
        expandableLv.setAdapter(adapter);
        loadProjects();
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }


    /**
     * Opens a date picker limited to the project's date range. Choosing a date triggers a reload.
     */
    private void showDatePicker() {
        // the picker needs both the project's start and end date
        if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)){
            return;
        }
        Calendar startCalendar = DateUtils.parseCalendar(startDate);
        // The end date is capped at today, and the field itself is overwritten, so later openings
        // stay capped. compareTo is a string comparison, so this relies on both strings sharing
        // the fixed-width format of DateUtils.getCurrentDate.
        if(endDate.compareTo(DateUtils.getCurrentDate())>0){
            endDate = DateUtils.getCurrentDate();
        }
        Calendar endCalendar = DateUtils.parseCalendar(endDate);
        PickerUtils.getInstance().showDatePicker(activity,startCalendar, endCalendar,new PickerUtils.OnDateSelectListener() {
            @Override
            public void onSelect(String date, View view) {
                // The callback's own date parameter hides the field, so the activity's field is
                // named explicitly before reloading.
                DailyScheduleActivity.this.date = date;
                loadDailyProgress();
            }
        });
    }

    /**
     * Lets the user switch project from a dialog of the loaded names; the choice updates projectId
     * and the label, then reloads the same day.
     */
    @OnClick(R.id.project_rl)
    public void onViewClicked() {
        if(ClickUtil.isFastDoubleClick()){
            return;
        }
        DialogUtils.showCommonSelectDialog(context, projectNames, "选择项目", new DialogUtils.OnCommonSelectListener() {
            @Override
            public void onSelected(int position) {
                projectId = projectEntities.get(position).getProjectId();
                TextViewUtil.setText(projectName,projectNames.get(position));
                loadDailyProgress();
            }
        });
    }
    /**
     * Only userId is sent; the response arrives through the getProgressList observer registered in
     * dataObserver.
     */
    private void loadProjects(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("userId", UserSession.getInstance.getUserId(context));
        viewModel.loadProgressList(AppState.getToken(),params);
    }

    /**
     * Registers both observers, bound to this activity's lifecycle, so responses update the views
     * only while it is active.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getProgressList().observe(this, new Observer<ProjectProgressListBean>() {
            @Override
            public void onChanged(@Nullable ProjectProgressListBean projectProgressListBean) {
                // With no projects, nothing is selected and no daily request is made, so the
                // summary stays blank.
                if(projectProgressListBean.getData() == null || projectProgressListBean.getData().isEmpty()){
                    return;
                }
                projectEntities = new ArrayList<>();
                projectEntities.addAll(projectProgressListBean.getData());
                // Null entries are skipped when building the dialog labels.
                for (ProjectProgressListBean.DataEntity dataEntity : projectEntities){
                    if(dataEntity != null){
                        projectNames.add(dataEntity.getProjectName());
                    }
                }
                // The first project is the default selection, and this starts the first daily
                // load.
                projectId = projectEntities.get(0).getProjectId();
                TextViewUtil.setText(projectName,projectNames.get(0));
                loadDailyProgress();
            }
        });

        viewModel.getDailyProgress().observe(this, new Observer<DailyProgressInfor>() {
            @Override
            public void onChanged(@Nullable DailyProgressInfor dailyProgressInfor) {
                // Without data, the summary fields are cleared and the list falls back to the
                // single empty group built by showRouteRecords(null).
                if(dailyProgressInfor.getData() != null){
                    showDailyInfo(dailyProgressInfor.getData());
                }else {
                    predictTotalProject.setText("");
                    alreadyFinish.setText("");
                    alreadyPay.setText("");
                    waitPay.setText("");
                    showRouteRecords(null);
                }
            }
        });
    }

    /**
     * Requests the day's progress for the current projectId and date; the result comes back
     * through the getDailyProgress observer.
     */
    private void loadDailyProgress(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("userId", UserSession.getInstance.getUserId(context));
        params.put("projectId", projectId);
        params.put("dateTime", date);

        viewModel.loadDailyProgress(AppState.getToken(),params);
    }

    /**
     * Stores the project's date range for the picker, then writes truck counts and settled and
     * unsettled amounts with their unit suffixes before rebuilding the route groups.
     */
    private void showDailyInfo(DailyProgressInfor.DataBean data) {
        startDate = data.getProjectStartTime();
        endDate = data.getProjectEndTime();
        predictTotalProject.setText(data.getEstimateTransportTimes()+"车");//预计总车数
        alreadyFinish.setText(data.getCompletedTransportTimes()+"车");//已完成车数
        alreadyPay.setText(data.getPaidAmount() + "元");//已结算
        waitPay.setText(data.getBePaidAmount() + "元");//待结算
        showRouteRecords(data.getMachineRouteList());
    }

    /**
     * Rebuilds records as one group per pay status in the order 0, 1, 2, leaving out empty groups
     * and routes whose status is not 0, 1 or 2. For example, statuses [1, 0, 1] give a status 0
     * group with one route followed by a status 1 group with two. A null or empty list gives one
     * status 0 group with no routes.
     */
    private void showRouteRecords(List<DailyProgressInfor.DataBean.MachineRouteListBean> machineRouteList) {
        records.clear();
        if(machineRouteList == null || machineRouteList.isEmpty()){
            ArrayList<DailyProgressInfor.DataBean.MachineRouteListBean> machineRouteListBeans = new ArrayList<>();
            DailyRecordBean dailyRecordBean = new DailyRecordBean();
            dailyRecordBean.setDate(date);
            dailyRecordBean.setPayStatue(0);
            dailyRecordBean.setDatas(machineRouteListBeans);
            records.add(dailyRecordBean);
        }else {
            // group the routes by pay status 0, 1 and 2
            List<DailyProgressInfor.DataBean.MachineRouteListBean> payFree = new ArrayList<>();
            List<DailyProgressInfor.DataBean.MachineRouteListBean> payUnFinished = new ArrayList<>();
            List<DailyProgressInfor.DataBean.MachineRouteListBean> payFinished = new ArrayList<>();
            for (DailyProgressInfor.DataBean.MachineRouteListBean routeBean : machineRouteList){
                if(routeBean == null){
                    continue;
                }
                if(routeBean.getPayStatus() == 0){
                    payFree.add(routeBean);
                }else if(1 == routeBean.getPayStatus()){
                    payUnFinished.add(routeBean);
                }else if (2 == routeBean.getPayStatus()){
                    payFinished.add(routeBean);
                }
            }

            if(!payFree.isEmpty()){
                DailyRecordBean dailyRecordBean = new DailyRecordBean();
                dailyRecordBean.setDate(date);
                dailyRecordBean.setPayStatue(0);
                dailyRecordBean.setDatas(payFree);
                records.add(dailyRecordBean);
            }
            if(!payUnFinished.isEmpty()){
                DailyRecordBean dailyRecordBean = new DailyRecordBean();
                dailyRecordBean.setDate(date);
                dailyRecordBean.setPayStatue(1);
                dailyRecordBean.setDatas(payUnFinished);
                records.add(dailyRecordBean);
            }
            if(!payFinished.isEmpty()){
                DailyRecordBean dailyRecordBean = new DailyRecordBean();
                dailyRecordBean.setDate(date);
                dailyRecordBean.setPayStatue(2);
                dailyRecordBean.setDatas(payFinished);
                records.add(dailyRecordBean);
            }
        }
        // A fresh adapter is set over the refilled records, and the list height is fixed
        // afterwards so it matches the new group count.
        adapter = new DailyScheduleAdapter(context, records);
        expandableLv.setAdapter(adapter);
        ViewHelper.setExpandableListFixed(expandableLv,true);
    }
}
