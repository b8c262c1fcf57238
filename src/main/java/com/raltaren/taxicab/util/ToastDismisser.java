/*
 * When run, cancels the toast held in Toaster's shared static field.
 */
package com.raltaren.taxicab.util;

/**
 * 类说明  吐司死亡
 */
class ToastDismisser implements Runnable {

	@Override
	public void run() {
		Toaster.toast.cancel();

	}

}
