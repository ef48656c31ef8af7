/*
 * Wraps Baidu OCR SDK calls: each public method turns a file path into request parameters with
 * params, and listener adapts the SDK callback so callers receive only the raw JSON string.
 */
package com.tortelix.mechanicalsuser.core.view.activity.baidu_ocr;

import android.app.Activity;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.tortelix.mechanicalsuser.util.ToastUtils;

import java.io.File;

/**
 * 百度 OCR 识别：营业执照、车牌，识别结果的 JSON 交给 OnOcrResultListener；识别失败只提示
 */
public class BaiduOcrHelper {

    public interface OnOcrResultListener {
        void onResult(String json);
    }

    /**
     * 识别营业执照
     */
    public static void recognizeBusinessLicense(Activity activity, String filePath, OnOcrResultListener listener) {
        OCR.getInstance(activity).recognizeBusinessLicense(params(filePath), listener(listener));
    }

    /**
     * 识别车牌（扫车牌进场）
     */
    public static void recognizeCarPlate(Activity activity, String filePath, OnOcrResultListener listener) {
        // Only delegates to recognizeLicensePlate, so both names send the same request.
        recognizeLicensePlate(activity, filePath, listener);
    }

    /**
     * 识别车牌
     */
    public static void recognizeLicensePlate(Activity activity, String filePath, OnOcrResultListener listener) {
        OCR.getInstance(activity).recognizeLicensePlate(params(filePath), listener(listener));
    }

    private static OcrRequestParams params(String filePath) {
        OcrRequestParams params = new OcrRequestParams();
        // The path is wrapped as given, and nothing here checks that the file exists.
        params.setImageFile(new File(filePath));
        return params;
    }

    private static OnResultListener<OcrResponseResult> listener(final OnOcrResultListener listener) {
        return new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // Only the JSON text is passed on, and the caller parses it.
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                // On failure the caller's listener is never called, so a caller waiting for a
                // result gets no signal beyond the toast.
                ToastUtils.showShortToast("识别失败，请重试");
            }
        };
    }
}
