/*
 * On a tap on a common address, sets updateType to 2, opens SelectAddressActivity with an empty
 * bundle and records the tapped position in selectedPos, which is assigned after navigateTo is
 * called.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;

import com.raltaren.taxicab.adapter.CommonlyAddrAdapter;

class CommonlyAddrItemClickListener implements CommonlyAddrAdapter.OnItemClickListener {
    final CommonlyAddrListCallback parent;

    CommonlyAddrItemClickListener(final CommonlyAddrListCallback _parent) {
        this.parent = _parent;
    }

    @Override
    public void onItemClick(int position) {
        parent.activity.updateType = 2;
        parent.activity.navigateTo(SelectAddressActivity.class, new Bundle(), true, 0, false);
        parent.activity.selectedPos = position;
    }
}
