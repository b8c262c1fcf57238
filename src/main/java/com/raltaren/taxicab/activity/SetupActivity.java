/*
 * Settings screen that binds four views by handler name: back, edit addresses, log out and check
 * for updates. Logging out first shows a loading dialog, then sends the user token through
 * ServiceRequestTask. LogoutCallback receives that dialog together with the activity.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;
import android.view.View;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.HqTaxiService;

/**
 * 设置页面
 */
public class SetupActivity extends BaseActivity {

	/**
	 * 初始化点击事件
	 */
	public void initClickListeners() {
		// Handlers are given as strings, so renaming onReturn, onUpdateadr, onExitLogin or
		// getNewVersion needs the same change here.
		bindClickListener(findViewById(R.id.btnreturn), "onReturn");
		bindClickListener(findViewById(R.id.linearupdateadr), "onUpdateadr");
		bindClickListener(findViewById(R.id.btnexitlogin), "onExitLogin");
		bindClickListener(findViewById(R.id.ll_getnewversion), "getNewVersion");
	}

	/**
	 * 检查更新
	 * 
	 * @param v
	 */
	public void getNewVersion(View v) {
		checkUpdate(this, true);
	}

	/**
	 * 返回键事件
	 */
	@Override
	public void onBackPressed() {
		this.finish();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup);
		initClickListeners();
	}

	/**
	 * 退出登录
	 * 
	 * @param v
	 */
	public void onExitLogin(View v) {
		LoadingDialog loading =  LoadingDialog.create(this);
		loading.show();
		// The callback is set after execute, and it receives the dialog shown just above.
		ServiceRequestTask reqTask = new ServiceRequestTask(this, this,
				HqTaxiService.class, 404, false);
		reqTask.execute(getApp().getUserToken());
		reqTask.setCallback(new LogoutCallback(this, loading));
	}

	/**
	 * 页面返回按钮点击事件
	 * 
	 * @param v
	 */
	public void onReturn(View v) {
		onBackPressed();
	}

	/**
	 * 修改地址
	 * 
	 * @param v
	 */
	public void onUpdateadr(View v) {
		navigateTo(UpdateAdrActivity.class, null, true, 0, false);
	}
}
