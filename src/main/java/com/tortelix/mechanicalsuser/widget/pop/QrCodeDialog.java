/*
 * Dialog showing a project's description texts and a QR code built from a project number, which a
 * long press saves as an image. The constructor shows it at once through showDialog. showDialog
 * sizes the dialog to nine tenths of the screen width and recycles the bitmap on dismissal.
 * setContent fills the texts and starts QR generation, whose callback stores the bitmap in
 * qrBitmap and puts it in the image view.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.util.ScreenUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.zxing.qrcode.QrCodeHelper;
import com.lorvinix.dialog.BaseDialog;
import com.lorvinix.util.ClickUtil;

/** 二维码弹窗
 */

public class QrCodeDialog extends BaseDialog {

    @BindView(R.id.rl)
    LinearLayout rl;
    @BindView(R.id.project_desc_tv)
    TextView projectDescTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.qrcode_desc)
    TextView qrCodeDescTv;
    @BindView(R.id.long_press_tv)
    TextView longPressTv;

    /**
     * Null until the QR callback has run, so a long press before then passes null to saveImage;
     * recycled on dismiss.
     */
    private Bitmap qrBitmap;

    public QrCodeDialog(Context context, ItemSelectListener listener){
        super(context, R.layout.dialog_qr_code, listener);
        showDialog();
    }

    @OnLongClick(R.id.rl)
    public boolean onLongClick(View view){
        ClickUtil.saveImage(context, qrBitmap, true);
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public void setContent(String projectLocation, String projectLocationStr, String proNo, String qrCodeDesc){
        ViewHelper.setDecodedText(projectDescTv, projectLocation);
        ViewHelper.setDecodedText(addressTv, projectLocationStr);
        generateQrCode(proNo);
        ViewHelper.setDecodedText(qrCodeDescTv, qrCodeDesc);
    }

    private void generateQrCode(String proNo){
        // An empty or null number is replaced by a fixed placeholder text, so a code is still
        // drawn.
        if (TextUtils.isEmpty(proNo))
            proNo = "二维码为空值";
        QrCodeHelper.createQrCode(context, proNo, true,
                bitmap -> {
                    qrBitmap = bitmap;
                    // The image is set through the view's message queue 10 ms later rather than
                    // directly inside the callback.
                    qrCodeIv.postDelayed(() -> qrCodeIv.setImageBitmap(bitmap), 10);
                });
    }

    @Override
    public void showDialog() {
        // The dialog is shown first, then the width and background are applied to its window.
        show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer arithmetic truncates: a 1080 px screen gives 972, and 1081 also gives 972.
        lp.width = ScreenUtils.getScreenWidth(context) * 9 / 10;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(ViewHelper.getDrawableRes(getContext(), R.drawable.shape_white_6_line_gray_linght_2));
        setOnDismissListener(dialog -> {
            if (qrBitmap != null) {
                // Recycling frees the pixel memory, so the bitmap can no longer be drawn or saved
                // afterwards.
                qrBitmap.recycle();
            }
        });
    }

}
