/*
 * Launch screen that waits three seconds and then picks the next screen from the stored session.
 * With no token it opens the guide until the user has chosen the experience, and the login screen
 * after that. With a token, an empty-password flag of 0 leads to SetPswActivity and a role type of
 * 0 leads to login. Any other role opens the home screen for the current AppState.appType. The
 * delayed task is removed in onDestroy, so a closed splash does not navigate.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.AppGuideActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomeActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.lorvinix.event.UserSession;
import com.lorvinix.base.AbsLifecycleActivity;

public class SplashActivity extends AbsLifecycleActivity {
    private Handler handler;
    /**
     * Held in a field so onDestroy can remove the same instance that was posted.
     */
    private Runnable goToNextTask = new Runnable() {
        @Override
        public void run() {
            goToNextPage();
        }
    };

    @BindView(R.id.logo_icon)
    ImageView logoIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.hint)
    TextView hint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initStatusBar();
        handler = new Handler();
        // 3000 ms delay; the Handler uses the looper of the thread that runs initData.
        handler.postDelayed(goToNextTask, 3000L);
    }

    private void goToNextPage() {
        AccountHelper.applyUserInfo(this);
        int userRoleType = UserSession.getInstance.getUserRoleType(this);
        if (!TextUtils.isEmpty(AppState.getToken())) {
            //密码是否为空
            if (UserSession.getInstance.getIsPswEmpty(this) == 0) {
                //去设置密码
                startActivity2(SetPswActivity.class);
            } else {
                //角色type
                if (userRoleType != 0) {
                    // If appType matches none of the three constants, no screen is started, yet
                    // finish still runs.
                    if (AppState.appType == AppState.BUILD) {
                        //建筑工地，去首页
                        startActivity2(HomePageActivity.class);
                    } else if (AppState.appType == AppState.CAR) {
                        //车主去HomeActivity
                        startActivity2(HomeActivity.class);
                    } else if (AppState.appType == AppState.ABSORPTION) {
                        //去吸粪车首页
                        startActivity2(AbsorptionHomePageActivity.class);
                    }
                } else {
                    startActivity2(LoginNewActivity.class);
                }
            }
        } else {
            if (!UserSession.getInstance.isClickExperience(this)) {
                startActivity2(AppGuideActivity.class);
            } else {
                startActivity2(LoginNewActivity.class);
            }
        }
        // Reached on every branch, so the splash is left off the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(goToNextTask);
            handler = null;
        }
    }
}
