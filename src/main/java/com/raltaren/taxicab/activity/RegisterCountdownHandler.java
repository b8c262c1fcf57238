/*
 * Turns every message it receives, whatever its contents, into one call to the register activity's
 * tick().
 */
package com.raltaren.taxicab.activity;

import android.os.Handler;
import android.os.Message;

/**
 * handler监听（实现注册按钮获取验证码后定时器倒计时）
 * 
 */
class RegisterCountdownHandler extends Handler {
	final RegisterActivity activity;

	RegisterCountdownHandler(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.tick();
	}
}
