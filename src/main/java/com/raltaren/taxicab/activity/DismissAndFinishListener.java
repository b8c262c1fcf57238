/*
 * Closes the dialog that was clicked and then finishes the reservation activity, so one tap leaves
 * the screen.
 */
package com.raltaren.taxicab.activity;

import android.content.DialogInterface;

/**
 * 关闭并结束当前活动的点击监听
 *
 */
class DismissAndFinishListener implements DialogInterface.OnClickListener {
	
	final MarkUsetaxiActivity activity;

	DismissAndFinishListener(MarkUsetaxiActivity markUsetaxiActivity) {
		this.activity = markUsetaxiActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();

	}
}
