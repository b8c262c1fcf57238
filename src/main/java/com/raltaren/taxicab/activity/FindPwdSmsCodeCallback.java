/*
 * Handles the reply to a password-recovery SMS code request. On failure it resets the activity's
 * code button and countdown so the user can ask again. On success it stores the returned code
 * together with the phone number it was sent to.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.cyrezo.taxi.intf.user.SMSCodeResult;

class FindPwdSmsCodeCallback implements ResultCallback {
    final FindPwdActivity activity;
    private final String phone;

    FindPwdSmsCodeCallback(final FindPwdActivity _activity, final String _phone) {
        this.activity = _activity;
        this.phone = _phone;
    }

    @Override
    public void onResult(Object result) {
        SMSCodeResult apiResult = (SMSCodeResult) result;

        if ((apiResult == null) || (apiResult.getReturnResult().getAckResult() != 0)) {
            activity.checkNoButton.setEnabled(true);
            activity.checkNoButton.setSelected(false);

            // Removing the queued countdown task first means it cannot run again after the counter
            // is reset to 30.
            activity.handler.removeCallbacks(activity.countdownTask);
            activity.countdown = 30;
            activity.checkNoButton.setText(activity.getResources().getString(
                    R.string.getcheckno));
            return;
        }

        activity.checkCode = apiResult.getCode();
        activity.codePhone = phone;
    }
}
