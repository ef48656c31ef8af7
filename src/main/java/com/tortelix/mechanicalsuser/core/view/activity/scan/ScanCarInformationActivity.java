/*
 * Hosts a scanning screen with two tabs: tab 0 shows a code-scanning fragment and tab 1 shows a
 * plate-scanning fragment. The bound bottom buttons go through onViewClicked, which swaps icons,
 * text colours, title text and the fragment in R.id.fragment_content, using currentTab as the
 * shared state. The plate tab first needs READ_PHONE_STATE, then binds ActivateService.
 * onServiceConnected calls checkActivation, and the plate fragment appears only after login
 * returns 0. The gallery button sends a picked image through onActivityResult to the current code
 * fragment.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.util.PermissionUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.ice.iceplate.ActivateService;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.util.CameraUtils;

public class ScanCarInformationActivity extends BaseActivity {
    @BindView(R.id.iv_base_title_left)
    ImageView ivBaseTitleLeft;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_title_right)
    TextView tvBaseTitleRight;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.scan_code)
    TextView scanCode;
    @BindView(R.id.scan_car)
    TextView scanCar;
    /**
     * Kept so a gallery result can be sent to it; a new instance replaces it each time the code
     * tab is reselected.
     */
    private ScanCodeFragment scanCodeFragment;
    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    private static final int IMAGE_REQUEST_CODE = 100;


    @Override
    public void initData(Bundle savedInstanceState) {
        stateView.showContent();
        // When the base class says the title bar is not transparent, top padding equal to the
        // status bar height keeps the content below the status bar.
        if (!isTitleTransparent()) {
            rootRl.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        scanCodeFragment = new ScanCodeFragment();
        // The first fragment matches the starting value 0 of currentTab, so the first tap on
        // scan_code does nothing.
        replaceFragment(scanCodeFragment, R.id.fragment_content);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen without the camera permission closes
        // it again.
        checkCameraPermission();
    }

    private void checkCameraPermission(){
        permissions = new String[]{
                Manifest.permission.CAMERA
        };
        // Runtime permissions exist only from API 23, so the check is skipped on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean composed =  CameraUtils.hasCameraPermission(this);
            if (!composed) {
                ToastUtils.showShortToast("扫描二维码需添加照相机权限。");
                // Leaves the screen instead of showing a camera fragment that cannot open the
                // camera.
                activity.finish();
                return;
            }
        }



    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_car_information;
    }

    @OnClick({R.id.iv_base_title_left, R.id.tv_base_title_right, R.id.scan_code, R.id.scan_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_title_left:
                finish();
                break;
            case R.id.tv_base_title_right:
                // Opens a picker for any image type; the chosen content comes back to
                // onActivityResult under IMAGE_REQUEST_CODE.
                Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                albumIntent.setType("image/*");
                startActivityForResult(albumIntent, IMAGE_REQUEST_CODE);
                break;
            case R.id.scan_code:
                // The guard stops a tap on the tab already shown from rebuilding its fragment.
                if (currentTab != 0) {
                    currentTab = 0;
                    setTitleText("二维码");
                    tvBaseTitleRight.setVisibility(View.VISIBLE);
                    scanCode.setCompoundDrawablesWithIntrinsicBounds(null, activity.getDrawable(R.mipmap.scan_code_select), null, null);
                    scanCar.setCompoundDrawablesWithIntrinsicBounds(null, activity.getDrawable(R.mipmap.scan_car_default), null, null);
                    TextViewUtil.setTextColorRes(context, scanCode, R.color.color_F96A0E);
                    TextViewUtil.setTextColorRes(context, scanCar, R.color.color_FFFFFF_60);
                    scanCodeFragment = new ScanCodeFragment();
                    replaceFragment(scanCodeFragment, R.id.fragment_content);
                }
                break;
            case R.id.scan_car:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                        // The click stops here; onRequestPermissionsResult, with the same request
                        // code 50, carries on with the tab switch once the user answers.
                        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 50);
                        return;
                    }
                    if (currentTab != 1) {
                        setTitleText("扫描车牌");
                        tvBaseTitleRight.setVisibility(View.GONE);
                        currentTab = 1;
                        scanCode.setCompoundDrawablesWithIntrinsicBounds(null, activity.getDrawable(R.mipmap.scan_code_default), null, null);
                        scanCar.setCompoundDrawablesWithIntrinsicBounds(null, activity.getDrawable(R.mipmap.scan_car_select), null, null);
                        TextViewUtil.setTextColorRes(context, scanCar, R.color.color_F96A0E);
                        TextViewUtil.setTextColorRes(context, scanCode, R.color.color_FFFFFF_60);
                        // The first switch binds the service, and the fragment swap happens later
                        // in checkActivation once login succeeds. After a successful activation,
                        // later switches show the plate fragment at once.
                        if (!isActivated) {
                            bindActivateService();
                        } else {
                            if (isActivated) {
                                replaceFragment(new ScanCarNumFragment(), R.id.fragment_content);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or another request code is ignored, so the fragment only ever gets a
        // returned result.
        if (resultCode == RESULT_OK && requestCode == IMAGE_REQUEST_CODE) {
            if (scanCodeFragment != null) {
                scanCodeFragment.scanImageFromIntent(data);
            }
        }
    }

    /**
     * 激活服务service
     */
    public ActivateService.ActivateBinder activateBinder;

    private void bindActivateService() {
        Intent intent = new Intent(this, ActivateService.class);
        // BIND_AUTO_CREATE starts the service if needed; the binder arrives asynchronously in
        // serviceConnection.onServiceConnected.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private String[] permissions;
    /**
     * Becomes true only when login returns 0, and is reset to false when the service disconnects.
     */
    private boolean isActivated = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as happens when the request is interrupted, is ignored, and
        // the activity stays as it is.
        if (requestCode == 50 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Repeats the tab-1 styling from the click path and then binds the service, so
                // activation continues without a second tap.
                if (currentTab == 0 && currentTab != 1) {
                    currentTab = 1;
                    scanCode.setCompoundDrawablesWithIntrinsicBounds(null, activity.getDrawable(R.mipmap.scan_code_default), null, null);
                    scanCar.setCompoundDrawablesWithIntrinsicBounds(null, activity.getDrawable(R.mipmap.scan_car_select), null, null);
                    TextViewUtil.setTextColorRes(context, scanCar, R.color.color_F96A0E);
                    TextViewUtil.setTextColorRes(context, scanCode, R.color.color_FFFFFF_60);
                    bindActivateService();
                }
            } else {
                // A refusal closes the whole screen, not just the plate tab.
                ToastUtils.showShortToast("识别车牌号权限缺失，暂时无法使用该功能。如要使用此功能，请开启权限");
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Shared by bindService and unbindService, so this single instance must be used for both.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            activateBinder = (ActivateService.ActivateBinder) service;
            checkActivation();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the flag false, the next plate-tab switch binds again and logs in again.
            isActivated = false;
        }
    };

    /**
     * Logs in through the service binder and shows the plate fragment only on a return value of 0.
     * Each known non-zero code shows its own message and stops there, with the tab styling left as
     * the click set it. Any other value, for example 42, falls through to the generic message that
     * ends with that number.
     */
    private void checkActivation() {
        // Skips the work if activation has already succeeded or no binder has arrived yet.
        if (!isActivated && this.activateBinder != null) {
            // 输入你收到的授权码。
            String authCode = "YOUR_AUTH_CODE";

            int returnValue = this.activateBinder.login(authCode);

            if (returnValue == 0) {
                isActivated = true;
                ToastUtils.showShortToast("恭喜,程序激活成功!");
                replaceFragment(new ScanCarNumFragment(), R.id.fragment_content);
                return;
            }
            if (returnValue == 1795) {
                ToastUtils.showShortToast("程序激活失败,激活的机器数量已达上限，授权码不能在更多的机器上使用");
                return;
            }
            if (returnValue == 1793) {
                ToastUtils.showShortToast("程序激活失败,授权码已过期");
                return;
            }
            if (returnValue == 276) {
                ToastUtils.showShortToast("程序激活失败,没有找到相应的本地授权许可数据文件");
                return;
            }
            if (returnValue == 284) {
                ToastUtils.showShortToast("程序激活失败,授权码输入错误，请检查授权码拼写是否正确");
                return;
            }
            ToastUtils.showShortToast("程序激活失败,错误码为：" + returnValue);
        }
    }

    /**
     * 0 means the code tab and 1 means the plate tab; every tab switch and styling branch reads
     * it.
     */
    private int currentTab = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binder is set only after a connection is made, and unbinding a connection that was
        // never bound throws IllegalArgumentException.
        if (activateBinder != null)
            unbindService(serviceConnection);
    }
}
