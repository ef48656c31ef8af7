/*
 * Lets a manager's password be changed. The user id and phone come from intent extras, and the
 * screen closes at once when there are no extras. The new password and its confirmation are each
 * encrypted with the phone, compared, and posted with the user id. Any callback result shows a
 * success toast and closes the screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.SearchSourceBean;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import java.util.HashMap;

public class ManagerChangePsdActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.manager_last_psd)
    EditText projectLastPsd;
    @BindView(R.id.add_project_psd_1_txt)
    EditText addProjectPsd1Txt;
    @BindView(R.id.manager_change_psd_confirm)
    TextView managerChangePsdConfirm;
    @BindView(R.id.phone_num_et11)
    EditText phoneNumEt;
    @BindView(R.id.add_project_psd_2_txt)
    EditText addProjectPsd2Txt;
    @BindView(R.id.add_project_psd_old_icon)
    ImageView addProjectPsdOldIcon;
    @BindView(R.id.add_project_psd_1_icon)
    ImageView addProjectPsd1Icon;
    @BindView(R.id.add_project_psd_2_icon)
    ImageView addProjectPsd2Icon;
    /**
     * Read from the "tenantryUserId" extra and falls back to 0 when that key is absent.
     */
    private int tenantUserId;
    /**
     * Can still be null when other extras exist, which is why submitNewPassword checks it before
     * encrypting.
     */
    private String phone;
    boolean flagOne = false;
    boolean flagTwo = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_manager_password_layout;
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
        // Checked before any extra is read; without extras the screen closes without setting a
        // title or listeners.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        tenantUserId = getIntent().getIntExtra("tenantryUserId", 0);
        phone = getIntent().getStringExtra("phone");
        setLeftImage(R.mipmap.back);
        setTitleLeftListener(view -> finish());
        setTitleText("修改密码");
        // Fills phoneNumEt with fixed text; it is one of the three watched fields below, so it
        // counts as filled from the start.
        phoneNumEt.setText("13000000000");
        // The confirm button is styled enabled when the callback reports that the watched fields
        // are non-empty.
        EditTextUtils.bindLengthWatchers(phoneNumEt, addProjectPsd1Txt, addProjectPsd2Txt, (SingleCallback<Boolean>) isNotEmpty ->
                ViewHelper.setButtonEnabledStyle(managerChangePsdConfirm, isNotEmpty));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.manager_change_psd_confirm})
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before the id check, in addition to the binding's
        // debouncing listener.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.manager_change_psd_confirm) {
            submitNewPassword();
        }
    }

    /** Submit new password change request */
    private void submitNewPassword() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("数据异常，手机号为空");
            return;
        }

        // Both entries are encrypted with the same phone, and the match check compares those
        // encrypted strings.
        String newPass = EditTextUtils.getEncryptedPassword(addProjectPsd1Txt, phone);
        if (TextUtils.isEmpty(newPass)) return;

        String confirmPass = EditTextUtils.getEncryptedPassword(addProjectPsd2Txt, phone);
        if (TextUtils.isEmpty(confirmPass)) return;

        // Mismatched entries show a toast and send nothing.
        if (!newPass.equals(confirmPass)) {
            ToastUtils.showShortToast("两次密码不一致!");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        // Sends the id taken from the intent, or 0 when the extra was missing.
        params.put("userId", tenantUserId);
        params.put("password", newPass);
        viewModel.postRequest(viewModel.getApiService().changeManagerPassword(AppState.getToken(), params), new SingleCallback<SearchSourceBean>() {
            @Override
            public void onResult(SearchSourceBean object) {
                ToastUtils.showShortToast("修改成功");
                finish();
            }
        });
    }
}
