/*
 * Settings screen: initData shows or hides rows by AppState.appType and starts a background count
 * of cache size, and onViewClicked sends each row tap to a login check, a dialog or another
 * screen. The cacheSize field is shared: loadCacheSize fills it on a worker thread,
 * confirmClearCache reads it to decide whether there is anything to clear, and clearCache resets
 * it after deleting. Logging out posts a request through the CommonModel view model and,
 * separately, moves to the login screen after half a second. UMShareAPI receives the activity
 * result, saved state and destroy events so the share SDK can follow this activity's lifecycle.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.view.activity.account.AutoPaySettingActivity;
import com.tortelix.mechanicalsuser.core.view.activity.message.MessageCache;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.CacheUtil;
import com.tortelix.mechanicalsuser.util.DeviceUtils;
import com.tortelix.mechanicalsuser.util.ShareUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.tortelix.mechanicalsuser.widget.pop.ShareDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 *
 * 设置页面
 */
public class SystemSetting extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;

    @BindView(R.id.modify_pwd_rl)
    RelativeLayout modifyPwdRl;
    @BindView(R.id.cache_tv)
    TextView cacheTv;


    @BindView(R.id.clear_cache_r)
    RelativeLayout clearCacheR;


    /**
     * Shown in cacheTv once clearCache finishes; confirmClearCache also compares cacheSize against
     * it, so a reported size equal to "0KB" counts as nothing to clear.
     */
    private String defaultCacheSize = "0KB";
    /**
     * Last size string from CacheUtil.getTotalCacheSize; null until the background count in
     * loadCacheSize finishes, and set to "" by clearCache.
     */
    private String cacheSize;
    @BindView(R.id.share_rl)
    RelativeLayout shareRl;
    @BindView(R.id.service_rl)
    RelativeLayout serviceRl;
    @BindView(R.id.privacy_rl)
    RelativeLayout privacyRl;
    @BindView(R.id.admine_share_rl)
    RelativeLayout admineShareRl;
    @BindView(R.id.login_out)
    TextView loginOut;
    @BindView(R.id.feed_back_hint)
    TextView feed_back_hint;
    @BindView(R.id.feedback_rl)
    RelativeLayout feedbackRl;
    @BindView(R.id.about_rl)
    RelativeLayout aboutRl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_seting;
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText(getString(R.string.sys_setting));
        // The count runs on a worker thread, so cacheTv is filled some time after initData
        // returns.
        loadCacheSize();
        // The pay row is shown by default; the admin branch below hides it again.
        setViewVisible(payRl,true);
        // Admin builds hide the password, auto-pay and service-rules rows and show the privacy and
        // admin share rows; other app types keep the layout's own visibility for these rows.
        if(AppState.appType== AppState.ADMIN_TYPE){
            TextViewUtil.setVisible(modifyPwdRl,false);
            TextViewUtil.setVisible(payRl,false);
            TextViewUtil.setVisible(serviceRl,false);
            TextViewUtil.setVisible(privacyRl,true);
            TextViewUtil.setVisible(admineShareRl,true);

        }
    }


    @OnClick(value = {R.id.pay_rl, R.id.modify_pwd_rl, R.id.clear_cache_r, R.id.login_out, R.id.share_rl, R.id.service_rl, R.id.privacy_rl, R.id.admine_share_rl, R.id.feedback_rl, R.id.about_rl})
    public void onViewClicked(View view) {
        // Drops taps that ClickUtil judges too close to the previous one, on top of the debounce
        // in the binding class.
        if(ClickUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.pay_rl:
                // An empty token means there is no logged-in session, so the user is sent to login
                // and this screen closes instead of opening the target.
                if (TextUtils.isEmpty(AppState.getToken())) {
                    ToastUtils.showShortToast("请先登录");
                    startActivity2(LoginNewActivity.class);
                    activity.finish();
                    return;
                }
                startActivity2(AutoPaySettingActivity.class);
                break;
            case R.id.modify_pwd_rl:
                if (TextUtils.isEmpty(AppState.getToken())) {
                    ToastUtils.showShortToast("请先登录");
                    startActivity2(LoginNewActivity.class);
                    activity.finish();
                    return;
                }
                startActivity2(ModifyPwdActivity.class);
                break;
            case R.id.clear_cache_r:
                confirmClearCache();
                break;
            case R.id.about_rl://关于机械管家
                startActivity2(AboutMechanicalsActivity.class);
                break;
            case R.id.login_out:
                showLogoutDialog();
                break;
            case R.id.share_rl:
            // Both share rows open the same share flow; which of them is visible depends on the
            // admin check in initData.
            case R.id.admine_share_rl:
                showShareDialog();
                break;
            case R.id.service_rl:
                ActivityNavigator.openServiceRules(activity);
                break;
            case R.id.privacy_rl:
                ActivityNavigator.openPrivacyTerms(activity);
                break;
            case R.id.feedback_rl:
                startActivity2(FeedBackActivity.class);
                break;
            default:
                break;
        }

    }

    private void showShareDialog() {

        // The invite link carries the user's third-party id from UserSession.
        String  url = "https://api.example/user/staticHtml/inviteTenantry?thirdId=" + UserSession.getInstance.getThirdId(activity);

        // Each share target the user picks is passed with the link to ShareUtils.shareIfInstalled,
        // with an empty last argument.
        ShareDialog shareDialog = new ShareDialog(SystemSetting.this, (shareMedia -> {
            ShareUtils.shareIfInstalled(activity,url,shareMedia,"");
        }));



    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share SDK can complete share or auth flows that return to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the share SDK release what it holds for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share SDK save its own state along with the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);


    }

    //计算本地缓存
    private void loadCacheSize() {
        // Counting reads storage, so it runs off the UI thread, and the result is posted back with
        // runOnUiThread.
        new Thread(() -> {
            cacheSize = CacheUtil.getTotalCacheSize(SystemSetting.this);
            runOnUiThread(() -> {
                // cacheTv becomes null once the view binding is cleared, so a result that arrives
                // after that is skipped.
                if (cacheTv != null)
                    cacheTv.setText(cacheSize);
            });

        }).start();

    }


    private void clearCache() {
        new Thread(() -> {
            // Deletion runs on a worker thread; the label and cacheSize are reset only after it
            // returns.
            CacheUtil.clearAllCache(SystemSetting.this);
            runOnUiThread(() -> {
                TextViewUtil.setText(cacheTv, defaultCacheSize);
                // With cacheSize empty, another tap on the clear row reports nothing to clear
                // instead of asking again.
                cacheSize = "";
            });
        }).start();
    }

    /**
     * 退出系统
     */
    private void logout2() {
        showLoading();
        HashMap params = new HashMap();
        // The body holds the user id from UserSession and the device id; the token is passed as a
        // separate argument to the logout API.
        params.put("userId", UserSession.getInstance.getUserId(activity));
        params.put("deviceId", DeviceUtils.getDeviceId(context));
        viewModel.postRequest(viewModel.getApiService().logout(AppState.getToken(), params), new SingleCallback<RequestResultBean>
                () {
            @Override
            public void onResult(RequestResultBean result) {
                // On success the chat connection, stored account data and cached messages are
                // cleared.
                ViewHelper.logTest("loginOut", "success");
                RongIM.getInstance().logout();
                AccountHelper.logout(context);
                MessageCache.getInstance().clearMessages();

            }
        });
        // Scheduled apart from the request callback: 500 ms after the request is sent, it opens
        // login, posts Message2 with code 99 on EventBus and closes this screen.
        loginOut.postDelayed(() -> {
            startActivity2(LoginNewActivity.class);
            EventBus.getDefault().post(new Message2(99));
            finish();
        }, 500);

    }

    private void showLogoutDialog() {
        CommonHintDialog hintDialog = new CommonHintDialog(SystemSetting.this);
        hintDialog.setTitleAndMessage("提示", "确定退出登录", false);
        hintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                // Only the confirm button logs out; cancel does nothing.
                logout2();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void confirmClearCache() {
        cacheSize = ClickUtil.nullToEmpty(cacheSize);

        // A null, empty or "0KB" size shows only a toast and opens no dialog; a null size occurs
        // when the background count has not finished yet.
        if (TextUtils.isEmpty(cacheSize) || TextUtils.equals(cacheSize, defaultCacheSize)) {
            ToastUtils.showShortToast("当前没有可清理的缓存");
            return;
        }
        CommonHintDialog hintDialog = new CommonHintDialog(context);
        hintDialog.show();
        // The prompt quotes cacheSize as last loaded, which is the size computed when the screen
        // opened.
        hintDialog.setTitleAndMessage("清理缓存", "当前缓存为" + cacheSize + ",确定要清除吗？", false);
        hintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                clearCache();
            }

            @Override
            public void onCancelClick() {

            }
        });

    }

    @Override
    protected boolean isTitleTransparent() {
        // Asks the base activity for a transparent title bar.
        return true;
    }
}
