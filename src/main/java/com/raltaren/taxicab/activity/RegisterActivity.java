/*
 * Registers a new account with a phone number, SMS code and password. onCheckno asks the service,
 * as call 402, to send a code, and it starts the countdown runnable on a new thread.
 * SmsCodeCallback is told which phone the code went to. tick shows the remaining seconds on the
 * send button, and resetCountdown restores it. onRegister checks the inputs in turn and then sends
 * call 403 with the phone and password.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.raltaren.taxicab.util.Toaster;
import com.cyrezo.taxi.intf.HqTaxiService;

/**
 * 注册界面。
 * 
 */
public class RegisterActivity extends BaseActivity {
	
	private EditText checkNoInput;

	private EditText passwordInput;
	
	Button registerButton;
	
	Button sendCodeButton;
	
	EditText phoneInput;
	
	private CheckBox agreeBox;
	
	/**
	 * Seconds left before another code can be requested; set back to 60 on each reset.
	 */
	int countdown = 60;
		
	int expectedCheckNo;

	String codePhone; // the phone expectedCheckNo was sent to; null until a code arrives

	public void initViews() {
		this.sendCodeButton = ((Button) findViewById(R.id.btncheckno));
		this.registerButton = ((Button) findViewById(R.id.btnregister));
		this.checkNoInput = ((EditText) findViewById(R.id.txtCheckNo));
		this.phoneInput = ((EditText) findViewById(R.id.puttel));
		this.passwordInput = ((EditText) findViewById(R.id.setpwd));
		this.agreeBox = ((CheckBox) findViewById(R.id.checkboxregister));
		
		bindClickListener(this.registerButton, "onRegister");
		bindClickListener(this.findViewById(R.id.btncheckno), "onCheckno");
		bindClickListener(this.findViewById(R.id.btnreturn), "onReturn");
		// The send button starts disabled and selected, the same look tick gives it during a
		// countdown.
		this.sendCodeButton.setEnabled(false);
		this.sendCodeButton.setSelected(true);
		this.phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
	}

	/**
	 * Each call shows the count and then decrements it. Starting from 60, the first tick shows 60
	 * and the sixtieth shows 1, after which the count reaches 0 and resetCountdown re-enables the
	 * button.
	 */
	final void tick() {
		this.sendCodeButton.setEnabled(false);
		this.sendCodeButton.setSelected(true);
		this.sendCodeButton.setText(this.getResources().getString(
				R.string.countdown, countdown));
		countdown--;
		if (countdown == 0) {
			resetCountdown();
		}
	}

	@Override
	public void onBackPressed() {
		this.finish();
		super.onBackPressed();
	}

	public void onCheckno(View view) {
		if (this.phoneInput.getText().toString().trim().length() == 0) {
			Toaster.showToast(this, getString(R.string.check_login_name));
		} else {
			new Thread(this.countdownTask).start();
			ServiceRequestTask task = new ServiceRequestTask(this, this,
					HqTaxiService.class, 402, false);
			task.execute(this.phoneInput.getText().toString().trim());
			task.setCallback(new SmsCodeCallback(this, this.phoneInput.getText().toString().trim()));
		}
	}

	Handler handler = new RegisterCountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		initViews();
	}

	public void onRegister(View view) {
		// Any countdown is stopped and the send button re-enabled before validation, whatever its
		// outcome.
		this.resetCountdown();

		if (this.phoneInput.getText().toString().trim().length() == 0) {
			Toaster.showToast(this, getString(R.string.telempty));
		} else if (this.passwordInput.getText().toString().trim().length() == 0) {
			Toaster.showToast(this, getString(R.string.check_login_pwd));
		} else if (codePhone == null || !codePhone.equals(this.phoneInput.getText().toString().trim())
				|| !this.checkNoInput.getText().toString().equals(String.valueOf(expectedCheckNo))) {
			// Reached when no code has arrived, when the code went to a different phone than the
			// one now entered, or when the typed text differs from expectedCheckNo written in
			// decimal.
			Toaster.showToast(this, getString(R.string.checkno_error));
		} else if (!this.agreeBox.isChecked()) {
			Toaster.showToast(this, getString(R.string.agreeregister));
		} else if (this.passwordInput.getText().length() < 6) {
			Toaster.showToast(this, getString(R.string.pwdminlength));
		} else {
			LoadingDialog dialog = LoadingDialog.create(this);
			dialog.show();
			ServiceRequestTask task = new ServiceRequestTask(this, this,
					HqTaxiService.class, 403, false);
			String phone = this.phoneInput.getText().toString().trim();
			String password = this.passwordInput.getText().toString().trim();
			task.execute(phone, password);
			task.setCallback(new RegisterCallback(this, phone, password, dialog));
		}
	}

	public void onReturn(View view) {
		this.onBackPressed();
	}

	Runnable countdownTask = new CountdownTicker(this);

	private void resetCountdown() {
		this.sendCodeButton.setEnabled(true);
		this.sendCodeButton.setSelected(false);
		// Removes any posts of countdownTask still queued on the handler, so no queued tick runs
		// after the reset.
		this.handler.removeCallbacks(this.countdownTask);
		this.countdown = 60;
		this.sendCodeButton.setText(this.getResources().getString(
				R.string.getcheckno));
	}

}
