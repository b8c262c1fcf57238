/*
 * Checks the reservation screen: its day, hour and minute wheels, the start and destination picks,
 * and the whole path from reserving through the waiting screen to the success screen, all against
 * the running servers. The wheels are driven by real touch events. The main looper is advanced by
 * hand so that scrolling and delayed posts finish before each check. Screens that a screen starts
 * are built from its Intent through follow or nextStarted, and address results are handed back
 * with receiveResult.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.cyrezo.taxi.intf.common.PageParameter;
import com.cyrezo.taxi.intf.order.CallOrder;
import com.cyrezo.taxi.intf.order.CallType;
import com.cyrezo.taxi.intf.user.LoginResult;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.bean.BookingInfo;
import com.raltaren.taxicab.widget.TosGallery;

/** Reserving a taxi: the time wheels, start and destination, the order and the dispatch's answer. */
@RunWith(RobolectricTestRunner.class)
public class MarkUsetaxiActivityTest {
   @Before
   public void servers() throws Exception {
      startServers();
   }

   private static void idle(long millis) {
      // This runs the main-looper tasks that fall due within millis, advancing the paused looper's
      // clock by that amount.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
   }

   private static String item(TosGallery wheel, int position) {
      // Reads the text of the wheel's child view at the given position.
      return ((TextView) wheel.getChildAt(position)).getText().toString();
   }

   /** Taps the item below the selected one, as a finger would. */
   private static void tapNext(TosGallery wheel) {
      View selected = wheel.getChildAt(wheel.getSelectedItemPosition());
      // The tap lands half an item below the selected item's bottom, corrected for the wheel's
      // scroll, which is the middle of the next item. For example, a bottom of 100, scroll of 0
      // and height of 40 give y = 120.
      float y = selected.getBottom() - wheel.getScrollY() + selected.getHeight() / 2f;
      long now = SystemClock.uptimeMillis();
      wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
      wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
      // A second of idle time lets the wheel settle on the tapped item before anything reads it.
      idle(1000);
   }

   /** Picks the first place the search finds for keyword on SelectAddressActivity and hands it back. */
   private static void pickAddress(MarkUsetaxiActivity mark, int row, String keyword) throws Exception {
      mark.findViewById(row).performClick();
      // The row starts SelectAddressActivity, and that screen is built from the same Intent so the
      // returned result matches the request.
      Intent opened = nextStarted(mark, SelectAddressActivity.class);
      SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, opened).setup().get();
      ((EditText) select.findViewById(R.id.et_address)).setText(keyword);
      ListView list = select.findViewById(R.id.lv_addressList);
      waitUntil(() -> list.getAdapter().getCount() > 0);
      // Clicking the first row makes select set its result and finish, which the next line checks.
      list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
      assertTrue(select.isFinishing());
      shadowOf(mark).receiveResult(opened, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
   }

   @Test
   public void timeWheelsOfferBookableTimesAndWriteTheChoice() {
      MarkUsetaxiActivity mark = Robolectric.buildActivity(MarkUsetaxiActivity.class).setup().get();
      View panel = mark.findViewById(R.id.frame_time);
      mark.findViewById(R.id.line_time).performClick();
      // This lets the panel show before its visibility is checked.
      idle(100);
      assertEquals(View.VISIBLE, panel.getVisibility());
      TosGallery day = mark.findViewById(R.id.wheel_day);
      TosGallery hour = mark.findViewById(R.id.wheel_hour);
      TosGallery minute = mark.findViewById(R.id.wheel_minute);
      assertEquals("今天 明天 后天", item(day, 0) + " " + item(day, 1) + " " + item(day, 2));

      // today: the first slot is a little after now, on a ten-minute step
      Calendar now = Calendar.getInstance();
      // Builds today's date at the first offered hour and minute, then requires it to be 10 to 30
      // minutes after now. For example, at 14:07 a first slot of 14:20 is 13 minutes ahead. The
      // minute label carries a space before its unit, hence trim().
      Calendar first = (Calendar) now.clone();
      first.set(Calendar.HOUR_OF_DAY, Integer.parseInt(item(hour, 0).replace("点", "")));
      first.set(Calendar.MINUTE, Integer.parseInt(item(minute, 0).replace("分", "").trim()));
      long ahead = (first.getTimeInMillis() - now.getTimeInMillis()) / 60000;
      assertTrue("first slot " + ahead + " minutes ahead", ahead >= 10 && ahead <= 30);

      // an hour of today turned first, then tomorrow, which offers the whole day
      tapNext(hour);
      tapNext(day);
      assertEquals(1, day.getSelectedItemPosition());
      assertEquals("0点", item(hour, 0));
      assertEquals("00 分", item(minute, 0));
      // One step each on hour and minute picks 1:10, so minutes go in tens. After confirming, the
      // text reads tomorrow at 1:10, and formatTime(true) ends in hour, minute and second, giving
      // 011000.
      tapNext(hour);
      tapNext(minute);
      mark.findViewById(R.id.btnsumbit).performClick();
      assertEquals(View.GONE, panel.getVisibility());
      assertEquals("明天1点10 分", ((TextView) mark.findViewById(R.id.txttime)).getText().toString());
      assertTrue(mark.formatTime(true).endsWith("011000"));

      // Cancel closes the panel as well.
      mark.findViewById(R.id.line_time).performClick();
      mark.findViewById(R.id.btncancel).performClick();
      assertEquals(View.GONE, panel.getVisibility());
   }

