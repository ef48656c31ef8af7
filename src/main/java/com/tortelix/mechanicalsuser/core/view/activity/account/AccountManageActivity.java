/*
 * Shows the user's wallet balance with a hide/show toggle and three rows that open recharge,
 * transaction details and bank card pages. Wallet data is requested on every onResume and pull
 * refresh through the view model, and the observer set up in dataObserver stores it in walletData
 * and fills the amount views. The hideAmount flag is read from preference key "isOpen" in
 * initItems and written back on each toggle. Both the observer and toggleAccountOpen use that flag
 * to choose between masked and real amounts.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.WalletInfor;
import com.tortelix.mechanicalsuser.core.vm.AccountViewModel;
import com.tortelix.mechanicalsuser.util.SpUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

/**
 * 功能描述：个人账号页面
 */
public class AccountManageActivity extends AbsLifecycleActivity<AccountViewModel> {

    @BindView(R.id.home_ll)
    LinearLayout home_ll;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.freeze_money_desc_tv)
    TextView freezeMoneyDescTv;
    @BindView(R.id.freeze_money_tv)
    TextView freezeMoneyTv;
    @BindView(R.id.free_money_desc_tv)
    TextView freeMoneyDescTv;
    @BindView(R.id.free_money_tv)
    TextView freeMoneyTv;
    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.account_open_iv)
    ImageView accountOpenIv;

    /**
     * Holds the latest wallet payload from the observer. initItems sets an empty bean first so the
     * toggle has an object before the first response arrives.
     */
    private WalletInfor.DataBean walletData = null;
    /**
     * True masks the amounts with asterisks; the value is persisted under "isOpen".
     */
    boolean hideAmount = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initStatusBar();
        // With an opaque title area, the content is pushed below the status bar by the status
        // bar's height.
        if (!isTitleTransparent()) {
            home_ll.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        setTitleBarVisible(false);
        initItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadWallet();
    }

    private void initItems() {
        int[] cellIds = new int[]{R.id.rl1, R.id.rl3, R.id.rl4};
        int[] iconRes = new int[]{R.mipmap.ac_chong, R.mipmap.ac_mingxi, R.mipmap.ac_bank};
        String[] titles = {"充值", "交易明细", "银行卡管理"};
        // Row taps arrive as an index in the order of cellIds and titles: 0 recharge, 1
        // transaction details, 2 bank cards. Fast repeat taps are ignored.
        ViewHelper.setupItemRows(activity, cellIds, iconRes, titles, position -> {
            if (ClickUtil.isFastClick()) return;
            switch (position) {
                case 0:
                    startActivity2(VoucherActivity.class);
                    break;
                case 1:
                    startActivity2(TransactionDetailActivity.class);
                    break;
                case 2:
                    startActivity2(MyBankCardActivity.class);
                    break;
            }
        });
        walletData = new WalletInfor.DataBean();
        // The saved flag is loaded here, so masking is decided before any wallet data arrives.
        hideAmount = SpUtils.getBoolean(context, "isOpen");
    }

    @OnClick({R.id.title_left_iv, R.id.account_open_iv})
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) return;
        if (v.getId() == R.id.title_left_iv) {
            finish();
        } else if (v.getId() == R.id.account_open_iv) {
            toggleAccountOpen();
        }
    }

    @Override
    public void setTextView(TextView tv, String newText) {
        // Null views are skipped; other text is set through ViewHelper.setDecodedText.
        if (tv == null) return;
        ViewHelper.setDecodedText(tv, newText);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getWalletInfor().observe(this, new Observer<WalletInfor>() {
            @Override
            public void onChanged(@Nullable WalletInfor walletInfor) {
                // Both the wrapper and its data must be non-null; otherwise the views keep what
                // they showed before.
                if (walletInfor != null && walletInfor.getData() != null) {
                    walletData = walletInfor.getData();
                    if(walletData==null) return;

                    if (hideAmount) {
                        accountOpenIv.setImageResource(R.mipmap.account_close);
                        moneyTv.setText("******");
                        freezeMoneyTv.setText("******");
                        freeMoneyTv.setText("******");
                    } else {
                        accountOpenIv.setImageResource(R.mipmap.account_open);
                        moneyTv.setText("" + walletData.getWallet());
                    }
                }
            }
        });
    }

    @Override
    protected void onRefresh2() {
        super.onRefresh2();
        loadWallet();
    }

    /**
     * Uses the token held in AppState. It is called from both onResume and onRefresh2, so
     * returning to the page fetches the wallet again.
     */
    private void loadWallet() {
        viewModel.loadWalletInfor(AppState.getToken());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    /**
     * Public entry point to the same toggle as tapping the eye icon.
     */
    public void onViewClicked() {
        toggleAccountOpen();
    }

    private void toggleAccountOpen() {
        // Flips the flag, saves it, then redraws. Masking sets all three amounts to asterisks.
        // Unmasking shows the wallet total, or "0.00" in all three views when walletData is null.
        hideAmount = !hideAmount;
        if (hideAmount) {
            accountOpenIv.setImageResource(R.mipmap.account_close);
            SpUtils.putBoolean(context, "isOpen", hideAmount);
            moneyTv.setText("******");
            freezeMoneyTv.setText("******");
            freeMoneyTv.setText("******");
        } else {
            accountOpenIv.setImageResource(R.mipmap.account_open);
            SpUtils.putBoolean(context, "isOpen", hideAmount);
            if (walletData == null) {
                moneyTv.setText("0.00");
                freezeMoneyTv.setText("0.00");
                freeMoneyTv.setText("0.00");
            } else {
                moneyTv.setText("" + walletData.getWallet());
            }
        }
    }
}
