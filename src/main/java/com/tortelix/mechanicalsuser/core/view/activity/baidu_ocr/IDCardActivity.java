/*
 * Reads an identity card from a photo. takePhoto opens the OCR camera screen with a new temporary
 * file path and a request code for the card side. onActivityResult then sends that same file to
 * the OCR service and shows the recognized name, number and expiry date in resultTv, or the error
 * message.
 */
package com.tortelix.mechanicalsuser.core.view.activity.baidu_ocr;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.FileUtils;
import com.lorvinix.base.AbsLifecycleActivity;

import java.io.File;

/**
 * 身份证识别：拍身份证正面或反面，用百度 OCR 识别后显示姓名、身份证号和有效期
 */
public class IDCardActivity extends AbsLifecycleActivity<CommonModel> {
    /**
     * The two request codes tell onActivityResult which side was photographed, and any other code
     * is ignored.
     */
    private static final int REQUEST_FRONT = 201;
    private static final int REQUEST_BACK = 202;
    /**
     * Shared between takePhoto and onActivityResult, so a result is only meaningful after
     * takePhoto has set the path for that request.
     */
    private String photoPath;
    private TextView resultTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_card;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("身份证识别");
        resultTv = findViewById(R.id.id_card_result_tv);
        findViewById(R.id.id_card_front_tv).setOnClickListener(v -> takePhoto("IDCardFront", REQUEST_FRONT));
        findViewById(R.id.id_card_back_tv).setOnClickListener(v -> takePhoto("IDCardBack", REQUEST_BACK));
    }

    private void takePhoto(String contentType, int requestCode) {
        // Each tap points photoPath at a new temporary file, and the later result reads whichever
        // path the last tap set.
        photoPath = FileUtils.createTempImageFile(this).getAbsolutePath();
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", photoPath);
        intent.putExtra("contentType", contentType);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and results for other requests return early, so resultTv keeps its
        // last text.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_FRONT && requestCode != REQUEST_BACK)) {
            return;
        }
        IDCardParams params = new IDCardParams();
        params.setImageFile(new File(photoPath));
        // For example, a result for request 201 is sent as the "front" side and one for 202 as
        // "back".
        params.setIdCardSide(requestCode == REQUEST_FRONT ? "front" : "back");
        // Asks the service to detect the image's orientation, so a rotated photo can still be
        // read.
        params.setDetectDirection(true);
        OCR.getInstance(this).recognizeIDCard(params, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                resultTv.setText("姓名：" + result.getName() + "\n身份证号：" + result.getIdNumber()
                        + "\n有效期：" + result.getExpiryDate());
            }

            @Override
            public void onError(OCRError error) {
                resultTv.setText("识别失败：" + error.getMessage());
            }
        });
    }
}
