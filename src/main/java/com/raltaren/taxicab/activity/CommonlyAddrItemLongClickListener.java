/*
 * On a long press on a common address, records deleteType 2 and the position in deleteIndex, then
 * shows deleteLayer; nothing is deleted here.
 */
package com.raltaren.taxicab.activity;

import android.view.View;

import com.raltaren.taxicab.adapter.CommonlyAddrAdapter;

class CommonlyAddrItemLongClickListener implements CommonlyAddrAdapter.OnItemLongClickListener {
    final CommonlyAddrListCallback parent;

    CommonlyAddrItemLongClickListener(final CommonlyAddrListCallback _parent) {
        this.parent = _parent;
    }


    @Override
    public void onItemLongClick(int position) {
        parent.activity.deleteType = 2;
        parent.activity.deleteIndex = position;
        parent.activity.deleteLayer.setVisibility(View.VISIBLE);
    }
}
