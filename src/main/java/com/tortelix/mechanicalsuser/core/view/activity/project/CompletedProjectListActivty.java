/*
 * Hosts a ChooseProjectFragment configured from the launching intent's extras, and is opened in
 * completed-projects mode from ChooseProjectListActivity. initData reads "chooseType" and "isyjg",
 * sets the title and header text for completed or ordinary mode, and passes both values to the
 * fragment as arguments before placing it in fragment_content. This activity sets no selection
 * listener on the fragment and posts nothing on the event bus. onViewClicked starts the
 * add-project page or ChooseProjectListActivity in completed mode.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.fragment.project.ChooseProjectFragment;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;

public class CompletedProjectListActivty extends AbsLifecycleActivity {



    /**
     * Only forwarded to the fragment's arguments; it defaults to TYPE_CHOOSE when the extra is
     * missing.
     */
    int chooseType ;
    public static final int TYPE_DETAIL = 100;
    public static final int TYPE_CHOOSE = 101;
    public static final int TYPE_OTHER  = 102;
    @BindView(R.id.add_new_project_confirm)
    RelativeLayout addNewProjectConfirm;
    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_project_list;
    }

    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.project_confirm_rl)
    RelativeLayout projectConfirmRl;
    @BindView(R.id.project_look_yjg_tv)
    TextView projectLookYjgTv;
    @BindView(R.id.project_list)
    RelativeLayout projectList;

    @BindView(R.id.project_confirm_tv)
    TextView projectConfirmTv;

    /**
     * True when the caller sets "isyjg", as ChooseProjectListActivity does.
     */
    private boolean completed = false;

    @Override
    public void initData(Bundle bundle) {
        initStatusBar();
        setTitleText("项目列表");
        // Requires the Intent to carry extras, since getExtras() returns null otherwise and this
        // call would throw.
        chooseType = getIntent().getExtras().getInt("chooseType", TYPE_CHOOSE);
        completed = getIntent().getBooleanExtra("isyjg", false);
        chooseFragment = new ChooseProjectFragment();
        Bundle argument = new Bundle();
        argument.putInt("chooseType",chooseType);
        // completed 为真时展示已竣工项目，否则展示项目列表
        if (completed) {
            setTitleText("已竣工项目");
            projectConfirmTv.setText("已竣工项目");
            // INVISIBLE keeps the link's space in the header, so the layout matches the ordinary
            // mode.
            projectLookYjgTv.setVisibility(View.INVISIBLE);
            // The fragment gets 1 in completed mode and 0 otherwise, under the key
            // "isCompletionType".
            argument.putInt("isCompletionType", 1);
        } else {
            setTitleText("项目列表");
            projectConfirmTv.setText("选择我的项目");
            projectLookYjgTv.setText(Html.fromHtml("<u>已竣工项目</u>"));
            argument.putInt("isCompletionType", 0);
        }

        // The arguments must be in place before replaceFragment adds the fragment.
        chooseFragment.setArguments(argument);
        replaceFragment(chooseFragment, R.id.fragment_content);
    }

    private ProjectListInfo.DataBean.Result projectResult;
    private ChooseProjectFragment chooseFragment;


    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    private void openProjectPage() {
        ViewHelper.startPageByRole(activity,null,2);
    }

    @OnClick({R.id.add_new_project_confirm, R.id.project_look_yjg_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_new_project_confirm:
                // Role 1 opens ProjectDetailActivity with type 100 and typeBack 2. Any other role
                // goes through ViewHelper.startPageWithCheck with no extras.
                if (AppState.currentRole == 1) {
                    Intent i = new Intent(activity, ProjectDetailActivity.class);
                    i.putExtra("type", 100);
                    i.putExtra("typeBack", 2);
                    activity.startActivity(i);
                } else {
                    ViewHelper.startPageWithCheck(activity, ProjectDetailActivity.class);
                }
                break;
            case R.id.project_look_yjg_tv:
                // Opens ChooseProjectListActivity in completed mode. That activity registers a
                // selection listener, so a pick there posts a Message2 and closes it.
                Intent i = new Intent(context, ChooseProjectListActivity.class);
                i.putExtra("isyjg", true);
                startActivity(i);
                break;
        }
    }
}
