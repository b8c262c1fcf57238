/*
 * Loads the user's common addresses into UpdateAdrActivity from a CommonlyAddrResultList. After an
 * acknowledged answer it enables commonLayout, hides it when five or more addresses exist, caches
 * the list with PreferenceHelper and binds a new adapter. The adapter's click and long-click
 * listeners reach the activity through this object's activity field.
 */
package com.raltaren.taxicab.activity;

import android.view.View;

import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.raltaren.taxicab.adapter.CommonlyAddrAdapter;
import com.raltaren.taxicab.util.PreferenceHelper;
import com.cyrezo.taxi.intf.address.CommonlyAddrResultList;

import java.util.ArrayList;

class CommonlyAddrListCallback implements ResultCallback {
    final UpdateAdrActivity activity;

    CommonlyAddrListCallback(final UpdateAdrActivity _activity) {
        this.activity = _activity;
    }


    @Override
    public void onResult(Object result) {
        // The check stops dismiss from being called on a dialog that is not showing.
        if (activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();

        CommonlyAddrResultList apiResult = (CommonlyAddrResultList) result;
        if ((apiResult == null) || (apiResult.getReturnResult().getAckResult() != 0)) {
            return;
        }

        activity.commonLayout.setEnabled(true);
        activity.commonAddrs = apiResult.getCommonlyAddrList();
        if (activity.commonAddrs != null) {
            // Example: 5 returned addresses hide commonLayout; 4 leave its visibility unchanged.
            if (activity.commonAddrs.size() >= 5) {
                activity.commonLayout.setVisibility(View.GONE);
            }
        } else {
            // A null list becomes an empty list, so the cache, the adapter and later adds in
            // CommonlyAddrAddCallback always get a list.
            activity.commonAddrs = new ArrayList();
        }
        // This runs before the adapter is built and also covers the empty-list case.
        PreferenceHelper.setList(activity.commonAddrs);

        activity.commonAdapter = new CommonlyAddrAdapter(activity, activity.commonAddrs);
        activity.addrListView.setAdapter(activity.commonAdapter);
        activity.commonAdapter.notifyDataSetInvalidated();
        activity.commonAdapter.setOnItemClickListener(new CommonlyAddrItemClickListener(this));
        activity.commonAdapter.setOnItemLongClickListener(new CommonlyAddrItemLongClickListener(this));
    }
}
