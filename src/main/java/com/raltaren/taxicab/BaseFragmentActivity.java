/*
 * Base for fragment-hosting activities, with the same lifecycle registration as BaseActivity
 * (activity stack, current activity, portrait lock) plus a two-press back exit. navigateTo mirrors
 * BaseActivity's version, and onKey declines every dialog key so that such dialogs keep their
 * default handling.
 */
package com.raltaren.taxicab;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.raltaren.taxicab.util.ActivityStack;
import com.raltaren.taxicab.util.Toaster;

public class BaseFragmentActivity extends FragmentActivity implements DialogInterface.OnKeyListener {
	
	HqTaxiApp app;
	private long lastBackTime = 0;
	
	
	public void navigateTo(Class targetClass, Bundle params, boolean waitForResult, int requestCode, boolean finishCurrent) {
		if (targetClass == null) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(BaseFragmentActivity.this, targetClass);
		if (params != null) {
			intent.putExtras(params);
		}
		if (waitForResult) {
			startActivityForResult(intent, requestCode);
		} else {
			startActivity(intent);
		}
		if (finishCurrent) {
			finish();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addActivity(this);
		app = (HqTaxiApp) this.getApplication();
		app.setCurrentActivity(this);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}
	
	/**
	 * Back on the stack's first element toasts on the first press, and a second press within 2000
	 * ms finishes the activity and ends the process. Presses at 0 and 1500 ms exit, while presses
	 * at 0 and 2500 ms toast twice. Back anywhere else just finishes the activity, and both paths
	 * consume the key. An empty stack throws inside the try and falls through to the default
	 * handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { 
				if (ActivityStack.getActivities().firstElement() == this) {
					// we're top activity
					// wait for next click to exit if last click is 2 seconds ago
					if (System.currentTimeMillis() - lastBackTime > 2000) {
						Toaster.showToast(this, getString(R.string.again_exit));
						lastBackTime = System.currentTimeMillis();
					} else {
						finish();
						System.exit(0);
					}
				} else {
					this.finish();
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.onKeyDown(keyCode, event);
	}

}
