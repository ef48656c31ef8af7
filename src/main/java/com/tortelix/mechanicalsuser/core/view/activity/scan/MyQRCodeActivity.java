/*
 * Shows a project's QR code. initData reads the project fields from the intent's "data" bundle
 * when the "type" extra equals TYPE_PROJECT_QR, fills in the title, name and address, and asks
 * QrCodeHelper to render qrContent. The rendered bitmap comes back through a callback; it is
 * stored in qrBitmap and shown on the UI thread. A long press on homeRl saves that same bitmap to
 * a file, and tapping the underlined punch-record text opens PunchRecordActivity with projectId.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.project.PunchRecordActivity;
import com.tortelix.mechanicalsuser.util.FileUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.zxing.qrcode.QrCodeHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import java.io.File;

/**
 * @describe   二维码页面
 */
public class MyQRCodeActivity extends AbsLifecycleActivity {

    /**
     * Value of the "type" extra that selects the project branch in initData; any other value, or a
     * missing extra (read as 0), leaves qrContent and projectId null.
     */
    public static final int TYPE_PROJECT_QR = 1;

    @BindView(R.id.long_press_tv)
    TextView longPressTv;
    @BindView(R.id.home_rl)
    RelativeLayout homeRl;
    @BindView(R.id.punch_record_tv)
    TextView punchRecordTv;
    @BindView(R.id.project_desc_tv)
    TextView projectDescTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.qrcode_desc)
    TextView qrCodeDescTv;
    @BindView(R.id.rl)
    LinearLayout rl;
    private String qrContent;
    private String projectId;

    // 二维码
    private Bitmap qrBitmap;
    // 是否有icon
    private static boolean withLogo = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected int getTitleBarColor() {
        return getColorValue(R.color.color_3C4161_100);
    }

    @Override
    protected boolean useStatusBar() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        setLeftImage(R.mipmap.back_white);
        // getBundleExtra returns null when "data" is absent, so callers passing this type must
        // also supply the bundle.
        if (getIntent().getIntExtra("type", 0) == TYPE_PROJECT_QR) {
            Bundle bundle = getIntent().getBundleExtra("data");
            String title = bundle.getString("title");
            String barcode = bundle.getString("barcode");
            String projectName = bundle.getString("projectName");
            String projectAddress = bundle.getString("projectAddress");
            projectId = bundle.getString("projectId");
            qrContent = barcode;
            Log.e("zhangsan", " text " + qrContent);
            setTitleText(title);
            ViewHelper.setDecodedText(projectDescTv, projectName);
            ViewHelper.setDecodedText(addressTv, projectAddress);
        }
        setTitleTextColor(getColorValue(R.color.white));
        punchRecordTv.setVisibility(View.VISIBLE);
        punchRecordTv.setText(Html.fromHtml("<u>打卡记录</u>"));
        if (!useStatusBar()) {
            homeRl.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        // Placeholder text makes sure a QR image is still drawn when no barcode arrived, so the
        // following isEmpty check always passes.
        if (TextUtils.isEmpty(qrContent)) {
            qrContent = "二维码内容为空";
        }
        if (!TextUtils.isEmpty(qrContent)) {
            // Renders once now and again 100 ms later through homeRl's message queue; each
            // non-null result replaces qrBitmap and the displayed image.
            generateQrCode();
            homeRl.postDelayed(() -> generateQrCode(), 100);
        }
    }

    /**
     * 生成二维码
     */
    private void generateQrCode() {
        // A null bitmap is dropped, so any earlier image stays; otherwise the field and view are
        // updated inside runOnUiThread, whatever thread runs the callback.
        QrCodeHelper.createQrCode(context, qrContent, withLogo, bitmap -> {
            if (bitmap == null) {
                return;
            }
            runOnUiThread(() -> {
                qrBitmap = bitmap;
                // Covers a callback arriving after unbind has set the bound views to null.
                if (qrCodeIv == null || qrCodeIv == null) {
                    return;
                }
                qrCodeIv.setImageBitmap(qrBitmap);
            });
        });
    }

    @OnLongClick(R.id.home_rl)
    public boolean onLongClick(View view) {
        // Saves whatever qrBitmap holds at press time, which is null if no render has finished
        // yet; the toast appears only when the returned file exists.
        File file = ClickUtil.saveBitmap(context, qrBitmap, true);
        if (FileUtils.isFileExists(file)) {
            ToastUtils.showShortToast("二维码已保存到：" + file.getAbsolutePath());
        }
        return false;
    }

    @OnClick(R.id.punch_record_tv)
    public void onViewClicked() {
        //打卡记录
        Intent intent = new Intent(this, PunchRecordActivity.class);
        // projectId stays null unless initData took the TYPE_PROJECT_QR branch.
        intent.putExtra("projectId", projectId);
        startActivity(intent);
    }
}
