/*
 * Handles the password-reset answer for FindPwdActivity. A null or rejected answer dismisses the
 * LoadingDialog and stops. An acknowledged answer starts a second ServiceRequestTask with request
 * code 401, passing the trimmed phone and new password. That task's answer goes to
 * FindPwdLoginCallback.
 */
package com.raltaren.taxicab.activity;

import android.app.ProgressDialog;

import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.common.ReturnResult;

class FindPwdResetCallback implements ResultCallback {
    final FindPwdActivity activity;
    private final LoadingDialog dialog;

    FindPwdResetCallback(final FindPwdActivity _activity, final LoadingDialog _dialog) {
        this.activity = _activity;
        this.dialog = _dialog;
    }

    @Override
    public void onResult(Object result) {
        ReturnResult apiResult = (ReturnResult) result;
        if ((apiResult == null) || (apiResult.getAckResult() != 0)) {
            dialog.dismiss();
            return;
        }

        // On success the LoadingDialog stays open; this new ProgressDialog is the one handed to
        // the login task.
        ProgressDialog loadingDialog = new ProgressDialog(activity);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);

        // updatePwdButton is handed to the task, and FindPwdLoginCallback makes it clickable again
        // when the login answer arrives.
        ServiceRequestTask serviceTask = new ServiceRequestTask(
                activity, activity, loadingDialog,
                HqTaxiService.class, activity.updatePwdButton, 401,
                true);
        serviceTask
                .execute(activity.phoneInput.getText().toString().trim(),
                        activity.newPwdInput.getText().toString().trim());

        // The reset's LoadingDialog is passed on, so FindPwdLoginCallback closes it once the login
        // finishes.
        serviceTask
                .setCallback(new FindPwdLoginCallback(this, dialog));
    }
}
