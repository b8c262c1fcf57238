/*
 * Tests TaxiSuccessActivity as reached through ReplyWattingActivityTest's taxiOnItsWay, reading
 * the order back from the server with serverOrder. The order id is taken from callTaxi's
 * passengers field, matching the id the server and the evaluation intent use. Cancelling reaches a
 * dispatch at the host in the "hqtaxi.server" property on port 6684, so one test points that
 * property at another loopback address to stage a dispatch that closes without an answer and then
 * one that cannot be reached.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.nextStarted;
import static com.raltaren.taxicab.AppTestSupport.startServers;
import static com.raltaren.taxicab.AppTestSupport.waitUntil;
import static com.raltaren.taxicab.AppTestSupport.api;
import static com.raltaren.taxicab.activity.ReplyWattingActivityTest.serverOrder;
import static com.raltaren.taxicab.activity.ReplyWattingActivityTest.taxiOnItsWay;
import static com.raltaren.taxicab.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.baidu.mapapi.model.LatLng;
import com.raltaren.taxicab.R;

/** The taxi on its way: the driver, the tracking, and cancelling or finishing the order. */
@RunWith(RobolectricTestRunner.class)
public class TaxiSuccessActivityTest {

   @Before
   public void setUp() throws Exception {
      startServers();
   }

   private static String text(TaxiSuccessActivity a, int id) {
      return ((TextView) a.findViewById(id)).getText().toString();
   }

   private static int orderId(TaxiSuccessActivity a) {
      // The tests compare this value with the server order and the "OrderID" extra, so it serves
      // as the order id.
      return a.callTaxi.getPassengers();
   }

   /** Confirms the cancel dialog the cancel button opens, and waits for the dispatch's answer. */
   private static void cancelTaxi(TaxiSuccessActivity success) throws Exception {
      // The cancel button only opens a confirm dialog; the request goes out on its submit button.
      success.findViewById(R.id.btncanceltaxi).performClick();
      Dialog confirm = ShadowDialog.getLatestDialog();
      confirm.findViewById(R.id.btnsumbit).performClick();
      // The dialog closes once the dispatch answers or fails, whichever outcome the test checks.
      waitUntil(() -> !confirm.isShowing());
   }

   @Test
   public void showsDriverRecordsSuccessTracksCarAndCallsDriver() throws Exception {
      TaxiSuccessActivity success = taxiOnItsWay();
      assertEquals("张伟", text(success, R.id.tv_name));
      assertEquals("鄂A12345", text(success, R.id.tv_carno));
      assertEquals("大众桑塔纳", text(success, R.id.tv_cartype));
      assertEquals(5f, ((RatingBar) success.findViewById(R.id.ratingbar_grade)).getRating(), 0f);
      // The arrival estimate is shown as whole minutes followed by the unit.
      assertTrue(success.minuteView.getText().toString().matches("\\d+分钟"));
      // Polls until the success toast appears, which means the vehicle number has been recorded on
      // the server.
      waitUntil(() -> success.getString(R.string.marktaxisuccess).equals(toast()));
      assertEquals("鄂A12345", serverOrder(orderId(success)).getVehicleNum());
      // Recording the success sets the order's vehicle number and a PNUM of 1.
      assertEquals(1, serverOrder(orderId(success)).getPNUM());

      LatLng pickup = new LatLng(success.callTaxi.getFrom().getLat(), success.callTaxi.getFrom().getLon());
      LatLng before = success.driverLatLng;
      // Advances the main looper 30 seconds so the tracking refresh runs.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
      // Compared by reference, since each refresh replaces driverLatLng with a new object.
      waitUntil(() -> success.driverLatLng != before);
      // on its way towards the pickup
      assertTrue(Math.abs(success.driverLatLng.latitude - pickup.latitude) < Math.abs(before.latitude - pickup.latitude));
      // the window over the car follows it
      assertSame(success.driverLatLng, ReflectionHelpers.getField(success.instantInfoWindow, "position"));

      success.findViewById(R.id.btncall).performClick();
      Intent call = shadowOf(success).getNextStartedActivity();
      // The call button dials the driver's number with ACTION_CALL.
      assertEquals(Intent.ACTION_CALL, call.getAction());
      assertEquals("tel:13807110001", call.getDataString());
   }

