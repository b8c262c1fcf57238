/*
 * Handles the reply to fetching the user's saved home address on the main screen. A null reply
 * shows a system-error toast. A reply of another type is caught and ignored, and a reply without a
 * HomeAddr changes nothing. Otherwise the address text, latitude and longitude are copied into
 * preferences and logged.
 */
package com.raltaren.taxicab.activity;

import android.util.Log;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.address.HomeAddr;
import com.cyrezo.taxi.intf.address.HomeAddrResult;

/**
 * 处理获取 家庭地址的相应操作
 *
 */
class HomeAddrCallback implements ServiceRequestTask.ResultCallback {
	final  MainActivity activity;

	HomeAddrCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onResult(Object data) {
		// 先判断data是否为null,是就直接显示提示信息，否就判断是否获取到
				if(data==null){
					activity.showToast(activity.getString(R.string.system_error));
				}else{
					HomeAddrResult result=null;
					// A ClassCastException from an unexpected reply type lands in the catch, which
					// prints the trace and returns.
					try {
						result = (HomeAddrResult) data;
						if(result==null)
							return;
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
					HomeAddr homeAddr = result.getHomeAddr();
					if (homeAddr != null) {
						activity.prefs.setGoHome(homeAddr.getHomeAddress());
						activity.prefs.setGoHomeLat(homeAddr.getHomeAddrLat());
						activity.prefs.setGoHomeLon(homeAddr.getHomeAddrLon());
						Log.i(activity.getPackageName(),
								"主界面获取收藏家庭地址 >>> " + homeAddr.getHomeAddress());
					}
				}
	}
}
