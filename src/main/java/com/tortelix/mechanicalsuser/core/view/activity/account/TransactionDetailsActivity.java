/*
 * Shows one trade record passed in the launching Intent. initData sets up the title bar, reads the
 * Serializable extra under the key "entity" and hands it to showTradeDetail, which fills the bound
 * views. The image, type label, counterparty text and surcharge row are chosen by tradeType and
 * tradeStatus, while the status text, payment-method label, creation time and order number are
 * filled the same way for every type. The view fields are assigned by
 * TransactionDetailsActivity_ViewBinding, so they can be used only after binding has run.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.ExchangeDetailInfor;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 交易详情
 */
public class TransactionDetailsActivity extends AbsLifecycleActivity<CommonModel> {


    /**
     * 头像
     */
    @BindView(R.id.transaction_details_iv)
    ImageView transactionDetailsIv;
    /**
     * 交易对象
     */
    @BindView(R.id.transaction_details_project_tv)
    TextView transactionDetailsProjectTv;
    /**
     * 交易金额
     */
    @BindView(R.id.transaction_details_num_tv)
    TextView transactionDetailsNumTv;
    /**
     * 交易状态
     */
    @BindView(R.id.transaction_details_cz_tv)
    TextView transactionDetailsCzTv;
    /**
     * 退款记录
     */
    @BindView(R.id.transaction_details_refund_records_tv)
    TextView transactionDetailsRefundRecordsTv;
    /**
     * 查看退款
     */
    @BindView(R.id.transaction_details_refund_tv)
    TextView transactionDetailsRefundTv;
    //退款记录
    @BindView(R.id.transaction_details_refund_records_ll)
    LinearLayout transactionDetailsRefundRecordsLl;
    @BindView(R.id.view)
    View view;

    /**
     * 付款方式
     */
    @BindView(R.id.transaction_details_pay_met_tv)
    TextView transactionDetailsPayMetTv;
    /**
     * 支付方式
     */
    @BindView(R.id.transaction_details_method_tv)
    TextView transactionDetailsMethodTv;

    @BindView(R.id.transaction_details_pay_type_tv)
    TextView transactionDetailsPayTypeTv;
    /**
     * 交易类型
     */
    @BindView(R.id.transaction_details_type_tv)
    TextView transactionDetailsTypeTv;
    @BindView(R.id.transaction_details_pay_time_tv)
    TextView transactionDetailsPayTimeTv;
    /**
     * 创建时间
     */
    @BindView(R.id.transaction_details_time_tv)
    TextView transactionDetailsTimeTv;
    @BindView(R.id.transaction_details_pay_dh_tv)
    TextView transactionDetailsPayDhTv;
    /**
     * 订单单号
     */
    @BindView(R.id.transaction_details_dhnum_tv)
    TextView transactionDetailsDhnumTv;

    /**
     *附加费名字
     */
    @BindView(R.id.transaction_cost_name_tv)
    TextView transactionCostNameTv;

    /**
     *附加费名字所占的条目
     */
    @BindView(R.id.transaction_cost_name_rl)
    RelativeLayout transactionCostNameRl;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        initTitleBar();
        setTitleText("交易详情");

