/*
 * Handles the server reply to removing the common address from favorites. On ackResult 0 it resets
 * every common-address field in the adapter's userData: empty text, last id 0 and both coordinates
 * 0.0. On any other result it only logs.
 */
package com.raltaren.taxicab.activity;

import android.util.Log;

import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.common.ReturnResult;

/**
 * 地址取消收藏回调事件
 * 若它取消收藏则UserData数据中与它有关的字段都要置为初始值
 */
class CommonAddressUnfavoriteCallback implements ServiceRequestTask.ResultCallback {
    final SelectAddressActivity.AddressAdapter adapter;

    CommonAddressUnfavoriteCallback(SelectAddressActivity.AddressAdapter a) {
        adapter = a;
    }

    @Override
    public void onResult(Object o) {
        ReturnResult result = (ReturnResult) o;
        // Any nonzero ackResult leaves the stored common address, its id and its coordinates
        // exactly as they were.
        if (result.getAckResult() == 0) {
            adapter.userData.setCommonAddress("");
            adapter.userData.setGoCommonLastId(0);
            adapter.userData.setGoCommonLat(0.0D);
            adapter.userData.setGoCommonLon(0.0D);
            Log.i(adapter.context.getPackageName(), "家地址取消收藏成功....");
        } else {
            Log.i(adapter.context.getPackageName(), "家地址取消收藏失败....");
        }
    }
}
