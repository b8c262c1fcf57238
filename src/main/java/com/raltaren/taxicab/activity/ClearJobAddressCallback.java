package com.raltaren.taxicab.activity;

import android.view.View;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.common.ReturnResult;

/**
 * 清除公司地址
 */
class ClearJobAddressCallback implements ServiceRequestTask.ResultCallback {
    final UpdateAdrActivity activity;

    ClearJobAddressCallback(final UpdateAdrActivity a) {
        activity = a;
    }

    @Override
    public void onResult(Object result) {
        ReturnResult result1 = (ReturnResult) result;
        // Only ackResult 0 drops officeAddr, resets the label and icon, hides the delete layer and
        // calls prefs.setGoCompany(null). Failure changes nothing.
        if (result1 != null && result1.getAckResult() == 0) {
            activity.officeAddr = null;
            activity.companyText.setText(activity.getResources().getString(R.string.addjobadr));
            activity.deleteLayer.setVisibility(View.GONE);
            activity.companyIcon.setSelected(false);
            activity.prefs.setGoCompany(null);
        }
    }
}
