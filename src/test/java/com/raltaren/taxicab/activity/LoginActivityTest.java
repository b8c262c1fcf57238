/*
 * Tests the login screen against the test servers, and the re-login path that a refused token
 * opens from another screen. The static helpers register accounts, open the screen with extras,
 * and fill and submit the form; other screens' tests reuse them when they need a login. Input
 * checks and the missing-network check toast at once, while server answers arrive later and are
 * waited for.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.api;
import static com.raltaren.taxicab.AppTestSupport.follow;
import static com.raltaren.taxicab.AppTestSupport.newPhone;
import static com.raltaren.taxicab.AppTestSupport.nextStarted;
import static com.raltaren.taxicab.AppTestSupport.toast;
import static com.raltaren.taxicab.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.cyrezo.taxi.intf.common.UserToken;
import com.raltaren.taxicab.AppTestSupport;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.util.StoragePaths;

/** Logging in from the login screen, its checks, and the re-login a TOKEN_ERROR asks for. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

   @Before
   public void servers() throws Exception {
      AppTestSupport.startServers();
   }

   /** A new account on the server; its phone is returned. */
   static String account(String password) throws Exception {
      String phone = newPhone();
      // The account is registered through the API rather than the screen, so only login is under
      // test; 0 is the success ack.
      assertEquals(0, api().registerByPhone(phone, password).getAckResult());
      return phone;
   }

   static LoginActivity open(Bundle extras) {
      return Robolectric.buildActivity(LoginActivity.class,
            new android.content.Intent().putExtras(extras)).setup().get();
   }

   static void logIn(LoginActivity login, String phone, String password) {
      ((EditText) login.findViewById(R.id.puttel)).setText(phone);
      ((EditText) login.findViewById(R.id.putpwd)).setText(password);
      login.findViewById(R.id.btnlogin).performClick();
   }

   /** A new account logged in through the login screen; its token is returned. */
   static UserToken loggedIn() throws Exception {
      // An empty Bundle gives an intent with no extras, which is the plain login path.
      LoginActivity login = open(new Bundle());
      logIn(login, account("secret1"), "secret1");
      waitUntil(login::isFinishing);
      // The token is read from the app object, where a successful login keeps it.
      return login.getApp().getUserToken();
   }

   @Test
   public void logInSavesUserAndTokenAndCloses() throws Exception {
      String phone = account("secret1");
      LoginActivity login = open(new Bundle());
      logIn(login, phone, "secret1");
      waitUntil(login::isFinishing);

      assertTrue(login.prefs.isLoggedIn());
      assertEquals(phone, login.prefs.getUserPhone());
      assertEquals(phone, login.prefs.getUser().getPhone());
      UserToken token = login.getApp().getUserToken();
      // The saved token is checked by making a server call with it.
      assertEquals(0, api().getMyHomeAddr(token).getReturnResult().getAckResult());
      // the user's folder, on the sandbox's external storage in the temp folder
      File folder = new File(StoragePaths.appStoragePath + token.getUserId());
      assertTrue(folder.getPath(), folder.isDirectory() && folder.getPath().startsWith(System.getProperty("java.io.tmpdir")));
   }

   @Test
   public void checksAndServerErrorsShowToasts() throws Exception {
      String phone = account("secret1");
      LoginActivity login = open(new Bundle());
      // Empty phone, and then empty password, each toast immediately, with no waiting.
      logIn(login, "", "secret1");
      assertEquals(login.getString(R.string.check_login_name), toast());
      logIn(login, phone, "");
      assertEquals(login.getString(R.string.check_login_pwd), toast());

      logIn(login, phone, "wrong-pw");
      // The wrong-password message comes back from the server, so the test waits for it and then
      // checks that nothing was saved.
      waitUntil(() -> toast().equals("手机号或密码错误"));
      assertTrue(!login.isFinishing() && !login.prefs.isLoggedIn());

      ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
      // With no active network the screen toasts the network error at once instead of logging in.
      shadowOf(cm).setActiveNetworkInfo(null);
      logIn(login, phone, "secret1");
      assertEquals(login.getString(R.string.network_error), toast());
   }

   @Test
   public void linksOpenRegisterAndFindPassword() {
      LoginActivity login = open(new Bundle());
      login.findViewById(R.id.tvregister).performClick();
      nextStarted(login, RegisterActivity.class);
      login = open(new Bundle());
      login.findViewById(R.id.tvfindpwd).performClick();
      nextStarted(login, FindPwdActivity.class);
      login = open(new Bundle());
      login.findViewById(R.id.btnreturn).performClick();
      assertTrue(login.isFinishing());
   }

   @Test
   public void tokenErrorOffersReloginThenMain() throws Exception {
      String phone = account("secret1");
      FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
      ((EditText) feedback.findViewById(R.id.etcontext)).setText("司机很好");
      feedback.findViewById(R.id.btncommit).performClick();
      // Waits for a dialog that holds the tvtitle view, the offline dialog's title, rather than
      // for any dialog.
      waitUntil(() -> ShadowDialog.getLatestDialog() != null
            && ShadowDialog.getLatestDialog().findViewById(R.id.tvtitle) != null);

      android.app.Dialog offline = ShadowDialog.getLatestDialog();
      assertEquals(feedback.getString(R.string.title_offline),
            ((TextView) offline.findViewById(R.id.tvtitle)).getText().toString());
      // Confirming the offline dialog closes the feedback screen and opens the login screen.
      offline.findViewById(R.id.btnsumbit).performClick();
      assertTrue(feedback.isFinishing());
      LoginActivity login = follow(feedback, LoginActivity.class);

      logIn(login, phone, "secret1");
      waitUntil(login::isFinishing);
      // Logging in on this path also opens the map screen afterwards.
      nextStarted(login, MainActivity.class);
   }
}
