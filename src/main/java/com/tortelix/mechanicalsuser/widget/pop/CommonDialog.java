/*
 * Builds a small two-button or one-button dialog in several fixed variants and reports the tapped
 * button through ResultCallback. Each show method first runs initDialog, which creates a fresh
 * Dialog and binds the views, then sets text, colors and visibility, and finally calls showDialog.
 * showDialog sizes the window and drops the Dialog on dismiss. A click dismisses first and then
 * reports 1 for sure, 2 for cancel, and resultCode for the bottom button. One instance from
 * create() can be reused, since every show call rebuilds the Dialog.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.util.ScreenUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;

public class CommonDialog {
    private Dialog dialog;
    private Context context;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.center_title_tv)
    TextView centerTitleTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.line_iv)
    ImageView lineIv;
    @BindView(R.id.line_v)
    ImageView line_v;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.bottom_tv) 
    TextView bottomTv;

    /**
     * Set by each show method before the dialog appears; onClick calls it without a null check.
     */
    private ResultCallback callback;

    /**
     * Value the bottom button reports; it starts at 0 and no method here assigns it.
     */
    private int resultCode = 0;

    public static CommonDialog create() {
        return new CommonDialog();
    }

    private void initDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_has_title_cancel, null);
        dialog.getWindow().setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * A click closes the dialog before the callback runs, so the callback sees it already
     * dismissed.
     */
    @OnClick({R.id.sure_tv, R.id.cancel_tv, R.id.bottom_tv})
    public void onClick(View view) {
        dialog.dismiss();
        switch (view.getId()) {
            case R.id.sure_tv:
               callback.onResult(1);
                break;
            case R.id.bottom_tv:
                callback.onResult(resultCode);
                break;
            case R.id.cancel_tv:
                callback.onResult(2);
                break;
        }
    }

    /**
     * 应用标题布局
     *
     * @param isCenterTitle true则清空并显示标题和描述, 否则隐藏center-title；
     */
    private void applyTitleLayout(boolean isCenterTitle) {
        if (isCenterTitle) {
            titleTv.setText("  ");
            descTv.setText("  ");
            titleTv.setVisibility(View.VISIBLE);
            descTv.setVisibility(View.VISIBLE);
        } else {
            centerTitleTv.setVisibility(View.GONE);
        }
    }

    /**
     * 应用底部布局
     *
     * @param isConfrim true则只显示底部按钮，否则只显示确认和取消按钮；
     */
    private void applyBottomLayout(boolean isConfrim) {
        if (isConfrim) {
            line_v.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
        } else {
            bottomTv.setVisibility(View.GONE);
        }
    }

    /**
     * 取消订单弹窗
     */
    public void showCancelOrder(Context context, ResultCallback resultCallback) {
        initDialog(context);
        this.callback = resultCallback;
        titleTv.setText("取消订单");

        // With false, the title keeps "取消订单" and the centered title is hidden; the sure and cancel
        // buttons remain.
        applyTitleLayout(false);
        applyBottomLayout(false);
        showDialog();
    }

    /**
     * 确认取消弹窗
     */
    public void showCancelConfirm(Context context, ResultCallback resultCallback) {
        initDialog(context);
        this.callback = resultCallback;
        centerTitleTv.setText("确认取消");

        // The centered text set above survives, because applyTitleLayout(true) overwrites only the
        // title and description, with two spaces.
        applyTitleLayout(true);
        applyBottomLayout(false);
        showDialog();
    }

    public void showPaySetSuccess(Context context, ResultCallback resultCallback) {
        initDialog(context);
        this.callback = resultCallback;
        titleTv.setText("恭喜");
        descTv.setText("您已成功设置支付密码");
        // Only the bottom button shows, and it reports resultCode.
        bottomTv.setText("完成");

        applyTitleLayout(false);
        applyBottomLayout(true);
        showDialog();
    }

    public void showExitConfirm(Context context, ResultCallback resultCallback) {
        initDialog(context);
        this.callback = resultCallback;
        titleTv.setText("提示");
        descTv.setText("是否退出登录");

        applyTitleLayout(false);
        applyBottomLayout(false);
        cancelTv.setTextColor(context.getResources().getColor(R.color.color_999999));
        showDialog();
    }

    public void showDeleteConfirm(Context context, ResultCallback resultCallback) {
        initDialog(context);
        this.callback = resultCallback;
        titleTv.setVisibility(View.GONE);

        // The description is set after applyTitleLayout(true), because that call resets it to two
        // spaces.
        applyTitleLayout(true);
        applyBottomLayout(false);
        descTv.setText("确认删除");
        showDialog();
    }

    public void showWithCenterTitle(Context context, String centerTitle, ResultCallback resultCallback) {
        initDialog(context);
        this.callback = resultCallback;

        applyTitleLayout(true);
        applyBottomLayout(true);
        centerTitleTv.setText(centerTitle);
        showDialog();
    }

    public void showCancelOrderConfirm(Context context, ResultCallback resultCallback) {
        initDialog(context);
        this.callback = resultCallback;

        applyTitleLayout(true);
        applyBottomLayout(false);
        // Both colors go to sureTv in turn, so the color applied last is the one shown.
        applySureColors(R.color.color_999999, R.color.color_0080FC);
        centerTitleTv.setText("确认取消订单");
        showDialog();
    }

    public void showLoginOnOtherDevice(Context context, ResultCallback resultCallback) {
        initDialog(context);
        this.callback = resultCallback;
        setTextSafely(descTv, ClickUtil.nullToEmpty("您的账号已在其他设备登录，\n请注意账号安全"));
        // Size is in dip, so it scales with screen density but not with the user's font scale.
        descTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        setTextSafely(bottomTv, "我知道了");

        applyTitleLayout(false);
        // Leaves only the bottom button, labeled "我知道了", which reports resultCode.
        applyBottomLayout(true);

        ViewHelper.setVisibleOrGone(titleTv, false);
        showDialog();
    }
    
     public void showLoginOnOtherDeviceWarning(Context context, ResultCallback resultCallback) {
        initDialog(context);
        this.callback = resultCallback;
        setTextSafely(descTv, "您的账号已在其他设备登录，\n请注意账号安全！");
        descTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        applyTitleLayout(false);
        applyBottomLayout(false);

        // Here the sure button reads "取消登录" and reports 1, and the cancel button reads "踢下线" and
        // reports 2.
        setTextSafely(sureTv, "取消登录");
        sureTv.setTextColor(ViewHelper.getColorRes(context, R.color.color_999999));
        setTextSafely(cancelTv, "踢下线");

        ViewHelper.setVisibleOrGone(titleTv, false);
        showDialog();
    }

    /**
     * Each nonzero color resource is resolved through ContextCompat and applied to sureTv; 0 skips
     * that step.
     */
    private void applySureColors(int leftColor, int rightColor) {
        if (leftColor != 0) {
            this.sureTv.setTextColor(ContextCompat.getColor(context, leftColor));
        }
        if (rightColor != 0) {
            this.sureTv.setTextColor(ContextCompat.getColor(context, rightColor));
        }
    }

    private void setTextSafely(TextView textView, String content) {
        ViewHelper.setDecodedText(textView, content);
    }

    /**
     * Must follow initDialog, which supplies both dialog and context.
     */
    private void showDialog() {
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Multiplying before dividing keeps the integer math exact enough: a 1080 px wide screen
        // gives 720.
        params.width = ScreenUtils.getScreenWidth(context) * 2 / 3;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_white_gray_30));
        // Clearing the field releases the Dialog once dismissed; the next show call builds a new
        // one through initDialog.
        dialog.setOnDismissListener(dialog -> {
            this.dialog = null;
        });
    }


    public interface ResultCallback {
        void onResult(int resultCode);
    }
}
