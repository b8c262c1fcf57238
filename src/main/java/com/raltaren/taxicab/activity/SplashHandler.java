package com.raltaren.taxicab.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 启动应用程序界面
 */
class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(final SplashActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // Only what 1 is acted on. finish() removes the splash so back does not return to it.
            // The first-run path also calls userData.setFirstRun(2) before leaving.
            case 1:
                final Intent intent;

                if (activity.isFirstRun) {
                    intent = new Intent(activity,NewGuideActivity.class);
                    activity.userData.setFirstRun(2);
                } else {
                    intent = new Intent(activity, MainActivity.class);
                }

                activity.startActivity(intent);
                activity.finish();

                break;
        }
    }
}
