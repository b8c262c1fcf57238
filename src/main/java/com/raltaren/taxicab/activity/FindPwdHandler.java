/*
 * Handler for FindPwdActivity that ignores message contents and calls tickCountdown for every
 * message it receives, such as those from FindPwdCountdownTask.
 */
package com.raltaren.taxicab.activity;

import android.os.Handler;
import android.os.Message;

class FindPwdHandler extends Handler {
    final FindPwdActivity activity;

    FindPwdHandler(final FindPwdActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.tickCountdown();
    }
}
