/*
 * Shows a full-width popup holding a CalendarView and reports the chosen day to an
 * OnDatePickedListener when the sure button is pressed. The constructor inflates and binds the
 * layout with ButterKnife, sets up the popup window, wires the calendar callbacks and shows the
 * popup, so it is visible as soon as it is constructed. Selection callbacks keep the header texts
 * and selectedCalendar current. Cancel and sure dismiss the popup, which undims the background and
 * unbinds the views. Two lazily built dialogs expose further calendar actions by list index.
 */
package com.tortelix.mechanicalsuser.widget.calandar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.calandar.custom.CustomMonthView;
import com.tortelix.mechanicalsuser.widget.calandar.custom.CustomWeekView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopCalendar extends BasePopupWindow {

    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_year)
    TextView mTextYear;
    @BindView(R.id.tv_lunar)
    TextView mTextLunar;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @BindView(R.id.rl_tool)
    RelativeLayout mRelativeTool;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.data_tv)
    TextView dataTv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Kept only to inflate the layout in initView.
     */
    private LayoutInflater inflater;
    private View contentView;
    private int currentYear;
    private int currentMonth;
    private int selectedYear;
    /**
     * Year and month text of the selected day, shown in dataTv.
     */
    private String selectedDateText;
    /**
     * Last day delivered to onCalendarSelect; the sure button passes it to the listener.
     */
    private Calendar selectedCalendar;
    /**
     * Released on dismiss, after which the bound view fields are cleared.
     */
    private Unbinder unbinder;
    private OnDatePickedListener listener;

    public Activity activity;

    /**
     * All bound clicks land here. The dialogs are built once on first use and then reused; their
     * item listeners already exist because initView runs initListeners before the popup is shown.
     * fl_current is bound but reaches the default branch, so it does nothing.
     */
    @OnClick({R.id.cancel_tv, R.id.iv_func, R.id.iv_more, R.id.sure_tv, R.id.fl_current, R.id.left_iv, R.id.right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_func:
                if (funcDialog == null) {
                    funcDialog = new AlertDialog.Builder(activity)
                            .setTitle(R.string.app_title)
                            .setItems(R.array.func_dialog_items, funcDialogListener)
                            .create();
                }
                funcDialog.show();
                break;
            case R.id.iv_more:
                if (moreDialog == null) {
                    moreDialog = new AlertDialog.Builder(activity)
                            .setTitle(R.string.calendar_title)
                            .setItems(R.array.list_dialog_items, moreDialogListener)
                            .create();
                }
                moreDialog.show();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                // Reports the day from the last selection callback, then closes the popup.
                listener.onDatePicked(selectedCalendar);
                dismiss();
                break;
            case R.id.left_iv:
                // The arrow buttons page the calendar one step back or forward.
                mCalendarView.scrollToPre();
                break;
            case R.id.right_iv:
                mCalendarView.scrollToNext();
                break;
            default:
                break;
        }
    }

    AlertDialog funcDialog, moreDialog;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.fl_current)
    FrameLayout flCurrent;
    @BindView(R.id.ib_calendar)
    ImageView ibCalendar;
    @BindView(R.id.iv_func)
    ImageView ivFunc;


    /**
     * Records today's year and month from the calendar, clears scheme marks with an empty map,
     * then creates the dialog listeners.
     */
    protected void initDate() {
        currentYear = mCalendarView.getCurYear();
        currentMonth = mCalendarView.getCurMonth();
        Map<String, Calendar> map = new HashMap<>();
        mCalendarView.setSchemeDate(map);
        initListeners();
    }

    private DialogInterface.OnClickListener funcDialogListener;
    private DialogInterface.OnClickListener moreDialogListener;

    private void initListeners() {

        // Items are handled by list index; indexes 0 and 1 have no case, and any index without a
        // case is ignored.
        funcDialogListener = (dialogInterface, index) -> {
            switch (index) {
                case 2:
                    mCalendarView.scrollToPre(true);
                    break;
                case 3:
                    mCalendarView.scrollToNext(true);
                    break;
                case 4:
                    mCalendarView.scrollToCurrent(true);
                    break;
                case 5:
                    // Limits selection to days 6 through 23 of the calendar's current month.
                    mCalendarView.setRange(mCalendarView.getCurYear(),
                            mCalendarView.getCurMonth(), 6,
                            mCalendarView.getCurYear(),
                            mCalendarView.getCurMonth(), 23);
                    break;
                case 6:

                    // Logs the selected day and the current week, then shows the selectable range
                    // in a dialog.
                    Log.e("scheme", "  " + mCalendarView.getSelectedCalendar().getScheme() + "  --  " + mCalendarView.getSelectedCalendar().isCurrentDay());
                    List<Calendar> calendars = mCalendarView.getCurrentWeekCalendars();
                    for (Calendar calendar : calendars) {
                        Log.e("onWeekChange", calendar.toString() + "  --  " + calendar.getScheme());
                    }

                    new AlertDialog.Builder(activity)
                            .setMessage(
                                    String.format("Calendar Range: \n%s —— %s",
                                            mCalendarView.getMinRangeCalendar(),
                                            mCalendarView.getMaxRangeCalendar()))
                            .show();
                    break;
            }
        };
        // Indexes 0 to 2 choose the first weekday, 3 toggles between expanded and shrunk, 4 swaps
        // in the custom week and month views, and 5 to 7 switch the month display mode.
        moreDialogListener = (dialog, index) -> {
            switch (index) {
                case 0:
                    mCalendarView.setWeekStarWithSun();
                    break;
                case 1:
                    mCalendarView.setWeekStarWithMon();
                    break;
                case 2:
                    mCalendarView.setWeekStarWithSat();
                    break;
                case 3:
                    if (mCalendarView.isExpand()) {
                        mCalendarView.shrink();
                    } else {
                        mCalendarView.expand();
                    }
                    break;
                case 4:
                    mCalendarView.setWeekView(CustomWeekView.class);
                    mCalendarView.setMonthView(CustomMonthView.class);
                    break;
                case 5:
                    mCalendarView.setAllMode();
                    break;
                case 6:
                    mCalendarView.setOnlyCurrentMode();
                    break;
                case 7:
                    mCalendarView.setFixMode();
                    break;
            }
        };
    }

    /**
     * Binding must come before initDate and bindCalendarCallbacks, because both use the bound
     * CalendarView and text fields.
     */
    private void initView() {
        dimBackground(true);
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.pop_calendar, null);
        unbinder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//弹框的宽度设置为全屏
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//弹框的高度设置为wrap_content
        setFocusable(true);//设置获取焦点
        setAnimationStyle(R.style.AppTheme);//设置动画
        // The color is a semi-transparent black.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));  //设置背景颜色
        // Undoes the dimming started above and releases the bindings; after this the bound fields
        // are null, so they cannot be used once the popup is dismissed.
        setOnDismissListener(() -> {
            dimBackground(false);
            unbinder.unbind();
        });
        initDate();
        bindCalendarCallbacks();
    }

    /**
     * Registers all CalendarView callbacks, then fills the header with today's values.
     */
    private void bindCalendarCallbacks() {
        mCalendarView.setOnYearChangeListener(year -> {
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                // A day outside the set range only puts the current year into the month-day text.
                mTextMonthDay.setText(String.valueOf(currentYear));
            }

            // Updates the header and dataTv with the month, day, year and lunar text; the toast
            // appears only when isClick is true, meaning a user tap rather than a programmatic
            // selection.
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                selectedCalendar = calendar;
                mTextLunar.setVisibility(View.VISIBLE);
                mTextYear.setVisibility(View.VISIBLE);
                mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
                mTextYear.setText(String.valueOf(calendar.getYear()));
                mTextLunar.setText(calendar.getLunar());
                selectedYear = calendar.getYear();
                selectedDateText = selectedYear + "年" + calendar.getMonth() + "月";
                dataTv.setText(selectedDateText);
                if (isClick) {
                    Toast.makeText(activity, getCalendarText(calendar), Toast.LENGTH_SHORT).show();
                }
                Log.e("onDateSelected", "  -- " + calendar.getYear() +
                        "  --  " + calendar.getMonth() +
                        "  -- " + calendar.getDay() +
                        "  --  " + isClick + "  --   " + calendar.getScheme());
                Log.e("onDateSelected", "  " + mCalendarView.getSelectedCalendar().getScheme() + "  --  " + mCalendarView.getSelectedCalendar().isCurrentDay());
            }
        });
        // Ignores the year and month arguments and refreshes the header from the selected day;
        // dataTv and selectedDateText are not updated here.
        mCalendarView.setOnMonthChangeListener((year, month) -> {
            Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
            {
                mTextLunar.setVisibility(View.VISIBLE);
                mTextYear.setVisibility(View.VISIBLE);
                mTextMonthDay.setText(selectedCalendar.getMonth() + "月" + selectedCalendar.getDay() + "日");
                mTextYear.setText(String.valueOf(selectedCalendar.getYear()));
                mTextLunar.setText(selectedCalendar.getLunar());
                selectedYear = selectedCalendar.getYear();
            }
        });
        // The trailing true asks the library not to select a day on long press, which matches the
        // toast text.
        mCalendarView.setOnCalendarLongClickListener(new CalendarView.OnCalendarLongClickListener() {
            @Override
            public void onCalendarLongClickOutOfRange(Calendar calendar) {
                Toast.makeText(activity, String.format("%s : LongClickOutOfRange", calendar), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCalendarLongClick(Calendar calendar) {
                Toast.makeText(activity, "长按不选择日期\n" + getCalendarText(calendar), Toast.LENGTH_SHORT).show();
            }
        }, true);
        // Week changes are only logged.
        mCalendarView.setOnWeekChangeListener(calendars -> {
            for (Calendar calendar : calendars) {
                Log.e("onWeekChange", calendar.toString());
            }
        });
        // Returning true intercepts a day: days 1, 3, 6, 11, 12, 15, 20 and 26 of every month
        // cannot be selected, and taps on them go to onCalendarInterceptClick instead. For
        // example, day 15 is intercepted and day 16 is not.
        mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                Log.e("onCalendarIntercept", calendar.toString());
                int day = calendar.getDay();
                return day == 1 ||
                        day == 3 ||
                        day == 6 ||
                        day == 11 ||
                        day == 12 ||
                        day == 15 ||
                        day == 20 ||
                        day == 26;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
                Toast.makeText(activity, String.format("%s : LongClickOutOfRange", calendar), Toast.LENGTH_SHORT).show();
            }
        });
        mCalendarView.setOnViewChangeListener(isChanged -> {
        });

        // The initial header shows today, with the lunar field set to a fixed label until a day is
        // selected.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        selectedYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
    }

    public interface OnDatePickedListener {
        void onDatePicked(Calendar date);
    }


    /**
     * Builds and binds the whole view, shows it at once, then sets Sunday as the first weekday;
     * activity must be assigned before initView because the layout is inflated through it.
     */
    public PopCalendar(Activity activity, OnDatePickedListener listener) {
        super(activity);
        this.listener = listener;
        this.activity = activity;
        initView();
        showPopup(contentView);
        mCalendarView.setWeekStarWithSun();
    }

}
