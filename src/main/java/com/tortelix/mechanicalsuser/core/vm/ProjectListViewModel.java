/*
 * Exposes project-related server results to the UI: each load or submit method passes a token and
 * its arguments to the inherited repository with an anonymous ResultCallback, and that callback
 * posts the returned bean into one MutableLiveData field and status strings into the inherited
 * loadState. Each field is created only by its getter, and the callbacks post into the field
 * directly, so the getter for a result must be called before its request succeeds. Requests that
 * write the same field, such as loadProjectInfo and loadProjectInfoWithParams, overwrite each
 * other's result.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.ProjectRepository;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.DailyProgressInfor;
import com.tortelix.mechanicalsuser.core.data.bean.DriverInfor;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDebriefingBean;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectListNoPage;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectProgressListBean;
import com.tortelix.mechanicalsuser.core.data.bean.PunchRecordBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class ProjectListViewModel extends AbsViewModel<ProjectRepository> {

    /**
     * Shared by loadProjectInfo and loadProjectInfoWithParams, so an observer cannot tell which of
     * the two requests produced the current value.
     */
    private MutableLiveData<NewProjectListInfo> projectInfo;

    private MutableLiveData<ProjectListNoPage> projectListNoPage;

    /**
     * Receives the response of submitProjectAction.
     */
    private MutableLiveData<BaseBean> baseResult;

    private MutableLiveData<DailyProgressInfor> dailyProgress;

    private MutableLiveData<ProjectProgressListBean> progressList;

    private MutableLiveData<DriverInfor> driverInfo;

    private MutableLiveData<PunchRecordBean> punchRecord;

    private MutableLiveData<ProjectDebriefingBean> debriefing;

    /**
     * Creates the holder on the first call and returns the same instance afterwards; it is
     * returned as read-only LiveData, so only this class can post to it. The other getters follow
     * the same pattern.
     */
    public LiveData<ProjectDebriefingBean> getDebriefing() {
        if (null == debriefing) {
            debriefing = new MutableLiveData<>();
        }
        return debriefing;
    }

    public LiveData<ProjectListNoPage> getProjectListNoPage() {
        if (null == projectListNoPage) {
            projectListNoPage = new MutableLiveData<>();
        }
        return projectListNoPage;
    }

    public LiveData<PunchRecordBean> getPunchRecord() {
        if (null == punchRecord) {
            punchRecord = new MutableLiveData<>();
        }
        return punchRecord;
    }

    public LiveData<DriverInfor> getDriverInfo() {
        if (null == driverInfo) {
            driverInfo = new MutableLiveData<>();
        }
        return driverInfo;
    }

    public LiveData<ProjectProgressListBean> getProgressList() {
        if (null == progressList) {
            progressList = new MutableLiveData<>();
        }
        return progressList;
    }

    public LiveData<DailyProgressInfor> getDailyProgress() {
        if (null == dailyProgress) {
            dailyProgress = new MutableLiveData<>();
        }
        return dailyProgress;
    }

    public LiveData<NewProjectListInfo> getProjectInfo() {
        if (null == projectInfo) {
            projectInfo = new MutableLiveData<>();
        }
        return projectInfo;
    }

    public LiveData<BaseBean> getBaseResult() {
        if (null == baseResult) {
            baseResult = new MutableLiveData<>();
        }
        return baseResult;
    }

    public ProjectListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts "3" first only when isShowLoadingEvent is true, then "1" from onStart, then "4" after
     * the data on success, or "2" on failure with the message discarded. Because postValue hands
     * values to the main thread, posts made before it runs can collapse, and observers may see
     * only the latest.
     */
    public void loadPunchRecords(String token, long startTime, long endTime, long itemId, boolean isShowLoadingEvent) {
        if (isShowLoadingEvent) {
            loadState.postValue("3");
        }
        repository.getPunchRecord(token, startTime, endTime, itemId, new ResultCallback<PunchRecordBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(PunchRecordBean data) {
                // Throws NullPointerException if getPunchRecord() was never called, because the
                // field is created only there.
                punchRecord.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Same status sequence as loadPunchRecords; the caller-built params map goes unchanged to
     * getNewProjectList, and the result lands in projectInfo.
     */
    public void loadProjectInfoWithParams(String token, HashMap<String, Object> params, boolean isShowLoadingEvent) {
        if (isShowLoadingEvent) {
            loadState.postValue("3");
        }
        repository.getNewProjectList(token, params, new ResultCallback<NewProjectListInfo>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(NewProjectListInfo data) {
                projectInfo.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Takes no parameter map and calls getProjectList, but feeds the same projectInfo field as
     * loadProjectInfoWithParams.
     */
    public void loadProjectInfo(String token, boolean isShowLoadingEvent) {
        if (isShowLoadingEvent) {
            loadState.postValue("3");
        }
        repository.getProjectList(token, new ResultCallback<NewProjectListInfo>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(NewProjectListInfo data) {
                projectInfo.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Unlike the loaders above, posts no status before the request, and on failure posts the
     * message text itself into loadState instead of a fixed code, so loadState observers must
     * handle arbitrary strings.
     */
    public void submitProjectAction(String token, String projectId) {
        repository.postProject(token, projectId, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean data) {
                baseResult.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * Same callback shape as submitProjectAction: dailyProgress then "4" on success, or the
     * failure message into loadState.
     */
    public void loadDailyProgress(String token, HashMap<String, Object> params) {
        repository.getDailyProgress(token, params, new ResultCallback<DailyProgressInfor>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(DailyProgressInfor data) {
                dailyProgress.postValue(data);
                loadState.postValue("4");

            }

            @Override
            public void onFailure(String message) {
                loadState.postValue(message);

            }
        });
    }

    /**
     * Always posts "3" before the request, with no flag to suppress it; the result goes to
     * progressList.
     */
    public void loadProgressList(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.getProjectProgressList(token, params, new ResultCallback<ProjectProgressListBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(ProjectProgressListBean data) {
                progressList.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String message) {
                loadState.postValue(message);

            }
        });
    }

    /**
     * Posts "3" only when asked; a failure posts the message text, as in submitProjectAction.
     */
    public void loadDriverInfo(String token, HashMap<String, Object> params, boolean isShowLoadingEvent) {
        if (isShowLoadingEvent) {
            loadState.postValue("3");
        }
        repository.getDriverList(token, params, new ResultCallback<DriverInfor>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(DriverInfor data) {
                driverInfo.postValue(data);
                loadState.postValue("4");

            }

            @Override
            public void onFailure(String message) {
                loadState.postValue(message);

            }
        });
    }

    /**
     * Sends an empty parameter map, so the repository receives no parameters from here; always
     * posts "3" first.
     */
    public void loadProjectListNoPage(String token) {
        loadState.postValue("3");
        repository.getProjectListNoPage(token, new HashMap<>(), new ResultCallback<ProjectListNoPage>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(ProjectListNoPage data) {
                projectListNoPage.postValue(data);
                loadState.postValue("4");
            }

            @Override
            public void onFailure(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * status, page and pageSize are passed through unchecked; each response replaces the previous
     * value in debriefing rather than adding to it, so an observer that pages must merge results
     * itself.
     */
    public void loadDebriefing(String token, int status, int page, int pageSize, boolean isShowLoadingEvent){
        if (isShowLoadingEvent) {
            loadState.postValue("3");
        }
        repository.getProjectDebriefing(token, status, page, pageSize, new ResultCallback<ProjectDebriefingBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(ProjectDebriefingBean data) {
                debriefing.postValue(data);
                loadState.postValue("4");

            }

            @Override
            public void onFailure(String message) {
                loadState.postValue(message);
            }
        });
    }

}
