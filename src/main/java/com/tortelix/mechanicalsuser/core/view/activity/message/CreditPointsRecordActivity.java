/*
 * Lists credit point records one month at a time. initData shows the current month in select_month
 * and embeds a CreditPointsFragment flagged with isFromCredit set to false. Tapping the filter row
 * makes a DateSelectDialog whose range runs from a fixed start month to the current month; the
 * chosen month is written to select_month and passed to the fragment through setKeyword. The
 * fragment is kept in a field so each later choice reaches the same instance that was committed.
 */
package com.tortelix.mechanicalsuser.core.view.activity.message;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.message.CreditPointsFragment;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.widget.pop.DateSelectDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

public class CreditPointsRecordActivity extends AbsLifecycleActivity {

    @BindView(R.id.filtrate_rl)
    RelativeLayout filtrateRl;
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.empty_show)
    LinearLayout emptyShow;
    @BindView(R.id.select_month)
    TextView select_month;

    private FragmentTransaction transaction;
    private CreditPointsFragment creditPointsFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        setTitleText(getString(R.string.credit_points_record));
        // The initial label is the same month the dialog uses as its upper bound, so label and
        // fragment start on the current month.
        TextViewUtil.setText(select_month, DateUtils.getCurrentMonth());
        transaction = getSupportFragmentManager().beginTransaction();
        creditPointsFragment = new CreditPointsFragment();
        Bundle bundle = new Bundle();
        // False selects the record-list use of the fragment, as opposed to the totals screen,
        // which passes true.
        bundle.putBoolean("isFromCredit", false);
        creditPointsFragment.setArguments(bundle);
        transaction.replace(R.id.fragment_content, creditPointsFragment).commit();
    }

    @OnClick(R.id.filtrate_rl)
    public void onViewClicked() {
        // Fast repeated taps on the filter row are dropped before any dialog is built.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Earliest month the dialog offers, in the same year-month form as
        // DateUtils.getCurrentMonth is paired with.
        String startDate = "2019-02";
        DateSelectDialog dialog = new DateSelectDialog(CreditPointsRecordActivity.this, startDate, DateUtils.getCurrentMonth());
        dialog.setOnDateSelectListener(new DateSelectDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date) {
                TextViewUtil.setText(select_month, date);
                // The same string shown in the label is given to the fragment, so the fragment
                // receives the month in the dialog's format.
                creditPointsFragment.setKeyword(date);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_points_record;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