        // The caller must put a TradeRecordListBean under the key "entity". The cast fails for any
        // other Serializable, and a missing extra yields null, so the key is required.
        ExchangeDetailInfor.DataBean.TradeRecordListBean tradeRecord = (ExchangeDetailInfor.DataBean.TradeRecordListBean) getIntent().getSerializableExtra("entity");
        showTradeDetail(tradeRecord);


    }

    /**
     * Status 0 shows the failure icon. Status 1 loads the payee's head image through ViewHelper,
     * or shows the project icon when the URL is null. Any other status leaves the image untouched
     * here. This first pass gives the final image only for trade types other than 0 and 2, because
     * those branches overwrite it below.
     */
    private void showTradeDetail(ExchangeDetailInfor.DataBean.TradeRecordListBean entity) {
        if (entity.getTradeStatus() == 0) {
            transactionDetailsIv.setImageResource(R.mipmap.operation_failed);
        } else if (entity.getTradeStatus() == 1) {
            if (entity.getPayeeHeadImg() == null) {
                transactionDetailsIv.setImageResource(R.mipmap.project);
            } else {
                ViewHelper.loadUrlImage(transactionDetailsIv, entity.getPayeeHeadImg());
            }
        }
        transactionDetailsPayMetTv.setText(context.getResources().getString(R.string.transaction_details_fkfs));

        // Type 0 is the tradeType VoucherActivity sends for a recharge. On success it shows the
        // extraction_successful icon and hides the surcharge row. Example: tradeType 0 with status
        // 1 ends on extraction_successful even when a payee head image was loaded above.
        if (entity.getTradeType() == 0) {
            if (entity.getTradeStatus() == 0) {
                transactionDetailsIv.setImageResource(R.mipmap.operation_failed);
            } else if (entity.getTradeStatus() == 1) {
                transactionDetailsIv.setImageResource(R.mipmap.extraction_successful);

            }
            transactionDetailsTypeTv.setText("充值");
            transactionDetailsProjectTv.setText("充值");
            transactionCostNameRl.setVisibility(View.GONE);
        } else if (entity.getTradeType() == 2) {
            if (entity.getTradeStatus() == 0) {
                transactionDetailsIv.setImageResource(R.mipmap.operation_failed);
            } else if (entity.getTradeStatus() == 1) {
                transactionDetailsIv.setImageResource(R.mipmap.person);

            }
            transactionDetailsTypeTv.setText("附加费");
            // Prefers the payee's user name and falls back to the project name only when the name
            // is null, so an empty name still wins.
            if (entity.getPayeeUserName() == null) {
                transactionDetailsProjectTv.setText(entity.getProjectName());
            } else {
                transactionDetailsProjectTv.setText(entity.getPayeeUserName());
            }

            transactionCostNameRl.setVisibility(View.VISIBLE);
            transactionCostNameTv.setText(entity.getRemark());
        } else {
            transactionDetailsTypeTv.setText("运输费");
            if (entity.getPayeeUserName() == null) {
                transactionDetailsProjectTv.setText(entity.getProjectName());
            } else {
                transactionDetailsProjectTv.setText(entity.getPayeeUserName());
            }
            transactionCostNameRl.setVisibility(View.GONE);
        }
        transactionDetailsNumTv.setText(entity.getTradeAmount());
        // Only status 1 counts as success; status 0 and every other value show the failure text.
        if (entity.getTradeStatus() == 1) {
            transactionDetailsCzTv.setText(context.getResources().getString(R.string.transaction_details_jycg));
        } else {
            transactionDetailsCzTv.setText("交易失败");
        }
        // Maps the payment-method code to a string resource: 4 to pay_zhye, 1 to pay_yhk, 2 to
        // pay_wei and 3 to pay_zhi. Any other code leaves the text untouched. VoucherActivity
        // sends 3, 2 and 1 for its three channels.
        if (entity.getPaymentMethod() == 4) {
            transactionDetailsMethodTv.setText(context.getResources().getString(R.string.pay_zhye));
        } else if (entity.getPaymentMethod() == 1) {
            transactionDetailsMethodTv.setText(context.getResources().getString(R.string.pay_yhk));
        } else if (entity.getPaymentMethod() == 2) {
            transactionDetailsMethodTv.setText(context.getResources().getString(R.string.pay_wei));
        } else if (entity.getPaymentMethod() == 3) {
            transactionDetailsMethodTv.setText(context.getResources().getString(R.string.pay_zhi));
        }
        transactionDetailsTimeTv.setText(entity.getCreateTime());
        // Concatenating with an empty string turns the id into text whatever its numeric type, so
        // setText never takes it as a resource id.
        transactionDetailsDhnumTv.setText(entity.getId() + "");
    }

    @Override
    protected boolean useStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat. getColor(this, R.color.white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_details;
    }

}
