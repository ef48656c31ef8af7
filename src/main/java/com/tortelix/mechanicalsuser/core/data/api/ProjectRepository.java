/*
 * Wraps the project-related endpoints of the inherited api object. Every method follows one path:
 * build the request from its arguments, compose RxSchedulers.applySchedulers(), subscribe a
 * RequestObserver of the expected bean type that calls super.onStart() and then relays onStart,
 * onSuccess and onFailure to the caller's ResultCallback, and pass the subscription to
 * addSubscribe. No method checks its arguments and the class holds no fields, so callbacks must be
 * non-null and request values reach the api exactly as passed.
 */
package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.DailyProgressInfor;
import com.tortelix.mechanicalsuser.core.data.bean.DriverInfor;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDebriefingBean;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectListNoPage;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectProgressListBean;
import com.tortelix.mechanicalsuser.core.data.bean.PunchRecordBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ProjectListInfo;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;

/**
 * 项目相关的接口数据层
 */
public class ProjectRepository extends BaseRequest2 {


    // 获取打卡记录
    public void getPunchRecord(String deviceId, long startTime, long endTime, long limit, ResultCallback<PunchRecordBean> callback) {
        // deviceId and the startTime, endTime and limit longs go straight to api.getPunchRecord;
        // nothing here checks that startTime precedes endTime or that limit is positive.
        addSubscribe(api.getPunchRecord(deviceId, startTime, endTime, limit)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<PunchRecordBean>() {
                    @Override
                    public void onStart() {
                        // super.onStart() comes first so RequestObserver's own start handling runs
                        // before the caller's onStart; every observer in this class keeps the same
                        // order.
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(PunchRecordBean t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String err) {
                        callback.onFailure(err);
                    }
                }));
    }

    // 获取每日进度
    public void getDailyProgress(String url, HashMap<String, Object> params, ResultCallback<DailyProgressInfor> callback) {
        // The caller-built URL and parameter map reach api.getDailyProgress as given, and the
        // DailyProgressInfor result is delivered to a callback typed for exactly that bean.
        addSubscribe(api.getDailyProgress(url, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<DailyProgressInfor>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(DailyProgressInfor t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String err) {
                        callback.onFailure(err);
                    }
                }));
    }

    // 获取项目进度列表
    public void getProjectProgressList(String url, HashMap<String, Object> params, ResultCallback<ProjectProgressListBean> callback) {
        // Same pattern for the progress list: url and params go to api.getProjectProgressList and
        // the ProjectProgressListBean is handed to onSuccess unchanged.
        addSubscribe(api.getProjectProgressList(url, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<ProjectProgressListBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(ProjectProgressListBean t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String err) {
                        callback.onFailure(err);
                    }
                }));
    }

    // 获取司机信息
    public void getDriverList(String url, HashMap<String, Object> params, ResultCallback<DriverInfor> callback) {
        // Driver data is requested with url and params through api.getDriverList; the DriverInfor
        // bean is forwarded whole, so any filtering of drivers happens in the callback.
        addSubscribe(api.getDriverList(url, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<DriverInfor>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(DriverInfor t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String err) {
                        callback.onFailure(err);
                    }
                }));
    }

    // 获取不分页的项目列表
    public void getProjectListNoPage(String url, HashMap<String, Object> params, ResultCallback<ProjectListNoPage> callback) {
        // No paging arguments are added here; whatever params the caller sends go to
        // api.getProjectListNoPage, and the ProjectListNoPage bean is passed on as received.
        addSubscribe(api.getProjectListNoPage(url, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<ProjectListNoPage>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(ProjectListNoPage t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String err) {
                        callback.onFailure(err);
                    }
                }));
    }

    // 获取项目汇报信息
    public void getProjectDebriefing(String projectId, int limit, int page, int isFull, ResultCallback<ProjectDebriefingBean> callback) {
        // Unlike its neighbours this method takes no URL: projectId, limit, page and isFull are
        // passed to api.getProjectDebriefing in that order, so paging depends entirely on the
        // caller's page and limit values.
        addSubscribe(api.getProjectDebriefing(projectId, limit, page, isFull)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<ProjectDebriefingBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(ProjectDebriefingBean t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String err) {
                        callback.onFailure(err);
                    }
                }));
    }

    // 获取项目列表
    public void getProjectList(String url, ResultCallback callback) {
        // Calls api.getProjectInfo with only a URL and no params; the callback is a raw
        // ResultCallback, so the ProjectListInfo reaches onSuccess without compile-time type
        // checking.
        addSubscribe(api.getProjectInfo(url)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<ProjectListInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(ProjectListInfo t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String err) {
                        callback.onFailure(err);
                    }
                }));
    }

    // 获取新项目列表
    public void getNewProjectList(String url, HashMap<String, Object> params, ResultCallback<NewProjectListInfo> callback) {
        // url and params go to api.getNewProjectList; the NewProjectListInfo bean is forwarded
        // unchanged to a callback typed for it.
        addSubscribe(api.getNewProjectList(url, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<NewProjectListInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(NewProjectListInfo t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String err) {
                        callback.onFailure(err);
                    }
                }));
    }

    /**
     * Sends projectId to url through api.postProject and relays the BaseBean reply; with a raw
     * callback type, the receiver has to know to expect a BaseBean.
     */
    public void postProject(String url, String projectId, ResultCallback callback) {
        addSubscribe(api.postProject(url, projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BaseBean t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onFailure(String err) {
                        callback.onFailure(err);
                    }
                }));
    }
}
