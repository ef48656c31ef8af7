/*
 * Shows a lease-mode home page filled with fixed values: an order count, a city text and two
 * project cards built from the same sample data. initViews(Bundle) stores the context that onClick
 * later uses to launch the publish screen, the choose-project screen with argument 1, or the test
 * screen. The test view that triggers the last of these is hidden as soon as the views are set up.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.HomeBottomItemBean;
import com.tortelix.mechanicalsuser.core.view.activity.TestActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.PublishEditActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.util.ClickUtil;

/**
 * @Description: 主页面（租赁）
 */


public class HomeLeaseFragment extends AbsLifecycleFragment<CommonModel> {
    /**
     * Filled in initViews and used by every navigation in onClick.
     */
    private Context context;

    @BindView(R.id.horizontal_sv)
    HorizontalScrollView horizontalSv;

    @BindView(R.id.lease_item1)
    RelativeLayout leaseItem1;
    @BindView(R.id.lease_item2)
    RelativeLayout leaseItem2;




    @BindView(R.id.all_order_count_tv)
    TextView allOrderCountTv;

    @BindView(R.id.wait_pay_order_tv)
    TextView waitPayOrderTv;


    @BindView(R.id.test_tv)
    TextView test_tv;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        stateView.showContent();
        context = getContext();
        initViews();

    }


    private void initViews() {

        // Hidden, so its branch in onClick cannot be reached by tapping it.
        test_tv.setVisibility(View.GONE);

        allOrderCountTv.setText("10");
        waitPayOrderTv.setText("武汉市");

        // Each card gets a fresh bean from buildItemBean, though both hold the same values.
        ViewHelper.bindHomeItemFull(leaseItem1, buildItemBean());
        ViewHelper.bindHomeItemFull(leaseItem2, buildItemBean());

    }


    @OnClick({
            R.id.publish_order_ll, R.id.rl2, R.id.test_tv
    })
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.publish_order_ll:

                ActivityNavigator.launch(context, PublishEditActivity.class);
                break;
            case R.id.test_tv:

                ActivityNavigator.launch(context, TestActivity.class);
                break;
            case R.id.rl2:
                ActivityNavigator.openChooseProject(context, 1);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_lease;
    }

    /**
     * =======================静态数据=====================================
     */


    private HomeBottomItemBean buildItemBean() {
        HomeBottomItemBean bean = new HomeBottomItemBean();
        bean.setTitle("武汉光谷国际广场");

        // A QR string is set only when AppState.mode is non-zero; with mode 0 the bean keeps no QR
        // string.
        if (AppState.mode != 0) {
            bean.setQrCodeStr("haha");
        }


        bean.setPredictAllProject("100车");
        bean.setFinished("20车");
        bean.setTodayProgress("9车");
        bean.setTodayParticipationCar("(6/10)");

        return bean;
    }


}
