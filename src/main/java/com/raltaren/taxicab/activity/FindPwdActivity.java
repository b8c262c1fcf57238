/*
 * Password-reset screen: the user enters a phone number, asks for an SMS check code (service
 * request 405), then submits that code with a new password (service request 406). onCheckNo starts
 * countdownTask on its own thread. tickCountdown keeps the code button disabled and shows the
 * seconds left, and resetCountdown re-enables it. The code and the phone it was sent to are held
 * in checkCode and codePhone. onUpdatePwd compares both against the current inputs before anything
 * is sent.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.raltaren.taxicab.util.Toaster;
import com.cyrezo.taxi.intf.HqTaxiService;

/**
 * <p>找回密码界面
 */
public class FindPwdActivity extends BaseActivity {

    EditText phoneInput;
    private EditText checkNoInput;
    EditText newPwdInput;
    Button updatePwdButton;
    Button checkNoButton;
    FrameLayout promptLayout;

    /**
     * Seconds shown on the code button. tickCountdown shows the value and then decrements it, so
     * starting from 60 it shows 60 down to 1 and resets on the 60th call.
     */
    int countdown = 60;
    /**
     * Compared as its decimal string against the untrimmed input, so the typed code must match
     * exactly, with no leading zeros or spaces.
     */
    int checkCode;
    String codePhone; // the phone checkCode was sent to; null until a code arrives


    Handler handler = new FindPwdHandler(this);
    Runnable countdownTask = new FindPwdCountdownTask(this);

    public void onReturn(View view) {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }

    public void onUpdatePwd(View view) {
        // The codePhone null check rejects every attempt before a code is recorded, so the default
        // checkCode of 0 can't be matched by typing 0. Editing the phone number after asking for a
        // code also fails here.
        if (codePhone == null || !codePhone.equals(phoneInput.getText().toString().trim())
                || !checkNoInput.getText().toString().equals(String.valueOf(checkCode))) {
            Toaster.showToast(this, getString(R.string.checkno_error));
            return;
        }
        // Length is checked untrimmed but the password is sent trimmed, so surrounding spaces
        // count toward the six-character minimum.
        if (newPwdInput.getText().length() < 6) {
            Toaster.showToast(this, getString(R.string.pwdminlength));
            return;
        }
        //update pwd
        LoadingDialog dialog = LoadingDialog.create(this);
        dialog.show();
        ServiceRequestTask task = new ServiceRequestTask(this, this, HqTaxiService.class, 406, false);
        // Arguments are sent as phone then new password, both trimmed. FindPwdResetCallback
        // receives the dialog.
        task.execute(new String[]{
                phoneInput.getText().toString().trim(),
                newPwdInput.getText().toString().trim()
        });
        task.setCallback(new FindPwdResetCallback(this, dialog));
    }

    private void animatePrompt() {
        AnimationSet animationSet = new AnimationSet(true);
        // Moves the prompt 60 pixels up over 3 seconds, and FindPwdAnimationListener reacts to it.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -60);
        translateAnimation.setDuration(3000);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new FindPwdAnimationListener(this));
        promptLayout.startAnimation(animationSet);
    }

    final void tickCountdown() {
        checkNoButton.setEnabled(false);
        checkNoButton.setSelected(true);
        checkNoButton.setText(getResources().getString(R.string.countdown, countdown));
        countdown--;
        // Reaching 0 after the decrement means the last value shown was 1.
        if (countdown == 0)
            resetCountdown();
    }

    private void resetCountdown() {
        checkNoButton.setEnabled(true);
        checkNoButton.setSelected(false);
        // Removes any queued post of countdownTask from handler, so no pending run fires after the
        // reset.
        handler.removeCallbacks(countdownTask);
        countdown = 60;
        checkNoButton.setText(getResources().getString(R.string.getcheckno));
    }

    public void onCheckNo(View view) {
        // Resetting first stops a countdown already in progress and restores 60 before a new one
        // starts, even when the phone check below then fails.
        resetCountdown();
        if ("".equals(phoneInput.getText().toString().trim())) {
            Toaster.showToast(this, getString(R.string.check_login_name));
            return;

        }
        //start the countdown
        new Thread(countdownTask).start();

        ServiceRequestTask task = new ServiceRequestTask(this, this, HqTaxiService.class, 405, false);
        task.execute(phoneInput.getText().toString().trim());
        task.setCallback(new FindPwdSmsCodeCallback(this, phoneInput.getText().toString().trim()));

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.update_pwd);
        initViews();
    }

    public void initViews() {
        phoneInput = (EditText) findViewById(R.id.puttel);
        checkNoInput = (EditText) findViewById(R.id.putcheckno);
        newPwdInput = (EditText) findViewById(R.id.setpwd);
        updatePwdButton = (Button) findViewById(R.id.btnupdatepwd);
        checkNoButton = (Button) findViewById(R.id.btncheckno);
        promptLayout = (FrameLayout) findViewById(R.id.layoutprompt);
        bindClickListener(findViewById(R.id.btnreturn), "onReturn");
        bindClickListener(updatePwdButton, "onUpdatePwd");
        bindClickListener(findViewById(R.id.btncheckno), "onCheckNo");
        // The code button starts disabled and selected, the same state tickCountdown sets during a
        // countdown. In the code shown, only resetCountdown re-enables it.
        checkNoButton.setEnabled(false);
        checkNoButton.setSelected(true);
        animatePrompt();
        phoneInput.addTextChangedListener(new FindPwdTextWatcher(this));
    }
}
