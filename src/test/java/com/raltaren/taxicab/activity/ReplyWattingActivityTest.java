/*
 * Tests the waiting screen, which holds a socket to the dispatch, sends the order over it and
 * reacts to the replies. Some tests go through ConfirmAdrActivity and the running servers as a
 * logged-in user. Others set the activity's socket field before setup to connect to a local
 * ServerSocket, so the test writes the replies or closes the connection itself. callCar opens the
 * waiting screen, taxiOnItsWay follows it to the tracking screen, and serverOrder finds an order
 * on the server. The default Locale is saved per instance and restored after each test, because
 * one test changes it.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.api;
import static com.raltaren.taxicab.AppTestSupport.logIn;
import static com.raltaren.taxicab.AppTestSupport.toast;
import static com.raltaren.taxicab.AppTestSupport.follow;
import static com.raltaren.taxicab.AppTestSupport.nextStarted;
import static com.raltaren.taxicab.AppTestSupport.startServers;
import static com.raltaren.taxicab.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.cyrezo.taxi.intf.common.PageParameter;
import com.cyrezo.taxi.intf.order.CallOrder;
import com.cyrezo.taxi.intf.order.CallType;
import com.raltaren.taxicab.HqTaxiApp;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.bean.Address;
import com.raltaren.taxicab.bean.BookingInfo;
import com.raltaren.taxicab.util.HexText;

import standin.StandInServers;

/** Waiting for a driver: the *HQ23 order socket, its replies and the cancel on it. */
@RunWith(RobolectricTestRunner.class)
public class ReplyWattingActivityTest {
   /**
    * These two places serve as the start and destination in most tests, each with a full name and
    * coordinates.
    */
   static final Address HUST = address("湖北省武汉市洪山区珞喻路1037号", 30.519670, 114.420620);
   static final Address WHU = address("湖北省武汉市武昌区八一路299号", 30.543830, 114.371070);
   /**
    * Captured when the test instance is created, before any test changes it, and restored in
    * tearDown.
    */
   private final Locale locale = Locale.getDefault();

   @Before
   public void setUp() throws Exception {
      startServers();
   }

   static Address address(String name, double lat, double lon) {
      Address a = new Address();
      a.setAddress(name);
      a.setLat(lat);
      a.setLon(lon);
      return a;
   }

   /** The user's order as the server holds it. */
   static CallOrder serverOrder(int orderId) throws Exception {
      HqTaxiApp app = (HqTaxiApp) RuntimeEnvironment.getApplication();
      for (CallOrder o : api().getCallOrderByType(app.getUserToken(), "", CallType.INSTANT, new PageParameter(1, 0))
            .getCallOrderList()) {
         // Orders are matched on PeopleNo, which the tests below compare with the booking's
         // passengers and the order number.
         if (o.getPeopleNo() == orderId) {
            return o;
         }
      }
      // The test fails when the user has no instant order with that id.
      throw new AssertionError("no order " + orderId);
   }

   /** "call car" on the confirm screen, as the address screens open it; the waiting screen it opens. */
   static ReplyWattingActivity callCar(Address from, Address to) throws Exception {
      // Both places go in as the extras the confirm screen reads.
      Intent intent = new Intent().putExtra("StartAdr", from).putExtra("EndAdr", to);
      ConfirmAdrActivity confirm = Robolectric.buildActivity(ConfirmAdrActivity.class, intent).setup().get();
      confirm.findViewById(R.id.bt_callCar).performClick();
      // The confirm screen starts the next screen later, so the test polls before following it.
      waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
      return follow(confirm, ReplyWattingActivity.class);
   }

   /** The tracking screen that the driver's AC1 opens. */
   static TaxiSuccessActivity taxiOnItsWay() throws Exception {
      logIn();
      ReplyWattingActivity waiting = callCar(HUST, WHU);
      waitUntil(() -> shadowOf(waiting).peekNextStartedActivity() != null);
      return follow(waiting, TaxiSuccessActivity.class);
   }

   @After
   public void tearDown() {
      Locale.setDefault(locale);
   }

   /** The waiting screen for HUST to WHU, its dispatch socket connected to server. */
   static ReplyWattingActivity waitingOn(ServerSocket server) throws Exception {
      BookingInfo booking = new BookingInfo();
      booking.setFrom(HUST);
      booking.setTo(WHU);
      ActivityController<ReplyWattingActivity> controller = Robolectric.buildActivity(ReplyWattingActivity.class,
            new Intent().putExtra("CallTaxi", booking));
      // The socket is set between build and setup, so it is already in place when setup runs and
      // the screen talks to server.
      controller.get().socket = new Socket(server.getInetAddress(), server.getLocalPort());
      return controller.setup().get();
   }

