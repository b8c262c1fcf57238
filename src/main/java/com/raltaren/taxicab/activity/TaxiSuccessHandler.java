/*
 * Turns each message it receives, whatever its code, into one driver-track request. It starts a
 * ServiceRequestTask with code 431, carrying the user token, the plate number and the callTaxi
 * passengers value. DriverTracksCallback handles the reply.
 */
package com.raltaren.taxicab.activity;

import android.os.Handler;
import android.os.Message;

import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.HqTaxiService;

class TaxiSuccessHandler extends Handler {

    final TaxiSuccessActivity activity;

    TaxiSuccessHandler(final TaxiSuccessActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        ServiceRequestTask task = new ServiceRequestTask(activity, activity, HqTaxiService.class, 431, false);
        task.execute(activity.getApp().getUserToken(), activity.carPlateNo, activity.callTaxi.getPassengers());
        task.setCallback(new DriverTracksCallback(this));
    }
}
