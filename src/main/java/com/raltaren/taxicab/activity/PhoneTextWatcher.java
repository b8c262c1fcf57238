/*
 * Enables the send-code button only while the phone field holds at least 11 characters. The
 * button's selected state is always set opposite to its enabled state. The length is read from the
 * field itself, not from the phone argument.
 */
package com.raltaren.taxicab.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 手机号码输入监听器
 *
 */
class PhoneTextWatcher implements TextWatcher {

	final RegisterActivity activity;

	PhoneTextWatcher(RegisterActivity registerActivity) {
		this.activity = registerActivity;

	}

	@Override
	public void onTextChanged(CharSequence phone, int start, int before,
			int count) {
		// 手机号码达到11位时，获取验证码按钮设置为可用
		if(activity.phoneInput.length() >= 11){
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setSelected(false);
		}else{
			activity.sendCodeButton.setEnabled(false);
			activity.sendCodeButton.setSelected(true);
		}

	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
