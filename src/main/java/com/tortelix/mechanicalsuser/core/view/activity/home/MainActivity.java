/*
 * Home screen whose text buttons each start one feature. The features are scanning a QR code after
 * a camera permission check, turning typed text into a QR image and decoding it back, picking a
 * gallery image and decoding a code from its file, and opening other screens. initData looks up
 * the views and attaches this activity as the shared click listener, and onClick then dispatches
 * on the view id. The number 1000 serves as request code for both the camera permission request
 * and the image pick. The two are told apart only by which callback receives the answer.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.ShareActivity;
import com.tortelix.mechanicalsuser.core.view.activity.SlidingActivity;
import com.tortelix.mechanicalsuser.core.view.activity.TracingActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanActivity;
import com.tortelix.mechanicalsuser.core.vm.ActivityViewModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.FileUtils;
import com.tortelix.mechanicalsuser.util.PermissionUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.map.AppInitializer;
import com.tortelix.mechanicalsuser.zxing.qrcode.QrCodeHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

public class MainActivity extends AbsLifecycleActivity<ActivityViewModel> implements View.OnClickListener {

    private TextView scanTv, mapTv;
    private TextView makeQrcodeTv, openPicTv;
    private EditText qrcodeEt;
    private ImageView qrcodeIv;
    private ImageView logoIv;
    private Bitmap logoBitmap;
    private RelativeLayout rootLl;
    /**
     * Filled by ButterKnife.bind in onCreate rather than by findViewById, like slidingTv and
     * testIv.
     */
    @BindView(R.id.webView)
    WebView webView;
    private TextView traceTv;
    private TextView shareTv;
    @BindView(R.id.sliding_tv)
    TextView slidingTv;
    private TextView myPublishTv;
    @BindView(R.id.test_iv)
    ImageView testIv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isTitleTransparent() {
        return false;
    }

    @Override
    public void initData(Bundle bundle) {
        AppInitializer.init();
        rootLl = (RelativeLayout) findViewById(R.id.root_ll);
        // isTitleTransparent returns false here, so the root always gets top padding equal to the
        // status bar height, keeping content below the status bar.
        if (!isTitleTransparent()) {
            rootLl.setPadding(0, getStatusBarHeight(), 0, 0);
        }

        // Shows the content layer of the inherited state view right away instead of waiting for a
        // load.
        stateView.showContent();
        scanTv = (TextView) findViewById(R.id.scan_tv);
        mapTv = (TextView) findViewById(R.id.map_tv);
        makeQrcodeTv = (TextView) findViewById(R.id.make_qrcode_tv);
        openPicTv = (TextView) findViewById(R.id.open_pic_tv);
        qrcodeEt = (EditText) findViewById(R.id.qrcode_et);
        qrcodeIv = (ImageView) findViewById(R.id.qrcode_iv);
        logoIv = (ImageView) findViewById(R.id.logo_iv);
        traceTv = (TextView) findViewById(R.id.trace_tv);
        shareTv = (TextView) findViewById(R.id.share_tv);
        // Each button here shares this activity as its listener, so onClick routes them by id;
        // my_publish gets its own anonymous listener further down.
        shareTv.setOnClickListener(this);
        scanTv.setOnClickListener(this);
        mapTv.setOnClickListener(this);
        makeQrcodeTv.setOnClickListener(this);
        openPicTv.setOnClickListener(this);
        traceTv.setOnClickListener(this);
        // slidingTv is not looked up in this method; it comes from the ButterKnife binding.
        slidingTv.setOnClickListener(this);
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        webView.loadUrl("https://blog.example/article/details/1");

        myPublishTv = (TextView) findViewById(R.id.my_publish);
        // This listener bypasses onClick, so the fast-click check there does not apply to it.
        myPublishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.launch(MainActivity.this, OrderActivity.class);
            }
        });


    }

    @Override
    public void onClick(View view) {
        // When ClickUtil.isFastClick reports true, the click is dropped before any case runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.scan_tv:
                ToastUtils.showShortToast("点击扫描啦！");
                scanWithPermission();
                break;
            case R.id.map_tv:
                // A null testIv binding only adds an extra toast; the map toast below still shows.
                if (testIv == null) {
                    ToastUtils.showShortToast("bind不成功");
                }
                ToastUtils.showShortToast("点击地图啦！");
                break;
            case R.id.make_qrcode_tv:
                ToastUtils.showShortToast("点击生成图片啦！");
                String content = qrcodeEt.getText().toString();
                // Empty input stops here, after the toast has already shown, so no QR code is
                // requested.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // The callback hands over the bitmap, and runOnUiThread moves the work onto the
                // main thread. There both image views get the bitmap and it is decoded back to
                // text, which appears as a toast when not empty.
                QrCodeHelper.createQrCode(this, content, true, bitmap -> runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        qrcodeIv.setImageBitmap(bitmap);
                        logoIv.setImageBitmap(bitmap);
                        // 解析二维码
                        String text = QrCodeHelper.decodeBitmap(bitmap);
                        if (!TextUtils.isEmpty(text)) {
                            ToastUtils.showShortToast(text);
                        }
                    }
                }));
                break;
            case R.id.open_pic_tv:
                // The result comes back to onActivityResult, which matches this same code 1000.
                ActivityNavigator.pickImage(MainActivity.this, 1000);
                break;
            case R.id.trace_tv:
                ActivityNavigator.launch(MainActivity.this, TracingActivity.class);
                break;
            case R.id.share_tv:
                ActivityNavigator.launch(MainActivity.this, ShareActivity.class);
                break;
            case R.id.sliding_tv:
                ActivityNavigator.launch(MainActivity.this, SlidingActivity.class);
                break;
        }
    }

    private void startScanActivity() {
        Intent intent = new Intent(this, ScanActivity.class);
        startActivity(intent);
    }

    /**
     * Holds the list passed to the permission request; inside onRequestPermissionsResult, the
     * parameter of the same name hides this field.
     */
    private String permissions[];

    private void scanWithPermission() {
        permissions = new String[]{Manifest.permission.CAMERA};
        // Runtime checks apply only from API 23 (M). Older devices, or ones that already hold the
        // camera permission, go straight to the scanner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.hasCameraPermission(this)) {
            ToastUtils.showShortToast("扫描二维码需要相机权限");
            // The answer arrives in onRequestPermissionsResult, not onActivityResult, even though
            // 1000 is also the image pick code.
            PermissionUtils.requestPermissions(this, permissions, 1000);
        } else {
            startScanActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked here: after any permission result on API 23 or later,
        // scanning starts if the camera permission is now held. A denial leaves the screen as it
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtils.hasCameraPermission(this)) {
            startScanActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pick started in onClick is handled. resultCode is not consulted, so a cancelled
        // pick ends at the null checks below.
        if (requestCode == 1000) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // FileUtils.getPath turns the content Uri into a file path; an empty or null path
            // skips decoding.
            final String path = FileUtils.getPath(this, uri);
            Log.e("所选图片的地址", "" + path);
            if (!TextUtils.isEmpty(path)) {
                // Decoding the file runs on a new thread, off the main thread, and its text is
                // only logged, never shown.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 解析二维码
                        String text = QrCodeHelper.decodeFile(path);
                        if (!TextUtils.isEmpty(text)) {
                            Log.e("识别二维码成功1", "" + text);
                        }
                    }
                }).start();

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the base class loading hook on every return to the foreground, not only after the
        // first creation.
        onLoadData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
