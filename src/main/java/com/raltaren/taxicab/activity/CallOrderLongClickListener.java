/*
 * Handles a long press on a call-order row by showing the activity's delete frame and storing the
 * pressed position as its selected index.
 */
package com.raltaren.taxicab.activity;

import android.widget.FrameLayout;

import com.raltaren.taxicab.adapter.CallOrderAdapter.OrderLongClickListener;

class CallOrderLongClickListener implements OrderLongClickListener {
    final CallOrderListCallback parent;

    CallOrderLongClickListener(final CallOrderListCallback _parent) {
        this.parent = _parent;
    }


    @Override
    public void onOrderLongClick(int position) {
        parent.activity.deleteFrame.setVisibility(FrameLayout.VISIBLE);
        parent.activity.selectedIndex = Integer
                .valueOf(position);
    }

}
