/*
 * Bottom dialog that lets the user pick one week from a list of WeekDate values on a non-cyclic
 * wheel. Wheel labels are built in list order, so a wheel index is also an index into weekDates.
 * Each selection updates the start and end text, with every '-' turned into '/'. Confirm passes
 * the selected week to the listener if one is set, cancel does not, and both close the dialog. The
 * constructor calls show() itself.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.StringWheelAdapter;
import com.tortelix.mechanicalsuser.base.BaseDialog;
import com.tortelix.mechanicalsuser.core.data.bean.WeekDate;

import java.util.ArrayList;
import java.util.List;

public class WeekSelectDialog extends BaseDialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confir)
    TextView confir;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.week_wheelview)
    WheelView weekWheelview;
    private Unbinder unbinder;
    private ArrayList<WeekDate> weekDates;
    private ArrayList<String> weekNames = new ArrayList<>();
    private StringWheelAdapter adapter;
    private OnWeekSelectListener listener;
    WeekDate selectedWeek;

    private OnItemSelectedListener wheelListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // The index comes from the wheel, whose labels match weekDates one to one.
            selectedWeek = weekDates.get(index);
            startDate.setText(selectedWeek.getStartDate().replace("-", "/"));
            endDate.setText(selectedWeek.getEndDate().replace("-", "/"));
        }
    };

    public WeekSelectDialog(Context context, List<WeekDate> weekDates) {
        super(context);
        // The caller must pass an ArrayList, or this cast throws ClassCastException.
        this.weekDates = (ArrayList<WeekDate>) weekDates;
        show();
    }

    @Override
    protected void initView() {
        if (weekDates != null && !weekDates.isEmpty()) {
            for (int i = 0; i < weekDates.size(); i++) {
                // Labels are 1-based: three weeks give 第1周, 第2周 and 第3周.
                weekNames.add("第" + (i + 1) + "周");
            }
        }
        // Touches outside the dialog don't cancel it.
        setCanceledOnTouchOutside(false);
        adapter = new StringWheelAdapter(weekNames);
        weekWheelview.setAdapter(adapter);
        weekWheelview.setCyclic(false);
        weekWheelview.setOnItemSelectedListener(wheelListener);
        // The first week is shown and stored directly, so confirming without scrolling the wheel
        // returns the first entry.
        weekWheelview.setCurrentItem(0);
        startDate.setText(weekDates.get(0).getStartDate().replace("-", "/"));
        endDate.setText(weekDates.get(0).getEndDate().replace("-", "/"));
        selectedWeek = weekDates.get(0);
    }

    public void setWeekSelectListener(OnWeekSelectListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.cancel, R.id.confir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                break;
            case R.id.confir:
                // Without a listener, confirm only closes the dialog.
                if (listener != null) {
                    listener.onSelect(selectedWeek);
                }
                break;
        }
        dismiss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_week_select;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean hasWindowAnimation() {
        return true;
    }

    public interface OnWeekSelectListener {
        void onSelect(WeekDate selectedWeek);
    }
}
