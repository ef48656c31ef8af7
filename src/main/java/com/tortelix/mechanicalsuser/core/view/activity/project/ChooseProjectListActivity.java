/*
 * Hosts a ChooseProjectFragment that lists either ordinary projects or completed ones, depending
 * on the boolean "isyjg" extra, and passes the user's pick on to other screens. initData reads the
 * "chooseType" and "isyjg" extras and sets the title and header texts. It then hands both values
 * to the fragment as arguments and puts the fragment in fragment_content. When the fragment
 * reports a selection, the listener posts a Message2 tagged with chooseType on the default
 * EventBus and closes this screen. onViewClicked starts the add-project page or the
 * completed-projects screen.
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
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.fragment.project.ChooseProjectFragment;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.event.Message2;
import com.lorvinix.base.AbsLifecycleActivity;

import org.greenrobot.eventbus.EventBus;

public class ChooseProjectListActivity extends AbsLifecycleActivity {


    /**
     * Tag copied into each posted Message2 so subscribers can tell which caller the pick belongs
     * to; it falls back to TYPE_CHOOSE when the extra is absent.
     */
    int chooseType;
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
     * Set from the "isyjg" extra; it switches the titles, the header text and the fragment's
     * isCompletionType argument.
     */
    private boolean completed = false;

    @Override
    public void initData(Bundle bundle) {
        initStatusBar();
        setTitleText("项目列表");
        // The launching Intent must carry at least one extra, because getExtras() returns null
        // when there are none and this chained call would then throw.
        chooseType = getIntent().getExtras().getInt("chooseType", TYPE_CHOOSE);
        completed = getIntent().getBooleanExtra("isyjg", false);
        chooseFragment = new ChooseProjectFragment();
        // The listener is attached before the fragment is added, so any pick the fragment reports
        // reaches this activity.
        chooseFragment.setOnProjectSelectListener(new ChooseProjectFragment.OnProjectSelectListener() {
            @Override
            public void onProjectSelect(NewProjectListInfo.DataBean.QueryResultBean projectResult) {
                // 将选中的项目通过事件发送出去，然后关闭页面
                Message2 message2 = new Message2(chooseType);
                Bundle bundle = new Bundle();
                // The chosen bean is stored as a Serializable under "project", so subscribers read
                // it back with getSerializable and cast it to QueryResultBean.
                bundle.putSerializable("project", projectResult);
                message2.setBundle(bundle);
                EventBus.getDefault().post(message2);
                // Finishing right after the post returns the user to the screen that opened this
                // one, which can handle the event.
                finish();

            }
        });
        Bundle argument = new Bundle();
        argument.putInt("chooseType",chooseType);
        // completed 为真时展示已竣工项目，否则展示项目列表
        if (completed) {
            setTitleText("已竣工项目");
            projectConfirmTv.setText("已竣工项目");
            // INVISIBLE rather than GONE keeps the link's space in the header, so the layout does
            // not shift between the two modes.
            projectLookYjgTv.setVisibility(View.INVISIBLE);
            // The fragment gets 1 in completed mode and 0 otherwise, under the key
            // "isCompletionType".
            argument.putInt("isCompletionType", 1);
        } else {
            setTitleText("项目列表");
            projectConfirmTv.setText("选择我的项目");
            // Html.fromHtml turns the <u> tag into an underline span, so the text looks like a
            // link.
            projectLookYjgTv.setText(Html.fromHtml("<u>已竣工项目</u>"));
            argument.putInt("isCompletionType", 0);
        }

        // The arguments are set before replaceFragment attaches the fragment, because
        // Fragment.setArguments has to come before the fragment is added.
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
                // Role 1 goes straight to ProjectDetailActivity with type 100 and typeBack 2, the
                // value that FeedBackProjectResultActivity maps back to this activity. Other roles
                // go through ViewHelper.startPageWithCheck without extras.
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
                // Opens the completed-projects screen with "isyjg" true. No chooseType is passed,
                // so that screen falls back to TYPE_CHOOSE.
                Intent i = new Intent(context, CompletedProjectListActivty.class);
                i.putExtra("isyjg", true);
                startActivity(i);
                break;
        }
    }
}
