/*
 * Finishes logging out once the request returns, whatever the result. It closes the progress
 * dialog, marks the app logged out, clears all preferences and opens MainActivity with no extras.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.dialog.LoadingDialog;

/**
 * 设置界面请求完成的回调事件
 * 关闭进度对话框后跳到主界面
 */
class LogoutCallback implements ServiceRequestTask.ResultCallback {
    final SetupActivity activity;
    private final LoadingDialog progressDialog;

    LogoutCallback(final SetupActivity a, LoadingDialog pd) {
        activity = a;
        this.progressDialog = pd;
    }

    @Override
    public void onResult(Object result) {

        progressDialog.dismiss();

        activity.getApp().setLoggedIn(false);

        activity.prefs.clearAll();

        activity.navigateTo(MainActivity.class, null, true, 0, true);
    }
}
