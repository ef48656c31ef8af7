/*
 * Hosts one PunchRecordFragment and passes it the project id, which arrives as a string extra and
 * is converted to a long.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.project.PunchRecordFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;

public class PunchRecordActivity extends AbsLifecycleActivity<CommonModel>{

    private PunchRecordFragment fragment;
    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();

        setTitleText("打卡记录");
        String projectId = getIntent().getStringExtra("projectId");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fragment = new PunchRecordFragment();
        Bundle bundle = new Bundle();
        // Long.valueOf throws NumberFormatException when the extra is missing or not a decimal
        // number, so callers must always supply it.
        bundle.putLong("projectId", Long.valueOf(projectId));
        fragment.setArguments(bundle);
        // Uses replace rather than add, so the container holds only this fragment even if initData
        // runs again.
        ft.replace(R.id.fragment_content, fragment).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_punch_record;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
