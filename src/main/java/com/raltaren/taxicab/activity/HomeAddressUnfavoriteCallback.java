/*
 * Handles the server reply to removing the home address from favorites. On ackResult 0 it resets
 * every home field in the adapter's userData: empty text, last id 0 and both coordinates 0.0. On
 * any other result it only logs.
 */
package com.raltaren.taxicab.activity;

import android.util.Log;

import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.common.ReturnResult;

/**
 * 家地址取消收藏回调事件
 * 若家地址取消收藏则UserData数据中与它有关的字段都要置为初始值
 */
class HomeAddressUnfavoriteCallback implements ServiceRequestTask.ResultCallback {
    final SelectAddressActivity.AddressAdapter adapter;

    HomeAddressUnfavoriteCallback(SelectAddressActivity.AddressAdapter a) {
        adapter = a;
    }

    @Override
    public void onResult(Object o) {
        ReturnResult result = (ReturnResult) o;
        // Any nonzero ackResult leaves the stored home address, its id and its coordinates exactly
        // as they were.
        if (result.getAckResult() == 0) {
            adapter.userData.setGoHome("");
            adapter.userData.setGoHomeLastId(0);
            adapter.userData.setGoHomeLat(0.0D);
            adapter.userData.setGoHomeLon(0.0D);
            Log.i(adapter.context.getPackageName(), "家地址取消收藏成功....");
        } else {
            Log.i(adapter.context.getPackageName(), "家地址取消收藏失败....");
        }
    }

}
