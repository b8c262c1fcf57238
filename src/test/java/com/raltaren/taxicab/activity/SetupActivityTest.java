/*
 * Runs SetupActivity with the servers started before each test, covering log-out, the update
 * check, the addresses row and the back button. The update test sets the "standin.version" system
 * property, and the @After method clears it so later tests start without it.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.follow;
import static com.raltaren.taxicab.AppTestSupport.nextStarted;
import static com.raltaren.taxicab.AppTestSupport.waitUntil;
import static com.raltaren.taxicab.AppTestSupport.api;
import static com.raltaren.taxicab.activity.LoginActivityTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.cyrezo.taxi.intf.common.ErrorCode;
import com.cyrezo.taxi.intf.common.ReturnResult;
import com.cyrezo.taxi.intf.common.UserToken;
import com.raltaren.taxicab.AppTestSupport;
import com.raltaren.taxicab.R;

/** The settings screen: log out, the update check, the addresses row and back. */
@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

   @Before
   public void servers() throws Exception {
      AppTestSupport.startServers();
   }

   @After
   public void noNewVersion() {
      System.clearProperty("standin.version");
   }

   @Test
   public void logOutEndsSessionAndMainAsksForLogin() throws Exception {
      // A session from LoginActivityTest, so the server token can be checked after logging out.
      UserToken token = loggedIn();

      SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
      setup.findViewById(R.id.btnexitlogin).performClick();
      // Log-out finishes the screen only after the server call returns, hence the wait.
      waitUntil(setup::isFinishing);
      assertFalse(setup.prefs.isLoggedIn());
      // The old token now gets TOKEN_ERROR from the server, so the session really ended there.
      ReturnResult after = api().getMyHomeAddr(token).getReturnResult();
      assertEquals(ErrorCode.TOKEN_ERROR, after.getHqtaxiException().getIntfException().getErrorCode());

      MainActivity main = follow(setup, MainActivity.class);
      // After log-out, opening the menu sends the user to login.
      main.toggleMenu(null);
      nextStarted(main, LoginActivity.class);
   }

   @Test
   public void updateCheckShowsDialogOnlyForNewerVersion() {
      SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
      setup.findViewById(R.id.ll_getnewversion).performClick();
      // Runs the main-thread work the click posted before checking for a toast or dialog.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
      assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

      // With this property set to 2, the same click shows the update dialog instead of the toast.
      System.setProperty("standin.version", "2");
      setup.findViewById(R.id.ll_getnewversion).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
   }

   @Test
   public void addressesRowAndBack() {
      SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
      setup.findViewById(R.id.linearupdateadr).performClick();
      nextStarted(setup, UpdateAdrActivity.class);
      setup.findViewById(R.id.btnreturn).performClick();
      assertTrue(setup.isFinishing());
   }
}
