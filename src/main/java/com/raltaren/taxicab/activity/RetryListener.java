/*
 * The timeout dialog's confirm action closes any open socket and marks the call running again. It
 * then resends the call request and restarts the ticker.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.dialog.TaxiDialog;

/**
 * 重试发送请求
 *
 */
class RetryListener implements TaxiDialog.Builder.ConfirmListener {
	

	final ReplyHandler handler;

	RetryListener(ReplyHandler replyHandler) {
		this.handler = replyHandler;
	}

	@Override
	public void onConfirm() {
		if (handler.activity.socket != null)
			handler.activity.closeSocket();
		handler.activity.running = true;
		// The count rises only while it is at most 2. Starting from 0 it stops at 3, with
		// packetFlag at 576 (3 × 192), and later retries reuse those values.
		if (handler.activity.callAttempt <= 2) {
			handler.activity.callAttempt++;
			handler.activity.packetFlag = (handler.activity.callAttempt) * 192;
		}
		// 重新发送数据包
		handler.activity.sendCallRequest();
		// 重新开始计时
		handler.activity.restartTicker();
	}
}
