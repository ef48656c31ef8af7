/*
 * Shows the dialog_error_record layout as a popup window rather than a dialog, at two thirds width
 * with a transparent background. The close icon and the bottom text both dismiss it, and only the
 * bottom text first reports 1 through listener.onSelect. Every dismissal also calls onDismissed.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;

public class ErrorRecordPop extends BasePopWindow {


    @BindView(R.id.close_icon_iv)
    ImageView closeIconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.bottom_tv)
    TextView bottomTv;

    public ErrorRecordPop(Activity activity) {
        super(activity, true, null);
        initView();
        // The listener is set after initView, so each later dismissal, by any path, reaches
        // onDismissed.
        setOnDismissListener(() -> onDismissed());

    }


    @OnClick(value = {R.id.bottom_tv, R.id.close_icon_iv})
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_tv) {
            // Only the bottom text reports a selection; the close icon just dismisses.
            listener.onSelect(1);
        }
        dismiss();
    }


    @Override
    public void initView() {
        setTwoThirdsWidth();
        setBackgroundDrawable(getDrawable(R.color.transparent));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_error_record;
    }


}
