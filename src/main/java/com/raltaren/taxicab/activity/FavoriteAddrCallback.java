/*
 * Handles the reply to saving a favourite address from the main screen. The ack code is logged
 * whenever a reply exists. On code 0 a success toast is shown and the returned id is stored as the
 * last common-address id.
 */
package com.raltaren.taxicab.activity;

import android.util.Log;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.common.PrimaryKeyResult;

/**
 * 处理 收藏地址的响应操作
 * 
 */
class FavoriteAddrCallback implements ServiceRequestTask.ResultCallback {
	final MainActivity activity;

	FavoriteAddrCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onResult(Object data) {

		PrimaryKeyResult result = (PrimaryKeyResult) data;
		if (result != null)
			Log.i(activity.getPackageName(), "常用地址收藏结果   > " + result.getReturnResult().getAckResult());
		// 收藏成功
		if (result != null&& result.getReturnResult().getAckResult() == 0) {
			activity.showToast(activity.getResources().getString(R.string.addsuccess));
			// The long id is narrowed to int through Long.intValue before it goes into
			// preferences.
			activity.prefs.setGoCommonLastId(new Long(result.getId()).intValue());
		}
	}
}
