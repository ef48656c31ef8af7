/*
 * Shows the project list in a NewProjectFragment placed in fragment_content. The confirm button
 * opens ProjectDetailActivity, and the route depends on AppState.currentRole. Role 1 starts it
 * directly with the type and typeBack extras. Every other role goes through
 * ViewHelper.startPageWithCheck without extras.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.view.fragment.project.NewProjectFragment;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;

public class NewProjectListActivity extends AbsLifecycleActivity {
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.add_new_project_confirm)
    LinearLayout addNewProjectConfirm;
    @BindView(R.id.project_list)
    RelativeLayout projectList;
    private NewProjectFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_project_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        setTitleText("项目列表");
        fragment = new NewProjectFragment();
        // The fragment is created here on every initData call and put into the fragment_content
        // container.
        replaceFragment(fragment, R.id.fragment_content);
    }

    @OnClick(R.id.add_new_project_confirm)
    public void onViewClicked() {
        openProjectDetail();
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    /**
     * Only currentRole 1 gets the type=100 and typeBack=1 extras; the other path starts the same
     * activity through ViewHelper.
     */
    private void openProjectDetail(){
        if(AppState.currentRole == 1){
            Intent intent = new Intent(context, ProjectDetailActivity.class);
            intent.putExtra("type",100);
            intent.putExtra("typeBack",1);
            context.startActivity(intent);
        }else{
            ViewHelper.startPageWithCheck(context, ProjectDetailActivity.class);
        }
    }
}
