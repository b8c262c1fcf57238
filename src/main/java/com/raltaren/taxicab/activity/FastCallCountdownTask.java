/*
 * One-second countdown step for ConfirmeFastCallCarActivity, which runs only while isCounting is
 * true. Each run with remainingSeconds above 0 sends message 1 to the handler, decrements the
 * count and reposts itself. At 0 it sends message 0 and stops rescheduling.
 */
package com.raltaren.taxicab.activity;

import android.os.Message;
import android.util.Log;

class FastCallCountdownTask implements Runnable {
    final ConfirmeFastCallCarActivity activity;

    FastCallCountdownTask(final ConfirmeFastCallCarActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void run() {
        if (activity.isCounting) {
            Log.i(activity.getPackageName(), "一键打车倒计时： Time > " + activity.remainingSeconds);

            if (activity.remainingSeconds == 0) {
                Message msgExit = new Message();
                msgExit.what = 0;
                activity.handler.sendMessage(msgExit);
            }

            // Example: starting at 2, the runs send messages 1, 1 and then 0, about two seconds
            // apart in total; clearing isCounting ends the chain at the next run.
            if (activity.remainingSeconds > 0) {
                Message msg = new Message();
                msg.what = 1;
                activity.handler.sendMessage(msg);

                activity.remainingSeconds--;

                activity.handler.postDelayed(this, 1000);
            }
        }
    }

}
