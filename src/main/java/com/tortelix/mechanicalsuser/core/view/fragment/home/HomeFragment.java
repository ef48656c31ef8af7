/*
 * Builds the home tab: four shortcut tiles that open trading or publishing screens, a list of
 * orders waiting to be handled, a flipper of hot news items, and a child fragment for the newest
 * vehicles. initViews(Bundle) fills the tile icons and labels, wires the order adapter and
 * pull-to-refresh, then calls reloadData, which fetches the order list and the hot news through
 * the CommonModel view model. The network callbacks write into the bound views, so they rely on
 * ButterKnife having filled those fields first. The fragment also keeps the NestedScrollView
 * offset across visibility changes and reacts to bus messages that update the selected city.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.HomeList1Adapter;
import com.tortelix.mechanicalsuser.adapter.WaitPayOrderAdapter;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ApplicationRecordDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.data.bean.HomeHotInformationBean;
import com.tortelix.mechanicalsuser.core.data.bean.HomeWaitThingsBean;
import com.tortelix.mechanicalsuser.core.data.bean.WaitPayListOrderBean;
import com.tortelix.mechanicalsuser.core.view.activity.home.CityActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.ScheduleActivity;
import com.tortelix.mechanicalsuser.core.view.activity.information.InformationDetailActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.MechanicalTradingActivity;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.SourceTradingActivity;
import com.tortelix.mechanicalsuser.core.view.activity.message.SysMessageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.PublishEditMapActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.banner.BannerUtil;
import com.tortelix.mechanicalsuser.util.location.LocationHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.tortelix.mechanicalsuser.widget.pop.HomeTipsPop;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 主页面
 */


