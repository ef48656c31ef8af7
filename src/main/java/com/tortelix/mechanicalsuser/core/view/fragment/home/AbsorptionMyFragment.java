/*
 * Drives the user's settings page. It shows the cache size, clears the cache after a confirmation,
 * opens the feedback and about screens, builds an invite link for sharing, and logs out. The
 * cacheSize field is shared between methods: loadCacheSize fills it from a worker thread,
 * clearCache reads it to decide whether there is anything to clear, and clearCacheData resets it.
 * Logout sends a server request, but navigation to the login screen runs on its own timer and does
 * not wait for that request to finish.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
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
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.view.activity.message.MessageCache;
import com.tortelix.mechanicalsuser.core.view.activity.setting.AboutMechanicalsActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.CacheUtil;
import com.tortelix.mechanicalsuser.util.DeviceUtils;
import com.tortelix.mechanicalsuser.util.ShareUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.tortelix.mechanicalsuser.widget.pop.ShareDialog;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AbsorptionMyFragment extends AbsLifecycleFragment<CommonModel> {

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
    @BindView(R.id.share_rl)
    RelativeLayout shareRl;
    @BindView(R.id.cache_tv)
    TextView cacheTv;
    @BindView(R.id.clear_cache_r)
    RelativeLayout clearCacheR;
    @BindView(R.id.feed_back_hint)
    TextView feedBackHint;
    @BindView(R.id.feedback_rl)
    RelativeLayout feedbackRl;
    @BindView(R.id.about_rl)
    RelativeLayout aboutRl;
    @BindView(R.id.login_out)
    TextView loginOut;
    Unbinder unbinder;
    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;
    /**
     * Holds the last cache size text. It is null until the loader thread sets it and blank after a
     * clear; clearCache refuses to clear in both states.
     */
    private String cacheSize;
    /**
     * Shown after clearing, and treated by clearCache as nothing to clear; the comparison is an
     * exact string match.
     */
    private String emptyCacheSize = "0KB";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_absorption_my;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();

        ViewStyleHelper.applyStyle(homeTitleLl, true);
        tvBaseTitle.setText("系统记录");
        // The size is worked out off the UI thread, so the label is filled in later rather than
        // during initViews.
        loadCacheSize();
    }

    /**
     * The binder routes all five clickable rows to this one handler through debounced listeners,
     * and the switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.share_rl, R.id.clear_cache_r, R.id.feedback_rl, R.id.about_rl, R.id.login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_rl:
                showShareDialog();
                break;
            case R.id.clear_cache_r:
                clearCache();
                break;
            case R.id.feedback_rl:
                openActivity(FeedBackActivity.class);
                break;
            case R.id.about_rl:
                openActivity(AboutMechanicalsActivity.class);
                break;
            case R.id.login_out:
                confirmLogout();
                break;
            default:
                break;
        }
    }

    private void showShareDialog() {
        // The invite link carries the user's third id from UserSession. The dialog callback shares
        // that link on whichever platform the user picks, through ShareUtils.shareIfInstalled.
        String url = "https://api.example/user/staticHtml/inviteTenantry?thirdId=" + UserSession.getInstance.getThirdId(attachedActivity);
        ShareDialog shareDialog = new ShareDialog(hostActivity, platform -> ShareUtils.shareIfInstalled(hostActivity, url, platform, ""));
    }

    private void clearCache() {

        // A click before loadCacheSize has finished, or after a clear, finds no usable size and
        // only shows the toast.
        cacheSize = ClickUtil.nullToEmpty(this.cacheSize);
        if (TextUtils.isEmpty(cacheSize) || TextUtils.equals(cacheSize, emptyCacheSize)) {
            ToastUtils.showShortToast("当前没有可清理的缓存");
            return;
        }
        // Only onSureClick acts, by starting clearCacheData; cancelling leaves the cache alone.
        CommonHintDialog commonHintDialog = new CommonHintDialog(hostActivity);
        commonHintDialog.show();
        commonHintDialog.setTitleAndMessage("清理缓存", "当前缓存为" + cacheSize + ",确定要清除吗？", false);
        commonHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                clearCacheData();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void loadCacheSize() {
        // getTotalCacheSize runs on a plain thread so the UI thread does not wait for it. The
        // result is posted back with runOnUiThread because views may only be touched on that
        // thread.
        new Thread(() -> {
            String cache = CacheUtil.getTotalCacheSize(hostActivity);
            cacheSize = cache;
            hostActivity.runOnUiThread(() -> {
                // The views may already be unbound when the worker finishes, because unbind nulls
                // cacheTv. The label is therefore set only while the field is still bound.
                if (cacheTv != null) {
                    cacheTv.setText(cacheSize);
                }
            });
        }).start();
    }


    private void clearCacheData() {

        // Clearing also runs off the UI thread. Afterwards the label shows emptyCacheSize and
        // cacheSize is reset, so further clears are refused until the size is loaded again.
        new Thread(() -> {
            CacheUtil.clearAllCache(hostActivity);
            hostActivity.runOnUiThread(() -> {
                TextViewUtil.setText(cacheTv, emptyCacheSize);
                this.cacheSize = "";
            });
        }).start();
    }

    /**
     * Posts the user id and device id with the token. On a result it clears the local account
     * state and the cached messages.
     */
    private void logout() {
        showLoading();
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("userId", UserSession.getInstance.getUserId(hostActivity));
        headMap.put("deviceId", DeviceUtils.getDeviceId(hostActivity));
        viewModel.postRequest(viewModel.getApiService().logout(AppState.getToken(), headMap), new SingleCallback<RequestResultBean>() {
            @Override
            public void onResult(RequestResultBean bean) {
                ViewHelper.logTest("loginOut", "success");
                AccountHelper.logout(hostActivity);
                MessageCache.getInstance().clearMessages();
            }
        });

        // This timer starts as soon as the request is sent. After 500 ms it opens the login
        // screen, broadcasts Message2 code 99 on EventBus and finishes the host activity, whether
        // or not onResult has run by then.
        loginOut.postDelayed(() -> {
            openActivity(LoginNewActivity.class);
            EventBus.getDefault().post(new Message2(99));
            hostActivity.finish();
        }, 500);

    }

    /**
     * Logout runs only from onSureClick; cancelling does nothing.
     */
    private void confirmLogout() {
        CommonHintDialog commonHintDialog = new CommonHintDialog(hostActivity);
        commonHintDialog.setTitleAndMessage("提示", "确定退出登录", false);
        commonHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                logout();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Takes no arguments, so it gives the same result as calling the constructor directly.
     */
    public static AbsorptionMyFragment newInstance() {
        AbsorptionMyFragment fragment = new AbsorptionMyFragment();
        return fragment;
    }
}
