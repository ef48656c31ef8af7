// Stand-in for the ICE plate SDK's ActivateService (no licence server here). Its binder answers as
// the SDK does without a licence: login always refuses activation (284, the code the app shows as
// a wrong authorisation code). The licence check stays in force; there is no key that passes it.
package com.ice.iceplate;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class ActivateService extends Service {
    public static final int ACTIVATION_REFUSED = 284;

    private final ActivateBinder binder = new ActivateBinder();

    public class ActivateBinder extends Binder {
        public int login(String authCode) {
            return ACTIVATION_REFUSED;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
