/*
 * Supplies four tab titles and four tab fragments to the pager base class and records the selected
 * tab in a static field. Selecting the last tab with no stored token shows a toast, opens the
 * login screen and closes the host activity.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;

import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends NewHomeBasePagerFragment {

    /**
     * Static, so every HomePageFragment shares it and it outlives any one instance; it holds the
     * last selected position and stays 0 until a page is selected.
     */
    public static int currentPage;
    static final String[] titles3 = { "首页","第二页","第三页","我的"};

    @Override
    protected String[] getTitles() {
        return titles3;
    }

    @Override
    protected List<Fragment> getFragments2() {
        // Builds fresh fragment instances on every call rather than reusing earlier ones.
        List<Fragment> fragments =  new ArrayList<>();
        fragments.add(new TruckFragment());
        fragments.add(new HomeFragment());
        fragments.add(new InformationHomeFragment());
        fragments.add(new MyFragment());
        return fragments;
    }




    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Logs a timestamp under the HomeTrace tag, paired with the one written in onResume.
        Log.e("HomeTrace", "endTime "+System.currentTimeMillis());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded before the login check, so position 3 is stored even when the user is
                // then sent to login.
                currentPage = position;
                switch (position) {
                    case 3:
                        // 个人页面需要登录才可以访问，未登录则跳转登录页
                        if(TextUtils.isEmpty(AppState.getToken())) {
                            ToastUtils.showShortToast("请先登录");
                            openActivity(LoginNewActivity.class);
                            hostActivity.finish();
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("HomeTrace", "onResume "+System.currentTimeMillis());

    }
}
