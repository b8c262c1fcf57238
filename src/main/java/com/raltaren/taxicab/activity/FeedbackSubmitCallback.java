/*
 * Finishes FeedbackActivity once the server acknowledges the submitted feedback with ack 0. The
 * loading dialog is dismissed in every case, and a null or rejected answer leaves the activity
 * open with no message.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.common.ReturnResult;

class FeedbackSubmitCallback implements ResultCallback {
    final FeedbackActivity activity;
    private final LoadingDialog dialog;

    FeedbackSubmitCallback(final FeedbackActivity _activity, final LoadingDialog _dialog) {
        this.activity = _activity;
        this.dialog = _dialog;
    }

    @Override
    public void onResult(Object result) {
        dialog.dismiss();

        ReturnResult apiResult = (ReturnResult) result;

        if ((apiResult != null) && (apiResult.getAckResult() == 0)) {
            activity.finish();
        }
    }
}
