/*
 * Drives the register screen against the running servers: requesting an SMS code, the countdown on
 * the code button, each check the register button applies, and the login that follows a successful
 * registration. The code the server issued is read from the activity's expectedCheckNo, so tests
 * can type the right code.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.waitUntil;
import static com.raltaren.taxicab.activity.LoginActivityTest.account;
import static com.raltaren.taxicab.AppTestSupport.api;
import static com.raltaren.taxicab.AppTestSupport.newPhone;
import static com.raltaren.taxicab.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.raltaren.taxicab.AppTestSupport;
import com.raltaren.taxicab.R;

/** Registering from the register screen: SMS code, its checks, then the automatic login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

   @Before
   public void servers() throws Exception {
      AppTestSupport.startServers();
   }

   private static void type(RegisterActivity r, int id, String text) {
      ((EditText) r.findViewById(id)).setText(text);
   }

   /** Types the phone and asks for its SMS code. */
   private static void askCode(RegisterActivity r, String phone) {
      type(r, R.id.puttel, phone);
      r.findViewById(R.id.btncheckno).performClick();
   }

   @Test
   public void registerWithCodeThenLogsIn() throws Exception {
      String phone = newPhone();
      RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
      askCode(r, phone);
      Button codeButton = r.findViewById(R.id.btncheckno);
      // expectedCheckNo stays 0 until a code arrives, and the button then starts counting down
      // from 60.
      waitUntil(() -> r.expectedCheckNo != 0 && codeButton.getText().toString().equals(r.getString(R.string.countdown, 60)));
      // Advancing the looper one second moves the countdown to 59, with the button still disabled.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals(r.getString(R.string.countdown, 59), codeButton.getText().toString());
      assertFalse(codeButton.isEnabled());

      type(r, R.id.txtCheckNo, String.valueOf(r.expectedCheckNo));
      type(r, R.id.setpwd, "secret1");
      ((CheckBox) r.findViewById(R.id.checkboxregister)).setChecked(true);
      r.findViewById(R.id.btnregister).performClick();
      // Registration completes later, so the test polls until the screen finishes.
      waitUntil(r::isFinishing);

      assertTrue(r.prefs.isLoggedIn());
      assertEquals(phone, r.prefs.getUserPhone());
      // An ack of 0 on a call that needs the app's token shows the stored token is valid on the
      // server.
      assertEquals(0, api().getMyHomeAddr(r.getApp().getUserToken()).getReturnResult().getAckResult());
      assertEquals(0, api().login(phone, "secret1").getReturnResult().getAckResult());
   }

   @Test
   public void takenPhoneWrongCodeNoAgreementShortPasswordAreRefused() throws Exception {
      // account() creates an already registered phone, so requesting a code for it is refused with
      // a toast.
      String taken = account("secret1");
      RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
      askCode(r, taken);
      waitUntil(() -> toast().equals("该手机号已注册"));

      String phone = newPhone();
      type(r, R.id.puttel, phone);
      type(r, R.id.txtCheckNo, "0");
      type(r, R.id.setpwd, "secret1");
      r.findViewById(R.id.btnregister).performClick(); // no code was sent yet
      assertEquals(r.getString(R.string.checkno_error), toast());

      askCode(r, phone);
      waitUntil(() -> r.expectedCheckNo != 0);
      // A code has now been sent, but the field still holds 0, so the code check fails.
      r.findViewById(R.id.btnregister).performClick();
      assertEquals(r.getString(R.string.checkno_error), toast());

      type(r, R.id.txtCheckNo, String.valueOf(r.expectedCheckNo));
      r.findViewById(R.id.btnregister).performClick();
      // The right code alone is not enough; the agreement box must also be ticked.
      assertEquals(r.getString(R.string.agreeregister), toast());

      ((CheckBox) r.findViewById(R.id.checkboxregister)).setChecked(true);
      // Five characters is below the minimum password length.
      type(r, R.id.setpwd, "12345");
      r.findViewById(R.id.btnregister).performClick();
      assertEquals(r.getString(R.string.pwdminlength), toast());

      type(r, R.id.puttel, newPhone()); // the code sent to phone is no code for another phone
      type(r, R.id.setpwd, "secret1");
      r.findViewById(R.id.btnregister).performClick();
      assertEquals(r.getString(R.string.checkno_error), toast());
      assertFalse(r.isFinishing());
      // Logging in with phone fails, so none of the refused attempts registered it.
      assertEquals(-1, api().login(phone, "12345").getReturnResult().getAckResult());
   }
}
