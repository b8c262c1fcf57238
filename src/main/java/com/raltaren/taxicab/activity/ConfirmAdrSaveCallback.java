/*
 * Handles the server reply after the confirm-address screen saves an instant call. The loading
 * dialog is dismissed first. On ack code 0 a BookingInfo is built from the reply and the
 * activity's addresses, and ReplyWattingActivity is opened with it. A null reply or a non-zero
 * code opens nothing, and the call button is re-enabled in every case.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;

import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.bean.BookingInfo;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.common.PrimaryKeyResult;
import com.cyrezo.taxi.intf.order.CallType;

/**
 * 处理确认地址页面保存地址的响应操作
 *
 */
class ConfirmAdrSaveCallback implements ServiceRequestTask.ResultCallback {

	final ConfirmAdrActivity activity;
	
	private final LoadingDialog loadingDialog;
	private final String phone;
	private final String callTime;
	

	ConfirmAdrSaveCallback(ConfirmAdrActivity confirmAdrActivity,
			LoadingDialog loadingDialog, String phone, String callTime) {
		this.activity = confirmAdrActivity;		
		this.loadingDialog=loadingDialog;
		this.phone=phone;
		this.callTime = callTime;
	}

	@Override
	public void onResult(Object data) {
		// 取消加载动画
		loadingDialog.dismiss();
		// 获取保存成功以后的结果
		PrimaryKeyResult result = (PrimaryKeyResult) data;
		
		
		// A null reply or any code other than 0 skips navigation, and the user stays on this
		// screen.
		if (result != null&& result.getReturnResult().getAckResult() == 0) {
			BookingInfo book = new BookingInfo();
			// The saved record's id is carried in the passengers field, the phone in remark and
			// the call time in city.
			book.setPassengers((int) result.getId());
			book.setRemark(phone);
			book.setCallType(CallType.INSTANT);
			book.setFrom(activity.startAddress);
			book.setTo(activity.endAddress);
			book.setCity(callTime);
			Bundle bundle = new Bundle();
			// CallTaxi is the same key ReplyHandler uses when it forwards the booking.
			bundle.putSerializable("CallTaxi", book);
			activity.navigateTo(ReplyWattingActivity.class, bundle, true, 0, true);
		}
			// This runs after success and failure alike, so a new request can always be started.
			activity.callCarButton.setEnabled(true);
	}
}
