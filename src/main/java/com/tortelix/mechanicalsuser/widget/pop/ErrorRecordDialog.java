/*
 * Shows a modal dialog at two thirds of the screen width, built from the dialog_error_record
 * layout with a title, a description and a bottom action text. The constructor shows it at once
 * and turns off cancelling by an outside touch. The close icon and the bottom text both dismiss
 * it, and only the bottom text first reports 1 to the listener. setDialogTexts replaces all three
 * texts; showSetSuccess fills them with fixed Chinese strings.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.dialog.BaseDialog;

public class ErrorRecordDialog extends BaseDialog {
    @BindView(R.id.dialog_ll)
    LinearLayout dialog_ll;

    @BindView(R.id.close_icon_iv)
    ImageView closeIconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.bottom_tv)
    TextView bottomTv;


    public ErrorRecordDialog(Context context, BaseDialog.ItemSelectListener selectListener) {
        super(context, R.layout.dialog_error_record, selectListener);
        // The dialog is shown from inside the constructor, before outside-touch cancelling is
        // turned off.
        showDialog();
        setCanceledOnTouchOutside(false);
    }

    @OnClick(value = {R.id.bottom_tv, R.id.close_icon_iv})
    public void onClick(View v) {
        // The close icon dismisses without notifying anyone; only the bottom text reports
        // selection 1.
        if (v.getId() == R.id.bottom_tv) {
            listener.onItemSelected(1);
        }
        dismiss();
    }


    @Override
    public void showDialog() {
        show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The product is taken before the integer division, e.g. a 1080 px screen gives 1080 * 2 /
        // 3 = 720 px.
        lp.width = getScreenWidth(context) * 2 / 3;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(getDrawable2(R.color.transparent));
    }


    public void setDialogTexts(String title, String desc, String bottom) {
        ViewHelper.setDecodedText(titleTv, title);
        ViewHelper.setDecodedText(descTv, desc);
        ViewHelper.setDecodedText(bottomTv, bottom);
    }

    public void showSetSuccess() {
        setDialogTexts("恭喜", "您已成功设置支付密码", "完成");

    }

}
