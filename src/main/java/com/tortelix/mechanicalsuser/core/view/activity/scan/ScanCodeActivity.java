/*
 * Shows the result of a scan clock-in from the intent extras "data" (a ScanProjectUserBean.Data)
 * and "carNum". initData reads both and either shows a fixed failure screen, when no data came, or
 * hands off to showClockStatus, which switches on the clock status (1 to 7) to set texts,
 * visibility and the bottom padding of bacLl. The change_site and entity_card buttons reuse that
 * same status in onViewClicked to pick their action: opening the absorption list, opening an
 * order, ending the previous trip through the API, confirming an entity card through the API, or
 * closing. Requests go through viewModel.postRequest, and the shown callbacks update the views or
 * finish the activity.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.ScanProjectUserBean;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.MoreAbsorptionListActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderDetailActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.DensityUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsLifecycleActivity;

public class ScanCodeActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.scan_hint)
    TextView scanHint;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.buy_ticker)
    TextView buyTicker;
    @BindView(R.id.change_site)
    TextView changeSite;
    @BindView(R.id.soild_type)
    TextView soildType;
    @BindView(R.id.ticker_number)
    TextView tickerNumber;
    @BindView(R.id.ticker_spec)
    TextView tickerSpec;
    @BindView(R.id.site_name)
    TextView siteName;
    @BindView(R.id.scan_result_hint)
    TextView scanResultHint;
    @BindView(R.id.soild_ticker_rl)
    RelativeLayout soildTickerRl;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.entity_card)
    TextView entityCard;
    @BindView(R.id.car_num)
    TextView carNumTv;
    @BindView(R.id.left_count)
    TextView leftCount;
    @BindView(R.id.bac_ll)
    LinearLayout bacLl;
    /**
     * Null when the intent carries no "data" extra; it is read again in onViewClicked to choose
     * each button's action.
     */
    private ScanProjectUserBean.Data scanData;
    String carNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initStatusBar();
        // Top padding equals the status bar height, so the root content starts below the status
        // bar.
        rootRl.setPadding(0, getStatusBarHeight(), 0, 0);
        scanData = (ScanProjectUserBean.Data) getIntent().getSerializableExtra("data");
        carNum = getIntent().getStringExtra("carNum");
        // Without scan data the screen shows only the failure texts. The ticket card and remaining
        // count are hidden, and bacLl gets the same 400dp bottom padding as status 6.
        if (scanData != null) {
            showClockStatus();
        } else {
            scanResultHint.setText("打卡失败");
            scanHint.setText("打卡失败");
            hint.setText("打卡失败，请使用正确的二维码");
            leftCount.setVisibility(View.GONE);
            soildTickerRl.setVisibility(View.GONE);
            // The bottom padding of bacLl differs by state: 400dp on failure, 314dp when the
            // ticket card or entity-card notice shows, and 202dp when the action buttons show.
            // DensityUtil turns dp into pixels.
            bacLl.setPadding(0, 0, 0, DensityUtil.dp2px(context, 400.0F));
        }

    }

    /**
     * Hides the two action buttons, the ticket card and the count first, so each case below turns
     * on only the views it needs. The default case leaves all four hidden and only shows a toast.
     */
    private void showClockStatus() {

        changeSite.setVisibility(View.GONE);
        entityCard.setVisibility(View.GONE);
        soildTickerRl.setVisibility(View.GONE);
        leftCount.setVisibility(View.GONE);
        switch (scanData.getClockStatus()) {
            case 1:
                scanResultHint.setText("打卡成功");
                scanHint.setText(carNum + "打卡成功");
                // A workStatus of 0 replaces the normal message with a reminder that the driver
                // has not started work. This check takes priority in both status 1 and status 2.
                if (scanData.getWorkStatus() == 0) {
                    hint.setText("温馨提示：该车司机还未开始上班，请您\n注意提醒一下！");
                } else {
                    hint.setText("");
                }
                leftCount.setVisibility(View.VISIBLE);
                // For a count of 8 the text reads "剩余8张", the remaining count followed by the
                // unit.
                leftCount.setText("剩余" + scanData.getCount() + "张");
                carNumTv.setText(scanData.getMachineCarNo() + "的电子券");
                soildTickerRl.setVisibility(View.VISIBLE);
                // A couponType of 0 selects one soil label, and every other value selects the
                // other.
                soildType.setText(scanData.getCouponType() == 0 ? "坏土券" : "好土券");
                tickerNumber.setText(scanData.getCouponId());
                tickerSpec.setText(scanData.getCapacity() + "方/车使用");
                siteName.setText(scanData.getSiteName());
                bacLl.setPadding(0, 0, 0, DensityUtil.dp2px(context, 314.0F));
                break;
            // Same ticket display as status 1, but the message warns that the site's coupons are
            // running low. No padding is set here, so bacLl keeps its padding from the layout.
            case 2:
                scanResultHint.setText("打卡成功");
                scanHint.setText(carNum + "打卡成功");
                if (scanData.getWorkStatus() == 0) {
                    hint.setText("温馨提示：该车司机还未开始上班，请您\n注意提醒一下！");
                } else {
                    hint.setText("您的" + scanData.getSiteName() + (scanData.getCouponType() == 0 ? "坏土" : "好土") + "券剩余数量不足\n10张，请及时补充！");
                }
                leftCount.setVisibility(View.VISIBLE);
                leftCount.setText("剩余" + scanData.getCount() + "张");
                carNumTv.setText(scanData.getMachineCarNo() + "的电子券");
                soildTickerRl.setVisibility(View.VISIBLE);
                soildType.setText(scanData.getCouponType() == 0 ? "坏土券" : "好土券");
                tickerNumber.setText(scanData.getCouponId());
                tickerSpec.setText(scanData.getCapacity() + "方/车使用");
                siteName.setText(scanData.getSiteName());
                break;
            // Clock-in succeeded without an electronic ticket; the message asks the user to hand
            // the driver a physical card. confirmClockIn later shows this same screen.
            case 3:
                scanResultHint.setText("打卡成功");
                scanHint.setText(carNum + "打卡成功");
                hint.setText("温馨提示：请给予司机实体消纳卡！");
                changeSite.setVisibility(View.GONE);
                entityCard.setVisibility(View.GONE);
                bacLl.setPadding(0, 0, 0, DensityUtil.dp2px(context, 314.0F));
                break;
            // Both buttons show. change_site opens MoreAbsorptionListActivity and entity_card
            // calls confirmClockIn, as dispatched in onViewClicked.
            case 4:
                scanResultHint.setText("正在打卡");
                scanHint.setText(carNum + "正在打卡");
                hint.setText("您的" + scanData.getSiteName() + "消纳卡不足\n请补充消纳卡后，再来扫码或者选择给实体卡！");
                changeSite.setVisibility(View.VISIBLE);
                entityCard.setVisibility(View.VISIBLE);
                changeSite.setText("购买电子消纳券");
                bacLl.setPadding(0, 0, 0, DensityUtil.dp2px(context, 202.0F));
                break;
            case 5:
                scanResultHint.setText("正在打卡");
                scanHint.setText(carNum + "正在打卡");
                hint.setText("当前项目购卡的消纳场正在停业中，请更\n换消纳场或等待消纳场营业！");
                changeSite.setVisibility(View.VISIBLE);
                changeSite.setText("更换消纳场");
                // INVISIBLE rather than GONE keeps the entity card's space in the layout, so
                // change_site stays in its usual position.
                entityCard.setVisibility(View.INVISIBLE);
                bacLl.setPadding(0, 0, 0, DensityUtil.dp2px(context, 202.0F));
                break;
            case 6:
                scanResultHint.setText("打卡失败");
                // With an empty or null carNum only the result hint changes: scanHint and hint
                // keep their layout text and the padding is left unchanged.
                if (!TextUtils.isEmpty(carNum)) {
                    scanHint.setText(carNum + "打卡失败");
                    hint.setText("该车不在项订单中，请注意核实详情！");
                    bacLl.setPadding(0, 0, 0, DensityUtil.dp2px(context, 400.0F));
                }
                break;
            // Asks whether to end the vehicle's previous trip. The buttons are relabelled to
            // confirm and cancel, and they map to endPreviousTrip and finish in onViewClicked.
            case 7:
                scanResultHint.setText("正在打卡");
                scanHint.setText(carNum + "正在打卡");
                hint.setText("该车辆已在运输中，是否结束上一趟？");
                changeSite.setVisibility(View.VISIBLE);
                entityCard.setVisibility(View.VISIBLE);
                changeSite.setText("确认");
                entityCard.setText("取消");
                bacLl.setPadding(0, 0, 0, DensityUtil.dp2px(context, 202.0F));
                break;
            default:
                ToastUtils.showShortToast("后端数据异常");
        }

    }

    /**
     * 结束上一趟
     */
    private void endPreviousTrip() {
        // Shows loading, then posts the car number with the user's token. On success the activity
        // closes so the user can scan again.
        showLoading();
        viewModel.postRequest(viewModel.getApiService().finishPreviousTrip(AppState.getToken(), carNum), (SingleCallback<BaseBean>) bean -> {
            ToastUtils.showShortToast("上一趟已结束，请重新扫码");
            finish();
        });

    }

    /**
     * root_rl is bound to this handler but has no case below, so clicks on it do nothing.
     */
    @OnClick({R.id.root_rl, R.id.change_site, R.id.entity_card, R.id.iv_base_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_title_left:
                finish();
                break;
            case R.id.change_site:
                // Checks the status again instead of the button label. Statuses other than 4, 5
                // and 7 make change_site do nothing.
                if (scanData.getClockStatus() == 4) {
                    startActivity2(MoreAbsorptionListActivity.class);
                } else if (scanData.getClockStatus() == 5) {
                    Intent intent = new Intent(activity, OrderDetailActivity.class);
                    // The order id comes from the scan data's tenantry order and is passed under
                    // the key "orderId".
                    intent.putExtra("orderId", scanData.getTenantryOrderId());
                    startActivity(intent);
                } else if (scanData.getClockStatus() == 7) {
                    endPreviousTrip();
                }
                break;
            case R.id.entity_card:
                // entity_card acts only for status 4 (confirm the card clock-in) and status 7
                // (cancel by closing).
                if (scanData.getClockStatus() == 4) {
                    confirmClockIn();
                } else if (scanData.getClockStatus() == 7) {
                    finish();
                }
                break;
        }
    }

    /**
     * 确认打卡
     */
    private void confirmClockIn() {
        // On success the screen switches to the same layout as status 3, with both buttons hidden,
        // so no further button clicks can follow. scanData itself is not updated.
        showLoading();
        viewModel.postRequest(viewModel.getApiService().confirmEntityCard(AppState.getToken(), carNum), (SingleCallback<BaseBean>) bean -> {
            scanResultHint.setText("打卡成功");
            scanHint.setText(carNum + "打卡成功");
            hint.setText("温馨提示：请给予司机实体消纳卡！");
            changeSite.setVisibility(View.GONE);
            entityCard.setVisibility(View.GONE);
            bacLl.setPadding(0, 0, 0, DensityUtil.dp2px(context, 314.0F));
        });
    }
}
