/*
 * Handles the reply to favoriting a common address. On ackResult 0 it stores only the
 * server-issued id in userData, narrowed from long to int. The address text and coordinates in
 * userData are left as they are.
 */
package com.raltaren.taxicab.activity;

import android.util.Log;

import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.common.PrimaryKeyResult;

/**
 * 收藏常用地址时的回调事件
 */
class FrequentAddressFavoriteCallback implements ServiceRequestTask.ResultCallback {
    final SelectAddressActivity.AddressAdapter adapter;

    FrequentAddressFavoriteCallback(SelectAddressActivity.AddressAdapter a) {
        adapter = a;
    }

    @Override
    public void onResult(Object o) {
        PrimaryKeyResult result = (PrimaryKeyResult) o;
        Log.i(adapter.context.getPackageName(), "常用地址收藏结果   > " + result.getReturnResult().getAckResult());
        if (result.getReturnResult().getAckResult() == 0) {
            adapter.userData.setGoCommonLastId(new Long(result.getId()).intValue());
        }
    }
}
