/*
 * Applies address-search results on the select-address screen, keyed by msg.what. Case 0 refreshes
 * the list adapter from the activity's suggestions. Case 1 toasts that nothing was found. Cases 9
 * to 11 open an untitled dialog built from values in the message bundle, and other codes are
 * ignored.
 */
package com.raltaren.taxicab.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.dialog.TaxiDialog;

/**
 * handler 监听
 * 
 */
class SelectAddressHandler extends Handler {
	final SelectAddressActivity activity;

	SelectAddressHandler(SelectAddressActivity selectAddressActivity) {
		this.activity = selectAddressActivity;
	}

	/** 根据不同的结果进行分支处理 **/
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 找到地址 清空 listView 添加查询到的内容
		case 0:
			// The list is cleared before adding, so each search replaces the earlier results
			// instead of appending. Notifying afterwards makes the list redraw.
			activity.adapter.clearAddresses();
			activity.adapter.addAddresses(activity.suggestions);
			activity.adapter.notifyDataSetChanged();
			break;
		// 找不到地址
		case 1:
			activity.showToast( activity.getString(R.string.no_address_tips));
			break;
		
			//弹出对话框 显示 返回的json
		case 9:
			Bundle data9 = msg.getData();
			String str9 = data9.getString("json");
			// The title and both button labels are empty. If the bundle has no json entry,
			// getString returns null and null is shown.
			Dialog dialog9 = new TaxiDialog.Builder(activity, "",
					str9, "", "").create();
			dialog9.show();
			break;
			// 弹出显示转换的经纬度
		case 10:
			Bundle data10 = msg.getData();
			// Missing keys read as 0.0 here, and a missing sta reads as 0.
			double lat = data10.getDouble("lat");
			double lon = data10.getDouble("lon");
			Dialog dialog10 = new TaxiDialog.Builder(activity, "",
					"lat:"+lat+",lon:"+lon, "", "").create();
			dialog10.show();
			break;
			//弹出显示状态码
		case 11:
			Bundle data11 = msg.getData();
			int status = data11.getInt("sta");
			Dialog dialog11 = new TaxiDialog.Builder(activity, "",
					"status  :"+status, "", "").create();
			dialog11.show();
			break;
	
		default:
			break;
		}

	}
}
