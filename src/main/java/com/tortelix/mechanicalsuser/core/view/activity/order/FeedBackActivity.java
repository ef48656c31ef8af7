/*
 * Collects a rating for an order or for a machine. initData reads the feedback kind and the
 * machine and order ids from the launching intent, then pairs each of the three rating bars with
 * its description label. A tap on confirm goes through onClick to submitFeedback, which branches
 * on the kind read earlier, so initData must run before any submission.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.FeedBackViewModel;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

/**
 * @Describe 订单评价 机械评价
 */
public class FeedBackActivity extends AbsLifecycleActivity<FeedBackViewModel> {
    //订单评价
    public static int TYPE_ORDER = 1;
    //机械评价
    public static int TYPE_MECHANICAL = 2;

    @BindView(R.id.all_score_rb)
    RatingBar allScoreRb;

    @BindView(R.id.feed_back_title)
    TextView feedBackTitle;
    @BindView(R.id.feed_back_real)
    TextView feedBackReal;
    @BindView(R.id.rb1)
    RatingBar rb1;
    @BindView(R.id.feed_back_desc1)
    TextView feedBackDesc1;
    @BindView(R.id.rb2)
    RatingBar rb2;
    @BindView(R.id.feed_back_desc2)
    TextView feedBackDesc2;
    @BindView(R.id.rb3)
    RatingBar rb3;
    @BindView(R.id.feed_back_desc3)
    TextView feedBackDesc3;

    /**
     * Feedback kind from the "type" extra, where 1 is an order and 2 is a machine. The default -1
     * matches no case in submitFeedback, so a confirm tap then only writes the log line.
     */
    private int type;
    private String mechanicalId;
    private String orderId;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        stateView.showContent();
        setLeftImage(R.mipmap.back);
        setTitleText("评价");

        readIntentExtras();


        ViewHelper.bindRatingBar(rb1, feedBackDesc1);
        ViewHelper.bindRatingBar(rb2, feedBackDesc2);
        ViewHelper.bindRatingBar(rb3, feedBackDesc3);
    }

    /**
     * A missing string extra leaves mechanicalId or orderId null, and submitFeedback treats null
     * as empty.
     */
    private void readIntentExtras() {
        type = getIntent().getIntExtra("type", -1);
        mechanicalId = getIntent().getStringExtra("mechanicalId");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_feed_back_layout;
    }


    @OnClick(R.id.feed_back_confirm)
    public void onClick(View view) {
        // Returns early when ClickUtil.isFastClick reports true, so a quick second tap does not
        // submit twice.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.feed_back_confirm:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        // The cast truncates the overall rating, so 3.5 stars logs as 3.
        Log.e("test_score", (int) allScoreRb.getRating() + "");
        switch (type) {
            case 1:
                //订单评价，接口暂时没出
                ToastUtils.showShortToast("订单评价，接口暂时没出");
                break;
            case 2:
                // Machine feedback needs both ids. If either is null or zero-length, the method
                // returns without showing the loading state.
                if (TextUtils.isEmpty(mechanicalId)) return;
                if (TextUtils.isEmpty(orderId)) return;
                showLoading();
                break;
        }
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
