// Stand-in for the Baidu OCR SDK's OCRError (no OCR server here): why a request failed.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
