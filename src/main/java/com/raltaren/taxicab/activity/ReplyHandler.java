/*
 * Applies status messages for a pending taxi call on the waiting screen, switching on msg.what. It
 * shows toasts, a timeout dialog, the success screen, cancellation results, the nearby-car count
 * or the elapsed seconds. Unknown codes are ignored. The running flag and tickTask are shared with
 * RetryListener and TimeoutCancelListener.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.dialog.TaxiDialog;
import com.raltaren.taxicab.util.Toaster;

/**
 * 响应结果处理
 *
 */
class ReplyHandler extends Handler {
	final ReplyWattingActivity activity;
	/**
	 * Kept so that a repeated timeout does not open another dialog while one is still showing.
	 */
	TaxiDialog timeoutDialog;

	ReplyHandler(ReplyWattingActivity replyWattingActivity) {
		this.activity = replyWattingActivity;
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		Bundle bundle = msg.getData();
		// This is added to the message's own bundle before the switch, so case 4 forwards the
		// current booking.
		bundle.putSerializable("CallTaxi", activity.callTaxi);
		switch (msg.what) {
		// 操作失败
		case -1:
			Toaster.showToast(activity,
					activity.getString(R.string.operatefail));
			activity.finish();
			break;
		// 请求超时
		case 3:
			activity.running = false;
			// Running is cleared on every timeout, but the dialog is skipped once the user has
			// cancelled.
			if (!activity.cancelled) {
				TaxiDialog.Builder builder = new TaxiDialog.Builder(activity,
						activity.getResourceString(R.string.app_name),
						activity.getResources().getString(R.string.timeout),
						activity.getString(R.string.submit),
						activity.getString(R.string.cancel));
				// 监听点击确定重新发送呼叫请求
				builder.setConfirmListener(new RetryListener(this));
				//监听点击取消关闭页面
				builder.setCancelListener(new TimeoutCancelListener(this));
		
				// 显示超时
				if (!activity.isFinishing() && (timeoutDialog == null || !timeoutDialog.isShowing())) {
					// A dialog is created only while the activity is not finishing and no earlier
					// timeout dialog is on screen.
					timeoutDialog = builder.create();
					timeoutDialog.show();
				}
			}
			break;

		// 叫车成功
		case 4:
			activity.running = false;
			activity.navigateTo(TaxiSuccessActivity.class, bundle, true, 0,
					true);
			break;
		// 取消订单
		case 7:
			Toaster.showToast(activity,
					activity.getString(R.string.canceldetail));
			// 如果加载框正显示，则结束加载框显示
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}
			activity.cancelButton.setClickable(true);

			// The elapsed-time ticker stops, but unlike case 8 the activity stays open.
			if (activity.tickTask != null)
				activity.tickTask.stop();

			break;

		// 取消订单成功
		case 8:
			Toaster.showToast(activity, activity.getString(R.string.cancelsuccess));

			if (activity.tickTask != null)
				activity.tickTask.stop();

			activity.finish();
			break;
		// 显示附近等待车辆数
		case 9:
			activity.waitingText.setVisibility(View.GONE);
			activity.replyLayout.setVisibility(View.VISIBLE);
			String countStr = bundle.getString("countStr");
			// The first and last characters are dropped and the rest is split on @, so "(3@N7)"
			// gives count 3 and order number N7.
			countStr = countStr.substring(1, countStr.length() - 1);
			if (countStr != null && countStr.length() > 0) {
				String[] countArray = countStr.split("@");

				activity.countText.setText(countArray[0]);
				activity.orderNo = countArray[1];

				activity.baiduMap.showInfoWindow(activity.infoWindow);
			}
			break;

		case 10:
			// The current count is shown before it is incremented, so the first tick displays
			// tickCount's starting value.
			activity.timeText.setText(new StringBuilder(String.valueOf(activity.tickCount++))
					.append("秒").toString());
			break;
			
		default:
			break;
		}
	}
}
