package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.follow;
import static com.raltaren.taxicab.AppTestSupport.nextStarted;
import static com.raltaren.taxicab.AppTestSupport.startServers;
import static com.raltaren.taxicab.AppTestSupport.waitUntil;
import static com.raltaren.taxicab.AppTestSupport.api;
import static com.raltaren.taxicab.AppTestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.cyrezo.taxi.intf.common.PageParameter;
import com.cyrezo.taxi.intf.common.UserToken;
import com.cyrezo.taxi.intf.order.CallOrder;
import com.cyrezo.taxi.intf.order.CallOrderSuccess;
import com.cyrezo.taxi.intf.order.CallType;
import com.cyrezo.taxi.intf.user.LoginResult;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.bean.CallOrderRecord;

/** Order history: the two tabs, paging, deleting and opening an order. */
@RunWith(RobolectricTestRunner.class)
public class UseCarDetailActivityTest {

   @Before
   public void servers() throws Exception {
      // Runs before each test, so every test can reach the API and the screen can load its lists.
      startServers();
   }

   /** An order placed through the API, as the call screens place it; returns its id. */
   static int newOrder(LoginResult login, CallType type, String from, String time) throws Exception {
      CallOrder order = new CallOrder();
      // The order is tied to the logged-in account's phone, so it shows up in that user's history.
      order.setPSIM(login.getUserAccount().getPhone());
      order.setPSAddress(from);
      order.setPEAddress("黄鹤楼");
      order.setPTime(time);
      order.setCreateTime(time);
      // The coordinates are fixed because only the addresses and times are checked on screen.
      order.setLat("30.51967");
      order.setLon("114.42062");
      order.setCallType(type);
      // The API returns a long id; the tests compare it with int extras and getPeopleNo, so it is
      // narrowed here.
      return (int) api().newCallOrder(login.getUserToken(), order).getId();
   }

   /** Records the car that took the order, as TaxiSuccessActivity does. */
   static void taken(LoginResult login, int id, String plate, String phone) throws Exception {
      CallOrder order = new CallOrder();
      order.setPeopleNo(id);
      order.setVehicleNum(plate);
      CallOrderSuccess success = new CallOrderSuccess();
      success.setCallNum(Integer.toString(id));
      success.setEquipmentPhone(phone);
      success.setCarPlateNo(plate);
      order.setCallOrderSuccess(success);
      // The server must answer ack 0 here, or the tests that rely on a taken order would run on a
      // wrong setup.
      assertEquals(0, api().callOrderSuccess(login.getUserToken(), order).getAckResult());
   }

   /**
    * Asks for one order type with an empty second argument and a default PageParameter, and
    * returns that first page as the server holds it. The screen plays no part in this call.
    */
   static List<CallOrder> listed(UserToken token, CallType type) throws Exception {
      return api().getCallOrderByType(token, "", type, new PageParameter()).getCallOrderList();
   }

   private static UseCarDetailActivity open(ListView[] list) throws Exception {
      // setup() runs the activity through create, start and resume, which starts its first load.
      UseCarDetailActivity detail = Robolectric.buildActivity(UseCarDetailActivity.class).setup().get();
      list[0] = detail.findViewById(R.id.listviewdetail);
      // Returns once either rows or the no-data image appear, so open works whether or not the
      // account has orders of the default tab's type.
      waitUntil(() -> list[0].getAdapter() != null || detail.findViewById(R.id.imgv_nodata).getVisibility() == View.VISIBLE);
      return detail;
   }

   private static View row(ListView list, int position) {
      // Builds the row view straight from the adapter, so rows can be read without a layout pass.
      return list.getAdapter().getView(position, null, list);
   }

   private static String text(View row, int id) {
      return ((TextView) row.findViewById(id)).getText().toString();
   }

