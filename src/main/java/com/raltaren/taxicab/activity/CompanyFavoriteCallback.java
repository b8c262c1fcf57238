/*
 * Handles the reply to favoriting a row as the company address. On ackResult 0 it copies that
 * row's address text and coordinates from the adapter's list into userData, together with the id
 * the server issued, narrowed from long to int.
 */
package com.raltaren.taxicab.activity;

import android.util.Log;

import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.common.PrimaryKeyResult;

/**
 * 公司地址收藏回调事件
 */
class CompanyFavoriteCallback implements ServiceRequestTask.ResultCallback {
    final SelectAddressActivity.AddressAdapter adapter;
    /**
     * Index into adapter.addresses captured when the request was made. The row is read only when
     * the reply arrives, so the list must still hold that entry at this index.
     */
    private final int position;

    CompanyFavoriteCallback(SelectAddressActivity.AddressAdapter a, int p) {
        adapter = a;
        this.position = p;
    }

    @Override
    public void onResult(Object o) {
        PrimaryKeyResult result = (PrimaryKeyResult) o;
        Log.i(adapter.context.getPackageName(), " 公司   收藏结果   > " + result.getReturnResult().getAckResult());
        if (result.getReturnResult().getAckResult() == 0) {
            adapter.userData.setGoCompany(adapter.addresses.get(position).getAddress());
            adapter.userData.setGoCompanyLat(adapter.addresses.get(position).getLat());
            adapter.userData.setGoCompanyLon(adapter.addresses.get(position).getLon());
            adapter.userData.setGoCompanyLastId(new Long(result.getId()).intValue());
        }
    }
}
