/*
 * Forwards a long press on an order row to the adapter's order long-click listener with that row's
 * position; it returns true, consuming the press whether or not a listener is set.
 */
package com.raltaren.taxicab.adapter;

import android.view.View;

class OrderLongClickHandler implements View.OnLongClickListener {

    final CallOrderAdapter orderAdapter;
    private final int position;

    OrderLongClickHandler(CallOrderAdapter adapter, int pos) {
        this.orderAdapter = adapter;
        this.position = pos;
    }

    @Override
    public boolean onLongClick(View v) {
        if (orderAdapter.longClickListener != null) {
            orderAdapter.longClickListener.onOrderLongClick(position);
        }

        return true;
    }

}