   /** The user lets the list come to rest with its last row in view. */
   private static void scrollToEnd(ListView list) {
      // Selects the last row and idles the main looper so the selection takes effect.
      list.setSelection(list.getAdapter().getCount() - 1);
      shadowOf(Looper.getMainLooper()).idle();
      // The screen's own scroll listener is read from ListView's private field mOnScrollListener.
      // It is then told the scroll came to rest, which is the event the tests below expect to
      // fetch the next page.
      AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
      listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
   }

   @Test
   public void tabsListTheOrdersOfTheirTypePageByPage() throws Exception {
      LoginResult login = logIn();
      // Creates twelve unfinished instant orders, each timed a day later than the one before.
      for (int i = 1; i <= 12; i++) {
         newOrder(login, CallType.INSTANT, "起点" + i, "2026-11-" + (10 + i) + " 08:30");
      }
      // Gets the latest time of all, so it sorts first, and it is the only finished order.
      int last = newOrder(login, CallType.INSTANT, "华中科技大学", "2026-11-30 09:00");
      assertEquals(0, api().finishOrder(login.getUserToken(), last).getAckResult());

      MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
      ListView menu = main.findViewById(R.id.lv_slidding_menu_list);
      // Tapping the first side-menu entry must open this screen; follow picks up the activity it
      // started.
      menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
      UseCarDetailActivity detail = follow(main, UseCarDetailActivity.class);
      ListView[] list = { detail.findViewById(R.id.listviewdetail) };
      waitUntil(() -> list[0].getAdapter() != null);
      // The 13 orders come ten to a page. The first page holds the finished one plus the nine
      // newest unfinished ones.
      assertEquals(10, list[0].getAdapter().getCount());
      View first = row(list[0], 0);
      assertEquals("2026-11-30 09:00", text(first, R.id.tvdate));
      assertEquals("华中科技大学", text(first, R.id.tvstart));
      assertEquals("黄鹤楼", text(first, R.id.tvend));
      assertEquals(detail.getString(R.string.finish), text(first, R.id.tvisfinish));
      assertEquals(detail.getString(R.string.unfinish), text(row(list[0], 1), R.id.tvisfinish));

      // the next page, then nothing more after the last one
      scrollToEnd(list[0]);
      // The second page replaces the rows rather than being appended to them. It holds the three
      // oldest orders, so 起点3 comes first.
      waitUntil(() -> list[0].getAdapter() != null && list[0].getAdapter().getCount() == 3);
      assertEquals("起点3", text(row(list[0], 0), R.id.tvstart));
      scrollToEnd(list[0]);
      // Scrolling past the last page loads nothing further and leaves the list showing.
      assertEquals(3, list[0].getAdapter().getCount());
      assertEquals(View.VISIBLE, list[0].getVisibility());

      // no reservations yet
      detail.findViewById(R.id.btnmark).performClick();
      waitUntil(() -> detail.findViewById(R.id.imgv_nodata).getVisibility() == View.VISIBLE);
      assertEquals(View.GONE, list[0].getVisibility());

      detail.findViewById(R.id.btnreturn).performClick();
      assertTrue(detail.isFinishing());
   }

