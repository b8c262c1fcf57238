/*
 * Handles the reply to finishing the order from the success screen. It owns the loading dialog it
 * is given and closes it. On success it opens DriverEvaluateActivity so the driver can be rated.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;

import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.common.ReturnResult;

class FinishOrderCallback implements ServiceRequestTask.ResultCallback {
    final TaxiSuccessActivity activity;
    private final LoadingDialog progressDialog;

    FinishOrderCallback(final TaxiSuccessActivity a, LoadingDialog pd) {
        activity = a;
        this.progressDialog = pd;
    }

    @Override
    public void onResult(Object result) {
        // The progress dialog closes on every outcome. Only ackResult 0 calls prefs.setOrderState(true) and
        // opens the evaluation screen.
        progressDialog.dismiss();
        ReturnResult result1 = (ReturnResult) result;
        if (result1 != null && result1.getAckResult() == 0) {
            activity.prefs.setOrderState(true);
            Bundle extras = new Bundle();
            // OrderID takes its value from callTaxi.getPassengers(), IsNew is true, VehicleNum
            // carries carPlateNo and OrderState is 1.
            extras.putInt("OrderID", activity.callTaxi.getPassengers());
            extras.putBoolean("IsNew", true);
            extras.putString("VehicleNum", activity.carPlateNo);
            extras.putInt("OrderState", 1);
            activity.navigateTo(DriverEvaluateActivity.class, extras, true,
                    0, true);
        }
    }
}
