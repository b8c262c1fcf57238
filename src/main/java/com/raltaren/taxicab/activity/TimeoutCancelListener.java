/*
 * The timeout dialog's cancel action finishes the waiting screen and stops its elapsed-time ticker
 * when one exists.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.dialog.TaxiDialog;

/**
 * 超时 点击取消按钮 的监听
 *
 */
class TimeoutCancelListener implements TaxiDialog.Builder.CancelListener {
	final ReplyHandler handler;

	TimeoutCancelListener(ReplyHandler replyHandler) {
		this.handler = replyHandler;
	}

	@Override
	public void onCancel() {
		handler.activity.finish();
		if (handler.activity.tickTask != null)
			handler.activity.tickTask.stop();
	}
}
