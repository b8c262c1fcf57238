/*
 * Handles the answer to saving the home address from UpdateAdrActivity. The request code is 410 or
 * another code. For 410 the new id is stored on homeAddr before the ack is checked. On an
 * acknowledged answer, homeText, the home preferences and the selected home icon are all taken
 * from the Address given to the constructor.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.bean.Address;
import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.cyrezo.taxi.intf.common.PrimaryKeyResult;
import com.cyrezo.taxi.intf.common.ReturnResult;

class HomeAddrSaveCallback implements ResultCallback {
    final UpdateAdrActivity activity;
    private final int method;

    private final Address address;

    HomeAddrSaveCallback(final UpdateAdrActivity _activity, final int _method, final Address _address) {
        this.activity = _activity;
        this.method = _method;
        this.address = _address;
    }


    @Override
    public void onResult(Object result) {
        ReturnResult apiResult = null;

        // request 410 answers with a PrimaryKeyResult
        if (method == 410) {
            apiResult = ((PrimaryKeyResult) result).getReturnResult();
            // The id is written even if the ack check below then fails, and the int cast wraps ids
            // outside int range.
            activity.homeAddr.setHomeAddrId((int) ((PrimaryKeyResult) result).getId());
        } else {
            apiResult = (ReturnResult) result;
        }

        if ((apiResult == null) || (apiResult.getAckResult() != 0)) {
            return;
        }

        // The text and coordinates come from the Address held here, not from the server answer.
        activity.homeText.setText(this.address.getAddress());
        activity.prefs.setGoHome(address.getAddress());
        activity.prefs.setGoHomeLat(address.getLat());
        activity.prefs.setGoHomeLon(address.getLon());
        activity.homeIcon.setSelected(true);
    }

}
