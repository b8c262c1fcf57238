/*
 * Login screen: it checks the phone and password fields locally, confirms a network connection,
 * then sends both as service request 401 behind a loading dialog, and LoginCallback handles the
 * outcome. The registration and password-reset links replace this screen rather than stacking on
 * it. A LoginToken boolean extra from the launching intent is read into hasLoginToken during
 * setup.
 */
package com.raltaren.taxicab.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.raltaren.taxicab.util.NetworkUtil;
import com.raltaren.taxicab.util.Toaster;
import com.cyrezo.taxi.intf.HqTaxiService;

import java.util.concurrent.ExecutionException;

/**
 * <p>登录界面
 */
public class LoginActivity extends BaseActivity {

    private EditText phoneInput;
    private EditText pwdInput;
    Button loginButton;
    //flag passed in the LoginToken extra
    boolean hasLoginToken = false;

    /**
     * Calling finish after startActivity drops this screen from the back stack, so backing out of
     * registration does not return here.
     */
    public void onRegister(View v) {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    public void onResetPwd(View v) {
        startActivity(new Intent(this, FindPwdActivity.class));
        finish();
    }

    public void onReturn(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }

    /**
     * Only the login button's id is handled. Any other view falls through with no effect.
     */
    public void doClick(View view) throws ExecutionException, InterruptedException {
        switch (view.getId()) {
            case R.id.btnlogin:
                this.login();
                break;
        }
    }

    private void login() throws ExecutionException, InterruptedException {
        // Fields are not trimmed here, so a name made only of spaces passes the empty check, and
        // spaces count toward the password length.
        String loginName = phoneInput.getText().toString();
        String password = pwdInput.getText().toString();
        // Checks run in this order: empty name, empty password, length under 6, then network. Only
        // the first failure is shown.
        if ("".equals(loginName)) {
            Toaster.showToast(this, getString(R.string.check_login_name));

        } else if ("".equals(password)) {
            Toaster.showToast(this, getString(R.string.check_login_pwd));
        } else {
            if (password.length() < 6) {
                Toaster.showToast(this, getString(R.string.pwdminlength));
                return;
            }
            ConnectivityManager cm = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            if (!NetworkUtil.isNetworkAvailable(cm)) {
                Toaster.showToast(this, getString(R.string.network_error));
            } else {
                //async call login api
                LoadingDialog dialog = LoadingDialog.create(this);
                dialog.setMessage(getResourceString(R.string.dialog_login));
                dialog.show();

                // This longer constructor also takes loginButton and a null argument. Name and
                // password are passed in that order.
                ServiceRequestTask task = new ServiceRequestTask(this, this, null, HqTaxiService.class, loginButton, 401, true);
                task.execute(loginName, password);
                task.setCallback(new LoginCallback(this, dialog));
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.login);
        initViews();
    }

    //bind view,set click listeners
    @Override
    public void initViews() {

        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            // Bundle.getBoolean returns false when the key is absent, so a missing extra leaves
            // hasLoginToken false.
            hasLoginToken = b.getBoolean("LoginToken");
        }
        phoneInput = (EditText) findViewById(R.id.puttel);
        pwdInput = (EditText) findViewById(R.id.putpwd);
        loginButton = (Button) findViewById(R.id.btnlogin);
        bindClickListener(findViewById(R.id.tvfindpwd), "onResetPwd");
        bindClickListener(findViewById(R.id.tvregister), "onRegister");
        bindClickListener(findViewById(R.id.btnreturn), "onReturn");
    }
}
