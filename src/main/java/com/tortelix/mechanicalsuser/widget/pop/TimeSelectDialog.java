/*
 * Bottom-anchored dialog that lets the user pick a start time and an end time on four non-cyclic
 * wheels. Hours run 00 to 23 and minutes are limited to 00 or 30. initView fills the wheels, seeds
 * the selected strings with the shown defaults and keeps them updated as the wheels scroll.
 * Confirming hands both times to the registered listener as four-digit strings and closes the
 * dialog. The constructor shows the dialog at once, and the listener is read only when confirm is
 * tapped, so setting it after construction still works.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.StringWheelAdapter;
import com.tortelix.mechanicalsuser.base.BaseDialog;

import java.util.ArrayList;

public class TimeSelectDialog extends BaseDialog {

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confir)
    TextView confir;
    @BindView(R.id.time_picker_hour_left)
    WheelView timePickerHourLeft;
    @BindView(R.id.time_picker_minute_left)
    WheelView timePickerMinuteLeft;
    @BindView(R.id.time_picker_hour_right)
    WheelView timePickerHourRight;
    @BindView(R.id.time_picker_minute_right)
    WheelView timePickerMinuteRight;

    //小时的数据源
    private ArrayList<String> hourItems;
    //分钟的数据源
    private ArrayList<String> minuteItems;

    /**
     * The left and right wheels get separate adapters over the same two item lists.
     */
    private StringWheelAdapter hourLeftAdapter;
    private StringWheelAdapter hourRightAdapter;
    private StringWheelAdapter minuteLeftAdapter;
    private StringWheelAdapter minuteRightAdapter;
    //记录小时和分钟的选择
    private String selectedHourLeft = "";
    private String selectedMinuteLeft = "";
    private String selectedHourRight = "";
    private String selectedMinuteRight = "";

    /**
     * Optional; when it is null, confirming just closes the dialog.
     */
    private OnTimeSelectListener listener;

    public TimeSelectDialog(@NonNull Context ctx) {
        super(ctx);
        show();
    }

    @Override
    protected void initView() {
        // Only the cancel or confirm buttons close it; a tap outside does not.
        setCanceledOnTouchOutside(false);

        hourItems = new ArrayList<>();
        minuteItems = new ArrayList<>();

        // Zero-pads single digits so every hour is two characters: 7 becomes "07" and 15 stays
        // "15".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourItems.add("0" + i);
            } else {
                hourItems.add(i + "");
            }
        }
        // Only half-hour steps are offered.
        minuteItems.add("00");
        minuteItems.add("30");

        hourLeftAdapter = new StringWheelAdapter(hourItems);
        hourRightAdapter = new StringWheelAdapter(hourItems);
        minuteLeftAdapter = new StringWheelAdapter(minuteItems);
        minuteRightAdapter = new StringWheelAdapter(minuteItems);

        timePickerHourLeft.setAdapter(hourLeftAdapter);
        timePickerHourLeft.setCyclic(false);
        timePickerHourRight.setAdapter(hourRightAdapter);
        timePickerHourRight.setCyclic(false);
        timePickerMinuteLeft.setAdapter(minuteLeftAdapter);
        timePickerMinuteLeft.setCyclic(false);
        timePickerMinuteRight.setAdapter(minuteRightAdapter);
        timePickerMinuteRight.setCyclic(false);

        timePickerHourLeft.setCurrentItem(0);
        // The end wheel starts at index 8, shown as "08", while the start wheel starts at "00".
        timePickerHourRight.setCurrentItem(8);
        timePickerMinuteLeft.setCurrentItem(0);
        timePickerMinuteRight.setCurrentItem(0);
        // 未滚动的滚轮按显示的默认值确认
        selectedHourLeft = hourItems.get(0);
        selectedHourRight = hourItems.get(8);
        selectedMinuteLeft = minuteItems.get(0);
        selectedMinuteRight = minuteItems.get(0);

        // Each listener maps the wheel index back into the shared lists; it returns without
        // recording anything when the wheel field it checks is null.
        timePickerHourLeft.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (timePickerHourRight == null) {
                    return;
                }
                selectedHourLeft = hourItems.get(index);
            }
        });
        timePickerMinuteLeft.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (timePickerMinuteRight == null) {
                    return;
                }
                selectedMinuteLeft = minuteItems.get(index);
            }
        });

        timePickerHourRight.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (timePickerHourLeft == null) {
                    return;
                }
                selectedHourRight = hourItems.get(index);
            }
        });
        timePickerMinuteRight.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (timePickerMinuteLeft == null) {
                    return;
                }
                selectedMinuteRight = minuteItems.get(index);
            }
        });
    }

    /**
     * One handler serves both buttons, and the view id decides whether the selection is reported.
     */
    @OnClick({R.id.cancel, R.id.confir})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.cancel:
                dismiss();
                break;
            case R.id.confir:
                if (listener != null) {
                    // Hour and minute are joined without a separator, so the defaults give "0000"
                    // and "0800", and 09 with 30 on the right gives "0930".
                    listener.onTimeSelected(selectedHourLeft + "" + selectedMinuteLeft,selectedHourRight + "" +selectedMinuteRight);
                }
                dismiss();
                break;

        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Each argument carries hour and minute together: the start time first, the end time second.
     */
    public interface OnTimeSelectListener {
        void onTimeSelected(String hourLeft, String hourRight);
    }


    /**
     * These overrides report the layout, bottom gravity and use of a window animation.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_time_select;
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
