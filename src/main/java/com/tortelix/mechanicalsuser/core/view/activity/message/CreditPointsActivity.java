/*
 * Shows the user's total credit points above an embedded points list, and routes taps to the
 * record screen, the rules page or back. initData places a CreditPointsFragment flagged with
 * isFromCredit set to true into fragment_content and hides the title bar. onResume asks the view
 * model for the total each time the screen comes to the foreground, and the observer set in
 * dataObserver writes each result into the credit_points text. Taps that ClickUtil reports as too
 * fast are ignored.
 */
package com.tortelix.mechanicalsuser.core.view.activity.message;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.TotalCreditPoint;
import com.tortelix.mechanicalsuser.core.view.fragment.message.CreditPointsFragment;
import com.tortelix.mechanicalsuser.core.vm.CreditPointsViewModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;

public class CreditPointsActivity extends AbsLifecycleActivity<CreditPointsViewModel> {


    @BindView(R.id.credit_points)
    TextView creditPoints;
    @BindView(R.id.more_tv)
    TextView moreTv;

    private FragmentTransaction transaction;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        // A transaction can be committed only once, so this one is used for the single replace
        // below.
        transaction = getSupportFragmentManager().beginTransaction();
        CreditPointsFragment creditPointsFragment = new CreditPointsFragment();
        Bundle bundle = new Bundle();
        // True marks this embedding; the record screen passes false to the same fragment.
        bundle.putBoolean("isFromCredit", true);
        creditPointsFragment.setArguments(bundle);
        transaction.replace(R.id.fragment_content, creditPointsFragment).commit();
        setTitleBarVisible(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the total, for example after coming back from the
        // record screen.
        loadCreditPoints();
    }

    @OnClick({R.id.more_tv, R.id.credit_rule, R.id.back})
    public void onViewClicked(View view) {
        // The fast-click check runs before the switch, so a rejected tap opens nothing and does
        // not finish the screen.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.more_tv:
                ActivityNavigator.launch(this, CreditPointsRecordActivity.class);
                break;
            case R.id.credit_rule:
                ActivityNavigator.openCreditRules(context);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    public void showCreditPoints(int points) {
        // Appending an empty string turns the number into text; passing the int directly would
        // pick the setText overload that treats it as a string resource id.
        creditPoints.setText(points + "");
    }

    private void loadCreditPoints() {
        // The session's user id is cast to int for the view model call.
        int userId = (int) UserSession.getInstance.getUserId(context);
        viewModel.loadTotalCreditPoint(AppState.getToken(), userId, false);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // A raw Observer receives an Object, so each value is cast to TotalCreditPoint before its
        // data is shown.
        viewModel.getTotalCreditPointData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                showTotal((TotalCreditPoint) value);
            }

            public void showTotal(@Nullable TotalCreditPoint totalCreditPoint) {
                showCreditPoints(totalCreditPoint.getData());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_points;
    }

    @Override
    protected boolean isTitleTransparent() {
        return false;
    }
}
