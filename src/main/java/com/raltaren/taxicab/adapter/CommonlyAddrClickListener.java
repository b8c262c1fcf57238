/*
 * Forwards a tap on a saved-address row to the adapter's item click listener with that row's
 * position, and does nothing while no listener is set.
 */
package com.raltaren.taxicab.adapter;

import android.view.View;

class CommonlyAddrClickListener implements View.OnClickListener {
    final CommonlyAddrAdapter adapter;
    private final int position;

    CommonlyAddrClickListener(CommonlyAddrAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position);
        }
    }
}