   @Test
   public void answersOfOneReadAreTakenOneByOne() throws Exception {
      // Port 0 takes any free port; a backlog of 1 covers the one connection the screen makes.
      try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName(StandInServers.HOST))) {
         ReplyWattingActivity waiting = waitingOn(server);
         try (Socket dispatch = server.accept()) {
            // Two replies arrive in a single write. The screen must split them: the first sets the
            // count and the order number, and the second opens the success screen with its
            // remainder as content.
            dispatch.getOutputStream().write("*HQ2300AMJ@3@77@#*HQ2300AC1@5@77@#".getBytes(StandardCharsets.US_ASCII));
            waitUntil(() -> shadowOf(waiting).peekNextStartedActivity() != null);
         }
         assertEquals("3", waiting.countText.getText().toString());
         assertEquals("77", waiting.orderNo);
         assertEquals("@5@77@#", nextStarted(waiting, TaxiSuccessActivity.class).getStringExtra("content"));
      }
   }

   @Test
   public void dispatchClosingTheConnectionShowsOneTimeout() throws Exception {
      try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName(StandInServers.HOST))) {
         ReplyWattingActivity waiting = waitingOn(server);
         ShadowLog.clear();
         // Accepting and closing at once ends the stream with nothing sent, and exactly one
         // timeout dialog must show.
         server.accept().close();
         waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
         assertEquals(1, ShadowDialog.getShownDialogs().size());
         // the end of the stream is not read as an empty message
         assertTrue(ShadowLog.getLogsForTag("com.raltaren.taxicab").stream().noneMatch(l -> l.msg.contains("get msg")));
      }
   }

   @Test
   public void orderReachesDispatchAndDriverAnswers() throws Exception {
      logIn();
      ShadowLog.clear();
      Locale.setDefault(Locale.GERMANY); // a decimal comma
      ReplyWattingActivity waiting = callCar(HUST, WHU);
      // Once the order is accepted, the reply layout appears and the waiting text hides. The count
      // is positive, and the order number equals the booking's passengers.
      waitUntil(() -> waiting.replyLayout.getVisibility() == View.VISIBLE);
      assertEquals(View.GONE, waiting.waitingText.getVisibility());
      assertTrue(Integer.parseInt(waiting.countText.getText().toString()) > 0);
      assertEquals(Integer.toString(waiting.callTaxi.getPassengers()), waiting.orderNo);
      // WGS-84 pickup, fixed width, near the Baidu point; names as the hex of their GBK bytes
      String packet = ShadowLog.getLogsForTag("com.raltaren.taxicab").stream().map(l -> l.msg)
            .filter(m -> m.contains(",AC")).findFirst().get();
      assertTrue(packet, packet.matches(".*,AC305\\d{5}1144\\d{5}010\\d+0192001@.*"));
      assertTrue(packet.contains("@" + HexText.encode(HUST.getAddress()) + "@305"));
      assertTrue(packet.endsWith("@" + HexText.encode(WHU.getAddress()) + "@"));

      waitUntil(() -> shadowOf(waiting).peekNextStartedActivity() != null);
      TaxiSuccessActivity success = follow(waiting, TaxiSuccessActivity.class);
      assertEquals("张伟", ((TextView) success.findViewById(R.id.tv_name)).getText().toString());
      assertTrue(waiting.isFinishing());
   }

   @Test
   public void noCarNearShowsTimeoutWhoseRetryRaisesTheFlagAndCancelCloses() throws Exception {
      logIn();
      // A start in another city gets no car, so the timeout dialog shows and the count is 0.
      ReplyWattingActivity waiting = callCar(address("北京市顺义区首都机场路", 40.085540, 116.610070), WHU);
      waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
      Dialog timeout = ShadowDialog.getLatestDialog();
      assertEquals(waiting.getString(R.string.timeout),
            ((TextView) timeout.findViewById(R.id.tvcontent)).getText().toString());
      assertEquals("0", waiting.countText.getText().toString());

      ShadowLog.clear();
      // Retry sends again, and the log then holds the checked fragment. Still finding no car, the
      // screen shows a second dialog.
      timeout.findViewById(R.id.btnsumbit).performClick();
      waitUntil(() -> ShadowDialog.getLatestDialog() != timeout && ShadowDialog.getLatestDialog().isShowing());
      assertTrue(ShadowLog.getLogsForTag("com.raltaren.taxicab").stream().anyMatch(l -> l.msg.contains("0384001@")));

      Dialog again = ShadowDialog.getLatestDialog();
      assertNotSame(timeout, again);
      // Cancel on that dialog finishes the waiting screen.
      again.findViewById(R.id.btncancel).performClick();
      assertTrue(waiting.isFinishing());
   }

   @Test
   public void cancelSendsAfAndClosesOnAf1() throws Exception {
      // The property applies to this test only and is cleared in finally.
      System.setProperty("standin.answer", "10000");
      try {
         logIn();
         ReplyWattingActivity waiting = callCar(HUST, WHU);
         // orderNo is set only once the dispatch replies, so the cancel refers to a known order.
         waitUntil(() -> waiting.orderNo != null);
         waiting.findViewById(R.id.btncanceltaxi).performClick();
         waitUntil(waiting::isFinishing);
         assertEquals(waiting.getString(R.string.cancelsuccess), toast());
         // Afterwards the server has the order in state 3, and no next screen was started.
         assertEquals(3, serverOrder(waiting.callTaxi.getPassengers()).getState());
         assertTrue(shadowOf(waiting).peekNextStartedActivity() == null);
      } finally {
         System.clearProperty("standin.answer");
      }
   }
}
