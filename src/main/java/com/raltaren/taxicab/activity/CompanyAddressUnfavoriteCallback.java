/*
 * Handles the server reply to removing the company address from favorites. On ackResult 0 it
 * resets every company field in the adapter's userData: empty text, last id 0 and both coordinates
 * 0.0. On any other result it only logs.
 */
package com.raltaren.taxicab.activity;

import android.util.Log;

import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.common.ReturnResult;

/**
 * 公司地址取消收藏回调事件
 * 若公司地址取消收藏则UserData数据中与它有关的字段都要置为初始值
 */
class CompanyAddressUnfavoriteCallback implements ServiceRequestTask.ResultCallback {
    final SelectAddressActivity.AddressAdapter adapter;

    CompanyAddressUnfavoriteCallback(SelectAddressActivity.AddressAdapter a) {
        adapter = a;
    }

    @Override
    public void onResult(Object o) {
        ReturnResult result = (ReturnResult) o;
        // Any nonzero ackResult leaves the stored company address, its id and its coordinates
        // exactly as they were.
        if (result.getAckResult() == 0) {

            adapter.userData.setGoCompany("");
            adapter.userData.setGoCompanyLastId(0);
            adapter.userData.setGoCompanyLat(0.0D);
            adapter.userData.setGoCompanyLon(0.0D);
            Log.i(adapter.context.getPackageName(), "公司地址取消收藏成功....");
        } else {
            Log.i(adapter.context.getPackageName(), "公司地址取消收藏失败....");
        }
    }

}
