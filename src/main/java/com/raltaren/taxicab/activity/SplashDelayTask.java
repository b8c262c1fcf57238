/*
 * When run, sends a message with code 1 to the splash activity's handler.
 */
package com.raltaren.taxicab.activity;

import android.os.Message;

class SplashDelayTask implements Runnable {

    final SplashActivity activity;

    SplashDelayTask(final SplashActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
