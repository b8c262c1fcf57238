/*
 * Handles the registration reply. The register button is made clickable again on every reply. On
 * ack 0 a login request for the same phone and password starts at once, with its own horizontal
 * progress dialog. On any other result the loading dialog passed in is dismissed.
 */
package com.raltaren.taxicab.activity;

import android.app.ProgressDialog;

import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.common.ReturnResult;

/**
 * 处理注册请求的返回结果，注册成功后自动登录
 *
 */
class RegisterCallback implements ServiceRequestTask.ResultCallback {

	final  RegisterActivity activity;
	private final String phone;
	private final String password;
	private final LoadingDialog loadingDialog;

	RegisterCallback(RegisterActivity registerActivity, String phone, String password,
			LoadingDialog loadingDialog) {
		this.activity = registerActivity;
		this.phone = phone;
		this.password = password;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void onResult(Object data) {

		activity.registerButton.setClickable(true);
		// 获取服务器返回的对象，判断是否注册成功
		ReturnResult result = (ReturnResult) data;
		// 当返回结果不为空且没有发生异常时，调用登录方法登录
		if (result != null&& result.getAckResult() == 0) {
			// 显示加载动画
			ProgressDialog waitDig = new ProgressDialog(activity);
			waitDig.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			waitDig.setMessage("Loading...");
			// Not cancelable, so the user cannot close it while the login request runs.
			waitDig.setCancelable(false);
			// 构造出租车app登录请求
			// 登录参数为用户名和密码
			ServiceRequestTask loginCall = new ServiceRequestTask(
					activity, activity, waitDig, HqTaxiService.class,
					activity.registerButton, 401, true);
			loginCall.execute(phone, password);
			// 绑定回调的参数，用于登录后接口操作完成后执行结果处理
			loginCall.setCallback(new LoginSuccessCallback(this, loadingDialog));
		}else{
			// On success this dialog stays open and is handed to LoginSuccessCallback.
			loadingDialog.dismiss();
		}
	}
}
