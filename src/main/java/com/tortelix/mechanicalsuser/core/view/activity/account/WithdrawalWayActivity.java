/*
 * Shows three withdrawal methods as rows. A tap on any row shows that method's name in a toast.
 * The union pay row also opens SelectBankCardActivity. Each tap that passes the fast-click check
 * closes this screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

public class WithdrawalWayActivity extends AbsLifecycleActivity {
    @BindView(R.id.zfb_iv)
    ImageView zfbIv;
    @BindView(R.id.zhifu_pay_select)
    ImageView zhifuPaySelect;
    @BindView(R.id.zfb_pay_rl)
    RelativeLayout zfbPayRl;
    @BindView(R.id.wei_pay_image)
    ImageView weiPayImage;
    @BindView(R.id.wei_pay_select)
    ImageView weiPaySelect;
    @BindView(R.id.wei_pay_linear)
    RelativeLayout weiPayLinear;
    @BindView(R.id.union_pay_iv)
    ImageView unionPayIv;
    @BindView(R.id.union_pay_select)
    ImageView unionPaySelect;
    @BindView(R.id.union_pay_rl)
    RelativeLayout unionPayRl;
    /**
     * Index 0 belongs to the zfb row, 1 to the wei row and 2 to the union pay row, matching the
     * cases in onClick.
     */
    String[] payWayNames = {"支付宝", "微信", "银联"};
    @Override
    protected boolean useStatusBar() {
        return true;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_way;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        stateView.showContent();
        setTitleText("选择提现方式");
    }

    @OnClick({R.id.union_pay_rl, R.id.wei_pay_linear, R.id.zfb_pay_rl})
    public void onClick(View view) {
        // This early return also skips the finish call below, so the screen stays open after a
        // click that is ignored.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.union_pay_rl:
                //银联
                ToastUtils.showShortToast(payWayNames[2]);
                ActivityNavigator.launch(activity,SelectBankCardActivity.class);
                break;
            case R.id.wei_pay_linear:
                //微信
                ToastUtils.showShortToast(payWayNames[1]);
                break;
            case R.id.zfb_pay_rl:
                //支付宝
                ToastUtils.showShortToast(payWayNames[0]);
                break;
        }
        // Runs after every case and after any id not listed, so SelectBankCardActivity is started
        // before this screen closes.
        finish();
    }
}
