// Stand-in for the Baidu OCR SDK's OCR (no OCR server here): initAccessTokenWithAkSk,
// recognizeIDCard, recognizeBusinessLicense and recognizeLicensePlate answer onError, later on the
// main thread, unless a test's own call to answerWith has given the token, the ID card result or
// the JSON answer.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

public class OCR {
    private static OCR instance;
    private static AccessToken givenToken;
    private static IDCardResult givenIdCard;
    private static OcrResponseResult givenResponse;

    /** A test's own call: the token every request gets from now on (null: no OCR server). */
    public static void answerWith(AccessToken token) {
        givenToken = token;
    }

    /** A test's own call: the ID card every recognition gets from now on (null: no OCR server). */
    public static void answerWith(IDCardResult result) {
        givenIdCard = result;
    }

    /** A test's own call: the answer every licence or plate recognition gets (null: no OCR server). */
    public static void answerWith(OcrResponseResult result) {
        givenResponse = result;
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    /**
     * The context, ak and sk are ignored here; the SDK sends the ak and sk to its server to get
     * the token.
     */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        answer(listener, givenToken);
    }

    /** The licence that the SDK would read from its bundled licence file; there is none here. */
    public String getLicense() {
        return null;
    }

    /**
     * The image and options in params are ignored, so every picture gets the result that
     * answerWith last gave.
     */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        answer(listener, givenIdCard);
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(listener, givenResponse);
    }

    public void recognizeLicensePlate(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(listener, givenResponse);
    }

    private static <T> void answer(final OnResultListener<T> listener, final T result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    listener.onResult(result);
                } else {
                    listener.onError(new OCRError("no OCR server here"));
                }
            }
        });
    }
}
