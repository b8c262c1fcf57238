/*
 * Reports the lost-item submission result for LostAndFindActivity. The dialog is always dismissed.
 * An ack of 0 shows the success toast and finishes the activity. Any other ack shows the failure
 * toast and keeps the activity open. A null result shows nothing.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.common.ReturnResult;

class LostAndFindCallback implements ResultCallback {
    final LostAndFindActivity activity;
    private final LoadingDialog dialog;

    LostAndFindCallback(final LostAndFindActivity _activity, final LoadingDialog _dialog) {
        this.activity = _activity;
        this.dialog = _dialog;
    }

    @Override
    public void onResult(Object result) {
        dialog.dismiss();
        if (result != null) {
            if (((ReturnResult) result).getAckResult() == 0) {
                activity.showToast(activity.getResourceString(R.string.submit_suc));
                activity.finish();
            } else {
                activity.showToast(activity.getResourceString(R.string.submit_fai));
            }
        }
    }
}
