// Stand-in for the Baidu OCR SDK's CameraNativeHelper (the SDK's native quality-control library is
// not here): init answers onError with code 10, the "library could not be loaded" code the app
// handles.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
        callback.onError(10, new UnsatisfiedLinkError("no OCR camera native library here"));
    }
}
