/*
 * Shows a confirmation screen with a styled title row and a back text that closes the screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.home.ViewStyleHelper;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;

public class SuccessfulCertifiSubActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Applies ViewStyleHelper's style to the title row with the flag true.
        ViewStyleHelper.applyStyle(homeTitleLl, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_successful_certifi_sub;
    }


    /**
     * Finishes only this activity, returning to whatever screen lies below it on the back stack.
     */
    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }

}
