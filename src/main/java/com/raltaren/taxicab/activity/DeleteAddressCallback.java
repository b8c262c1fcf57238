/*
 * Applies a successful delete of a common address on the edit screen. It removes the entry at
 * deleteIndex from commonAddrs, hides the delete layer and refreshes both the list and its
 * visibility.
 */
package com.raltaren.taxicab.activity;

import android.view.View;

import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.common.ReturnResult;

/**
 * 删除常用地址
 */
class DeleteAddressCallback implements ServiceRequestTask.ResultCallback {
    final UpdateAdrActivity activity;

    DeleteAddressCallback(final UpdateAdrActivity a) {
        activity = a;
    }

    @Override
    public void onResult(Object result) {
        ReturnResult result1 = (ReturnResult) result;
        if (result1 != null && result1.getAckResult() == 0) {
            // An empty list skips the removal but still hides the layer and refreshes. deleteIndex
            // is unboxed here, so it must be set before the reply arrives.
            if (activity.commonAddrs.size() > 0) {
                activity.commonAddrs.remove(activity.deleteIndex.intValue());
            }
            activity.deleteLayer.setVisibility(View.GONE);
            activity.commonAdapter.notifyDataSetChanged();
            activity.refreshCommonVisibility();
        }
    }
}