public class HomeFragment extends AbsLifecycleFragment<CommonModel> {




    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_iv)
    ImageView cityIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.home_msg_iv)
    ImageView homeMsgIv;
    @BindView(R.id.action_view)
    CardView actionView;
    @BindView(R.id.hot_information_tv)
    TextView hotInformationTv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.most_new_car_tv)
    TextView mostNewCarTv;
    @BindView(R.id.more1_tv)
    TextView more1Tv;
    @BindView(R.id.home_lv)
    ListView homeLv;
    @BindView(R.id.home_type1)
    LinearLayout homeTitleLl;
    @BindView(R.id.home_type2)
    LinearLayout homeTitleL2;
    @BindView(R.id.home_type3)
    LinearLayout homeTitleL3;
    @BindView(R.id.home_type4)
    LinearLayout homeTitleL4;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.wait_to_do_rl)
    RelativeLayout waitToDoRl;


    private LocationHelper tipsHelper;
    /**
     * Child fragment placed into most_new_car_fragment; kept in a field so pull-to-refresh can
     * call its onRefresh.
     */
    private HomeMostNewCarFragment mostNewCarFragment;
    @BindView(R.id.scroll_v)
    NestedScrollView sv;

    /**
     * Last scroll offset of sv, saved when the tab is hidden and reapplied by
     * restoreScrollPosition; it starts at 0.
     */
    public int scrollY;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.notice_vf)
    ViewFlipper noticeVf;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        // The wait-to-do header is hidden whenever a token is present. The city label is only
        // overwritten when AppState.city holds text, so the layout's own text stays otherwise.
        if (!TextUtils.isEmpty(AppState.getToken())) {
            waitToDoRl.setVisibility(View.GONE);
        }
        initViews();
        if (!TextUtils.isEmpty(AppState.city)) {
            TextViewUtil.setText(cityTv, AppState.city);
        }

    }

    /**
     * Parallel to typeNames and typeTitleViews: index i gives the icon, label and tile of the same
     * shortcut. All three must keep four entries in the same order, or the loop in initViews goes
     * out of bounds.
     */
    int[] typeIcons = {
            R.mipmap.home_type1,
            R.mipmap.home_type2,
            R.mipmap.home_type3,
            R.mipmap.home_type4,
    };
    String[] typeNames = {
            "找泥头车",
            "二手车",
            "新机",
            "租赁"
    };

    View[] typeTitleViews;
    boolean firstShow = true;

    private void initViews() {
        // Posted with a 50 ms delay, so the style is applied after the current layout work on the
        // root view rather than inside initViews.
        rootLl.postDelayed(() -> {
            ViewStyleHelper.applyStyle(rootLl, true);
        }, 50);
        typeTitleViews = new View[]{
                homeTitleLl,
                homeTitleL2,
                homeTitleL3,
                homeTitleL4,
        };
        // Each tile is an included layout that holds icon_img_iv and home_type_desc_tv; one index
        // picks its icon, its label and its click target.
        for (int i = 0; i < typeTitleViews.length; i++) {
            ImageView iv = typeTitleViews[i].findViewById(R.id.icon_img_iv);
            TextView tv = typeTitleViews[i].findViewById(R.id.home_type_desc_tv);
            iv.setImageResource(typeIcons[i]);
            TextViewUtil.setText(tv, typeNames[i]);

            setTypeClickListener(i);
        }

        // Starts empty so the adapter has a list before the first response arrives; loadOrderList
        // later replaces it.
        orderList = new ArrayList<>();

        // Row clicks are ignored here; only the row action below does anything.
        orderAdapter = new WaitPayOrderAdapter(hostActivity, orderList, position -> {
        });
        // Row action: fetches the quit record for that row's ownerOrderId and, on success, opens
        // the quit dialog with the record's apply-quit data.
        orderAdapter.setOnItemActionListener((bean) -> {
            HashMap<String, Object> iParams = new HashMap<>();
            iParams.put("ownerOrderId", bean.getOwnerOrderId());
            viewModel.postRequest(viewModel.getApiService().getOwnerQuitRecord(AppState.getToken(), iParams),
                    (SingleCallback<ApplicationRecordDetailBean>) mBean -> showQuitDialog(mBean.getData().getJxcOwnerApplyQuit()));
        });


        homeLv.setAdapter(orderAdapter);

        mostNewCarFragment = new HomeMostNewCarFragment();
        replaceChildFragment(mostNewCarFragment, R.id.most_new_car_fragment);

        // First load happens here, once for each view creation.
        reloadData();

        // The spinner is stopped at once rather than after the requests finish; the orders, the
        // hot news and the child fragment are each reloaded.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            reloadData();
            if (mostNewCarFragment != null) {
                mostNewCarFragment.onRefresh();
            }
        });

    }

    /**
     * Reloads the two sections this fragment owns; the newest-vehicle child fragment refreshes
     * through its own onRefresh.
     */
    protected void reloadData() {
        loadOrderList();
        loadHotInformation();
    }


    /**
     * Index 0 opens the map-based publish screen, 1 and 2 both open MechanicalTradingActivity, and
     * 3 opens SourceTradingActivity; any other index gets a listener that does nothing. The lambda
     * captures i, so each tile keeps its own index.
     */
    private void setTypeClickListener(int i) {
        ViewHelper.setDebouncedClickListener(typeTitleViews[i], view -> {
            switch (i) {
                case 0:
                    openActivity(PublishEditMapActivity.class);
                    break;
                case 1:
                    openActivity(MechanicalTradingActivity.class);
                    break;
                case 2:
                    openActivity(MechanicalTradingActivity.class);
                    break;
                case 3:
                    openActivity(SourceTradingActivity.class);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void observeData() {
    }

    /**
     * 首页 HomePageActivity 的 Tab
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void handleEvent(Message2 message) {
        super.handleEvent(message);
        if (message == null) {
            return;
        }
        // Code 1072 calls onHomeRefresh and code 105 carries the picked city under the key "city";
        // other codes stop after the base class handles them.
        switch (message.getCode()) {
            case 1072:
                onHomeRefresh();
                break;
            case 105:
                GetOpenedCityListBean.DataBean.OpenedCityListBean cityListInfo = (GetOpenedCityListBean.DataBean.OpenedCityListBean) message.getData().get("city");
                // Drops the last character of the city name, so a five-character name shows its
                // first four. The name must be non-empty, or substring(0, -1) throws.
                String properCity = "" + cityListInfo.getCityName().substring(0, cityListInfo.getCityName().length() - 1);
                TextViewUtil.setText(cityTv, properCity);
                if (TextUtils.isEmpty("" + cityListInfo.getCityId())) {
                    ToastUtils.showShortToast("当前城市暂未开放");
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before the views are bound sv is null and nothing is saved. On hide the current offset
        // is stored, and on both hide and show a delayed scrollTo reapplies the stored offset.
        if (sv == null) {
            return;
        }
        if (!isVisibleToUser) {
            scrollY = sv.getScrollY();
        }
        restoreScrollPosition();

        super.setUserVisibleHint(isVisibleToUser);
    }

    private void restoreScrollPosition() {
        ViewHelper.logTest("setOnPostResult", scrollY + "");
        // Delayed 50 ms so the scroll runs after the content has had time to lay out; a scroll
        // against shorter content would be clamped.
        sv.postDelayed(() -> {
            sv.scrollTo(0, scrollY);
        }, 50);
    }

    /**
     * Rows of the pending-order list; on each load the field is pointed at the server's list
     * rather than copied into.
     */
    private List<WaitPayListOrderBean.DataBean.ListBean> orderList;
    private WaitPayOrderAdapter orderAdapter;
    private HomeList1Adapter homeListAdapter;


    private void loadOrderList() {
        // Sends the user token with the fixed arguments 1 and 10. A null bean or null data leaves
        // the list and the label untouched.
        viewModel.postWithToken(viewModel.getApiService().listWaitHandleOrders(AppState.getToken(), 1, 10), getActivity(), bean -> {
            if (bean != null && bean.getData() != null) {
                orderList = bean.getData().getQueryResult();
                homeLv.setVisibility(View.VISIBLE);
                orderAdapter.setData(orderList);
                // The ListView sits inside the scroll view, so its height is fitted to its rows
                // after every data change.
                refreshListHeight();
                // A non-zero row count keeps the label's text and colors it blue; zero swaps in
                // the empty-state text and a grey color.
                if (bean.getData().getRowCount() != 0) {
                    TextViewUtil.setTextColorRes(hostActivity, moreTv, R.color.color_007AFF);
                } else {
                    TextViewUtil.setText(moreTv, "暂无待办事项");
                    TextViewUtil.setTextColorRes(hostActivity, moreTv, R.color.color_A6A7AE);
                }
            }
        });
    }

    /**
     * Shows the quit request with the vehicle card number, the owner name and the reason each on
     * its own line. Cancel sends state 2 and sure sends state 1 for the same record id, both
     * through submitApplyState.
     */
    private void showQuitDialog(ApplicationRecordDetailBean.DataBean.QueryResultBean bean) {
        final CommonHintDialog mHintDialog = new CommonHintDialog(hostActivity);
        mHintDialog.show();

        mHintDialog.setCancelTextColor(R.color.color_999999);
        mHintDialog.setCancelText("拒绝");
        mHintDialog.setSureTextColor(R.color.color_108EE9_100);
        mHintDialog.setSureText("同意");
        mHintDialog.setShowCancel(true);
        mHintDialog.setTitleAndMessage("退场申请", "车辆号：" + bean.getMachineCardNo() + "\r\n" + "所属机主：" + bean.getOwnerName() + "\r\n" + bean.getApplyReason(), false);

        mHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onCancelClick() {
                dismissLoading();
                submitApplyState(bean.getId(), 2);

            }

            @Override
            public void onSureClick() {
                dismissLoading();
                submitApplyState(bean.getId(), 1);
            }
        });


    }

    /**
     * Shows loading and posts the decision; on the response it hides loading, shows a toast
     * matching the type and reloads the order list. A type other than 1 or 2 gets no toast.
     */
    private void submitApplyState(int applyId, int type) {
        showLoading();
        HashMap<String, Object> iParams = new HashMap<>();
        iParams.put("id", applyId);
        iParams.put("applyState", type);//1同意2拒绝
        viewModel.postRequest(viewModel.getApiService().dealOwnerQuitApply(AppState.getToken(), iParams), (SingleCallback<BaseBean>) mBean -> {
            dismissLoading();
            if (type == 1) {
                ViewHelper.showToast("已同意");
            } else if (type == 2) {
                ViewHelper.showToast("已拒绝");
            }
            loadOrderList();
        });
    }

    @OnClick({R.id.more_tv, R.id.hot_information_tv, R.id.more1_tv,
            R.id.city_tv, R.id.home_msg_iv, R.id.city_iv})
    public void onClick(View view) {
        // Extra guard on top of the debouncing listener that the binding class sets on each of
        // these views.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.city_iv:
            case R.id.city_tv:

                openActivity(CityActivity.class);

                break;
            case R.id.home_msg_iv:
                // Without a token the user is sent to login and the host activity is finished, so
                // going back does not return to this screen.
                if (!TextUtils.isEmpty(AppState.getToken())) {

                    openActivity(SysMessageActivity.class);
                } else {
                    ToastUtils.showShortToast("请先登录");
                    openActivity(LoginNewActivity.class);
                    hostActivity.finish();
                }
                break;
            // Opens the detail screen without an id extra, unlike the flipper items below.
            case R.id.hot_information_tv:
                openActivity(InformationDetailActivity.class);
                break;
            case R.id.more_tv:
                openActivity(ScheduleActivity.class);
                break;
            case R.id.more1_tv:
                openActivity(SourceTradingActivity.class);
                break;

        }
    }

    private void showHomeTips() {
        new HomeTipsPop(getActivity()).showAtBottom(homeTitleLl);
    }

    /**
     * 待办事项
     */
    List<HomeWaitThingsBean.DataBean.ListBean> waitThingsList;

    private void refreshListHeight() {
        ViewHelper.fitListViewHeight(homeLv);

    }

    private void refreshWaitThings() {
        loadWaitThings();
    }

    private void loadWaitThings() {
        viewModel.postWithToken(viewModel.getApiService().getWaitThings(AppState.getToken()), getActivity(), bean -> {
            // Cleared first, so a response with no items leaves the list empty; otherwise the
            // returned items are copied in.
            waitThingsList.clear();

            if (bean != null && bean.getData() != null) {
                List<HomeWaitThingsBean.DataBean.ListBean> dataList = bean.getData().getList();
                if (dataList != null && dataList.size() > 0) {
                    waitThingsList.addAll(dataList);
                }
            }
        });
    }

    private void onHomeRefresh() {

    }

    /**
     * 热点资讯
     */
    private void loadHotInformation() {
        // Sent without a token. Each flipper item opens the detail screen with that item's id as
        // the "id" extra; position indexes the same dataList handed to the flipper.
        viewModel.postRequest(viewModel.getApiService().getHotInformation(), (SingleCallback<HomeHotInformationBean>) bean -> {
            if (bean != null && bean.getData() != null) {
                List<HomeHotInformationBean.DataBean> dataList = bean.getData();
                BannerUtil.bindFlipper(noticeVf, dataList, position -> {
                    HomeHotInformationBean.DataBean _bean = dataList.get(position);
                    Intent intent = new Intent(hostActivity, InformationDetailActivity.class);
                    intent.putExtra("id", _bean.getId());
                    startActivity(intent);
                });
            }
        });
    }

}
