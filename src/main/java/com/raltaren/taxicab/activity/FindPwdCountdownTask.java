/*
 * Ticker for FindPwdActivity. It reposts itself one second ahead and then sends an empty message,
 * which FindPwdHandler turns into tickCountdown. It has no stop condition of its own.
 */
package com.raltaren.taxicab.activity;

import android.os.Message;

class FindPwdCountdownTask implements Runnable {
    final FindPwdActivity activity;

    FindPwdCountdownTask(final FindPwdActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void run() {
        activity.handler.postDelayed(this, 1000L);

        Message message = new Message();
        activity.handler.sendMessage(message);
    }
}
