package com.raltaren.taxicab.activity;

import android.view.View;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.common.ReturnResult;

/**
 * 清除家地址
 */
class ClearHomeAddressCallback implements ServiceRequestTask.ResultCallback {
    final UpdateAdrActivity activity;

    ClearHomeAddressCallback(final UpdateAdrActivity a) {
        activity = a;
    }

    @Override
    public void onResult(Object result) {
        ReturnResult result1 = (ReturnResult) result;
        // Only ackResult 0 drops homeAddr, resets the label and icon, hides the delete layer and
        // calls prefs.setGoHome(null). Failure changes nothing.
        if (result1 != null && result1.getAckResult() == 0) {
            activity.homeAddr = null;
            activity.homeText.setText(activity.getResources().getString(R.string.addhomeadr));
            activity.deleteLayer.setVisibility(View.GONE);
            activity.homeIcon.setSelected(false);
            activity.prefs.setGoHome(null);
        }
    }
}
