/*
 * Handles the reply to saving a reservation. The loading dialog is dismissed first. On ack code 0
 * a RESERVE BookingInfo is built and ReplyWattingActivity is opened with it under CallTaxi. Any
 * other reply, including null, finishes the reservation screen instead.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;

import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.bean.BookingInfo;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.common.PrimaryKeyResult;
import com.cyrezo.taxi.intf.order.CallType;

/**
 * 保存预约地址 的返回处理，根据结果跳转到等待页面
 *
 */
class ReserveSaveCallback implements ServiceRequestTask.ResultCallback {

	private final String phone;

	final MarkUsetaxiActivity activity;
	private final LoadingDialog loadingDialog;
	

	ReserveSaveCallback(MarkUsetaxiActivity activity,LoadingDialog loadingDialog,String phone) {
		this.activity = activity;
		this.loadingDialog = loadingDialog;
		this.phone = phone;
	}

	@Override
	public void onResult(Object data) {

		// 取消加载动画
		loadingDialog.dismiss();

		PrimaryKeyResult result = (PrimaryKeyResult) data;
		// 如果保存成功
		if (result != null
				&& result.getReturnResult().getAckResult() == 0) {
			BookingInfo book=new BookingInfo();
			//使用订单ID作为人数，用于区分订单
			book.setPassengers((int)result.getId());
			book.setCallType(CallType.RESERVE);
			book.setFrom(activity.startAddress);
			book.setTo(activity.endAddress);
			// The city field carries the reservation time from formatTime(true), just as
			// ConfirmAdrSaveCallback carries its call time there.
			book.setCity(activity.formatTime(true));
			// Remark holds the contact phone.
			book.setRemark(phone);
			Bundle bundle=new Bundle();
			bundle.putSerializable("CallTaxi", book);
			// 进入等待界面，并关闭当前页面
			activity.navigateTo(ReplyWattingActivity.class, bundle, true, 0, true);

		} else {
			activity.finish();
		}
	}

}
