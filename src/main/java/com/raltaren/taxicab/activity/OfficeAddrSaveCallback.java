/*
 * Handles the answer to saving the office address from UpdateAdrActivity. The request code is 411
 * or another code. For 411 the new id is stored on officeAddr before the ack is checked. On an
 * acknowledged answer, companyText, the company preferences and the selected company icon are all
 * taken from the Address given to the constructor.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.bean.Address;
import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.cyrezo.taxi.intf.common.PrimaryKeyResult;
import com.cyrezo.taxi.intf.common.ReturnResult;

class OfficeAddrSaveCallback implements ResultCallback {
    final UpdateAdrActivity activity;
    private final int method;
    private final Address address;

    OfficeAddrSaveCallback(final UpdateAdrActivity _activity, final int _method, final Address _address) {
        this.activity = _activity;
        this.method = _method;
        this.address = _address;
    }

    @Override
    public void onResult(Object result) {
        ReturnResult apiResult = null;

        // request 411 answers with a PrimaryKeyResult
        if (method == 411) {
            apiResult = ((PrimaryKeyResult) result).getReturnResult();
            // The id is stored even when the ack check below fails, and the int cast wraps ids
            // outside int range.
            activity.officeAddr.setOfficeAddrId((int) ((PrimaryKeyResult) result).getId());
        } else {
            apiResult = (ReturnResult) result;
        }

        if ((apiResult == null) || (apiResult.getAckResult() != 0)) {
            return;
        }

        // The text and coordinates come from the Address held here, not from the server answer.
        activity.companyText.setText(this.address.getAddress());
        activity.prefs.setGoCompany(address.getAddress());
        activity.prefs.setGoCompanyLat(address.getLat());
        activity.prefs.setGoCompanyLon(address.getLon());
        activity.companyIcon.setSelected(true);
    }

}
