/*
 * Shows the user's saved office address on the address-editing screen after the office-address
 * request returns. The loading dialog closes first. On ack 0 the company row is enabled and its
 * text filled, and the icon is marked selected only when an address came back.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.cyrezo.taxi.intf.address.OfficeAddrResult;

class OfficeAddrShowCallback implements ResultCallback {
    final UpdateAdrActivity activity;

    OfficeAddrShowCallback(final UpdateAdrActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onResult(Object result) {
        if (activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();

        // Set before the result check, so the icon's background changes even when the request
        // fails or returns null.
        activity.companyIcon.setBackgroundResource(R.drawable.company2);

        OfficeAddrResult apiResult = (OfficeAddrResult) result;
        if ((apiResult == null) || (apiResult.getReturnResult().getAckResult() != 0)) {
            return;
        }

        activity.companyLayout.setEnabled(true);
        activity.officeAddr = apiResult.getOfficeAddr();
        if (activity.officeAddr != null) {
            activity.companyIcon.setSelected(true);
            activity.companyText.setText(activity.officeAddr.getOfficeAddress());
        } else {
            activity.companyIcon.setSelected(false);
        }
    }
}
