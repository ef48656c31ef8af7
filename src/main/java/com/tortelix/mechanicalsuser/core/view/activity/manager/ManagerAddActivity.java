/*
 * Runs a three-panel flow for adding a manager to a project. Panel one needs a project, which is
 * picked on a separate chooser screen and comes back as event code 108 in handleEvent, filling
 * selectedProject. Panel two collects name, phone, SMS code and password; submitAddManager checks
 * and encrypts them and posts them with the project and tenant ids. A non-null response is stored
 * in managerBean and opens the done panel. From there, openManagerDetail passes managerBean's data
 * on. Clicks from every bound view go through the single onClick switch.
 */
package com.tortelix.mechanicalsuser.core.view.activity.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.CodeInfo;
import com.tortelix.mechanicalsuser.core.data.bean.ManagerAddBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.lorvinix.event.UserSession;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import java.util.HashMap;

public class ManagerAddActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.add_project_name_icon)
    ImageView addProjectNameIcon;

    @BindView(R.id.add_project_psd_1_icon)
    ImageView addProjectPsd1Icon;

    @BindView(R.id.add_project_confirm)
    TextView addProjectConfirm;

    @BindView(R.id.progress_done)
    LinearLayout progressDone;
    @BindView(R.id.project_choose_enter)
    ImageView projectChooseEnter;
    @BindView(R.id.project_choose_txt)
    TextView projectChooseTxt;
    @BindView(R.id.project_choose_linear)
    RelativeLayout projectChooseLinear;
    @BindView(R.id.manager_project_progress_linear)
    FrameLayout managerProjectProgressLinear;

    @BindView(R.id.add_manager_confirm)
    TextView addManagerConfirm;

    @BindView(R.id.add_manager_code_txt)
    EditText addManagerCodeTxt;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.add_manager_get_check_code_btn)
    TextView addManagerGetCheckCodeBtn;
    @BindView(R.id.add_project_name_txt)
    EditText addProjectNameTxt;
    @BindView(R.id.add_project_phone_icon)
    ImageView addProjectPhoneIcon;
    @BindView(R.id.add_project_phone_txt)
    EditText addProjectPhoneTxt;
    @BindView(R.id.add_manager_progress_icon)
    ImageView addManagerProgressIcon;
    @BindView(R.id.progress_two)
    LinearLayout progressTwo;
    @BindView(R.id.progress_one)
    LinearLayout progressOne;
    @BindView(R.id.add_project_psd_1_txt)
    EditText addProjectPsd1Txt;
    @BindView(R.id.add_project_go_on)
    TextView addProjectGoOn;
    /**
     * Holds the response of the last successful submit and stays null until then.
     * openManagerDetail reads its getData() as the managerId extra.
     */
    ManagerAddBean managerBean;
    @BindView(R.id.add_project_watch)
    TextView addProjectWatch;
    /**
     * Set only by handleEvent when event code 108 arrives. The panel-one confirm will not advance
     * while it is null.
     */
    NewProjectListInfo.DataBean.QueryResultBean selectedProject;
    /**
     * Starts true and is flipped by the eye icon. toggleVisibility receives the new value each
     * time, so the field and the icon stay in step.
     */
    private boolean passwordVisible = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_project_choose_layout;
    }

    //是否注解绑定
    @Override
    protected boolean isBindView() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        stateView.showContent();
        setLeftImage(R.mipmap.back);
        setTitleLeftListener(view -> finish());
        setTitleText("管理员管理");
        // Shows panel one and hides the other two.
        setProgressStep(0);
        // Apply name filter
        EditTextUtils.applyNameFilter(addProjectNameTxt);
        AccountHelper.toggleVisibility(addProjectPsd1Txt, eyeIv, passwordVisible);
        // Panel-one confirm starts styled as disabled and is styled enabled again only in
        // handleEvent, once a project has arrived.
        ViewHelper.setButtonEnabledStyle(addProjectConfirm, false);
        EditTextUtils.bindAmountLabel(addProjectPhoneTxt, addManagerGetCheckCodeBtn);
        // The callback's result goes straight into the panel-two confirm style, so that button
        // reflects whether all four inputs count as valid.
        EditTextUtils.bindFourFieldState(addProjectNameTxt, addProjectPhoneTxt, addManagerCodeTxt, addProjectPsd1Txt, new SingleCallback<Boolean>() {
            @Override
            public void onResult(Boolean valid) {
                ViewHelper.setButtonEnabledStyle(addManagerConfirm, valid);
            }
        });
    }


    @Override
    public void handleEvent(com.lorvinix.event.Message2 message) {
        // Event 108 carries the picked project in the bundle under the key "project", and the cast
        // assumes that bean type.
        if (message.getCode() == 108) {
            selectedProject = (NewProjectListInfo.DataBean.QueryResultBean) message.getBundle().get("project");
            // The label shows the picked project's name, and the panel-one button is then styled
            // enabled.
            setTextView(projectChooseTxt, selectedProject.getProjectName());
            ViewHelper.setButtonEnabledStyle(addProjectConfirm, true);
        }
    }

    @OnClick({R.id.add_manager_confirm, R.id.add_manager_get_check_code_btn, R.id.project_choose_linear, R.id.add_project_confirm, R.id.add_project_go_on, R.id.add_project_watch, R.id.eye_iv})
    public void onClick(View view) {
        // Rapid repeat clicks are dropped here before dispatch, in addition to the debouncing
        // listener the binding attaches.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_project_confirm: {
                // Panel two is reachable only through this branch, so submitAddManager can rely on
                // selectedProject being set.
                if (selectedProject == null) {
                    ToastUtils.showShortToast("请选择项目");
                    return;
                }
                setProgressStep(1);
                break;
            }
            case R.id.add_manager_confirm: {
                submitAddManager();
                break;
            }
            case R.id.add_project_watch: {
                openManagerDetail();
                break;
            }
            case R.id.project_choose_linear: {
                openProjectChooser();
                break;
            }
            // Returns to panel one for another round. After a successful submit the label has been
            // cleared and panel-one confirm styled disabled, but selectedProject keeps the earlier
            // pick.
            case R.id.add_project_go_on: {
                setProgressStep(0);
                break;
            }
            case R.id.eye_iv: {
                // Flip first, then apply, so the state passed in is the one now shown.
                passwordVisible = !passwordVisible;
                AccountHelper.toggleVisibility(addProjectPsd1Txt, eyeIv, passwordVisible);
                break;
            }
            case R.id.add_manager_get_check_code_btn: {
                sendCheckCode();
                break;
            }

        }

    }

    /** Send SMS verification code */
    private void sendCheckCode() {
        // An empty result stops here before the countdown starts, so the button only counts down
        // when a phone number was read.
        String phone = EditTextUtils.getPhoneNumber(addProjectPhoneTxt);
        if (TextUtils.isEmpty(phone)) return;
        AccountHelper.startCountdown(addManagerGetCheckCodeBtn);
        // The countdown has already started and the result is ignored, so the button counts down
        // whatever the request returns.
        ViewHelper.requestSmsCode(viewModel, phone, 5, new SingleCallback<CodeInfo>() {
            @Override
            public void onResult(CodeInfo info) { /* ignore */ }
        });
    }

    /** Navigate to project chooser */
    private void openProjectChooser() {
        // The pick is not returned as an activity result; it arrives later through handleEvent as
        // event 108.
        ActivityNavigator.openChooseProject(context, 4);
    }

    /** Navigate to manager detail */
    private void openManagerDetail() {
        Intent tm = new Intent(context, ManagerDetailActivity.class);
        // managerBean is non-null only after a successful submit, which is what makes this extra
        // available.
        tm.putExtra("managerId", managerBean.getData());
        ActivityNavigator.launchIntent(context, tm);
        // Closes the wizard so that going back from the detail screen does not return here.
        finish();
    }

    /**
     * Update progress indicator icon and visible step panel.
     */
    private void setProgressStep(int step) {
        // Steps 0, 1 and 2 show the first, second and done panels and set the matching progress
        // image; any other value changes nothing.
        switch (step) {
            case 0: {
                addManagerProgressIcon.setImageResource(R.mipmap.manager_add_progress_1);
                progressOne.setVisibility(View.VISIBLE);
                progressTwo.setVisibility(View.GONE);
                progressDone.setVisibility(View.GONE);
                break;
            }
            case 1: {
                addManagerProgressIcon.setImageResource(R.mipmap.manager_add_progress_2);
                progressOne.setVisibility(View.GONE);
                progressTwo.setVisibility(View.VISIBLE);
                progressDone.setVisibility(View.GONE);
                break;
            }
            case 2: {
                addManagerProgressIcon.setImageResource(R.mipmap.manager_add_progress_3);
                progressOne.setVisibility(View.GONE);
                progressTwo.setVisibility(View.GONE);
                progressDone.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Submit new manager registration.
     */
    private void submitAddManager() {
        HashMap<String, Object> params = new HashMap<>();

        // Each getter returns empty for unusable input, and any empty value aborts before the
        // request, so a partly filled map is simply dropped.
        String name = EditTextUtils.getNameInput(addProjectNameTxt, "管理员");
        if (TextUtils.isEmpty(name)) return;
        params.put("realName", name);

        String phone = EditTextUtils.getPhoneNumber(addProjectPhoneTxt);
        if (TextUtils.isEmpty(phone)) return;
        params.put("phone", phone);

        String code = EditTextUtils.getVerifyCode(addManagerCodeTxt);
        if (TextUtils.isEmpty(code)) return;
        params.put("code", code);
        // Read without a null check because panel two is only shown after the panel-one check in
        // onClick has passed.
        params.put("projectId", selectedProject.getId());
        // A null project name is sent as an empty string rather than omitted.
        params.put("projectName", ClickUtil.nullToEmpty(selectedProject.getProjectName()));

        // The phone is read earlier because it is an input to the password encryption here; moving
        // this above the phone lookup would break that.
        String pass = EditTextUtils.getEncryptedPassword(addProjectPsd1Txt, phone);
        if (TextUtils.isEmpty(pass)) return;
        params.put("password", pass);
        // Sends the signed-in user's id from UserSession alongside the token taken from AppState.
        params.put("tenId", UserSession.getInstance.getUserId(context));
        viewModel.postRequest(viewModel.getApiService().addManager(AppState.getToken(), params), new SingleCallback<ManagerAddBean>() {
            @Override
            public void onResult(ManagerAddBean managerAddBean) {
                // A null response leaves everything as it is: panel two stays visible and
                // managerBean keeps its previous value.
                if (managerAddBean != null) {
                    managerBean = managerAddBean;
                    // Event code 109 is posted before the done panel is shown.
                    postEvent(109);
                    setProgressStep(2);
                    // Clears the project label and styles panel-one confirm disabled, ready for a
                    // later round; selectedProject itself is not reset.
                    projectChooseTxt.setText("");
                    ViewHelper.setButtonEnabledStyle(addProjectConfirm, false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with startCountdown in sendCheckCode and runs after the superclass teardown.
        AccountHelper.clearCodeView();
    }
}
