/*
 * Handles the reply to a verification-code request for the phone captured when the request was
 * made. On ack code 0 the server's code and that phone are stored on the register activity. On
 * code -1 the server's error is shown, and the send button, countdown timer, counter and label are
 * reset. A null reply or any other code changes nothing, so the countdown keeps running.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.user.SMSCodeResult;

/**
 * 处理获取验证码请求的返回结果
 * 
 */
class SmsCodeCallback implements ServiceRequestTask.ResultCallback {
	final RegisterActivity activity;
	private final String phone;

	SmsCodeCallback(RegisterActivity registerActivity, String phone) {
		this.activity = registerActivity;
		this.phone = phone;
	}

	@Override
	public void onResult(Object data) {
		// 获取服务器返回的对象
		SMSCodeResult result = (SMSCodeResult) data;
		//如果 验证码 返回正确的数据
		if (result != null
				&& result.getReturnResult().getAckResult() == 0) {
			// 并将服务器返回的验证码保存起来跟客户填入进行比较
			activity.expectedCheckNo=result.getCode();
			activity.codePhone = phone;
			
		}else if(result!=null&&result.getReturnResult().getAckResult() == -1){
			// The server's business error text is toasted after the generic failure message.
			String info = result.getReturnResult().getHqtaxiException().getIntfException().getBusErrMsg();
			activity.showToast(activity.getResourceString(R.string.activity_register_getcode_failure));
			activity.showToast(info);
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setSelected(false);
			// 关闭定时器
			activity.handler.removeCallbacks(activity.countdownTask);
			// 将时间复位
			activity.countdown = 30;
			activity.sendCodeButton.setText(activity.getResources().getString(R.string.getcheckno));
		}
	}
}
