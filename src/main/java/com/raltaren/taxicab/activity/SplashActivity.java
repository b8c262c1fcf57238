package com.raltaren.taxicab.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.util.PreferenceHelper;

public class SplashActivity extends Activity {
	boolean isFirstRun;

	Runnable splashRunnable;
	PreferenceHelper userData;
	Handler handler;

	/**
	 * The handler and the delayed task are built in the constructor, so both exist before onCreate
	 * posts the task.
	 */
	public SplashActivity() {
		handler = new SplashHandler(this);
		splashRunnable = new SplashDelayTask(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		userData = new PreferenceHelper(this);
		// The first-run value is 1 until the guide has been shown once.
		isFirstRun = userData.getFirstRun() == 1;
		// splashRunnable runs after 3000 ms, which is 3 seconds.
		handler.postDelayed(splashRunnable, 3000);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splash, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Left before the 3 seconds (e.g. by Back): the next screen must not open after it.
		handler.removeCallbacks(splashRunnable);
		super.onDestroy();
	}

}
