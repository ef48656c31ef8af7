/*
 * Shows the signed-in user's profile page. On each resume and pull-to-refresh it loads person info
 * through PersonInforViewModel with the token from AppState. The observer stores and caches that
 * result, then redraws the name, verification badge, avatar and store-management row. Row clicks
 * go through onViewClicked, which opens a screen directly or calls openFunction, where a missing
 * token sends the user to login first. updateUserInfo copies the verification statuses into this
 * class's static fields and into AppState, so openFunction's real-name check sees what the last
 * loaded profile reported.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.core.view.activity.account.AccountManageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.account.MyBankCardActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.view.activity.manager.ManagerListActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.MyCollectActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.MyStoreActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.PersonalInforActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.SystemSetting;
import com.tortelix.mechanicalsuser.core.vm.PersonInforViewModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.RefreshUtils;
import com.tortelix.mechanicalsuser.util.ShareUtils;
import com.tortelix.mechanicalsuser.util.SpUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.CircleImageView;
import com.tortelix.mechanicalsuser.widget.pop.CallDriverDialog;
import com.tortelix.mechanicalsuser.widget.pop.ShareDialog;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;

/**
 * 我的界面
 */
public class MyFragment extends AbsLifecycleFragment<PersonInforViewModel> {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_my_order_rl)
    RelativeLayout fragmentMyOrderRl;
    @BindView(R.id.fragment_my_project_rl)
    RelativeLayout fragmentMyProjectRl;
    @BindView(R.id.fragment_my_tran_rl)
    RelativeLayout fragmentMyTranRl;
    @BindView(R.id.fragment_my_store_manage_rl)
    RelativeLayout fragmentMyStoreManageRl;
    @BindView(R.id.fragment_my_project_manage_rl)
    RelativeLayout fragmentMyProjectManageRl;
    @BindView(R.id.fragment_my_collcet_rl)
    RelativeLayout fragmentMyCollcetRl;
    @BindView(R.id.fragment_my_browsing_history_rl)
    RelativeLayout fragmentMyBrowsingHistoryRl;
    @BindView(R.id.fragment_my_help_rl)
    RelativeLayout fragmentMyHelpRl;
    @BindView(R.id.fragment_my_contact_hotline_ll)
    LinearLayout fragmentMyContactHotlineLl;
    @BindView(R.id.fragment_my_hotline_phone_tv)
    TextView fragmentMyHotlinePhoneTv;
    @BindView(R.id.fragment_my_name)
    TextView fragmentMyName;
    @BindView(R.id.fragment_my_certification_status)
    ImageView cfragmentMyCertificationStatus;
    @BindView(R.id.scroll_v)
    NestedScrollView scrollV;
    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.fragment_my_collcet_tv)
    TextView fragmentMyCollcetTv;
    @BindView(R.id.fragment_my_title_rl)
    RelativeLayout fragmentMyTitleRl;
    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;

    Unbinder unbinder;
    /**
     * Data part of the last loaded profile. It is null until the first result arrives, and the
     * store-management click does nothing while it is null.
     */
    private PersonInfor.DataEntity personInfo;
    boolean firstLoad = true;


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        setupTitleBar();
        // The callback reloads and then stops the spinner at once, so the indicator never waits
        // for the profile response.
        RefreshUtils.getInstance().setup(swipeRefreshLayout, () -> {
            loadData();
            if (swipeRefreshLayout != null) {
                RefreshUtils.getInstance().stopRefreshing();
            }
        });
    }

    private void setupTitleBar() {
        ViewStyleHelper.applyStyle(homeTitleLl, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running refresh animation when the page is paused.
        RefreshUtils.getInstance().stopRefreshing();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. With no token this shows the login prompt and opens the login
        // screen instead of sending a request.
        loadData();
        RefreshUtils.getInstance().stopRefreshing();
    }


    @OnClick({R.id.fragment_my_order_rl, R.id.fragment_my_project_rl, R.id.fragment_my_tran_rl, R.id.fragment_my_store_manage_rl, R.id.fragment_my_project_manage_rl, R.id.fragment_my_collcet_rl,
            R.id.fragment_my_browsing_history_rl, R.id.fragment_my_help_rl, R.id.fragment_my_contact_hotline_ll, R.id.fragment_my_title_rl, R.id.fragment_my_setting})
    public void onViewClicked(View view) {
        // A click that ClickUtil.isFastClick reports as too soon after the previous one is
        // ignored, so one quick double tap cannot open a screen twice.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.fragment_my_title_rl://个人信息
                // Only the person role opens personal info; for other roles the header click does
                // nothing.
                if (AppState.currentRole == AppState.USER_TYPE_PERSON) {
                    openActivity(PersonalInforActivity.class);
                }
                break;
            case R.id.fragment_my_order_rl://我的订单
                // openFunction codes used by these rows: 3 for orders, 4 for projects, 6 for the
                // account and 1 for project management.
                openFunction(3);
                break;
            case R.id.fragment_my_project_rl://我的项目
                openFunction(4);
                break;
            case R.id.fragment_my_tran_rl://我的账户
                openFunction(6);
                break;
            case R.id.fragment_my_store_manage_rl://店铺管理（有自营店铺所有者对应的shopId添加，则显示）
                // The shop id comes from the loaded profile, so before the first result this click
                // is dropped.
                if (personInfo == null)
                    return;
                Intent intent = new Intent(hostActivity, MyStoreActivity.class);
                intent.putExtra("shopId", personInfo.getShopId());
                startActivity(intent);
                break;
            case R.id.fragment_my_project_manage_rl://项目管理
                openFunction(1);
                break;
            case R.id.fragment_my_collcet_rl://我的收藏
                openActivity(MyCollectActivity.class);
                break;
            case R.id.fragment_my_contact_hotline_ll://门店热线电话
                new CallDriverDialog(hostActivity).setNumber("400-0000000");
                break;
            case R.id.fragment_my_setting://系统设置
                openActivity(SystemSetting.class);
                break;
        }

    }

    /**
     * 未登录时跳转登录页，否则按类型打开对应页面
     */
    private void openFunction(int type) {
        // Without a token every function is blocked. The user sees a toast, the login screen opens
        // and the host activity is finished; loadData, by contrast, leaves the host activity
        // running.
        if (TextUtils.isEmpty(AppState.getToken())) {
            ToastUtils.showShortToast("请先登录");
            openActivity(LoginNewActivity.class);
            hostActivity.finish();
            return;
        }
        switch (type) {
            case 1://项目管理
                startPage(ManagerListActivity.class);
                break;
            case 2:
                if (AppState.currentRole == AppState.USER_TYPE_PERSON) {
                    startPage(MyBankCardActivity.class);
                } else {
                    openActivity(OrderActivity.class);
                }
                break;
            case 3://我的订单
                startPage(OrderActivity.class);
                break;
            case 4:
                //我的项目
                if (AppState.currentRole == AppState.USER_TYPE_ENTERPRISE) {
                    ActivityNavigator.openChooseProject(hostActivity, 1);
                } else {
                    // Non-enterprise users whose person and company statuses, as set in AppState
                    // by updateUserInfo, are both 0 get the real-name dialog. Any other
                    // combination opens the project chooser with argument 1.
                    if (AppState.companyConfirmStatus == 0 && AppState.personConfirmStatus == 0) {
                        ViewHelper.showRealNameDialog(hostActivity);
                    } else {
                        ActivityNavigator.openChooseProject(hostActivity, 1);
                    }
                }
                break;
            case 6://我的账户
                startPage(AccountManageActivity.class);
                break;

        }
    }


    /**
     * Person-role users go through ViewHelper.startPageWithCheck; other roles start the activity
     * directly.
     */
    public void startPage(Class<?> className) {
        if (AppState.currentRole == AppState.USER_TYPE_PERSON) {
            ViewHelper.startPageWithCheck(hostActivity, className);
        } else {
            startActivity(new Intent(hostActivity, className));
        }
    }

    /**
     * 邀请分享
     */
    private void showInviteShare() {
        String url = "https://api.app.example/user/staticHtml/inviteTenantry?thirdId=" + UserSession.getInstance.getThirdId(hostActivity);
        new ShareDialog(hostActivity, media -> ShareUtils.shareIfInstalled(hostActivity, url, media, ""));
    }

    @Override
    public void loadData() {
        // The token is checked before showLoading, so a logged-out user never sees a spinner for a
        // request that is not sent.
        if (TextUtils.isEmpty(AppState.getToken())) {
            ToastUtils.showShortToast("请先登录");
            openActivity(LoginNewActivity.class);
            return;
        }
        showLoading();
        viewModel.loadPersonInfo(AppState.getToken());
    }

    /**
     * Static copies of the last handled statuses, shared by every instance of this fragment. Both
     * stay -1 until a profile with non-null data has been handled.
     */
    public static int personConfirmStatus = -1;
    public static int companyConfirmStatus = -1;


    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getPersonInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handlePersonInfo((PersonInfor) o);
            }

            public void handlePersonInfo(@Nullable PersonInfor personInfor) {
                // The raw response text goes into shared preferences and the data part into the
                // cache before any view changes. personInfo is assigned first, so later clicks see
                // the new shop id.
                SpUtils.putString(hostActivity, "personInfo", personInfor.toString());
                personInfo = personInfor.getData();
                CacheManager.get(hostActivity).put("person_nforv_user_bean", personInfo);

                updateUserInfo(personInfo);
            }
        });
    }

    /**
     * 根据个人信息刷新界面
     */
    private void updateUserInfo(PersonInfor.DataEntity data) {
        // With null data, only the store row changes (it is hidden); the status fields keep their
        // previous values.
        if (data != null) {
            personConfirmStatus = data.getPersonConfirmStatus();
            companyConfirmStatus = data.getCompanyConfirmStatus();
            AppState.personConfirmStatus = personConfirmStatus;
            AppState.companyConfirmStatus = companyConfirmStatus;


            // Status 1 shows the real name, or the masked phone when the name is empty. Statuses 0
            // and 3 get their own text and badge, and any other value gets the failed text and
            // badge.
            if (personConfirmStatus == 1) {
                if (!TextUtils.isEmpty(data.getRealName())) {
                    EditTextUtils.setEllipsizedText(fragmentMyName, data.getRealName(), true);
                } else {
                    String phoneNumber = "";
                    if (ClickUtil.isMobileNumber(data.getPhone())) {
                        phoneNumber = EditTextUtils.maskPhoneNumber(data.getPhone());
                    }
                    TextViewUtil.setText(fragmentMyName, phoneNumber);
                }

                cfragmentMyCertificationStatus.setImageResource(R.mipmap.real_name);

            } else if (personConfirmStatus == 0) {
                TextViewUtil.setText(fragmentMyName, getResources().getString(R.string.wait_real_name));
                cfragmentMyCertificationStatus.setImageResource(R.mipmap.wait_real_name);

                // The status text written above is replaced below by the masked phone. The name
                // view therefore ends up with the phone, or an empty string when the phone does
                // not pass isMobileNumber; the same happens for status 3 and the failed case.
                String phoneNumber = "";
                if (ClickUtil.isMobileNumber(data.getPhone())) {
                    phoneNumber = EditTextUtils.maskPhoneNumber(data.getPhone());
                }
                TextViewUtil.setText(fragmentMyName, phoneNumber);

            } else if (personConfirmStatus == 3) {
                TextViewUtil.setText(fragmentMyName, getResources().getString(R.string.under_review));
                cfragmentMyCertificationStatus.setImageResource(R.mipmap.under_review);

                String phoneNumber = "";
                if (ClickUtil.isMobileNumber(data.getPhone())) {
                    phoneNumber = EditTextUtils.maskPhoneNumber(data.getPhone());
                }
                TextViewUtil.setText(fragmentMyName, phoneNumber);

            }else {
                TextViewUtil.setText(fragmentMyName,"认证未通过");
                cfragmentMyCertificationStatus.setImageResource(R.mipmap.failed);
                String phoneNumber = "";
                if (ClickUtil.isMobileNumber(data.getPhone())) {
                    phoneNumber = EditTextUtils.maskPhoneNumber(data.getPhone());
                }
                TextViewUtil.setText(fragmentMyName, phoneNumber);
            }
            loadHeadImage(data.getHeadImg());


            // For the enterprise role, the real name replaces whatever text the status branches
            // wrote.
            if (AppState.currentRole == AppState.USER_TYPE_ENTERPRISE) {
                TextViewUtil.setText(fragmentMyName, data.getRealName());
            }
        }
        // The store row is visible only when the profile has a shopId above 0. A shopId of 0, or
        // null data, hides it.
        setViewVisible(fragmentMyStoreManageRl, data != null && data.getShopId() > 0);
    }

    /**
     * 加载头像
     */
    private void loadHeadImage(String headImg) {
        // The head image path is passed through ClickUtil.nullToEmpty before ViewHelper loads it
        // into the round avatar view.
        String imageUrl = ClickUtil.nullToEmpty(headImg);
        ViewHelper.loadSlidingHead(headIv, imageUrl);
    }

    /**
     * Takes no arguments; everything this fragment shows comes from the profile load.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }
}
