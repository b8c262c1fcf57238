/*
 * Drives the map screen under Robolectric against the servers that startServers brings up. It
 * checks the start address shown, the saved addresses loaded after login, the buttons that open
 * other screens, the side menu and the back key. Each test builds MainActivity with an empty
 * Intent, and openMain waits until the activity has a current address before the test touches it.
 * Address picks go through a real SelectAddressActivity built from the Intent main started, and
 * receiveResult hands that screen's result back to main. Tests that need a user log in before
 * building the screen they check.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.api;
import static com.raltaren.taxicab.AppTestSupport.toast;
import static com.raltaren.taxicab.AppTestSupport.nextStarted;
import static com.raltaren.taxicab.AppTestSupport.startServers;
import static com.raltaren.taxicab.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.address.CommonlyAddr;
import com.cyrezo.taxi.intf.address.HomeAddr;
import com.cyrezo.taxi.intf.address.OfficeAddr;
import com.cyrezo.taxi.intf.common.UserToken;
import com.raltaren.taxicab.HqTaxiApp;
import com.raltaren.taxicab.AppTestSupport;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.bean.Address;
import com.raltaren.taxicab.util.ActivityStack;
import com.raltaren.taxicab.util.PreferenceHelper;

/** The map screen, opened as the splash and the guide open it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
   /**
    * Client for the same servers the app uses; it seeds a user's addresses and reads back what the
    * screens saved.
    */
   private HqTaxiService.Iface api;

   @Before
   public void setUp() throws Exception {
      // The servers start first, so the client from api() and the activity under test have
      // something to reach.
      startServers();
      api = api();
   }

   private MainActivity openMain() throws Exception {
      // setup() runs the activity through create, start and resume, but the position fix and
      // address lookup finish later. So this polls for currentAddress rather than reading the
      // screen at once.
      MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
      waitUntil(() -> main.currentAddress != null);
      return main;
   }

   /** A new account logged in as LoginCallback leaves it; returns its phone. */
   private String logIn() throws Exception {
      return AppTestSupport.logIn().getUserAccount().getPhone();
   }

   private static String shownStart(MainActivity main) {
      // Every start-address assertion here compares against this text from the start row.
      return ((TextView) main.findViewById(R.id.tv_start_position)).getText().toString();
   }

   /** Searches the place on the SelectAddressActivity that main opened for a result, picks it, and returns it. */
   private static void pick(MainActivity main, Intent request, String place) throws Exception {
      // The select screen is built from the exact Intent that main started, so its extras, such as
      // AddressType, reach it.
      SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, request).setup().get();
      ((EditText) select.findViewById(R.id.et_address)).setText(place);
      // This waits until the typed place is the first result, not just any result, so the click
      // below picks that place.
      waitUntil(() -> select.adapter.getCount() > 0 && place.equals(((Address) select.adapter.getItem(0)).getAddress()));
      ((ListView) select.findViewById(R.id.lv_addressList)).performItemClick(null, 0, 0);
      // The result code and Intent that select set when it finished are delivered to main as the
      // answer to request.
      shadowOf(main).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
   }

   @Test
   public void whereAmI() throws Exception {
      MainActivity main = openMain();
      // With the default fix, the start row shows this address.
      assertEquals("洪山区珞喻路1037号", shownStart(main));

      // Moving the map centre to another point makes the screen look up that point and show its
      // address.
      main.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(30.543830, 114.371070)));
      waitUntil(() -> shownStart(main).equals("武昌区八一路299号"));

      // The locate button brings the map back to the device position: the old address returns and
      // the latitude is 30.519670 within 1e-6.
      main.findViewById(R.id.btncurrentadr).performClick();
      waitUntil(() -> shownStart(main).equals("洪山区珞喻路1037号"));
      assertEquals(30.519670, main.baiduMap.getMapStatus().target.latitude, 1e-6);

      ((View) main.findViewById(R.id.tv_start_position).getParent()).performClick();
      Intent request = nextStarted(main, SelectAddressActivity.class);
      pick(main, request, "光谷广场");
      waitUntil(() -> shownStart(main).equals("洪山区珞喻路766号"));
      assertEquals(30.511110, main.prefs.getNowLat(), 1e-4);
   }

   @Test
   public void savedAddressesLoadedOnStart() throws Exception {
      // Logging in first makes the addresses below belong to the token the screen will use.
      logIn();
      UserToken token = ((HqTaxiApp) RuntimeEnvironment.getApplication()).getUserToken();
      // One home, one office and one common address are created on the server for that token.
      api.newHomeAddr(token, new HomeAddr(0, 0, "家", 114.1, 30.1));
      api.newOfficeAddr(token, new OfficeAddr(0, 0, "公司", 114.2, 30.2));
      api.newCommonlyAddr(token, new CommonlyAddr(0, 0, "常去", 114.3, 30.3));

      MainActivity main = openMain();
      // After start, all three land in local storage: home and office as names in prefs, and
      // common addresses as a PreferenceHelper list with exactly one entry.
      waitUntil(() -> "家".equals(main.prefs.getGoHome()) && "公司".equals(main.prefs.getGoCompany())
            && PreferenceHelper.getList() != null && PreferenceHelper.getList().size() == 1
            && "常去".equals(((CommonlyAddr) PreferenceHelper.getList().get(0)).getCommonlyAddress()));
      // Coordinates are stored too; the office was created with latitude 30.2.
      assertEquals(30.2, main.prefs.getGoCompanyLat(), 1e-4);
   }

   @Test
   public void commonCompanyAndHomeButtonsSaveThePickedAddress() throws Exception {
      logIn();
      MainActivity main = openMain();
      UserToken token = main.getApp().getUserToken();
      // Buttons and expected AddressType extras pair by index: common is 3, company 1 and home 2.
      int[] buttons = { R.id.btn_commAddr, R.id.btn_goCompany, R.id.btn_goHome };
      String[] places = { "黄鹤楼", "武汉大学", "光谷广场" };
      for (int i = 0; i < 3; i++) {
         main.findViewById(buttons[i]).performClick();
         Intent request = nextStarted(main, SelectAddressActivity.class);
         assertEquals(new int[] { 3, 1, 2 }[i], request.getIntExtra("AddressType", 0));
         // Clearing old toasts lets the wait below see only the toast from this pick.
         ShadowToast.reset();
         pick(main, request, places[i]);
         waitUntil(() -> ShadowToast.getLatestToast() != null);
         assertEquals(main.getString(R.string.addsuccess), ShadowToast.getTextOfLatestToast());
      }
      // Each pick is saved on the server under its own kind. The home pick is also kept in prefs
      // with the id the server gave it.
      assertEquals("黄鹤楼", api.getMyCommonlyAddr(token).getCommonlyAddrList().get(0).getCommonlyAddress());
      assertEquals("武汉大学", api.getMyOfficeAddr(token).getOfficeAddr().getOfficeAddress());
      assertEquals("光谷广场", api.getMyHomeAddr(token).getHomeAddr().getHomeAddress());
      assertEquals("光谷广场", main.prefs.getGoHome());
      assertEquals(api.getMyHomeAddr(token).getHomeAddr().getHomeAddrId(), (int) main.prefs.getGoHomeLastId());
      // Saving these addresses leaves the start row unchanged.
      assertEquals("洪山区珞喻路1037号", shownStart(main));

      ((View) main.findViewById(R.id.tv_start_position).getParent()).performClick();
      // A start pick made afterwards changes only the start row; the saved home stays as it was.
      pick(main, nextStarted(main, SelectAddressActivity.class), "武汉大学");
      waitUntil(() -> shownStart(main).equals("武昌区八一路299号"));
      assertEquals("光谷广场", api.getMyHomeAddr(token).getHomeAddr().getHomeAddress());
   }

   @Test
   public void otherButtons() throws Exception {
      // A fix without a usable position leaves the start address unknown.
      System.setProperty("standin.position", "-1,-1");
      ActivityController<MainActivity> controller;
      try {
         controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
      } finally {
         System.clearProperty("standin.position");
      }
      MainActivity main = controller.get();
      // With no current address, the destination field shows an error toast instead of opening a
      // screen.
      main.findViewById(R.id.et_address).performClick();
      assertEquals(main.getString(R.string.getnowadrerror), toast());
      // After pause and resume, with the property gone, the screen does obtain a current address.
      controller.pause().resume();
      waitUntil(() -> main.currentAddress != null);

      main.findViewById(R.id.et_address).performClick();
      // The destination field and the voice button both pass the current start address as
      // StartAdr.
      assertEquals("洪山区珞喻路1037号", nextStarted(main, SelectAddressActivity.class).getStringExtra("StartAdr"));
      main.findViewById(R.id.btn_voice).performClick();
      assertEquals("洪山区珞喻路1037号", nextStarted(main, VoiceActivity.class).getStringExtra("StartAdr"));
      main.findViewById(R.id.btn_reservation).performClick();
      nextStarted(main, MarkUsetaxiActivity.class);
      // The call button starts ACTION_CALL to a set number rather than an app screen.
      main.findViewById(R.id.btn_callCar).performClick();
      Intent call = shadowOf(main).getNextStartedActivity();
      assertEquals(Intent.ACTION_CALL, call.getAction());
      assertEquals("tel:0100000000", call.getDataString());
   }

   @Test
   public void sideMenu() throws Exception {
      // Without a login, the menu button sends the user to LoginActivity instead of opening the
      // menu.
      MainActivity main = openMain();
      main.toggleMenu(null);
      nextStarted(main, LoginActivity.class);

      String phone = logIn();
      main = openMain();
      main.toggleMenu(null);
      assertTrue(main.slidingMenu.isMenuShowing());
      // The phone number is masked: characters 3 to 6 become four stars, so 13800001111 shows as
      // 138****1111.
      assertEquals(phone.substring(0, 3) + "****" + phone.substring(7),
            ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
      Class<?>[] screens = { UseCarDetailActivity.class, LostAndFindActivity.class, SetupActivity.class,
            AboutUsActivity.class, FeedbackActivity.class };
      // Menu rows map by position to these screens, in this order.
      for (int i = 0; i < screens.length; i++) {
         main.menuList.performItemClick(null, i, 0);
         nextStarted(main, screens[i]);
      }
   }

   @Test
   public void back() throws Exception {
      // Starting from an empty ActivityStack means only the screens built in this test are in it
      // when back is pressed.
      ActivityStack.getActivities().clear();
      logIn();
      MainActivity main = openMain();
      KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
      main.toggleMenu(null);
      // While the menu is open, back only closes it.
      main.onKeyDown(KeyEvent.KEYCODE_BACK, down);
      assertFalse(main.slidingMenu.isMenuShowing());
      assertFalse(main.isFinishing());

      // The first back with the menu closed only shows the press-again toast.
      main.onKeyDown(KeyEvent.KEYCODE_BACK, down);
      assertEquals(main.getString(R.string.again_exit), toast());
      assertFalse(main.isFinishing());

      // The next back press, sent here to a second main screen, finishes that screen.
      Activity second = openMain();
      second.onKeyDown(KeyEvent.KEYCODE_BACK, down);
      assertTrue(second.isFinishing());
   }
}
