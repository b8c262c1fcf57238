/*
 * Fills the driver evaluation screen once the driver-info request returns. It closes the loading
 * dialog, then, only when the ack is 0 and driver info is present, writes the name, car number,
 * average rating and service count into the activity's views.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.user.DriverInfoResult;

class EvaluateDriverInfoCallback implements ResultCallback {
    final DriverEvaluateActivity activity;
    final private LoadingDialog dialog;

    EvaluateDriverInfoCallback(final DriverEvaluateActivity _activity, final LoadingDialog _dialog) {
        this.activity = _activity;
        this.dialog = _dialog;
    }

    @Override
    public void onResult(Object result) {
        // Dismissed before any check, so the dialog also closes when the request fails or returns
        // null.
        dialog.dismiss();
        DriverInfoResult apiResult = (DriverInfoResult) result;
        if ((apiResult == null) || (apiResult.getReturnResult().getAckResult() != 0)) {
            return;
        }
        activity.driver = apiResult.getDriverInfo();
        if (activity.driver != null) {
            activity.nameView.setText(activity.driver.getName());
            activity.carNoView.setText(activity.driver.getCarNum());
            activity.gradeBar.setRating(activity.driver.getAvgStar());
            // The count is turned into a decimal string and placed into the R.string.single
            // resource, e.g. 12 becomes "12".
            activity.allCountView.setText(activity.getResources().getString(R.string.single, Integer.toString(activity.driver.getServiceCount())));
        }
    }
}
