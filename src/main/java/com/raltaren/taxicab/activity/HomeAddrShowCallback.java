/*
 * Shows the user's saved home address on the address-editing screen after the home-address request
 * returns. The loading dialog closes first. On ack 0 the home row is enabled, and its icon is
 * marked selected only when the server returned an address.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.cyrezo.taxi.intf.address.HomeAddrResult;

class HomeAddrShowCallback implements ResultCallback {
    final UpdateAdrActivity activity;

    HomeAddrShowCallback(final UpdateAdrActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onResult(Object result) {
        if (activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();

        HomeAddrResult apiResult = (HomeAddrResult) result;
        if ((apiResult == null) || (apiResult.getReturnResult().getAckResult() != 0)) {
            return;
        }

        // The icon background changes only on success, unlike OfficeAddrShowCallback, which sets
        // its icon before checking.
        activity.homeIcon.setBackgroundResource(R.drawable.home2);
        activity.homeLayout.setEnabled(true);
        activity.homeAddr = apiResult.getHomeAddr();
        if (activity.homeAddr != null) {
            activity.homeText.setText(activity.homeAddr.getHomeAddress());
            activity.homeIcon.setSelected(true);
        } else {
            activity.homeIcon.setSelected(false);
        }
    }
}
