/*
 * Keeps a static countdown that writes the remaining milliseconds to remainingMillis once per
 * second, so other code can poll it. startCountdown cancels and replaces any running timer, and
 * destroying the service cancels it.
 */
package com.tortelix.mechanicalsuser.util.sms;

import android.app.IntentService;
import android.content.Intent;
import android.os.CountDownTimer;

/**
 * @desc 后台运行的服务
 ********************************************************************/
public class BackGroundService extends IntentService {


    /**
     * 实现倒计时
     */
    public static TickCountdown countdownTimer;
    /**
     * Holds the last onTick value and is set to 0 at finish; a cancelled timer leaves its last
     * value in place.
     */
    public static long remainingMillis;

    public BackGroundService() {
        super("BackGroundService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }


    public static void startCountdown(long countdownMillis) {

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownTimer = new TickCountdown(countdownMillis, 1000);
        countdownTimer.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }


    public static class TickCountdown extends CountDownTimer {


        public TickCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            remainingMillis = 0;
        }
    }

}
