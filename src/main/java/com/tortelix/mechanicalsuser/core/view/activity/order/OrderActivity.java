/*
 * Builds a three-tab order screen for one project, with a colored title bar. initData reads
 * "projectId" from the intent before building the tabs, so every fragment receives it in its
 * arguments. setupTabTitles fills the inherited title array from tabTitles, then creates the
 * fragments and sets up the pager, and the getTitles and getFragments overrides hand those same
 * inherited collections back to the base class. Tab position and fragment position must line up:
 * all orders, then in-progress orders, then finished orders.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseViewPageActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.order.GetOrderFragment;
import com.tortelix.mechanicalsuser.core.view.fragment.order.OrderFinishFragment;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseViewPageActivity<OrderViewModel> {




    public static final int TYPE_ALL = 0;

    public static final int TYPE_PENDING = 1;

    public static final int TYPE_IN_PROGRESS = 2;

    public static final int TYPE_FINISHED = 3;

    private List<String> tabTitles = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setLeftImage(R.mipmap.back_white);
        setTitleText(getResources().getString(R.string.order_manager));
        setTitleTextColor(ContextCompat.getColor(context, R.color.white));
        // These three titles are added in the same order as the fragments in setupFragments;
        // titleArray copies exactly three of them.
        tabTitles.add("全部");
        tabTitles.add("进行中");
        tabTitles.add("已完结");
        // Must be read before setupTabTitles, because setupFragments copies projectId into each
        // fragment's arguments; if the extra is missing, every fragment gets 0.
        projectId=getIntent().getIntExtra("projectId", 0);
        setupTabTitles();
    }

    @Override
    protected int getTitleBarColor() {
        return ContextCompat.getColor(context, R.color.color_3C4161);

    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    /**
     * Set from the intent in initData and passed on to every tab's fragment.
     */
    private int projectId;

    @Override
    protected String[] getTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragmentList;
    }

    @Override
    protected boolean isColorBackground() {
        return true;
    }

    private void setupTabTitles() {
        titleArray = new String[3];
        for (int i = 0; i < titleArray.length; i++) {
            titleArray[i] = tabTitles.get(i);
        }
        // Fragments are added to fragmentList before setupViewPager runs, so getFragments already
        // returns all three when the pager is built.
        setupFragments();
        setupViewPager();
    }

    private void setupFragments() {
        GetOrderFragment allOrder = new GetOrderFragment();
        Bundle afb = new Bundle();
        afb.putInt("order_type", TYPE_ALL);
        afb.putInt("projectId",projectId);
        allOrder.setArguments(afb);
        fragmentList.add(allOrder);
        GetOrderFragment pendingFragment = new GetOrderFragment();
        Bundle pb = new Bundle();
        // The second tab is labelled as in progress, so it is created with TYPE_IN_PROGRESS.
        pb.putInt("order_type", TYPE_IN_PROGRESS);
        pb.putInt("projectId",projectId);
        pendingFragment.setArguments(pb);

        fragmentList.add(pendingFragment);

        // The finished tab uses its own fragment class and is given only projectId, with no
        // order_type.
        OrderFinishFragment finishedFragment = new OrderFinishFragment();
        Bundle fb = new Bundle();
        fb.putInt("projectId",projectId);
        finishedFragment.setArguments(fb);
        fragmentList.add(finishedFragment);
    }
}
