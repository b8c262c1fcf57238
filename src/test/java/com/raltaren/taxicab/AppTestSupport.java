package com.raltaren.taxicab;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.user.LoginResult;
import com.raltaren.taxicab.rpc.ThriftServiceProxy;
import com.raltaren.taxicab.util.PreferenceHelper;

import standin.StandInServers;

/** Shared steps of the app's tests: the stand-in servers, waiting on the network, following intents. */
public final class AppTestSupport {
   private AppTestSupport() {
   }

   public static void startServers() throws Exception {
      StandInServers.start();
   }

   /** Runs the main looper until the condition holds; network calls finish on their own threads. */
   public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
      long end = System.currentTimeMillis() + 15000;
      while (true) {
         shadowOf(Looper.getMainLooper()).idle();
         if (condition.getAsBoolean()) {
            return;
         }
         assertTrue("timed out", System.currentTimeMillis() < end);
         Thread.sleep(20);
      }
   }

   /** The activity that from started last, checked to be of the given class. */
   public static Intent nextStarted(Activity from, Class<?> expected) {
      Intent next = shadowOf(from).getNextStartedActivity();
      assertTrue("nothing started", next != null);
      org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
      return next;
   }

   /** Starts the activity that from opened, as the system would. */
   public static <T extends Activity> T follow(Activity from, Class<T> expected) {
      return Robolectric.buildActivity(expected, nextStarted(from, expected)).setup().get();
   }

   /** The taxi API as the app reaches it. */
   public static HqTaxiService.Iface api() {
      return (HqTaxiService.Iface) new ThriftServiceProxy(HqTaxiService.class).getProxy();
   }

   /** A phone number no account has yet. */
   public static String newPhone() {
      return "13" + String.format("%09d", System.nanoTime() % 1000000000L);
   }

   /** A new account, registered and logged in through the API, kept as LoginCallback keeps a login. */
   public static LoginResult logIn(String phone, String password) throws Exception {
      api().registerByPhone(phone, password);
      LoginResult login = api().login(phone, password);
      HqTaxiApp app = (HqTaxiApp) RuntimeEnvironment.getApplication();
      PreferenceHelper prefs = new PreferenceHelper(app);
      prefs.setUserId(login.getUserAccount().getUserId());
      prefs.setUserPhone(phone);
      app.saveLogin(login);
      return login;
   }

   public static LoginResult logIn() throws Exception {
      return logIn(newPhone(), "secret1");
   }

   /** The text of the latest toast, also when it is the app's own view (Toaster); "" when none. */
   public static String toast() {
      Toast t = ShadowToast.getLatestToast();
      if (t == null) {
         return "";
      }
      TextView v = t.getView() == null ? null : t.getView().findViewById(R.id.tvcontext);
      return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
   }
}
