/*
 * Tests the password reset screen against the test servers. Requesting a code sets the screen's
 * checkCode field once the server answers. The update button then checks the typed code, the phone
 * the code was sent to and the new password's length before it resets the password and logs in.
 * Each refusal is checked by its toast, and afterwards by logging in with the old password.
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

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.raltaren.taxicab.AppTestSupport;
import com.raltaren.taxicab.R;

/** Resetting a forgotten password: SMS code, the new password, then the automatic login. */
@RunWith(RobolectricTestRunner.class)
public class FindPwdActivityTest {

   @Before
   public void servers() throws Exception {
      AppTestSupport.startServers();
   }

   private static void type(FindPwdActivity f, int id, String text) {
      ((EditText) f.findViewById(id)).setText(text);
   }

   @Test
   public void resetPasswordThenLogsIn() throws Exception {
      String phone = account("oldpass1");
      FindPwdActivity f = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
      type(f, R.id.puttel, phone);
      f.findViewById(R.id.btncheckno).performClick();
      // checkCode stays 0 until the code request returns, so 0 means no code has arrived.
      waitUntil(() -> f.checkCode != 0);

      // The code is read from the screen itself rather than from a message.
      type(f, R.id.putcheckno, String.valueOf(f.checkCode));
      type(f, R.id.setpwd, "newpass1");
      f.findViewById(R.id.btnupdatepwd).performClick();
      waitUntil(f::isFinishing);

      // After the reset the screen logs in by itself and saves the phone.
      assertTrue(f.prefs.isLoggedIn());
      assertEquals(phone, f.prefs.getUserPhone());
      assertEquals(0, api().login(phone, "newpass1").getReturnResult().getAckResult());
      // -1 means the server refused the old password, so the reset really replaced it.
      assertEquals(-1, api().login(phone, "oldpass1").getReturnResult().getAckResult());
   }

   @Test
   public void unknownPhoneWrongCodeShortPasswordAreRefused() throws Exception {
      FindPwdActivity f = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
      type(f, R.id.puttel, newPhone());
      f.findViewById(R.id.btncheckno).performClick();
      // This message comes from the server for an unregistered phone, hence the wait.
      waitUntil(() -> toast().equals("该手机号未注册"));

      String phone = account("oldpass1");
      type(f, R.id.puttel, phone);
      // Typing 0 matches checkCode's unset value, yet the next step still refuses it, so a typed
      // code never matches before one has been sent.
      type(f, R.id.putcheckno, "0");
      type(f, R.id.setpwd, "newpass1");
      f.findViewById(R.id.btnupdatepwd).performClick(); // no code was sent yet
      assertEquals(f.getString(R.string.checkno_error), toast());

      f.findViewById(R.id.btncheckno).performClick();
      waitUntil(() -> f.checkCode != 0);
      f.findViewById(R.id.btnupdatepwd).performClick();
      // A code is now held, but the typed 0 still does not match it.
      assertEquals(f.getString(R.string.checkno_error), toast());

      type(f, R.id.putcheckno, String.valueOf(f.checkCode));
      // Five characters gets the minimum-length notice even with the right code.
      type(f, R.id.setpwd, "12345");
      f.findViewById(R.id.btnupdatepwd).performClick();
      assertEquals(f.getString(R.string.pwdminlength), toast());

      String other = account("oldpass1"); // the code sent to phone is no code for another phone
      type(f, R.id.puttel, other);
      type(f, R.id.setpwd, "newpass1");
      f.findViewById(R.id.btnupdatepwd).performClick();
      assertEquals(f.getString(R.string.checkno_error), toast());
      assertFalse(f.isFinishing());
      // None of the refusals changed a password: both accounts still log in with the old one.
      assertEquals(0, api().login(phone, "oldpass1").getReturnResult().getAckResult());
      assertEquals(0, api().login(other, "oldpass1").getReturnResult().getAckResult());
   }
}
