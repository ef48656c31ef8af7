/*
 * Shows a configurable hint box. Constructing it displays it at once; callers then use the setters
 * to reveal and fill the title, message, content and buttons, and to register listeners. Most
 * setters check their view for null or skip empty text, so a bad argument leaves the layout as it
 * was. A tap on any of the five tappable views first dismisses the dialog, then calls at most one
 * listener, chosen by the view id; a null listener just means no callback. Setting bottom-center
 * text hides the two-button row, and setShowCancel brings it back.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseDialog;

public class CommonHintDialog extends BaseDialog {


    @BindView(R.id.title)
    TextView hint;
    @BindView(R.id.msg)
    TextView msgTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.bottom_center)
    TextView bottomCenter;
    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.close_icon_iv)
    ImageView closeIconIv;
    @BindView(R.id.two_btn_ll)
    LinearLayout twoBtnLl;
    @BindView(R.id.line)
    View line;

    /**
     * Receives cancel and sure taps; with no listener those taps still dismiss the dialog.
     */
    private OnHintClickListener hintClickListener;
    private OnCenterClickListener centerClickListener;
    /**
     * Shared by both close views; it is set through setOnCloseListener.
     */
    OnCloseListener closeListener;

    public void setOnHintClickListener(OnHintClickListener listener) {
        hintClickListener = listener;
    }

    public void setOnClickCenter(OnCenterClickListener listener) {
        centerClickListener = listener;
    }

    /**
     * The content view keeps its layout visibility until a non-empty string arrives; null or empty
     * text changes nothing.
     */
    public void setContent(String str) {
        if (TextUtils.isEmpty(str) || contentTv == null) {
            return;
        }
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(str);
    }

    /**
     * Hides both the button row and its divider; setShowCancel shows the row again but not the
     * divider.
     */
    public void hideTwoButtons() {
        twoBtnLl.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    /**
     * Shows the two-button row again even after hideTwoButtons or setBottomCenterText; only the
     * cancel label is toggled, and the sure label keeps its visibility.
     */
    public void setShowCancel(boolean show) {
        twoBtnLl.setVisibility(View.VISIBLE);
        cancelTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The size is in dp, so 16 gives 16 dp and, unlike sp, ignores the user's font-scale setting.
     */
    public void setContentTextSize(int textSize) {
        if (contentTv != null) {
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        }
    }

    /**
     * The message is required: with an empty msg nothing changes, even when a title is given.
     * Passing isBold false does not undo an earlier bold typeface.
     */
    public void setTitleAndMessage(String title, String msg, boolean isBold) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        hint.setVisibility(View.VISIBLE);
        msgTv.setVisibility(View.VISIBLE);
        hint.setText(title);
        msgTv.setText(msg);
        if (isBold) {
            msgTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Used instead of the two-button row: a non-empty label hides that row and shows this single
     * button.
     */
    public void setBottomCenterText(String text) {
        if (bottomCenter == null || TextUtils.isEmpty(text)) {
            return;
        }
        twoBtnLl.setVisibility(View.GONE);
        bottomCenter.setVisibility(View.VISIBLE);
        bottomCenter.setText(text);
    }

    /**
     * Null or empty text keeps the label from the layout.
     */
    public void setSureText(String text) {
        if (sureTv != null && !TextUtils.isEmpty(text)) {
            sureTv.setText(text);
        }
    }

    public void setCancelText(String text) {
        if (cancelTv != null && !TextUtils.isEmpty(text)) {
            cancelTv.setText(text);
        }
    }

    /**
     * cor is a color resource id resolved through the dialog's context, not a packed ARGB value;
     * an id that matches no resource makes the lookup throw.
     */
    public void setCancelTextColor(int cor) {
        if (cancelTv != null) {
            cancelTv.setTextColor(ContextCompat.getColor(context,cor));
        }
    }

    public void setSureTextColor(int cor) {
        if (sureTv != null) {
            sureTv.setTextColor(ContextCompat.getColor(context,cor));
        }
    }

    public void setBottomCenterTextColor(int cor) {
        if (bottomCenter != null) {
            bottomCenter.setTextColor(ContextCompat.getColor(context,cor));
        }
    }

    /**
     * Two separate close views exist, and each has its own visibility setter; both report to
     * closeListener.
     */
    public void setCloseImageVisible(boolean isVisible) {
        if (closeImg != null) {
            closeImg.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setCloseIconVisible(boolean isVisible) {
        if (closeIconIv != null) {
            closeIconIv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.sure_tv, R.id.bottom_center, R.id.cancel_tv, R.id.close_img, R.id.close_icon_iv})
    public void onViewClicked(View view) {
        // dismiss() is called before the listener runs, so no callback can keep the dialog open.
        dismiss();
        switch (view.getId()) {
            case R.id.cancel_tv:
                if (hintClickListener != null) {
                    hintClickListener.onCancelClick();
                }
                break;
            case R.id.sure_tv:
                if (hintClickListener != null) {
                    hintClickListener.onSureClick();
                }
                break;
            case R.id.bottom_center:
                if (centerClickListener != null) {
                    centerClickListener.onCenterClick();
                }
                break;
            // Both close views share one callback.
            case R.id.close_icon_iv:
            case R.id.close_img:
                if (closeListener != null) {
                    closeListener.onCloseClick();
                }
                break;
            default:
                break;
        }
    }

    public CommonHintDialog(@NonNull Context context) {
        super(context);
        // Calling show() here means the dialog is already on screen when callers apply the
        // setters.
        show();
    }

    @Override
    protected void initView() {
        // Taps outside the window no longer cancel it; the back key is not changed here.
        setCanceledOnTouchOutside(false);
    }

    public void setOnCloseListener(OnCloseListener listener){
        this.closeListener=listener;
    }


    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above, because binding throws on a missing view.
        return R.layout.dialog_login_out;
    }

    public interface OnHintClickListener {
        void onCancelClick();

        void onSureClick();
    }

    public interface OnCenterClickListener {
        void onCenterClick();
    }

    public interface OnCloseListener {
        void onCloseClick();
    }
}
