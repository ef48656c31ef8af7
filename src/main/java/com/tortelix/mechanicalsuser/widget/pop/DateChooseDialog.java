/*
 * Picks a start and an end date with three wheels driven by DateWheelHelper, bounded by the two
 * strings passed to the constructor. Tapping the start or end label chooses which label the wheels
 * write into; startSelected tracks that choice and the label colours show it. Confirm reads both
 * labels and rejects a placeholder or a start later than the end with a toast. Otherwise it hands
 * both strings to the listener and dismisses.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseDialog;
import com.tortelix.mechanicalsuser.util.DateWheelHelper;
import com.tortelix.mechanicalsuser.util.ViewHelper;

public class DateChooseDialog extends BaseDialog {

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confir)
    TextView confir;
    @BindView(R.id.work_date_ll)
    LinearLayout workDateLl;
    @BindView(R.id.start_date)
    TextView start_date;
    @BindView(R.id.end_date)
    TextView end_date;
    @BindView(R.id.work_date_line)
    View workDateLine;
    private OnDateChosenListener chooseListener;

    public void setOnDateChosenListener(OnDateChosenListener listener) {
        this.chooseListener = listener;
    }


    /**
     * Bounds passed on to DateWheelHelper; their format is whatever that helper accepts.
     */
    private String startValue;
    private String endValue;
    @BindView(R.id.year_wheelview)
    WheelView yearWheelview;
    @BindView(R.id.month_wheelview)
    WheelView monthWheelview;
    @BindView(R.id.day_wheelview)
    WheelView dayWheelview;


    public DateChooseDialog(@NonNull Context context, String startValue, String endValue) {
        super(context);
        this.startValue = startValue;
        this.endValue = endValue;
        // The bounds are assigned before show(), so they are in place before the dialog displays.
        show();
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
        // The start/end row and its divider are made visible in code rather than left to the
        // layout's defaults.
        workDateLl.setVisibility(View.VISIBLE);
        workDateLine.setVisibility(View.VISIBLE);
        DateWheelHelper wheelHelper = new DateWheelHelper();
        // The helper sets the wheels' ranges and links them; this dialog only receives the
        // resulting date string.
        wheelHelper.initYearMonthDay(startValue, endValue, yearWheelview, monthWheelview, dayWheelview);


        wheelHelper.setOnDateChangedListener(new DateWheelHelper.OnDateChangedListener() {
            @Override
            public void onDateChanged(String date) {
                // Skips callbacks that arrive when the labels are not bound, such as after unbind.
                if (start_date == null || end_date == null) {
                    return;
                }
                // Writes into the label chosen by the last start or end tap; start is the default.
                if (startSelected) {
                    start_date.setText(date);
                }else {
                    end_date.setText(date);
                }
            }
        });
    }

    // true while the wheels fill the start date, false for the end date
    boolean startSelected = true;

    @OnClick({R.id.cancel, R.id.confir, R.id.start_date, R.id.end_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;

            case R.id.confir:
                // Without a listener, confirm does nothing and the dialog stays open.
                if (chooseListener != null) {
                    // The label text is the value: a label that was never touched still holds its
                    // placeholder string resource, which the checks below detect.
                    String start = start_date.getText().toString();
                    String end = end_date.getText().toString();
                    if (TextUtils.equals(start, getContext().getString(R.string.date_start_time))) {
                        ViewHelper.showToast("请选择开始时间");
                        return;
                    }
                    if (TextUtils.equals(end, getContext().getString(R.string.date_end_time))) {
                        ViewHelper.showToast("请选择结束时间");
                        return;
                    }
                    // compareTo orders by character codes, so this matches date order only when
                    // both strings use the same fixed-width layout; equal dates pass.
                    if (start.compareTo(end) > 0) {
                        ViewHelper.showToast("结束时间不得小于开始时间");
                        return;
                    }
                    chooseListener.onChosen(start, end);
                    this.dismiss();
                }
                break;
            case R.id.start_date:
                startSelected = true;
                // Highlights the active label and greys the other, so the user can see which one
                // the wheels will change.
                start_date.setTextColor(ContextCompat.getColor(context, R.color.color_108EE9_100));
                end_date.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                break;
            case R.id.end_date:
                startSelected = false;
                end_date.setTextColor(ContextCompat.getColor(context, R.color.color_108EE9_100));
                start_date.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                break;
            default:
                break;

        }
    }

    public interface OnDateChosenListener {
        void onChosen(String startDate, String endDate);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_date_choose;
    }
}
