/*
 * Receives ConnectTask's result on the helper's Looper. what=1 starts a ServiceRequestTask with
 * the user token and order id, shows a success toast and finishes the activity; any other value
 * shows the cancel-detail toast. Either way it stops the read loop, closes the socket and
 * dismisses both dialogs.
 */
package com.raltaren.taxicab.dialog;

import android.os.Handler;
import android.os.Message;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.activity.TaxiSuccessActivity;
import com.raltaren.taxicab.util.Toaster;
import com.cyrezo.taxi.intf.HqTaxiService;

class CancelHandler extends Handler {
    final CancelDialog.CancelHelper helper;
    CancelHandler(CancelDialog.CancelHelper owner) {
        this.helper = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CancelDialog.CancelHelper.running = false;
        if(msg.what != 1){
            Toaster.showToast(helper.context,this.helper.activity.getString(R.string.canceldetail));
        }else{
            // The casts require the helper's context to be a TaxiSuccessActivity; any other
            // context throws ClassCastException here.
            ServiceRequestTask task = new ServiceRequestTask((TaxiSuccessActivity)helper.context, (TaxiSuccessActivity)helper.context,
                    HqTaxiService.class, 419, false);
            task.execute(((TaxiSuccessActivity)helper.context).getApp().getUserToken(), helper.orderId);

            task.setCallback(new ServiceResultListener(this));

            Toaster.showToast(helper.context,helper.activity.getString(R.string.cancelsuccess));
            this.helper.activity.finish();
        }

        // Cleanup runs after either branch; progressDialog must already have been set by
        // CancelSubmitListener.
        helper.closeSocket();
        helper.progressDialog.dismiss();
        helper.dialog.dismiss();
    }
}
