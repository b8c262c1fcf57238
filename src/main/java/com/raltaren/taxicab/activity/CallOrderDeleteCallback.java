/*
 * Handles the server's answer to deleting a call order in UseCarDetailActivity. The loading dialog
 * is always dismissed first, and only an answer with ack 0 changes the list.
 */
package com.raltaren.taxicab.activity;

import android.widget.FrameLayout;

import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.cyrezo.taxi.intf.common.ReturnResult;

class CallOrderDeleteCallback implements ResultCallback {
    final UseCarDetailActivity activity;


    CallOrderDeleteCallback(final UseCarDetailActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onResult(Object result) {
        activity.loadingDialog.dismiss();
        ReturnResult apiResult = (ReturnResult) result;
        if ((apiResult == null) || (apiResult.getAckResult() != 0)) {
            return;
        }

        // intValue() picks remove(int), so the order at that position is removed, not an equal
        // object; selectedIndex must still point into the callOrders that CallOrderListCallback
        // set.
        activity.callOrders.remove(activity.selectedIndex.intValue());
        activity.deleteFrame.setVisibility(FrameLayout.GONE);
        activity.adapter.notifyDataSetChanged();
    }
}
