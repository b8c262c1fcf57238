/*
 * Fills in the success screen's driver details from a driver-info reply. On ackResult 0 it stores
 * the car brand, the driver name and the average star rating, then calls showCallInfo to display
 * them.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.user.DriverInfo;
import com.cyrezo.taxi.intf.user.DriverInfoResult;

/**
 * 司机信息回调
 */
class DriverInfoCallback implements ServiceRequestTask.ResultCallback {
    final TaxiSuccessActivity activity;

    DriverInfoCallback(final TaxiSuccessActivity a) {
        activity = a;
    }

    @Override
    public void onResult(Object o) {
        DriverInfoResult result = (DriverInfoResult) o;
        if (result != null && result.getReturnResult().getAckResult() == 0) {
            DriverInfo driverInfo = result.getDriverInfo();
            activity.carType = driverInfo.getCarBrand();
            activity.driverName = driverInfo.getName();
            // The average star count is kept as text, so 4 becomes "4".
            activity.rating = Integer.toString(driverInfo.getAvgStar());
            activity.showCallInfo();
        }
    }
}
