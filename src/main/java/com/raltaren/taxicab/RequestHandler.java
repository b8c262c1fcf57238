/*
 * Shows errors reported by ServiceRequestTask on the thread that owns this handler, taking the
 * text from the bundle key exceptionMsg.
 */
package com.raltaren.taxicab;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.raltaren.taxicab.dialog.TaxiDialog;
import com.raltaren.taxicab.util.Toaster;

//Token error confirm return to LoginActivity

class RequestHandler extends Handler {
	
	final ServiceRequestTask task;
	
	RequestHandler(ServiceRequestTask task){
		this.task = task;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle bundle = msg.getData();
		String exceptionMsg = bundle.getString("exceptionMsg");
		
		// what 1 is a token error: it builds an offline dialog with only a submit button, whose
		// confirm sends the user to login, and shows it only if the task has an activity. what 2
		// is a plain toast. Any other value is ignored.
		switch (msg.what) {
		case 1:
			TaxiDialog.Builder builder = new TaxiDialog.Builder(task.context, task.context.getResources().getString(R.string.title_offline), exceptionMsg, task.context.getResources()
					.getString(R.string.submit), "");
			builder.setConfirmListener(new LoginRedirectListener(this));
			
			if (task.activity != null) {
				TaxiDialog dialog = builder.create();
				dialog.show();
			}
			break;
			case 2:
				Toaster.showToast(task.context, exceptionMsg);
				break;
		}
	}

}
