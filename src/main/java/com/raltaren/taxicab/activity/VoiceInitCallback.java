/*
 * Reports recognizer start-up failures: any non-zero code is shown to the user as a tip that
 * includes the code, and code 0 shows nothing.
 */
package com.raltaren.taxicab.activity;

import com.iflytek.cloud.InitListener;

class VoiceInitCallback implements InitListener {
    final VoiceActivity activity;

    VoiceInitCallback(final VoiceActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onInit(int code) {
        if (code != 0) {
            activity.showTip("初始化失败，错误码：" + code);
        }
    }
}
