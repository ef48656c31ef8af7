/*
 * Shows a result message passed by the caller, with an optional hint line, plus a back button and
 * an add-another button. Callers start it through startWithResult or startWithResultAndHint, which
 * put the "result", optional "hint" and "typeBack" extras that initData copies into the views.
 * typeBack decides where back leads. The role 1 add path passes typeBack on to
 * ProjectDetailActivity.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.vm.ProjectUploadViewModel;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;

public class FeedBackProjectResultActivity extends AbsLifecycleActivity<ProjectUploadViewModel> {


    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.content_hint)
    TextView contentHint;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.root_rl)
    LinearLayout rootRl;
    private String resultText;
    private String hintText;
    /**
     * Defaults to 0 when absent; any value other than 1 or 2 makes back simply finish.
     */
    private int typeBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_project_result;
    }

    @Override
    protected boolean isTitleTransparent() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
       initStatusBar();
       setStatusHeight(rootRl);
       // Extras are read only when an intent exists; otherwise the views keep their layout text
       // and typeBack stays 0.
       if(null!=getIntent()){
           resultText = getIntent().getStringExtra("result");
           content.setText(resultText);
           hintText = getIntent().getStringExtra("hint");
           typeBack = getIntent().getIntExtra("typeBack",0);
           // The hint view becomes visible only for a non-empty hint, so a start through
           // startWithResult leaves it as the layout defines it.
           if(!TextUtils.isEmpty(hintText)){
               contentHint.setVisibility(View.VISIBLE);
               contentHint.setText(hintText);
           }
       }
    }

    /**
     * Sets only the result and typeBack extras; hint stays null, so initData leaves the hint view
     * untouched.
     */
    public static void startWithResult(Context context,String resultText,int typeBack){
        final Intent i = new Intent(context, FeedBackProjectResultActivity.class);
        i.putExtra("result",resultText);
        i.putExtra("typeBack",typeBack);
        context.startActivity(i);
    }

    public static void startWithResultAndHint(Context context,String resultText,String hint,int typeBack){
        final Intent i = new Intent(context, FeedBackProjectResultActivity.class);
        i.putExtra("result",resultText);
        i.putExtra("hint",hint);
        i.putExtra("typeBack",typeBack);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the annotated fields and attaches the click listeners for back_tv
        // and add_tv.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_tv, R.id.add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                // For example, typeBack 1 opens NewProjectListActivity and typeBack 2 opens
                // ChooseProjectListActivity; with 0 no screen is started before finish.
                if(typeBack == 1){
                    Intent tab = new Intent(activity, NewProjectListActivity.class);
                    context.startActivity(tab);
                }else if(typeBack ==2){
                    Intent tab = new Intent(activity, ChooseProjectListActivity.class);
                    // 108 matches none of TYPE_DETAIL, TYPE_CHOOSE or TYPE_OTHER, and a pick on
                    // that screen posts a Message2 carrying 108.
                    tab.putExtra("chooseType",108);
                    context.startActivity(tab);
                }
                finish();
                break;
            case R.id.add_tv:
                // Role 1 passes the current typeBack on to ProjectDetailActivity; the
                // startPageWithCheck branch passes no extras.
                if (AppState.currentRole == 1) {
                    Intent i = new Intent(activity, ProjectDetailActivity.class);
                    i.putExtra("type", 100);
                    i.putExtra("typeBack", typeBack);
                    activity.startActivity(i);
                } else {
                    ViewHelper.startPageWithCheck(activity, ProjectDetailActivity.class);
                }
                // Finishing after either start removes this result screen from the back stack.
                finish();

                break;
        }
    }
}
