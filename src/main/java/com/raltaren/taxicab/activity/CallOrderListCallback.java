/*
 * Fills UseCarDetailActivity's order list from a CallOrderResultList answer. A null answer, a
 * rejected answer or an empty list shows noDataImage in place of the list. Otherwise it keeps the
 * page info, builds a new CallOrderAdapter over callOrders, binds it and attaches the long-click
 * listener. Delete and scroll handling later work on the same callOrders, adapter and
 * pageParameter fields.
 */
package com.raltaren.taxicab.activity;

import android.view.View;

import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.raltaren.taxicab.adapter.CallOrderAdapter;
import com.cyrezo.taxi.intf.order.CallOrderResultList;

class CallOrderListCallback implements ResultCallback {
    final UseCarDetailActivity activity;

    CallOrderListCallback(final UseCarDetailActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onResult(Object result) {
        CallOrderResultList apiResult =
                (CallOrderResultList) result;

        activity.loadingDialog.dismiss();
        if ((apiResult == null) || (apiResult.getReturnResult().getAckResult() != 0)) {
            activity.noDataImage.setVisibility(View.VISIBLE);
            activity.detailListView.setVisibility(View.GONE);
            return;
        }

        // Read by UseCarDetailScrollListener to decide whether another page can be requested.
        activity.pageParameter = apiResult.getPage();
        // Each answer replaces the whole list, and the adapter below is rebuilt over it.
        activity.callOrders = apiResult.getCallOrderList();
        if ((activity.callOrders != null) && (activity.callOrders.size() > 0)) {
            activity.noDataImage.setVisibility(View.GONE);
            activity.detailListView.setVisibility(View.VISIBLE);
        } else {
            activity.noDataImage.setVisibility(View.VISIBLE);
            activity.detailListView.setVisibility(View.GONE);
            return;
        }

        // A fresh adapter is created on every successful answer, so the listener below must be
        // attached again each time.
        activity.adapter = new CallOrderAdapter(activity, activity.callOrders, activity.callType);
        activity.detailListView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetInvalidated();
        activity.adapter
                .setOnOrderLongClickListener(new CallOrderLongClickListener(this));
    }

}
