// Stand-in for the Baidu OCR SDK's camera screen (no OCR camera here): it exists for the app's
// Intents and closes at once with RESULT_CANCELED, so no photo comes back.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
