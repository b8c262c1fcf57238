package com.raltaren.taxicab.activity;

import android.util.Log;
import android.view.View;

/**
 * 地址Item单击后的事件
 * 此类为地址Item的事件监听
 * 根据上一次被选择的索引切换收藏状态，并改变收藏按钮的背景
 */
class AddressItemClickListener implements View.OnClickListener {
    final SelectAddressActivity.AddressAdapter adapter;
    private final int position;

    AddressItemClickListener(SelectAddressActivity.AddressAdapter a, int p) {
        adapter = a;
        this.position = p;
    }

    /**
     * Toggles favorite state. The first click ever favorites (1). Clicking the same row again
     * flips it. Clicking another row sends 0 for the previous index while it is starred, then
     * favorites the new row.
     */
    @Override
    public void onClick(View v) {
        if (adapter.selectedIndex == -1) {
            adapter.onCollectAction(1, position, adapter.mode);
            adapter.selectedCollected = true;
        } else if (adapter.selectedIndex == position) {
            if (adapter.selectedCollected) {
                adapter.onCollectAction(0, position, adapter.mode);
                adapter.selectedCollected = false;
            } else {
                adapter.onCollectAction(1, position, adapter.mode);
                adapter.selectedCollected = true;
            }
        } else {
            if (adapter.selectedCollected) {
                adapter.onCollectAction(0, adapter.selectedIndex, adapter.mode);
            }
            adapter.selectedCollected = true;
            adapter.onCollectAction(1, position, adapter.mode);
        }

        // Remember this row so the next click compares against it; the refreshed rows then light
        // its star while selectedCollected is set.
        adapter.selectedIndex = position;
        Log.i(adapter.activity.getPackageName(),
                "SelectAddress ifSelected  > " + adapter.selectedCollected);
        adapter.notifyDataSetChanged();
    }
}
