/*
 * Lets the user pick a date range and returns it to the caller through setResult. The three fixed
 * choices compute a start date and use today as the end, while the custom choice takes both dates
 * from DateChooseDialog, bounded by AppState.minDate and AppState.maxDate. Every path ends in
 * finishWith, which packs the result and closes the screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.widget.pop.DateChooseDialog;
import com.lorvinix.base.AbsLifecycleActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择日期：今日、本周、本月或自定义起止日期，结果以 searchType（"0"~"3"）、startDate、endDate 返回
 */
public class DateChooseActivity extends AbsLifecycleActivity<CommonModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_date_choose;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("选择日期");
        findViewById(R.id.date_today_tv).setOnClickListener(v -> choosePeriod(0));
        findViewById(R.id.date_week_tv).setOnClickListener(v -> choosePeriod(1));
        findViewById(R.id.date_month_tv).setOnClickListener(v -> choosePeriod(2));
        findViewById(R.id.date_custom_tv).setOnClickListener(v -> {
            // The custom range always reports searchType 3 and passes the dialog's start and end
            // strings on exactly as given.
            DateChooseDialog dialog = new DateChooseDialog(this, AppState.minDate, AppState.maxDate);
            dialog.setOnDateChosenListener((startDate, endDate) -> finishWith(3, startDate, endDate));
        });
    }

    /**
     * 0 今日，1 本周（周一起），2 本月，都到今天为止
     */
    private void choosePeriod(int searchType) {
        Calendar start = Calendar.getInstance();
        if (searchType == 1) {
            // Setting Monday as the first day before moving to Monday keeps the start inside the
            // current week, so a Wednesday gives the Monday two days earlier and a Sunday gives
            // the Monday six days earlier; in a locale whose weeks start on Sunday, a Sunday would
            // otherwise move forward to the next day.
            start.setFirstDayOfWeek(Calendar.MONDAY);
            start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if (searchType == 2) {
            start.set(Calendar.DAY_OF_MONTH, 1);
        }
        finishWith(searchType, format(start), format(Calendar.getInstance()));
    }

    private void finishWith(int searchType, String startDate, String endDate) {
        Intent data = new Intent();
        // searchType goes out as a string such as "2", so the caller must read it with
        // getStringExtra.
        data.putExtra("searchType", String.valueOf(searchType));
        data.putExtra("startDate", startDate);
        data.putExtra("endDate", endDate);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private static String format(Calendar calendar) {
        // Produces a four-digit year, two-digit month and two-digit day joined by hyphens, using a
        // new formatter on each call.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
