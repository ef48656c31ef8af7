/*
 * Bottom-anchored, animated year-and-month picker. DateWheelHelper sets up the wheels within the
 * constructor's range, and each change it reports replaces selectedDate, which starts as
 * DateUtils's current month. Confirm passes selectedDate to the listener; every bound tap, cancel
 * or confirm, then dismisses.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseDialog;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.DateWheelHelper;

@SuppressLint("WrongConstant")
public class DateSelectDialog extends BaseDialog {


    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confir)
    TextView confir;
    @BindView(R.id.title)
    TextView titleTv;

    private String rangeStart;
    private String rangeEnd;

    @BindView(R.id.year_wheelview)
    WheelView yearWheelview;
    @BindView(R.id.month_wheelview)
    WheelView monthWheelview;

    /**
     * Holds the helper's latest string. Until the wheels move, it is DateUtils's current-month
     * value and is not read from the wheels.
     */
    private String selectedDate;

    public DateSelectDialog(@NonNull Context context, String rangeStart, String rangeEnd) {
        super(context);
        this.rangeStart=rangeStart;
        this.rangeEnd=rangeEnd;
        // The range is stored before show(), so it is set before the dialog displays.
        show();
    }

    @Override
    protected void initView() {
        selectedDate = DateUtils.getCurrentMonth();
        DateWheelHelper wheelHelper = new DateWheelHelper();
        wheelHelper.initYearMonth(rangeStart, rangeEnd, yearWheelview, monthWheelview);
        wheelHelper.setOnDateChangedListener(new DateWheelHelper.OnDateChangedListener() {
            @Override
            public void onDateChanged(String s) {
                selectedDate = s;
            }
        });
    }

    @OnClick({R.id.cancel, R.id.confir})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // Falls through to the shared dismiss below.
                break;

            case R.id.confir:
                if (selectListener != null) {
                    selectListener.onDateSelected(selectedDate);
                }
                break;
            default:
                break;
        }
        // Runs for every bound click, so confirm closes the dialog even with no listener.
        dismiss();
    }


    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)||titleTv==null) {
            return;
        }
        titleTv.setText(title);
    }



    public interface OnDateSelectListener {
        /**
         * Receives selectedDate as produced by DateWheelHelper or DateUtils.
         */
        void onDateSelected(String rangeStr);
    }

    private OnDateSelectListener selectListener;

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        selectListener = listener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_date_select;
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
