/*
 * Tests the trip confirm screen, built from two fixed addresses. With a login, the call button
 * places an order on the test servers and hands the booking to the waiting screen. Without a
 * login, it opens the login screen. With an unreachable server, it toasts the system error and
 * stays put.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.nextStarted;
import static com.raltaren.taxicab.AppTestSupport.startServers;
import static com.raltaren.taxicab.AppTestSupport.waitUntil;
import static com.raltaren.taxicab.activity.ReplyWattingActivityTest.HUST;
import static com.raltaren.taxicab.activity.ReplyWattingActivityTest.WHU;
import static com.raltaren.taxicab.AppTestSupport.logIn;
import static com.raltaren.taxicab.activity.ReplyWattingActivityTest.serverOrder;
import static com.raltaren.taxicab.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.cyrezo.taxi.intf.order.CallType;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.bean.Address;
import com.raltaren.taxicab.bean.BookingInfo;
import com.raltaren.taxicab.util.PreferenceHelper;

/** Confirming the trip: the order goes to the server and the waiting screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmAdrActivityTest {

   @Before
   public void setUp() throws Exception {
      startServers();
   }

   private static ConfirmAdrActivity confirm() {
      // Both tests use this trip, passed under the StartAdr and EndAdr keys that the screen reads.
      Intent intent = new Intent().putExtra("StartAdr", HUST).putExtra("EndAdr", WHU);
      return Robolectric.buildActivity(ConfirmAdrActivity.class, intent).setup().get();
   }

   @Test
   public void callCarPlacesOrderAndOpensWaiting() throws Exception {
      // Without a saved login the call button opens the login screen instead, as the second test
      // shows.
      logIn();
      ConfirmAdrActivity confirm = confirm();
      confirm.findViewById(R.id.bt_callCar).performClick();
      // The order call finishes off the main thread, hence the wait; peek leaves the intent
      // queued, so nextStarted below can still take it and check it.
      waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
      BookingInfo booking = (BookingInfo) nextStarted(confirm, ReplyWattingActivity.class)
            .getSerializableExtra("CallTaxi");
      assertTrue(confirm.isFinishing());

      assertEquals(CallType.INSTANT, booking.getCallType());
      assertEquals(HUST.getAddress(), booking.getFrom().getAddress());
      assertEquals(WHU.getAddress(), booking.getTo().getAddress());
      String phone = new PreferenceHelper(confirm).getUserPhone();
      // The booking's remark carries the logged-in phone saved in preferences.
      assertEquals(phone, booking.getRemark());
      // Compares against what serverOrder returns for the booking's passengers value, so the
      // server side is checked as well as the intent extra.
      assertEquals(phone, serverOrder(booking.getPassengers()).getPSIM());
      assertEquals(WHU.getAddress(), serverOrder(booking.getPassengers()).getPEAddress());
   }

   @Test
   public void loggedOutOpensLoginAndPickedAddressReplacesTheEnd() throws Exception {
      // No logIn here, so the call button leads to the login screen.
      ConfirmAdrActivity confirm = confirm();
      confirm.findViewById(R.id.bt_callCar).performClick();
      nextStarted(confirm, LoginActivity.class);

      confirm.findViewById(R.id.tv_endAdr).performClick();
      Intent pick = nextStarted(confirm, SelectAddressActivity.class);
      Address picked = ReplyWattingActivityTest.address("湖北省武汉市洪山区白云路9号", 30.612300, 114.431250);
      // Acts as the address picker returning RESULT_OK with an Address under Adr_MarkCar; the end
      // label and endAddress change, while the start stays.
      shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("Adr_MarkCar", picked));
      assertEquals(picked.getAddress(), ((TextView) confirm.findViewById(R.id.tv_endAdr)).getText().toString());
      assertEquals(HUST.getAddress(), ((TextView) confirm.findViewById(R.id.tv_startAdr)).getText().toString());
      assertEquals(picked.getAddress(), confirm.endAddress.getAddress());
   }

   @Test
   public void unreachableServerClosesTheSpinnerAndFreesTheButton() throws Exception {
      logIn();
      ConfirmAdrActivity confirm = confirm();
      // System properties are process-wide, so the old value is kept and restored in finally for
      // the tests that follow.
      String server = System.getProperty("hqtaxi.server");
      // Points the client at an address where no server answers, so the order call fails.
      System.setProperty("hqtaxi.server", "127.0.0.99");
      try {
         confirm.findViewById(R.id.bt_callCar).performClick();
         waitUntil(() -> confirm.getString(R.string.system_error).equals(toast()));
      } finally {
         System.setProperty("hqtaxi.server", server);
      }
      // After the failure the progress dialog is closed, the call button works again and no screen
      // was started.
      assertFalse(ShadowDialog.getLatestDialog().isShowing());
      assertTrue(confirm.findViewById(R.id.bt_callCar).isEnabled());
      assertNull(shadowOf(confirm).peekNextStartedActivity());
   }
}