   @Test
   public void longPressThenConfirmDeletesTheOrder() throws Exception {
      LoginResult login = logIn();
      // The second order has the later time, so it is row 0 and is the one deleted below.
      newOrder(login, CallType.INSTANT, "光谷广场", "2026-11-02 08:00");
      int id = newOrder(login, CallType.INSTANT, "武汉大学", "2026-11-03 08:00");
      ListView[] list = new ListView[1];
      UseCarDetailActivity detail = open(list);
      View layer = detail.findViewById(R.id.frame_delete);

      // A long press shows the delete layer, and cancel hides it without deleting anything.
      row(list[0], 0).performLongClick();
      assertEquals(View.VISIBLE, layer.getVisibility());
      detail.findViewById(R.id.btncancel).performClick();
      assertEquals(View.GONE, layer.getVisibility());

      row(list[0], 0).performLongClick();
      detail.findViewById(R.id.btndelete).performClick();
      waitUntil(() -> list[0].getAdapter().getCount() == 1);
      assertEquals(View.GONE, layer.getVisibility());
      assertEquals("光谷广场", text(row(list[0], 0), R.id.tvstart));
      // The server's list must agree with the screen: one order left, and not the deleted id.
      List<CallOrder> left = listed(login.getUserToken(), CallType.INSTANT);
      assertEquals(1, left.size());
      assertFalse(left.get(0).getPeopleNo() == id);

      // deleted meanwhile on another device: the refused delete keeps the row
      assertEquals(0, api().deleteOrder(login.getUserToken(), left.get(0).getPeopleNo()).getAckResult());
      row(list[0], 0).performLongClick();
      detail.findViewById(R.id.btndelete).performClick();
      // The loading dialog closing marks the end of the refused request; only then is the row
      // count checked.
      waitUntil(() -> !detail.loadingDialog.isShowing());
      assertEquals(1, list[0].getAdapter().getCount());
   }

   @Test
   public void rowOpensTheLiveReservationOrTheEvaluation() throws Exception {
      LoginResult login = logIn();
      int instant = newOrder(login, CallType.INSTANT, "武汉站", "2026-11-05 07:00");
      taken(login, instant, "鄂A34567", "13807110003");
      // Rounds the current time down to a whole minute and adds 24 × 60 minutes. This matches the
      // minute-precision format the order time is written in.
      long booked = (System.currentTimeMillis() / 60000 + 24 * 60) * 60000;
      int reserved = newOrder(login, CallType.RESERVE, "汉口站",
            new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(booked)));
      taken(login, reserved, "鄂A23456", "13807110002");

      ListView[] list = new ListView[1];
      UseCarDetailActivity detail = open(list);
      // Row 0 of the instant tab opens the evaluation screen for that order and its plate. IsNew
      // must be false there.
      row(list[0], 0).performClick();
      Intent evaluate = nextStarted(detail, DriverEvaluateActivity.class);
      assertEquals(instant, evaluate.getIntExtra("OrderID", 0));
      assertEquals("鄂A34567", evaluate.getStringExtra("VehicleNum"));
      assertFalse(evaluate.getBooleanExtra("IsNew", true));

      detail.findViewById(R.id.btnmark).performClick();
      waitUntil(() -> list[0].getAdapter() != null && list[0].getAdapter().getCount() == 1);
      // The reservation row shows a countdown, not a plain status.
      assertTrue(text(row(list[0], 0), R.id.tvdifferdate).startsWith("距离用车还有"));
      row(list[0], 0).performClick();
      TaxiSuccessActivity success = follow(detail, TaxiSuccessActivity.class);
      CallOrderRecord record = (CallOrderRecord) success.getIntent().getSerializableExtra("MyCallOrder");
      assertEquals(reserved, record.getPeopleNo());
      // The driver's name arrives asynchronously, so the test waits for tv_name to fill before
      // reading it.
      waitUntil(() -> ((TextView) success.findViewById(R.id.tv_name)).getText().length() > 0);
      assertEquals("李强", ((TextView) success.findViewById(R.id.tv_name)).getText().toString());
      assertEquals(success.getString(R.string.wattingusecar), ((TextView) success.findViewById(R.id.tvtitle)).getText().toString());
      assertNull(shadowOf(success).getNextStartedActivity());
      // a reservation a day away: the minutes left, no 已到达 button
      long minutesLeft = (booked - System.currentTimeMillis()) / 60000;
      String shown = ((TextView) success.findViewById(R.id.tvwatting)).getText().toString();
      assertTrue(shown, shown.equals(success.getString(R.string.usecartime, Long.toString(minutesLeft)))
            || shown.equals(success.getString(R.string.usecartime, Long.toString(minutesLeft + 1))));
      // The finish button stays hidden for a booking a day away.
      assertEquals(View.GONE, success.findViewById(R.id.btnfinish).getVisibility());
   }
}
