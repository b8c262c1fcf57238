/*
 * Confirm action for the token-error dialog: it clears the stored logged-in flag and opens
 * LoginActivity from the task's activity.
 */
package com.raltaren.taxicab;

import android.os.Bundle;

import com.raltaren.taxicab.activity.LoginActivity;
import com.raltaren.taxicab.dialog.TaxiDialog;

class LoginRedirectListener implements TaxiDialog.Builder.ConfirmListener {
	final RequestHandler handler;

	LoginRedirectListener(RequestHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onConfirm() {
		handler.task.prefs.setLoggedIn(false);
		// From a BaseActivity it passes LoginToken=true and finishes the current screen. From a
		// BaseFragmentActivity it passes no extras and keeps the screen open. Any other activity
		// only has the flag cleared.
		if (handler.task.activity instanceof BaseActivity) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("LoginToken", true);
			((BaseActivity) handler.task.activity).navigateTo(LoginActivity.class, bundle, false, 0, true);
		} else if (handler.task.activity instanceof BaseFragmentActivity) {
				((BaseFragmentActivity) handler.task.activity).navigateTo(LoginActivity.class, null, false, 0, false);
		}
	}
}
