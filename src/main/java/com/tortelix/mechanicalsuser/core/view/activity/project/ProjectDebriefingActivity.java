/*
 * Shows a project's progress screen. It reads the project id from the launching intent and passes
 * it to a ProjectDebriefingFragment placed in the content frame. The four header text views are
 * filled only when an event with code 1068 carrying a TotalProgressBean reaches handleEvent. Until
 * that event arrives, the header keeps whatever the layout shows.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDebriefingBean;
import com.tortelix.mechanicalsuser.core.view.fragment.project.ProjectDebriefingFragment;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;

/**
 * 项目进展
 */
public class ProjectDebriefingActivity extends AbsLifecycleActivity {


    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.projected_volume)
    TextView projectedVolume;
    @BindView(R.id.projected_finished)
    TextView projectedFinished;
    @BindView(R.id.projected_total)
    TextView projectedTotal;

    private int projectId = 0;
    private ProjectDebriefingFragment fragment;


    @Override
    public void initData(Bundle savedInstanceState) {

        // When the extra is missing, the id is 0, and that 0 is passed on to the fragment
        // unchanged.
        projectId = getIntent().getIntExtra("projectId", 0);

        stateView.showContent();

        setTitleText("项目进展");

        fragment = new ProjectDebriefingFragment();
        // The id goes to the fragment as an argument under the same "projectId" key, and
        // replaceFragment places the fragment in the fragment_content frame.
        Bundle bundle = new Bundle();
        bundle.putInt("projectId", projectId);
        fragment.setArguments(bundle);
        replaceFragment(fragment, R.id.fragment_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_debriefing;
    }

    @Override
    public void handleEvent(Message2 message) {
        super.handleEvent(message);
        // The base class still sees a null event before it is ignored here.
        if (message == null) {
            return;
        }

        if (message.getCode() == 1068) {
            // The data map must hold the bean under this key. If the entry is absent, data is null
            // and the first getter below throws NullPointerException.
            ProjectDebriefingBean.DataBean.TotalProgressBean data = (ProjectDebriefingBean.DataBean.TotalProgressBean) message.getData().get("TotalProgressBean");
            if (!TextUtils.isEmpty(data.getProjectName())) {
                projectName.setText(data.getProjectName());
            } else {
                projectName.setText("");
            }
            // The count is turned into text by string concatenation before the check. A count of
            // 12, for example, shows as "预计工程量：12车".
            if (!TextUtils.isEmpty(data.getTotalTransportTimes() + "")) {
                projectedVolume.setText("预计工程量：" + data.getTotalTransportTimes() + "车");
            } else {
                projectedVolume.setText("预计工程量：" + 0 + "车");
            }

            if (!TextUtils.isEmpty(data.getTotalCompleteTimes() + "")) {
                projectedFinished.setText("已完成：" + data.getTotalCompleteTimes() + "车");
            } else {
                projectedFinished.setText("已完成：" + 0 + "车");
            }
            // The pay amount is checked as text directly. When it is null or empty, the label
            // falls back to 0.0 yuan.
            if (!TextUtils.isEmpty(data.getTotalPayAmount())) {
                projectedTotal.setText("总支出：" + data.getTotalPayAmount() + "元");
            } else {
                projectedTotal.setText("总支出：" + 0.0 + "元");
            }
        }
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
