/*
 * Shows the marktaxisuccess toast when the marking request returns ackResult 0. A null or failed
 * result is ignored without any feedback.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.util.Toaster;
import com.cyrezo.taxi.intf.common.ReturnResult;

/**
 * 标记状态的回调，成功后给出提示
 */
class MarkTaxiSuccessCallback implements ServiceRequestTask.ResultCallback {
    final TaxiSuccessActivity activity;

    MarkTaxiSuccessCallback(final TaxiSuccessActivity a) {
        activity = a;
    }

    @Override
    public void onResult(Object result) {
        // Casting null succeeds, so a null reply passes this line and is then skipped by the check
        // below.
        ReturnResult result1 = (ReturnResult) result;

        if (result1 != null && result1.getAckResult() == 0) {
            Toaster.showToast(activity, activity.getString(R.string.marktaxisuccess));
        }
    }
}
