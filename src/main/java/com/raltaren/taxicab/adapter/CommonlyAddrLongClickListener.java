/*
 * Forwards a long press on a saved-address row to the adapter's long-click listener with the row's
 * position; returning true consumes the press even when no listener is set.
 */
package com.raltaren.taxicab.adapter;

import android.view.View;

class CommonlyAddrLongClickListener implements View.OnLongClickListener {

    final CommonlyAddrAdapter adapter;
    private final int position;

    CommonlyAddrLongClickListener(CommonlyAddrAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.longClickListener != null) {
            adapter.longClickListener.onItemLongClick(position);
        }

        return true;
    }

}
