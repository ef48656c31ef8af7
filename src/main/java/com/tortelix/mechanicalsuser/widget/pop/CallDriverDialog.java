package com.tortelix.mechanicalsuser.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseDialog;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;

/**
 * @Explain: 呼叫司机弹窗
 **/

public class CallDriverDialog extends BaseDialog {
    @BindView(R.id.call_number)
    TextView callNumber;

    /**
     * Shows itself on construction, so the caller passes the number after creating the dialog.
     */
    public CallDriverDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.call_number, R.id.cancel})
    public void onViewClicked(View view) {
        // Both buttons close the dialog. Only the number button dials, using the displayed text
        // with surrounding spaces trimmed.
        if (view.getId() == R.id.call_number) {
            AccountHelper.dialPhone(mContext, callNumber.getText().toString().trim());
        }
        dismiss();
    }

    /**
     * A null or empty number, or an unbound view, leaves the shown text unchanged.
     */
    public void setNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber) || callNumber == null) {
            return;
        }
        callNumber.setText(phoneNumber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_call_driver;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean hasWindowAnimation() {
        return true;
    }
}
