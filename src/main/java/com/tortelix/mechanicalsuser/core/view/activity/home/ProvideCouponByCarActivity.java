/*
 * Screen with two tabs sharing one content frame: pending coupons by plate, and the record of
 * coupons given. Tapping a tab header recolors both labels, swaps which underline view is visible
 * and replaces the fragment. currentTab tracks the shown tab so a repeat tap does nothing. The
 * header counts arrive as event 1091 through handleEvent rather than being loaded here.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.home.ProvideCouponRecodeFragment;
import com.tortelix.mechanicalsuser.core.view.fragment.home.WaitToProvideCouponFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;

import java.util.HashMap;

public class ProvideCouponByCarActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.left_count)
    TextView leftCountTv;
    @BindView(R.id.today_provide)
    TextView todayProvideTv;
    @BindView(R.id.wait_provide)
    TextView waitProvide;
    @BindView(R.id.wait_provide_rl)
    RelativeLayout waitProvideRl;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.wait_view)
    View waitView;
    @BindView(R.id.provide_record)
    TextView provideRecord;
    @BindView(R.id.record_view)
    View recordView;
    @BindView(R.id.left_hint)
    TextView leftHint;
    @BindView(R.id.today_provide_hint)
    TextView todayProvideHint;

    /**
     * 0 means the pending tab and 1 the record tab; it starts at 0 to match the fragment initData
     * puts in first.
     */
    private int currentTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_provide_coupon;
    }


    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitleBar();
        setTitleText("按车牌发");
        // Shows the pending tab's fragment first, matching currentTab's initial value of 0.
        replaceFragment(new WaitToProvideCouponFragment(), R.id.content);
    }


    @OnClick({R.id.wait_provide_rl, R.id.provide_record_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wait_provide_rl:
                // Tapping the tab already shown is ignored, so its fragment is not rebuilt.
                if (currentTab != 0) {
                    currentTab = 0;
                    waitProvide.setTextColor(ContextCompat.getColor(context, R.color.color_ff7a48));
                    provideRecord.setTextColor(ContextCompat.getColor(context, R.color.color_666f83));
                    recordView.setVisibility(View.GONE);
                    waitView.setVisibility(View.VISIBLE);
                    replaceFragment(new WaitToProvideCouponFragment(), R.id.content);
                }
                break;
            case R.id.provide_record_rl:
                if (currentTab != 1) {
                    currentTab = 1;
                    waitProvide.setTextColor(ContextCompat.getColor(context, R.color.color_666f83));
                    provideRecord.setTextColor(ContextCompat.getColor(context, R.color.color_ff7a48));
                    recordView.setVisibility(View.VISIBLE);
                    waitView.setVisibility(View.GONE);
                    replaceFragment(new ProvideCouponRecodeFragment(), R.id.content);
                }
                break;
        }
    }

    @Override
    public void handleEvent(Message2 messageEvent) {
        if (messageEvent == null) {
            return;
        }
        switch (messageEvent.getCode()) {
            case 1091:
                // The map must hold Integer values under leftCount and toDayProvide, since the
                // casts unbox them and a missing key throws. A null map leaves the header
                // unchanged.
                HashMap<String, Object> map = messageEvent.getData();
                if (map != null) {
                    int leftCount = (int) map.get("leftCount");
                    int toDayProvide = (int) map.get("toDayProvide");
                    // Concatenating with an empty string sets the number as text, instead of
                    // passing an int that setText would read as a resource id.
                    leftCountTv.setText("" + leftCount);
                    todayProvideTv.setText("" + toDayProvide);
                    // For example, 49 turns the count and its hint color_FE585A, while 50 sets
                    // them to color_333333.
                    if (leftCount < 50) {//剩余次数小于50次变红
                        leftCountTv.setTextColor(ContextCompat.getColor(context, R.color.color_FE585A));
                        leftHint.setTextColor(ContextCompat.getColor(context, R.color.color_FE585A));
                    } else {
                        leftCountTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                        leftHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                    }
                }
                break;
        }

    }

}