   @Test
   public void cancelSendsAfOnANewConnectionThenCancelsTheOrder() throws Exception {
      TaxiSuccessActivity success = taxiOnItsWay();
      cancelTaxi(success);
      assertTrue(success.isFinishing());
      assertEquals(success.getString(R.string.cancelsuccess), toast());
      // After a successful cancel the server order's state is 3; finishing gives 1 and an open
      // order 0.
      assertEquals(3, serverOrder(orderId(success)).getState());
   }

   @Test
   public void cancelRefusedWithAf0KeepsTheScreen() throws Exception {
      TaxiSuccessActivity success = taxiOnItsWay();
      // The order is finished on the server first, so the dispatch refuses the cancel.
      api().finishOrder(success.getApp().getUserToken(), orderId(success));
      cancelTaxi(success);
      assertFalse(success.isFinishing());
      assertEquals(success.getString(R.string.canceldetail), toast());
      // A refused cancel keeps the screen open and closes the confirm dialog after the
      // canceldetail toast.
      assertFalse(ShadowDialog.getLatestDialog().isShowing());
   }

   @Test
   public void cancelFailsWhenTheDispatchClosesWithoutAnswerOrCannotBeReached() throws Exception {
      TaxiSuccessActivity success = taxiOnItsWay();
      // Saved so the finally block can restore the real dispatch host for later tests.
      String server = System.getProperty("hqtaxi.server");
      // A second loopback address, so the listener below is the only one on port 6684 there.
      InetAddress elsewhere = InetAddress.getByName("127.0.1.23");
      try {
         System.setProperty("hqtaxi.server", elsewhere.getHostAddress());
         // The listener takes one connection with a backlog of 1; try-with-resources closes it
         // before the second cancel.
         try (ServerSocket dispatch = new ServerSocket(6684, 1, elsewhere)) {
            new Thread(() -> {
               try (Socket s = dispatch.accept()) {
                  s.getInputStream().read(new byte[512]); // the AF, then closed with no reply
               } catch (IOException e) {
               }
            }).start();
            cancelTaxi(success);
            assertEquals(success.getString(R.string.canceldetail), toast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
         }
         ShadowToast.reset();
         // The socket is closed now, so the connection is refused and the same canceldetail toast
         // follows.
         cancelTaxi(success); // nothing listens there now
         assertEquals(success.getString(R.string.canceldetail), toast());
         assertFalse(ShadowDialog.getLatestDialog().isShowing());
      } finally {
         System.setProperty("hqtaxi.server", server);
      }
      assertFalse(success.isFinishing());
      // Neither failed cancel reached the order, so the screen stays and the order remains open.
      assertEquals(0, serverOrder(orderId(success)).getState()); // still open
   }

   @Test
   public void finishClosesOrderAndOpensEvaluation() throws Exception {
      TaxiSuccessActivity success = taxiOnItsWay();
      success.findViewById(R.id.btnfinish).performClick();
      // Finishing waits for the server call, so poll until the next activity has been started.
      waitUntil(() -> shadowOf(success).peekNextStartedActivity() != null);
      Intent next = nextStarted(success, DriverEvaluateActivity.class);
      // The evaluation screen gets the order id and vehicle number so it can rate this trip.
      assertEquals(orderId(success), next.getIntExtra("OrderID", 0));
      assertEquals("鄂A12345", next.getStringExtra("VehicleNum"));
      assertTrue(success.isFinishing());
      assertEquals(1, serverOrder(orderId(success)).getState());
   }

   @Test
   public void driverCancelledOffersToCallAgain() throws Exception {
      TaxiSuccessActivity success = taxiOnItsWay();
      // The order is cancelled on the server behind the screen, as a driver's cancel would look to
      // the app.
      api().cancelOrder(success.getApp().getUserToken(), orderId(success));
      // Advances 30 seconds so the status check runs and finds the cancel.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
      // Requires tvcontent as well, so a dialog that has no content text is not mistaken for the
      // driver-cancel prompt.
      waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tvcontent) != null);
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertEquals(success.getString(R.string.drivercanceltaxi),
            ((TextView) dialog.findViewById(R.id.tvcontent)).getText().toString());
      // Confirming calls again: ReplyWattingActivity gets the same order back as "CallTaxi".
      dialog.findViewById(R.id.btnsumbit).performClick();
      assertEquals(orderId(success), ((com.raltaren.taxicab.bean.BookingInfo) nextStarted(success,
            ReplyWattingActivity.class).getSerializableExtra("CallTaxi")).getPassengers());
   }
}
