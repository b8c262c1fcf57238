/*
 * Ignores the reply's content and only redraws the common-address list on the edit screen and
 * updates its visibility.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.ServiceRequestTask;

/**
 * 刷新地址
 */
class RefreshAddressCallback implements ServiceRequestTask.ResultCallback {
    final UpdateAdrActivity activity;

    RefreshAddressCallback(final UpdateAdrActivity a) {
        activity = a;
    }

    @Override
    public void onResult(Object o) {
        activity.commonAdapter.notifyDataSetChanged();
        activity.refreshCommonVisibility();
    }
}
