/*
 * Tests the lost-item report screen. A time picked in its dialog fills the time field. Local
 * checks toast one notice per missing field, in a fixed order. The server accepts a complete
 * report after a login and refuses it without one. The hotline button starts a phone call, and
 * back closes the screen.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.waitUntil;
import static com.raltaren.taxicab.activity.LoginActivityTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.raltaren.taxicab.AppTestSupport;
import com.raltaren.taxicab.R;

/** Reporting a lost item: the time picker, the checks, the report (424), the hotline and back. */
@RunWith(RobolectricTestRunner.class)
public class LostAndFindActivityTest {

   @Before
   public void servers() throws Exception {
      AppTestSupport.startServers();
   }

   /**
    * Builds the screen and types the three text fields; the time field is set only through
    * pickTime.
    */
   private static LostAndFindActivity fill(String phone, String kind, String describe) {
      LostAndFindActivity l = Robolectric.buildActivity(LostAndFindActivity.class).setup().get();
      ((EditText) l.findViewById(R.id.et_lost_phone)).setText(phone);
      ((EditText) l.findViewById(R.id.et_lost_kind)).setText(kind);
      ((EditText) l.findViewById(R.id.et_lost_describ)).setText(describe);
      return l;
   }

   /** Picks 2024-05-06 09:05 in the time dialog. */
   private static void pickTime(LostAndFindActivity l) {
      // Clicking the time field opens the picker dialog, which is then taken as the latest dialog.
      l.findViewById(R.id.et_lost_time).performClick();
      // DatePicker months count from zero, so the 4 below is the fifth month; the hour and minute
      // are set on the same dialog before its submit button is clicked.
      Dialog picker = ShadowDialog.getLatestDialog();
      ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2024, 4, 6);
      ((TimePicker) picker.findViewById(R.id.time_picker)).setCurrentHour(9);
      ((TimePicker) picker.findViewById(R.id.time_picker)).setCurrentMinute(5);
      picker.findViewById(R.id.btnsumbit).performClick();
   }

   @Test
   public void reportLostItem() throws Exception {
      // The report needs a login; without one the server refuses it, as the next test shows.
      loggedIn();
      LostAndFindActivity l = fill("13900001111", "雨伞", "黑色长柄伞");
      pickTime(l);
      // The field shows the pick as year-month-day hour:minute, with zero-padded month and minute.
      assertEquals("2024-05-06 09:05", ((TextView) l.findViewById(R.id.et_lost_time)).getText().toString());
      l.findViewById(R.id.btn_lost_commit).performClick();
      waitUntil(l::isFinishing);
      assertEquals(l.getString(R.string.submit_suc), ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void emptyFieldsShowNoticesAndRefusalShowsFailure() throws Exception {
      // Each commit below fills only the field that the last notice named, so the checks run in
      // the order time, phone, kind, description, and each notice appears at once.
      LostAndFindActivity l = fill("", "", "");
      l.findViewById(R.id.btn_lost_commit).performClick();
      assertEquals(l.getString(R.string.laf_notice_time), ShadowToast.getTextOfLatestToast());
      pickTime(l);
      l.findViewById(R.id.btn_lost_commit).performClick();
      assertEquals(l.getString(R.string.laf_notice_phone), ShadowToast.getTextOfLatestToast());
      ((EditText) l.findViewById(R.id.et_lost_phone)).setText("13900001111");
      l.findViewById(R.id.btn_lost_commit).performClick();
      assertEquals(l.getString(R.string.laf_notice_kind), ShadowToast.getTextOfLatestToast());
      ((EditText) l.findViewById(R.id.et_lost_kind)).setText("雨伞");
      l.findViewById(R.id.btn_lost_commit).performClick();
      assertEquals(l.getString(R.string.laf_notice_des), ShadowToast.getTextOfLatestToast());

      // not logged in: the server refuses the report
      ((EditText) l.findViewById(R.id.et_lost_describ)).setText("黑色长柄伞");
      l.findViewById(R.id.btn_lost_commit).performClick();
      // Every field is filled but no login was made, so the server refuses the report and the
      // failure toast arrives later.
      waitUntil(() -> l.getString(R.string.submit_fai).equals(ShadowToast.getTextOfLatestToast()));
   }

   @Test
   public void hotlineAndBack() {
      LostAndFindActivity l = fill("", "", "");
      l.findViewById(R.id.btn_call).performClick();
      // The hotline is dialed as an ACTION_CALL intent to a fixed number.
      Intent call = shadowOf(l).getNextStartedActivity();
      assertEquals(Intent.ACTION_CALL, call.getAction());
      assertEquals("tel:5550100123", call.getDataString());
      l.findViewById(R.id.btn_back).performClick();
      assertTrue(l.isFinishing());
   }
}
