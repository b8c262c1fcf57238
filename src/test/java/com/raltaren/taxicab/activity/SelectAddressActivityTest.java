/*
 * Drives SelectAddressActivity under Robolectric against the servers AppTestSupport starts,
 * checking the search list, what picking a row does with and without a start address, and the row
 * star that saves or removes a home, company or common address. Each test opens the activity with
 * extras from startBundle, whose "AddressType" int picks the kind of favourite: the tests use 1
 * for company, 2 for home and 3 for common. The static helpers search, list and rows are
 * package-visible, so UpdateAdrActivityTest reuses them to work the picker. Tests wait with
 * waitUntil wherever a server answer must arrive before checking.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.api;
import static com.raltaren.taxicab.AppTestSupport.logIn;
import static com.raltaren.taxicab.AppTestSupport.nextStarted;
import static com.raltaren.taxicab.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.concurrent.Callable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.address.CommonlyAddr;
import com.cyrezo.taxi.intf.common.UserToken;
import com.raltaren.taxicab.AppTestSupport;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.bean.Address;
import com.raltaren.taxicab.util.PreferenceHelper;

/** The address picker: search, pick, favourites by "AddressType", home and company shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {
   /**
    * Server client used to check what the activity saved or removed, independently of the screen.
    */
   private HqTaxiService.Iface api;
   /**
    * Reads the same preferences the activity writes, such as the last saved home, company or
    * common id.
    */
   private PreferenceHelper prefs;

   @Before
   public void setUp() throws Exception {
      AppTestSupport.startServers();
      api = api();
      prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
      // The common-address list is set through a static call, so each test resets it to keep one
      // test's cached list out of the next.
      PreferenceHelper.setList(null);
   }

   @Test
   public void searchListsPlacesAndEmptyFieldShowsCommonAddresses() throws Exception {
      // A cached common address; with the search field empty the list shows these rows instead of
      // search results.
      CommonlyAddr common = new CommonlyAddr();
      common.setCommonlyAddress("常去的公园");
      PreferenceHelper.setList(List.of(common));
      SelectAddressActivity select = open(startBundle(0));
      assertEquals(List.of("常去的公园"), rows(select));

      // Waits for exactly one match, so row 0 is the searched place.
      search(select, "武汉大学", 1);
      Address found = (Address) list(select).getAdapter().getItem(0);
      assertEquals(List.of("武汉大学"), rows(select));
      // The coordinates come with the match, so a later pick can carry them without another
      // lookup.
      assertEquals(30.54383, found.getLat(), 1e-5);
      assertEquals(114.37107, found.getLon(), 1e-5);
      // While the field holds text, the delete button shows and the voice button and search tips
      // are hidden.
      assertEquals(View.VISIBLE, select.findViewById(R.id.btn_delete).getVisibility());
      assertEquals(View.GONE, select.findViewById(R.id.btn_voice).getVisibility());
      assertEquals(View.GONE, select.findViewById(R.id.ll_search_tips).getVisibility());

      // Clearing the field brings back the cached common rows and restores the voice button and
      // tips.
      select.findViewById(R.id.btn_delete).performClick();
      waitUntil(() -> true);
      assertEquals(List.of("常去的公园"), rows(select));
      assertEquals(View.VISIBLE, select.findViewById(R.id.btn_voice).getVisibility());
      assertEquals(View.VISIBLE, select.findViewById(R.id.ll_search_tips).getVisibility());
   }

   @Test
   public void keywordWithoutMatchShowsTip() throws Exception {
      SelectAddressActivity select = open(startBundle(0));
      ((EditText) select.findViewById(R.id.et_address)).setText("无此地名");
      // Polls because the toast appears only after the search answer comes back with no place.
      waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
      assertEquals(select.getString(R.string.no_address_tips), ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void pickReturnsAddressOrOpensConfirmWithStart() throws Exception {
      // An empty bundle has neither "StartAdr" nor "AddressType", so a pick hands the address back
      // as a result instead of opening the confirm screen.
      SelectAddressActivity forResult = open(new Bundle());
      search(forResult, "黄鹤楼", 1);
      // With no "AddressType" extra the row's star stays invisible, since there is no kind of
      // favourite to save into.
      assertEquals(View.INVISIBLE, star(forResult, 0).getVisibility());
      list(forResult).performItemClick(null, 0, 0);
      assertTrue(forResult.isFinishing());
      assertEquals(Activity.RESULT_OK, shadowOf(forResult).getResultCode());
      // The result intent carries the picked Address under "Adr_MarkCar", coordinates included.
      Address picked = (Address) shadowOf(forResult).getResultIntent().getSerializableExtra("Adr_MarkCar");
      assertEquals("黄鹤楼", picked.getAddress());
      assertEquals(30.55031, picked.getLat(), 1e-5);

      // With a start address the same pick opens ConfirmAdrActivity with the start as StartAdr and
      // the picked place as EndAdr, then finishes.
      SelectAddressActivity withStart = open(startBundle(0));
      search(withStart, "汉口站", 1);
      list(withStart).performItemClick(null, 0, 0);
      Intent confirm = nextStarted(withStart, ConfirmAdrActivity.class);
      assertEquals("洪山区珞喻路1037号", ((Address) confirm.getSerializableExtra("StartAdr")).getAddress());
      Address end = (Address) confirm.getSerializableExtra("EndAdr");
      assertEquals("汉口站", end.getAddress());
      assertEquals(114.2624, end.getLon(), 1e-5);
      assertTrue(withStart.isFinishing());
   }

   @Test
   public void pickWithEmptyOrNoStartReturnsAddress() throws Exception {
      Bundle emptyStart = startBundle(0);
      // new String keeps this from being the interned literal, so only an emptiness check, not a
      // reference comparison, makes the activity treat it like a missing start.
      emptyStart.putString("StartAdr", new String("")); // empty, as an intent from another screen brings it
      // The second activity is built with no intent extras at all; both must return the pick as a
      // result.
      for (SelectAddressActivity select : List.of(open(emptyStart),
            Robolectric.buildActivity(SelectAddressActivity.class).setup().get())) {
         search(select, "黄鹤楼", 1);
         list(select).performItemClick(null, 0, 0);
         assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
         assertEquals("黄鹤楼", ((Address) shadowOf(select).getResultIntent().getSerializableExtra("Adr_MarkCar")).getAddress());
      }
   }

   @Test
   public void searchButtonOpensConfirmWithTypedText() throws Exception {
      SelectAddressActivity select = open(startBundle(0));
      ((EditText) select.findViewById(R.id.et_address)).setText("某个地方");
      // The search button needs no matching place: the typed text alone becomes the EndAdr
      // address.
      select.findViewById(R.id.btn_search).performClick();
      Intent confirm = nextStarted(select, ConfirmAdrActivity.class);
      assertEquals("某个地方", ((Address) confirm.getSerializableExtra("EndAdr")).getAddress());
   }

   @Test
   public void starSavesAndRemovesHomeOnServer() throws Exception {
      UserToken token = login("13840000001");
      SelectAddressActivity select = open(startBundle(2));
      search(select, "光谷广场", 1);
      View star = star(select, 0);
      assertEquals(View.VISIBLE, star.getVisibility());

      star.performClick();
      // The preference id turns non-zero only once the server has answered the save, so the checks
      // below see the stored record.
      waitUntil(() -> prefs.getGoHomeLastId() != 0);
      assertEquals("光谷广场", api.getMyHomeAddr(token).getHomeAddr().getHomeAddress());
      // The cached id matches the server record's id, which a later removal needs.
      assertEquals(api.getMyHomeAddr(token).getHomeAddr().getHomeAddrId(), (int) prefs.getGoHomeLastId());
      assertEquals("光谷广场", prefs.getGoHome());

      // A second click on the lit star removes the home: the server holds none, the id falls back
      // to 0 and the cached name becomes empty.
      star.performClick();
      waitUntil(() -> prefs.getGoHomeLastId() == 0);
      assertNull(api.getMyHomeAddr(token).getHomeAddr());
      assertEquals("", prefs.getGoHome());
   }

   @Test
   public void starSavesAndRemovesCompanyAndCommonOnServer() throws Exception {
      UserToken token = login("13840000002");
      SelectAddressActivity company = open(startBundle(1));
      search(company, "武汉站", 1);
      View star = star(company, 0);
      star.performClick();
      waitUntil(() -> prefs.getGoCompanyLastId() != 0);
      assertEquals("武汉站", api.getMyOfficeAddr(token).getOfficeAddr().getOfficeAddress());
      // The company coordinates from the search result are cached in the preferences too.
      assertEquals(30.6123, prefs.getGoCompanyLat(), 1e-4);
      star.performClick();
      waitUntil(() -> prefs.getGoCompanyLastId() == 0);
      assertNull(api.getMyOfficeAddr(token).getOfficeAddr());

      SelectAddressActivity common = open(startBundle(3));
      // This keyword matches six places, giving several rows to star.
      search(common, "武汉", 6);
      star(common, 0).performClick();
      waitUntil(() -> prefs.getGoCommonLastId() != 0);
      String first = rows(common).get(0);
      star(common, 1).performClick();
      // Starring row 1 after row 0 leaves one common address on the server, row 1's, whose id is
      // the cached last id; server() turns a throwing call during the change into a plain false.
      waitUntil(() -> server(() -> {
         List<CommonlyAddr> saved = api.getMyCommonlyAddr(token).getCommonlyAddrList();
         return saved.size() == 1 && !first.equals(saved.get(0).getCommonlyAddress())
               && saved.get(0).getCommonlyAddrId() == prefs.getGoCommonLastId();
      }));
      assertEquals(rows(common).get(1), api.getMyCommonlyAddr(token).getCommonlyAddrList().get(0).getCommonlyAddress());
      // Only the row matching the saved address shows the lit star drawable.
      assertFalse(lit(star(common, 0)));
      assertTrue(lit(star(common, 1)));

      // un-star row 1, then star row 0: saved, and no error about the row already removed
      star(common, 1).performClick();
      // Row 1 is un-starred first, so the cached id drops to 0 before row 0 is starred again.
      waitUntil(() -> prefs.getGoCommonLastId() == 0);
      // Clears earlier toasts so the check below sees only toasts from this save.
      ShadowToast.reset();
      star(common, 0).performClick();
      waitUntil(() -> prefs.getGoCommonLastId() != 0);
      assertEquals(first, api.getMyCommonlyAddr(token).getCommonlyAddrList().get(0).getCommonlyAddress());
      // An empty toast text means no error was shown for the row removed just before.
      assertEquals("", AppTestSupport.toast());
      assertTrue(lit(star(common, 0)));
      assertFalse(lit(star(common, 1)));
   }

   @Test
   public void starWithEndedTokenAsksToLogInAgain() throws Exception {
      UserToken token = login("13840000003");
      // The token is ended on the server before the screen opens, so the star's save call is
      // refused.
      api.logout(token);
      SelectAddressActivity select = open(startBundle(2));
      search(select, "光谷广场", 1);
      star(select, 0).performClick();
      waitUntil(() -> ShadowDialog.getLatestDialog() != null);
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertEquals(select.getString(R.string.title_offline),
            ((TextView) dialog.findViewById(R.id.tvtitle)).getText().toString());
      // The refused save leaves the cached home name empty.
      assertEquals("", prefs.getGoHome());
   }

   @Test
   public void homeShortcutOpensFastCallAndMissingCompanyOffersAddressManager() throws Exception {
      login("13840000004");
      // The current latitude becomes the start of the fast call, and the go-home values its end.
      prefs.setNowLat(30.5);
      prefs.setGoHome("武汉大学");
      prefs.setGoHomeLat(30.54383);
      prefs.setGoHomeLon(114.37107);
      SelectAddressActivity select = open(startBundle(0));

      // With a saved home the shortcut opens the fast-call confirm screen straight away.
      select.findViewById(R.id.btnhome).performClick();
      Intent fast = nextStarted(select, ConfirmeFastCallCarActivity.class);
      Address end = (Address) fast.getSerializableExtra("EndAdr");
      assertEquals("武汉大学", end.getAddress());
      assertEquals(114.37107, end.getLon(), 1e-4);
      assertEquals(30.5, ((Address) fast.getSerializableExtra("StartAdr")).getLat(), 1e-5);

      // No company is cached, so the shortcut asks first; confirming opens the address manager.
      select.findViewById(R.id.btncompany).performClick();
      Dialog ask = ShadowDialog.getLatestDialog();
      assertEquals(select.getString(R.string.alert_msg_go_company),
            ((TextView) ask.findViewById(R.id.tvcontent)).getText().toString());
      ask.findViewById(R.id.btnsumbit).performClick();
      nextStarted(select, UpdateAdrActivity.class);
   }

   @Test
   public void shortcutLoggedOutOpensLogin() throws Exception {
      SelectAddressActivity select = open(startBundle(0));
      // Without a login the shortcut opens the login screen instead.
      select.findViewById(R.id.btnhome).performClick();
      nextStarted(select, LoginActivity.class);
   }

   /** The extras MainActivity puts: the start address and the address type. */
   private static Bundle startBundle(int addressType) {
      Bundle bundle = new Bundle();
      bundle.putString("StartAdr", "洪山区珞喻路1037号");
      bundle.putInt("AddressType", addressType);
      return bundle;
   }

   private static SelectAddressActivity open(Bundle extras) {
      // setup() runs the activity through create, start and resume, so its views and listeners are
      // ready.
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class).putExtras(extras);
      return Robolectric.buildActivity(SelectAddressActivity.class, intent).setup().get();
   }

   private UserToken login(String phone) throws Exception {
      return logIn(phone, "secret").getUserToken();
   }

   /** Types the keyword and waits until the places that match are listed with their coordinates. */
   static void search(SelectAddressActivity select, String keyword, int matches) throws Exception {
      ((EditText) select.findViewById(R.id.et_address)).setText(keyword);
      // Checks both the activity's suggestions and the adapter count, so the list on screen has
      // caught up with the answer.
      waitUntil(() -> select.suggestions.size() == matches && list(select).getAdapter().getCount() == matches);
   }

   static ListView list(SelectAddressActivity select) {
      return select.findViewById(R.id.lv_addressList);
   }

   static List<String> rows(SelectAddressActivity select) {
      ListView list = list(select);
      List<String> names = new java.util.ArrayList<>();
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
         names.add(((Address) list.getAdapter().getItem(i)).getAddress());
      }
      return names;
   }

   /** A check on what the stand-in server holds; a failed call counts as not yet. */
   private static boolean server(Callable<Boolean> check) {
      try {
         return check.call();
      } catch (Exception e) {
         return false;
      }
   }

   private static boolean lit(View star) {
      // A lit star is one whose background was inflated from the selecte_adr_col drawable.
      return shadowOf(star.getBackground()).getCreatedFromResId() == R.drawable.selecte_adr_col;
   }

   /** The star of the row as the list shows it. */
   private static View star(SelectAddressActivity select, int position) {
      ListView list = list(select);
      // getChildAt counts only rows on screen, so the position is shifted by the first visible
      // one; a row scrolled off has no view.
      return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.btn_collect);
   }
}
