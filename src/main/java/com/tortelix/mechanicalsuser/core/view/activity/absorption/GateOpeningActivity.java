/*
 * Shows a screen with a fixed title on an opaque, styled title bar, and closes it when the confirm
 * text is tapped. The base class takes the layout from getLayoutId and then calls initData, which
 * sets up the title bar before styling its container and setting the title text.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.home.ViewStyleHelper;
import com.lorvinix.base.AbsLifecycleActivity;

public class GateOpeningActivity extends AbsLifecycleActivity {

    @BindView(R.id.iv_base_title_left)
    ImageView ivBaseTitleLeft;
    @BindView(R.id.tv_base_title_left)
    TextView tvBaseTitleLeft;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_title_right)
    TextView tvBaseTitleRight;
    @BindView(R.id.iv_base_title_right)
    ImageView ivBaseTitleRight;
    @BindView(R.id.iv_base_title_right_another)
    ImageView ivBaseTitleRightAnother;
    @BindView(R.id.order_countdown)
    TextView orderCountdown;
    @BindView(R.id.oh_see_tv)
    TextView ohSeeTv;
    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;
    private int pendingState;

    @Override
    protected boolean isTitleTransparent() {
        // Returning false keeps the title bar opaque, unlike the list screens in this package,
        // which return true.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gate_opening;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        // Runs after initTitleBar, so the style is applied to a title bar that has already been
        // initialized.
        ViewStyleHelper.applyStyle(homeTitleLl, true);
        tvBaseTitle.setText("道闸开启");
    }


    @OnClick(R.id.oh_see_tv)
    public void onViewClicked() {
        // Closes the screen without setting any result for the caller.
        finish();
    }
}
