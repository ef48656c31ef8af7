/*
 * Shows a site's voucher orders. initData takes the site id and name from the launching intent,
 * puts the name in the header, and hands both to a GivenVouchersOrderFragment placed in the
 * fragment container. The purchase totals above the list arrive later through handleEvent, and
 * only messages with code 1051 update them.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.order.GivenVouchersOrderFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;

/**
 * @Describe 电子印花-订单
 */
public class GivenVouchersOrderActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.good_earth_stamps_tv)
    TextView goodEarthStampsTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.date_time_tv)
    TextView dateTimeTv;
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;
    //站点Id
    private int siteId = 0;
    //站点名称
    private String siteName;

    @Override
    public void initData(Bundle bundle) {
        // These are read before super.initData runs. siteId falls back to 0 when the extra is
        // missing.
        siteId = getIntent().getIntExtra("siteId", 0);
        siteName = getIntent().getStringExtra("SiteName");
        stateView.showContent();
        super.initData(bundle);
        setTitleText("我的订单");
        goodEarthStampsTv.setText(siteName);
        addFragment();
    }

    private void addFragment() {
        GivenVouchersOrderFragment givenVouchersOrderFragment = new GivenVouchersOrderFragment();
        Bundle bundle = new Bundle();
        // The values go into the fragment's arguments under the keys "siteId" and "siteName".
        bundle.putInt("siteId", siteId);
        bundle.putString("siteName", siteName);
        givenVouchersOrderFragment.setArguments(bundle);
        replaceFragment(givenVouchersOrderFragment, R.id.fragment_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_given_vouchers;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void handleEvent(Message2 message2) {
        super.handleEvent(message2);
        if (message2 == null) return;
        if (message2.getCode() == 1051) {
            // The data map must hold an Integer under TotalCouponCount and a String under
            // TotalPayMoney. A missing count throws on unboxing, and a value of another type
            // throws on the cast.
            int totalCouponCount = (int) message2.getData().get("TotalCouponCount");
            String totalPayMoney = (String) message2.getData().get("TotalPayMoney");
            totalTv.setText("总计购买：" + totalCouponCount + "张");
            dateTimeTv.setText("总计支出：" + totalPayMoney + "元");
        }
    }
}
