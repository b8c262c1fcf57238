/*
 * Base for the app's plain activities. On creation it registers itself with the shared activity
 * stack, records itself as the application's current activity, builds a preference helper and
 * locks portrait orientation; on destruction it leaves the stack. Subclasses use its helpers for
 * navigation, toasts, reflective click routing, update checks and a geocoding request that goes
 * through a blocking HTTP GET.
 */
package com.raltaren.taxicab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.raltaren.taxicab.util.ActivityStack;
import com.raltaren.taxicab.util.PreferenceHelper;
import com.umeng.update.UmengUpdateAgent;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public abstract class BaseActivity extends Activity {

	public PreferenceHelper prefs;
	private HqTaxiApp app;
	private long lastBackTime = 0;

	public static void log(String str) {
		Log.i("com.raltaren.taxicab", str);
	}

	/**
	 * Blocks until the response arrives. Returns the body decoded as UTF-8 on status 200, an empty
	 * string on any other status, and null if anything throws. The connection manager is shut down
	 * in every case, so each call needs a new client.
	 */
	private String httpGet(String url) {
		HttpClient httpclient = new DefaultHttpClient();
		HttpGet getmethod;
		String retstr = "";
		try {
			getmethod = new HttpGet(url);
			{
				BasicHttpParams httpParameters = new BasicHttpParams();
				// Connect and read timeouts are both 200000 ms (200 seconds), and the socket
				// buffer is 8192 * 10 = 81920 bytes.
				HttpConnectionParams.setConnectionTimeout(httpParameters, 200000);
				HttpConnectionParams.setSoTimeout(httpParameters, 200000);
				HttpConnectionParams.setSocketBufferSize(httpParameters, 8192 * 10);
				HttpClientParams.setRedirecting(httpParameters, true);
				getmethod.setParams(httpParameters);
			}
			HttpResponse response = httpclient.execute(getmethod); // 执行GET方法
			if (response.getStatusLine().getStatusCode() == 200) {
				retstr = EntityUtils.toString(response.getEntity(), "UTF-8");
			}
			// Reached only when execute did not throw, and it sets a process-wide property rather
			// than a setting on this client.
			System.setProperty("http.keepAlive", "false");
		} catch (Exception e) {
			e.printStackTrace();
			retstr = null;
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return retstr;
	}

	public String DoBaiDuGeocoder(String address, String city) {
		// Callers must pass address and city already URL-encoded, because they are appended to the
		// query as given. The base URL can be replaced through the baidu.api system property, and
		// the raw JSON text or null is returned.
		return httpGet(System.getProperty("baidu.api", "http://api.map.baidu.com") + "/geocoder/v2/?address="+address+"&city="+city+"&output=json&ak=YOUR_BAIDU_MAP_AK");
	}

	public HqTaxiApp getApp() {
		return app;
	}

	public String getResourceString(int resourceId) {
		return getResources().getString(resourceId);
	}

	public void checkUpdate(Context context, boolean reveal) {
		// With the automatic popup off, every check result goes to UpdateCallback, which decides
		// whether to show the dialog; reveal becomes its flag for toasting when there is no
		// update.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UpdateCallback updateCallback = new UpdateCallback(this, context, reveal);
		UmengUpdateAgent.setUpdateCheckConfig(false);
		UmengUpdateAgent.setUpdateOnlyWifi(false); 
		UmengUpdateAgent.setUpdateListener(updateCallback);
		UmengUpdateAgent.update(this);
	}

	/**
	 * Views and their layouts are looked up and bound here. Subclasses that have views override it.
	 */
	public void initViews() {
	}

	/**
	 * A click on view calls this activity's public method route(View), found by reflection.
	 */
	protected void bindClickListener(View view, final String route) {
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				try {
					// getMethod finds only public methods, so route must name a public method of
					// the runtime subclass that takes exactly one View. Any lookup or invocation
					// failure is rethrown as IllegalStateException on the UI thread.
					BaseActivity.this.getClass().getMethod(route, View.class).invoke(BaseActivity.this, arg0);
				} catch (Exception e) {
					throw new IllegalStateException("Could not execute " + route, e);
				}
			}
		});
	}

	public void navigateTo(Class targetClass, Bundle params, boolean waitForResult, int requestCode, boolean finishCurrent) {
		if (targetClass == null) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(BaseActivity.this, targetClass);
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

	public void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	public void doBack() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = new PreferenceHelper(this);
		ActivityStack.getInstance().addActivity(this);
		app = (HqTaxiApp) this.getApplication();
		app.setCurrentActivity(this);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

}
