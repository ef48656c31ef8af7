/*
 * Pending-items screen that only sets up the inherited title bar with its title and places a
 * ScheduleListFragment into fragment_content; the list and its data live in that fragment.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.home.ScheduleListFragment;
import com.tortelix.mechanicalsuser.core.vm.ProjectListViewModel;
import com.lorvinix.base.AbsLifecycleActivity;

public class ScheduleActivity extends AbsLifecycleActivity<ProjectListViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitleBar();
        setTitleText("待办事项");
        replaceFragment(new ScheduleListFragment(),R.id.fragment_content);



    }

}
