/*
 * Handles the login that follows registration, reaching the register activity through the stored
 * RegisterCallback. On success it follows the same path as LoginCallback. The user, login result
 * and logged-in flag go to the application object, and the user id and phone go to preferences.
 * The login is saved, a per-user directory is ensured, and the register screen closes. On failure
 * only the dialog is dismissed and the register button made clickable.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.user.LoginResult;
import com.cyrezo.taxi.intf.user.User;

/**
 * 处理登录成功的返回结果
 * 
 */
class LoginSuccessCallback implements ServiceRequestTask.ResultCallback {
	final RegisterCallback registerCallback;
	private final LoadingDialog loadingDialog;

	LoginSuccessCallback(RegisterCallback registerCallback, LoadingDialog loadingDialog) {
		this.registerCallback = registerCallback;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void onResult(Object data) {
		// 结束动画
		loadingDialog.dismiss();
		// The button is made clickable before the result is checked, so the user can retry if
		// login fails.
		registerCallback.activity.registerButton.setClickable(true);
		// 获取登录结果,如果非空,处理登录成功后续操作
		LoginResult loginResult = (LoginResult) data;
		if (loginResult != null
				&& loginResult.getReturnResult().getAckResult() == 0) {
			// 下列代码将用户信息，登录信息都保存至本地

			// 保存账户信息
			registerCallback.activity.getApp().setUser(loginResult.getUserAccount());
			// 保存登录信息
			registerCallback.activity.getApp().setLoginResult(loginResult);
			// 标记是否已经登录,true为已登录
			registerCallback.activity.getApp().setLoggedIn(true);
			// 设置登录标志
			registerCallback.activity.prefs.setLoggedIn(true);
			User user = loginResult.getUserAccount();
			// 本地保存用户ID和手机号
			registerCallback.activity.prefs.setUserId(user.getUserId());
			registerCallback.activity.prefs.setUserPhone(user.getPhone());
			registerCallback.activity.getApp().saveLogin(loginResult);
			registerCallback.activity.getApp().ensureDirectory(loginResult.getUserAccount().getUserId());
			// 关闭当前注册
			registerCallback.activity.finish();

		}
	}

}
