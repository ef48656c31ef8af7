/*
 * Presents the scan-record screen with its own title bar above a two-tab pager of normal and
 * abnormal records. The title is styled and set in initViews, and the tab titles are gathered
 * there too. lazyLoad builds the title array and the two typed list fragments, then calls the base
 * pager setup. Its tab logic matches ScanningRecordFragment; this one also supplies its own layout
 * and title bar.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseViewPagerFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class ScanningRecordHomeFragment extends BaseViewPagerFragment<CommonModel> {

    public static final int NORMAL_TYPE = 1; // 正常
    public static final int ABNORMAL_TYPE = 2; // 异常
    /**
     * The title bar views are bound from the layout; only homeTitleLl and tvBaseTitle are used in
     * this class.
     */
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
    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;

    private List<String> titles5 = new ArrayList<>();

    /**
     * Takes no arguments, so each list tab gets its type from addListFragments, not from this
     * fragment's arguments.
     */
    public static ScanningRecordHomeFragment newInstance() {
        return new ScanningRecordHomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scanning_record_home;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        ViewStyleHelper.applyStyle(homeTitleLl, true);
        tvBaseTitle.setText("扫码记录");
        // The order here sets the order of the tabs; index 0 must stay the normal tab to match the
        // first fragment added below.
        titles5.add("正常记录");
        titles5.add("异常");

    }

    @Override
    protected void lazyLoad() {
        // The pager is built on the lazy load, after initViews has filled titles5.
        super.lazyLoad();
        setupTabs();
    }

    @Override
    protected String[] getTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    private void setupTabs() {
        // Sized to two to line up with the two titles and the two list fragments.
        titleArray = new String[2];
        for (int i = 0; i < titleArray.length; i++) {
            titleArray[i] = titles5.get(i);
        }
        addListFragments();
        setupViewPager();
    }

    private void addListFragments() {
        ScanningRecordListFragment normalFragment = new ScanningRecordListFragment();
        Bundle normalArgs = new Bundle();
        // This key is read by ScanningRecordListFragment; NORMAL_TYPE 1 becomes that list's flag
        // request parameter.
        normalArgs.putInt("scannsingType", NORMAL_TYPE);
        normalFragment.setArguments(normalArgs);
        fragments.add(normalFragment);

        ScanningRecordListFragment abnormalFragment = new ScanningRecordListFragment();
        Bundle abnormalArgs = new Bundle();
        abnormalArgs.putInt("scannsingType", ABNORMAL_TYPE);
        abnormalFragment.setArguments(abnormalArgs);
        fragments.add(abnormalFragment);
    }
}
