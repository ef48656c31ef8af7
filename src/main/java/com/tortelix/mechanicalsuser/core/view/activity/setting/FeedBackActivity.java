/*
 * Collects feedback text and a phone number, posts them to the server, then opens
 * FeedBackResultActivity with a success message and closes itself. initData sets up the title bar,
 * a 500-character counter and the submit click. submitFeedback builds a fresh params map on each
 * submit. putIntParam and putStringParam add the optional fields only when they hold a value,
 * treating -1 and empty as not set. The request goes through the view model with the stored token,
 * and only its result callback moves on to the result screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.HashMap;

public class FeedBackActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.feedback_hint_tv)
    TextView feedbackHintTv;
    @BindView(R.id.feedback_edit)
    EditText feedbackEdit;
    @BindView(R.id.content_length)
    TextView contentLength;
    @BindView(R.id.feedback_rl)
    RelativeLayout feedbackRl;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.next_tv)
    TextView nextTv;

    /**
     * Recreated by every submit. The put helpers write into the current map, so they must run
     * after it is created.
     */
    private HashMap<String, Object> params;
    /**
     * -1 marks "not set", so putIntParam leaves the key out of the request.
     */
    int orderId = -1;
    int usrId = -1;
    /**
     * When null or empty, putStringParam leaves this key out of the request.
     */
    String platformReplyContent;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText(getResources().getString(R.string.feedback));
        setLeftImage(R.mipmap.back_white);
        setTitleTextColor(getColorValue(R.color.white));
        // Links the feedback box to the contentLength view with a 500 limit.
        EditTextUtils.bindCounter(feedbackEdit, contentLength, 500);
        nextTv.setClickable(true);
        // Submits through ViewHelper's debounced listener instead of a plain click listener.
        ViewHelper.setDebouncedClickListener(nextTv, (View.OnClickListener) v -> submitFeedback());
    }

    @Override
    protected int getTitleBarColor() {
        return getColorValue(R.color.color_3C4161);
    }

    private void submitFeedback() {
        String content = EditTextUtils.getContentText(feedbackEdit);
        // Empty content stops the submit silently; no message is shown here.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // A null result stops the submit, so a request is only sent with a phone number the helper
        // returned.
        String phone = EditTextUtils.getPhoneNumberOrNull(phoneEdit);
        if (phone == null) return;
        params = new HashMap<>();
        params.put("feedbackContent", content);
        putIntParam("orderId", orderId);
        putIntParam("usrId", usrId);
        putStringParam("platformReplyContent", platformReplyContent);
        putStringParam("userPhone", phone);
        // Navigation happens only in the result callback. finish then removes this form, so back
        // does not return to it.
        viewModel.postRequest(viewModel.getApiService().postFeedback(AppState.getToken(), params), new SingleCallback<RequestResultBean>() {
            @Override
            public void onResult(RequestResultBean requestResultBean) {
                FeedBackResultActivity.startWithResult(FeedBackActivity.this, getResources().getString(R.string.feedback_success));
                finish();
            }
        });

    }

    private void putIntParam(String key, int value) {
        // For example, orderId -1 is skipped, while 42 is added as an Integer.
        if (value != -1)
            params.put(key, value);
    }

    private void putStringParam(String key, String value) {
        if (!TextUtils.isEmpty(value))
            params.put(key, value);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

}
