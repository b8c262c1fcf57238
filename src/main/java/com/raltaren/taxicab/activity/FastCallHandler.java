/*
 * Handles messages for the fast-call confirmation screen. Code 0 moves on to ConfirmAdrActivity
 * with the screen's extras, and code 1 writes remainingSeconds into the countdown view. Any other
 * code does nothing.
 */
package com.raltaren.taxicab.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 快速叫车确认界面的消息处理
 */
class FastCallHandler extends Handler {
    final ConfirmeFastCallCarActivity activity;

    FastCallHandler(final ConfirmeFastCallCarActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                Log.i(activity.getPackageName(), "跳转");
                activity.navigateTo(ConfirmAdrActivity.class, activity.extras, false, 0, true);
                break;

            case 1:
                activity.countdownView.setText(String
                        .valueOf(activity.remainingSeconds));
                break;
        }
    }
}