   @Test
   public void reservationIsSentAndAcceptedByTheDispatch() throws Exception {
      // The login comes before main is built so that the reservation can be sent.
      LoginResult login = logIn();
      MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
      main.findViewById(R.id.btn_reservation).performClick();
      MarkUsetaxiActivity mark = follow(main, MarkUsetaxiActivity.class);
      pickAddress(mark, R.id.line_start, "华中科技大学");
      pickAddress(mark, R.id.line_end, "黄鹤楼");
      assertEquals("华中科技大学", ((TextView) mark.findViewById(R.id.EtextStart)).getText().toString());
      assertEquals("黄鹤楼", ((TextView) mark.findViewById(R.id.EtextEnd)).getText().toString());

      mark.findViewById(R.id.line_time).performClick();
      idle(100);
      // One step on the day wheel selects tomorrow at its first slot, 00:00, so minutesLeft is the
      // time until tomorrow's midnight.
      tapNext(mark.findViewById(R.id.wheel_day));
      mark.findViewById(R.id.btnsumbit).performClick();
      Calendar booked = Calendar.getInstance();
      booked.add(Calendar.DAY_OF_YEAR, 1);
      booked.set(Calendar.HOUR_OF_DAY, 0);
      booked.set(Calendar.MINUTE, 0);
      booked.set(Calendar.SECOND, 0);
      // The count is taken right after confirming. The screen may show one minute less if a minute
      // boundary passes, which is why the check below accepts both values.
      long minutesLeft = (booked.getTimeInMillis() - System.currentTimeMillis()) / 60000;

      mark.findViewById(R.id.btncalltaxi).performClick();
      // The answer comes back later, so the test polls until a next screen has been started.
      waitUntil(() -> shadowOf(mark).peekNextStartedActivity() != null);
      ReplyWattingActivity reply = follow(mark, ReplyWattingActivity.class);
      assertTrue(mark.isFinishing());
      waitUntil(() -> shadowOf(reply).peekNextStartedActivity() != null);
      TaxiSuccessActivity success = follow(reply, TaxiSuccessActivity.class);
      // This is the booking the waiting screen received; its passengers value is compared with the
      // server order's PeopleNo below.
      BookingInfo booking = (BookingInfo) reply.getIntent().getSerializableExtra("CallTaxi");

      assertEquals(success.getString(R.string.wattingusecar), text(success, R.id.tvtitle));
      assertEquals("张伟", text(success, R.id.tv_name));
      assertEquals("鄂A12345", text(success, R.id.tv_carno));
      waitUntil(() -> success.findViewById(R.id.tvwatting) != null);
      String shown = text(success, R.id.tvwatting);
      assertTrue(shown, shown.equals(success.getString(R.string.usecartime, Long.toString(minutesLeft)))
            || shown.equals(success.getString(R.string.usecartime, Long.toString(minutesLeft - 1))));

      // The server holds the reservation under RESERVE with the user's phone, the start, the car
      // and the time that formatTime(false) gives.
      CallOrder order = api().getCallOrderByType(login.getUserToken(), "", CallType.RESERVE, new PageParameter())
            .getCallOrderList().get(0);
      assertEquals(login.getUserAccount().getPhone(), order.getPSIM());
      assertEquals("华中科技大学", order.getPSAddress());
      assertEquals("鄂A12345", order.getVehicleNum());
      assertEquals(mark.formatTime(false), order.getPTime());
      assertEquals(order.getPeopleNo(), booking.getPassengers());
   }

   @Test
   public void reserveAsksForLoginThenForBothAddresses() throws Exception {
      // Without a login, the call button opens LoginActivity.
      MarkUsetaxiActivity mark = Robolectric.buildActivity(MarkUsetaxiActivity.class).setup().get();
      mark.findViewById(R.id.btncalltaxi).performClick();
      nextStarted(mark, LoginActivity.class);

      logIn();
      // Once logged in but with no addresses chosen, the call button shows a toast and starts
      // nothing.
      mark.findViewById(R.id.btncalltaxi).performClick();
      assertEquals(mark.getString(R.string.check_login_name), toast());
      assertEquals(null, shadowOf(mark).getNextStartedActivity());

      // The return button closes the screen.
      mark.findViewById(R.id.btnreturn).performClick();
      assertTrue(mark.isFinishing());
   }

   private static String text(Activity a, int id) {
      return ((TextView) a.findViewById(id)).getText().toString();
   }
}
