// Stand-in for the ICE plate SDK's RecogService (no recognition engine and no licence here). Its
// binder answers as the SDK does without a licence: getInitPlateIDSDK reports 276 (no licence data
// file) and doRecogDetail finds no plate, unless a test's own call to answerWith has given one.
package com.ice.iceplate;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ice.entity.PlateRecognitionParameter;

public class RecogService extends Service {
    public static final int NO_LICENCE = 276;

    private static String[] given;
    private final MyBinder binder = new MyBinder();

    /** A test's own call: the fields of the plate found from now on (null: no plate). */
    public static void answerWith(String[] result) {
        given = result == null ? null : result.clone();
    }

    public class MyBinder extends Binder {
        public int getInitPlateIDSDK() {
            return NO_LICENCE;
        }

        /** Ten fields: number, colour, colour code, type code, reliability, box corners, car colour. */
        public String[] doRecogDetail(PlateRecognitionParameter parameter) {
            if (given != null) return given.clone();
            String[] none = new String[10];
            java.util.Arrays.fill(none, "");
            return none;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
