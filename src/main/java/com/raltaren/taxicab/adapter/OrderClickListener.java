/*
 * Opens the detail for a tapped call order, looking the order up in the adapter's list by position
 * at tap time. Reserve orders still pending go to TaxiSuccessActivity with a CallOrderRecord, and
 * all others go to DriverEvaluateActivity with the order's keys. The adapter's context must be a
 * UseCarDetailActivity, since both branches cast it to call navigateTo.
 */
package com.raltaren.taxicab.adapter;

import android.os.Bundle;
import android.view.View;

import com.raltaren.taxicab.activity.DriverEvaluateActivity;
import com.raltaren.taxicab.activity.TaxiSuccessActivity;
import com.raltaren.taxicab.activity.UseCarDetailActivity;
import com.raltaren.taxicab.bean.CallOrderRecord;
import com.cyrezo.taxi.intf.order.CallOrder;
import com.cyrezo.taxi.intf.order.CallType;

class OrderClickListener implements View.OnClickListener {

    final CallOrderAdapter orderAdapter;
    private final int position;

    OrderClickListener(CallOrderAdapter adapter, int pos) {
        this.orderAdapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        CallOrder order = (CallOrder) orderAdapter.orders.get(position);

        // A reserve order with an assigned vehicle and a state other than 1 goes to the success
        // screen. Everything else goes to the evaluation screen.
        if (order.getCallType().getValue() == CallType.RESERVE.getValue() &&
                order.getVehicleNum() != null && order.getState() != 1) {
            // Only these fields are copied into the record, which travels under the key
            // MyCallOrder.
            CallOrderRecord record = new CallOrderRecord();
            record.setVehicleNum(order.getVehicleNum());
            record.setCallType(CallType.RESERVE);
            record.setCallOrderSuccess(order.getCallOrderSuccess());
            record.setPSIM(order.getPSIM());
            record.setPeopleNo(order.getPeopleNo());
            record.setPTime(order.getPTime());
            record.setLon(order.getLon());
            record.setLat(order.getLat());

            Bundle bundle = new Bundle();
            bundle.putSerializable("MyCallOrder", record);
            ((UseCarDetailActivity) orderAdapter.context).navigateTo(TaxiSuccessActivity.class, bundle, true, 0, false);

        } else {
            // IsNew false makes the evaluation screen fetch the saved evaluation; OrderID takes
            // the value of getPeopleNo, and an OrderState of 1 keeps the finished section visible
            // there.
            Bundle bundle = new Bundle();
            bundle.putInt("OrderID", order.getPeopleNo());
            bundle.putBoolean("IsNew", false);
            bundle.putString("VehicleNum", order.getVehicleNum());
            bundle.putInt("OrderState", order.getState());
            ((UseCarDetailActivity) orderAdapter.context).navigateTo(DriverEvaluateActivity.class, bundle, true, 0, false);
        }
    }

}
