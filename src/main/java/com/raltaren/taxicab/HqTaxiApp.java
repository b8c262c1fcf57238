/*
 * Application object that holds process-wide session state: the user, the token, the login result
 * and the activity most recently created. onCreate initialises the Baidu map SDK and the
 * preference helper, getUserToken lazily falls back to preferences, and saveLogin writes a new
 * login both to memory and to preferences.
 */
package com.raltaren.taxicab;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.raltaren.taxicab.util.PreferenceHelper;
import com.raltaren.taxicab.util.StoragePaths;
import com.cyrezo.taxi.intf.common.UserToken;
import com.cyrezo.taxi.intf.user.LoginResult;
import com.cyrezo.taxi.intf.user.User;

import java.io.File;

public class HqTaxiApp extends Application {

	private PreferenceHelper prefs;

	private User user;
	private boolean loggedIn;

	private UserToken userToken;
	private LoginResult loginResult;
	
	private Activity currentActivity;
	
	/**
	 * Loads from preferences only while the cached token is null, using a double-checked lock on
	 * the class. If the stored token is null, the cache stays null and the next call tries the
	 * load again.
	 */
	public UserToken getUserToken() {
		if (userToken == null) {
			synchronized (HqTaxiApp.class) {
				if (userToken == null) {
					userToken = prefs.getToken();
				}
			}
		}
		return userToken;
	}

	public void ensureDirectory(int userId) {
		// The user ID is appended directly to appStoragePath, so user 42 maps to that path
		// followed by 42; mkdirs also creates any missing parent directories.
		final String dirPathString = StoragePaths.appStoragePath + userId;
		File dir = new File(dirPathString);
		if(!dir.exists()){
			dir.mkdirs();
		}
	}

	public void setCurrentActivity(Activity currentActivity) {
		this.currentActivity = currentActivity;
	}

	public void setLoginResult(LoginResult result) {
		this.loginResult = result;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}
	
	public void saveLogin(LoginResult result){
		// user and userToken are overwritten in memory even when one of them is null. Preferences,
		// including the logged-in flag, are written only when both are present.
		if(result != null){
			user = result.getUserAccount();
			userToken = result.getUserToken();
			if(user != null && userToken != null){
				Log.i(this.getPackageName(), "getApp user > " + user.getUserId());
				Log.i(this.getPackageName(), "getApp user > " + user.getPhone());
				Log.i(this.getPackageName(), "getApp user > " + user.getRegTime());
				prefs.saveToken(userToken);
				prefs.saveUser(user);
				prefs.setLoggedIn(true);
				
				User savedUser = prefs.getUser();
				Log.i(this.getPackageName(), "getApp user > " + savedUser.getUserId());
				Log.i(this.getPackageName(), "getApp user > " + savedUser.getPhone());
				Log.i(this.getPackageName(), "getApp user > " + savedUser.getRegTime());
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		SDKInitializer.initialize(this);
		prefs = new PreferenceHelper(getApplicationContext());
	}

}
