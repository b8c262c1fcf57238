/*
 * Tests UpdateAdrActivity, which loads the saved home, office and common addresses from the
 * server, edits them through SelectAddressActivity and deletes them from a long-press layer. Edits
 * go through pick, which opens the picker from the exact intent the activity started, works it
 * with SelectAddressActivityTest's helpers and hands the result back by receiveResult. openLoaded
 * waits for commonAdapter, which the tests treat as the sign that loading is done. setUp resets
 * the static common-address list, which the activity also caches into.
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
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.address.CommonlyAddr;
import com.cyrezo.taxi.intf.address.HomeAddr;
import com.cyrezo.taxi.intf.address.OfficeAddr;
import com.cyrezo.taxi.intf.common.UserToken;
import com.raltaren.taxicab.AppTestSupport;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.util.PreferenceHelper;

/** The address manager: load, add or change by picking, delete, the common-address cache, back. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAdrActivityTest {
   /**
    * Server client used to seed addresses before opening and to check each edit afterwards.
    */
   private HqTaxiService.Iface api;

   @Before
   public void setUp() throws Exception {
      AppTestSupport.startServers();
      api = api();
      PreferenceHelper.setList(null);
   }

   @Test
   public void showsSavedAddressesAndCachesCommonOnes() throws Exception {
      UserToken token = login("13850000001");
      // Saved before opening, so the first load shows one address of each kind.
      saveOnServer(token);
      UpdateAdrActivity update = openLoaded();
      assertEquals("武汉大学", update.homeText.getText().toString());
      assertEquals("武汉站", update.companyText.getText().toString());
      assertEquals(List.of("光谷广场"), commonRows(update));

      // Loading also caches the common list in PreferenceHelper, where the picker reads it.
      CommonlyAddr cached = (CommonlyAddr) PreferenceHelper.getList().get(0);
      assertEquals("光谷广场", cached.getCommonlyAddress());
      // A picker opened with no extras and an empty field lists the cached common address.
      SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class,
            new Intent(update, SelectAddressActivity.class).putExtras(new android.os.Bundle())).setup().get();
      assertEquals(List.of("光谷广场"), SelectAddressActivityTest.rows(select));
   }

   @Test
   public void addsAndChangesHomeAndOfficeOnServer() throws Exception {
      UserToken token = login("13850000002");
      UpdateAdrActivity update = openLoaded();
      // The first pick creates the home record on the server and shows its name.
      pick(update, update.findViewById(R.id.linehome), "武汉大学");
      waitUntil(() -> "武汉大学".equals(update.homeText.getText().toString()));
      assertEquals("武汉大学", api.getMyHomeAddr(token).getHomeAddr().getHomeAddress());
      int homeId = api.getMyHomeAddr(token).getHomeAddr().getHomeAddrId();
      pick(update, update.findViewById(R.id.linehome), "黄鹤楼");
      // Waits on the cached name, which changes only after the server accepted the second pick.
      waitUntil(() -> "黄鹤楼".equals(update.prefs.getGoHome()));
      HomeAddr home = api.getMyHomeAddr(token).getHomeAddr();
      // Changing the home keeps the same record id and takes the new place's coordinates.
      assertEquals(homeId, home.getHomeAddrId());
      assertEquals("黄鹤楼", home.getHomeAddress());
      assertEquals(30.55031, home.getHomeAddrLat(), 1e-5);

      pick(update, update.findViewById(R.id.linecompany), "武汉站");
      waitUntil(() -> "武汉站".equals(update.companyText.getText().toString()));
      // The office behaves alike: the second pick replaces the name on server, screen and cache.
      pick(update, update.findViewById(R.id.linecompany), "汉口站");
      waitUntil(() -> "汉口站".equals(update.companyText.getText().toString()));
      OfficeAddr office = api.getMyOfficeAddr(token).getOfficeAddr();
      assertEquals("汉口站", office.getOfficeAddress());
      assertEquals("汉口站", update.prefs.getGoCompany());
   }

   @Test
   public void addsAndChangesCommonAddressOnServerAndCache() throws Exception {
      UserToken token = login("13850000003");
      UpdateAdrActivity update = openLoaded();
      pick(update, update.findViewById(R.id.linecommon), "光谷广场");
      waitUntil(() -> commonRows(update).size() == 1);
      // Kept so the change below can be shown to update this record, not add another.
      int id = api.getMyCommonlyAddr(token).getCommonlyAddrList().get(0).getCommonlyAddrId();
      assertEquals("光谷广场", ((CommonlyAddr) PreferenceHelper.getList().get(0)).getCommonlyAddress());

      pick(update, commonRow(update, 0), "北京大学");
      // server() turns a throwing call into false, so the poll keeps going until the new name is
      // stored.
      waitUntil(() -> server(() -> "北京大学".equals(api.getMyCommonlyAddr(token).getCommonlyAddrList().get(0).getCommonlyAddress())));
      CommonlyAddr changed = api.getMyCommonlyAddr(token).getCommonlyAddrList().get(0);
      assertEquals(id, changed.getCommonlyAddrId());
      // The coordinates come from the picked place, not from the earlier one.
      assertEquals(39.99877, changed.getCommonlyAddrLat(), 1e-5);
      assertEquals(116.31634, changed.getCommonlyAddrLon(), 1e-5);
      assertEquals(List.of("北京大学"), commonRows(update));
      assertEquals("北京大学", ((CommonlyAddr) PreferenceHelper.getList().get(0)).getCommonlyAddress());
   }

   @Test
   public void longPressDeletesAfterConfirmAndCancelKeeps() throws Exception {
      UserToken token = login("13850000004");
      saveOnServer(token);
      UpdateAdrActivity update = openLoaded();
      // The confirm layer for deleting; long-press shows it and cancel or delete hide it.
      View layer = update.findViewById(R.id.frame_delete);

      update.findViewById(R.id.linehome).performLongClick();
      assertEquals(View.VISIBLE, layer.getVisibility());
      // Cancel only hides the layer; the home stays until the second long-press is confirmed.
      update.findViewById(R.id.btncancel).performClick();
      assertEquals(View.GONE, layer.getVisibility());
      update.findViewById(R.id.linehome).performLongClick();
      update.findViewById(R.id.btndelete).performClick();
      waitUntil(() -> layer.getVisibility() == View.GONE);
      assertNull(api.getMyHomeAddr(token).getHomeAddr());
      // With the home gone its row falls back to the addhomeadr prompt.
      assertEquals(update.getString(R.string.addhomeadr), update.homeText.getText().toString());

      update.findViewById(R.id.linecompany).performLongClick();
      update.findViewById(R.id.btndelete).performClick();
      waitUntil(() -> layer.getVisibility() == View.GONE);
      assertNull(api.getMyOfficeAddr(token).getOfficeAddr());

      // Common rows use the same layer; deleting empties the server list, the rows and the cache.
      commonRow(update, 0).performLongClick();
      assertEquals(View.VISIBLE, layer.getVisibility());
      update.findViewById(R.id.btndelete).performClick();
      waitUntil(() -> layer.getVisibility() == View.GONE);
      assertTrue(api.getMyCommonlyAddr(token).getCommonlyAddrList().isEmpty());
      assertEquals(List.of(), commonRows(update));
      assertTrue(PreferenceHelper.getList().isEmpty());
   }

   @Test
   public void returnClosesScreen() throws Exception {
      login("13850000005");
      UpdateAdrActivity update = openLoaded();
      update.findViewById(R.id.btnreturn).performClick();
      assertTrue(update.isFinishing());
   }

   @Test
   public void endedTokenAsksToLogInAgain() throws Exception {
      UserToken token = login("13850000006");
      // The token is ended before opening, so loading is refused.
      api.logout(token);
      UpdateAdrActivity update = Robolectric.buildActivity(UpdateAdrActivity.class).setup().get();
      // Waits for the loading dialog to close and then for another dialog, the offline prompt.
      waitUntil(() -> !update.loadingDialog.isShowing());
      waitUntil(() -> ShadowDialog.getLatestDialog() != update.loadingDialog);
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertEquals(update.getString(R.string.title_offline),
            ((TextView) dialog.findViewById(R.id.tvtitle)).getText().toString());
      // After the refused load the home row is disabled, so nothing can be edited.
      assertFalse(update.findViewById(R.id.linehome).isEnabled());
   }

   private UserToken login(String phone) throws Exception {
      return logIn(phone, "secret").getUserToken();
   }

   private void saveOnServer(UserToken token) throws Exception {
      HomeAddr home = new HomeAddr();
      home.setHomeAddress("武汉大学");
      api.newHomeAddr(token, home);
      OfficeAddr office = new OfficeAddr();
      office.setOfficeAddress("武汉站");
      api.newOfficeAddr(token, office);
      CommonlyAddr common = new CommonlyAddr();
      common.setCommonlyAddress("光谷广场");
      api.newCommonlyAddr(token, common);
   }

   /** Opened as SetupActivity opens it, and loaded from the server. */
   private static UpdateAdrActivity openLoaded() throws Exception {
      // Built without extras, as SetupActivity opens it.
      UpdateAdrActivity update = Robolectric.buildActivity(UpdateAdrActivity.class).setup().get();
      waitUntil(() -> update.commonAdapter != null);
      return update;
   }

   /** Taps the row, picks the place on the address picker it opens, and hands the pick back. */
   private static void pick(UpdateAdrActivity update, View row, String keyword) throws Exception {
      row.performClick();
      Intent request = nextStarted(update, SelectAddressActivity.class);
      // Built from the started intent so its extras reach the picker and decide what a pick does.
      SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, request).setup().get();
      // Exactly one match, so row 0 is the place named by the keyword.
      SelectAddressActivityTest.search(select, keyword, 1);
      SelectAddressActivityTest.list(select).performItemClick(null, 0, 0);
      // Delivers the picker's result code and intent back, as the system would on return.
      shadowOf(update).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
      assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
   }

   /** A check on what the stand-in server holds; a failed call counts as not yet. */
   private static boolean server(Callable<Boolean> check) {
      try {
         return check.call();
      } catch (Exception e) {
         return false;
      }
   }

   private static View commonRow(UpdateAdrActivity update, int position) {
      ListView list = update.addrListView;
      // getView with no recycled view builds a fresh row from the adapter, so no layout pass of
      // the list is needed.
      return list.getAdapter().getView(position, null, list).findViewById(R.id.linecollect);
   }

   private static List<String> commonRows(UpdateAdrActivity update) {
      ListView list = update.addrListView;
      List<String> names = new java.util.ArrayList<>();
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
         // Reads each row's shown text the same way, straight from the adapter's views.
         names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtcollect)).getText().toString());
      }
      return names;
   }
}
