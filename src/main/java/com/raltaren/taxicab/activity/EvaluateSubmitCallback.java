/*
 * Handles the answer to submitting a driver evaluation. The given dialog is always dismissed. A
 * null answer or a non-zero ack shows the failure toast and keeps the activity open. An ack of 0
 * shows the success toast and finishes DriverEvaluateActivity.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.common.ReturnResult;

class EvaluateSubmitCallback implements ResultCallback {
    final DriverEvaluateActivity activity;
    private final LoadingDialog dialog;

    EvaluateSubmitCallback(final DriverEvaluateActivity _activity, final LoadingDialog _dialog) {
        this.activity = _activity;
        this.dialog = _dialog;
    }

    @Override
    public void onResult(Object result) {
        dialog.dismiss();
        ReturnResult apiResult = (ReturnResult) result;
        if ((apiResult == null) || (apiResult.getAckResult() != 0)) {
            activity.showToast(activity.getString(R.string.activity_driverevaluate_evafailure));
            return;
        }

        activity.showToast(activity.getString(R.string.activity_driverevaluate_evasuccess));

        activity.finish();
    }
}
