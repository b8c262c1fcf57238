/*
 * After the server accepts a new common address, this stores the returned id on the CommonlyAddr
 * and appends it to UpdateAdrActivity's commonAddrs. When no adapter exists yet, it creates one
 * and wires the click and long-click listeners through a new CommonlyAddrListCallback, because
 * those listeners reach the activity only through that object's field. Otherwise it only notifies
 * the existing adapter. refreshCommonVisibility then updates the layout for the new count.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.raltaren.taxicab.adapter.CommonlyAddrAdapter;
import com.cyrezo.taxi.intf.address.CommonlyAddr;
import com.cyrezo.taxi.intf.common.PrimaryKeyResult;

import java.util.ArrayList;

class CommonlyAddrAddCallback implements ResultCallback {
    final UpdateAdrActivity activity;
    private final CommonlyAddr commonlyAddr;

    CommonlyAddrAddCallback(final UpdateAdrActivity _activity, final CommonlyAddr _c) {
        this.activity = _activity;
        this.commonlyAddr = _c;
    }


    @Override
    public void onResult(Object result) {
        PrimaryKeyResult apiResult = (PrimaryKeyResult) result;
        if ((apiResult == null) || (apiResult.getReturnResult().getAckResult() != 0)) {
            return;
        }

        // commonAddrs is still null if no list answer has set it yet.
        if (activity.commonAddrs == null) {
            activity.commonAddrs = new ArrayList();
        }

        // getId() is narrowed with an int cast, so ids outside int range wrap.
        this.commonlyAddr.setCommonlyAddrId((int) apiResult.getId());
        activity.commonAddrs.add(this.commonlyAddr);

        if (activity.commonAdapter == null) {
            activity.commonAdapter = new CommonlyAddrAdapter(activity, activity.commonAddrs);
            activity.addrListView.setAdapter(activity.commonAdapter);
            activity.commonAdapter.notifyDataSetInvalidated();
            // This object is used only as a holder of the activity for the two listeners; its
            // onResult is not run here.
            CommonlyAddrListCallback rows = new CommonlyAddrListCallback(activity);
            activity.commonAdapter.setOnItemClickListener(new CommonlyAddrItemClickListener(rows));
            activity.commonAdapter.setOnItemLongClickListener(new CommonlyAddrItemLongClickListener(rows));
        } else {
            activity.commonAdapter.notifyDataSetChanged();
        }

        activity.refreshCommonVisibility();
    }
}
