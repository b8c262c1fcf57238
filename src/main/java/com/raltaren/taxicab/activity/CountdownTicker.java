/*
 * Each run reposts itself on the activity's handler 1000 ms later and then sends an empty message,
 * so it repeats once a second until it is removed from that handler.
 */
package com.raltaren.taxicab.activity;

import android.os.Message;

/**
 * 倒计时使用的Runnable
 *
 */
class CountdownTicker implements Runnable {
	final RegisterActivity activity;

	CountdownTicker(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}
	@Override
	public void run() {
		activity.handler.postDelayed(this, 1000);
		Message message = new Message();
		activity.handler.sendMessage(message);
	}
}
