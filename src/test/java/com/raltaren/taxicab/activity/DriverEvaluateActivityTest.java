/*
 * Exercises the evaluation screen as reached from the order history. Orders are created and moved
 * through their states with UseCarDetailActivityTest's helpers and the API, and then the newest
 * row is opened. A finished order shows the driver, can dial them, and takes one evaluation that
 * the server stores and later shows read-only. An unfinished order hides the form and has no
 * driver to call. A submit for a deleted order toasts a failure and keeps the screen open.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.follow;
import static com.raltaren.taxicab.AppTestSupport.startServers;
import static com.raltaren.taxicab.AppTestSupport.waitUntil;
import static com.raltaren.taxicab.AppTestSupport.api;
import static com.raltaren.taxicab.AppTestSupport.logIn;
import static com.raltaren.taxicab.activity.UseCarDetailActivityTest.newOrder;
import static com.raltaren.taxicab.activity.UseCarDetailActivityTest.taken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.cyrezo.taxi.intf.order.CallType;
import com.cyrezo.taxi.intf.order.TaxiEvaluation;
import com.cyrezo.taxi.intf.user.LoginResult;
import com.raltaren.taxicab.R;

/** Evaluating the driver of an order from the history. */
@RunWith(RobolectricTestRunner.class)
public class DriverEvaluateActivityTest {

   @Before
   public void servers() throws Exception {
      startServers();
   }

   /** Opens the history's newest order as a user tapping its row. */
   private static DriverEvaluateActivity openNewest() throws Exception {
      // The history loads over the network, so its adapter is set only later; row 0 is taken as
      // the newest order.
      UseCarDetailActivity detail = Robolectric.buildActivity(UseCarDetailActivity.class).setup().get();
      ListView list = detail.findViewById(R.id.listviewdetail);
      waitUntil(() -> list.getAdapter() != null);
      // getView with no recycled view builds a fresh row, and that row's click opens the
      // evaluation screen for its order.
      list.getAdapter().getView(0, null, list).performClick();
      return follow(detail, DriverEvaluateActivity.class);
   }

   private static String text(DriverEvaluateActivity a, int id) {
      return ((TextView) a.findViewById(id)).getText().toString();
   }

   @Test
   public void showsTheDriverAndSubmitsTheEvaluation() throws Exception {
      LoginResult login = logIn();
      // logIn makes a new account for each test, so the history holds only this test's orders.
      int id = newOrder(login, CallType.INSTANT, "天安门", "2026-11-20 18:00");
      taken(login, id, "京B67890", "13901010006");
      // An ack of 0 is success; the evaluation form appears only for finished orders, as the
      // second test checks.
      assertEquals(0, api().finishOrder(login.getUserToken(), id).getAckResult());

      DriverEvaluateActivity evaluate = openNewest();
      waitUntil(() -> text(evaluate, R.id.tvname).length() > 0);
      assertEquals("赵磊", text(evaluate, R.id.tvname));
      assertEquals("京B67890", text(evaluate, R.id.tvcarno));
      assertEquals("1单", text(evaluate, R.id.tv_allcount));
      RatingBar grade = evaluate.findViewById(R.id.ratingbar_grade);
      assertEquals(4f, grade.getRating(), 0);
      assertEquals(5, grade.getNumStars());

      // The call goes to the driver phone given to taken above, as an ACTION_CALL intent.
      evaluate.findViewById(R.id.btncall).performClick();
      Intent call = shadowOf(evaluate).getNextStartedActivity();
      assertEquals(Intent.ACTION_CALL, call.getAction());
      assertEquals("tel:13901010006", call.getDataString());

      ((RatingBar) evaluate.findViewById(R.id.ratingevaluate)).setRating(3f);
      ((EditText) evaluate.findViewById(R.id.etevaluation)).setText("准时，车很干净");
      evaluate.findViewById(R.id.btnevaluation).performClick();
      // On success the screen closes itself, and the stored evaluation is then read back from the
      // server by order id.
      waitUntil(evaluate::isFinishing);
      assertTrue(ShadowToast.showedToast(evaluate.getString(R.string.activity_driverevaluate_evasuccess)));
      TaxiEvaluation saved = api().getEvaluationByOrderId(login.getUserToken(), id).getTaxiEvaluation();
      assertEquals(3, saved.getStar());
      assertEquals("准时，车很干净", saved.getContent());
      assertEquals(login.getUserAccount().getPhone(), saved.getUserPhone());

      // opened again, it shows the evaluation and takes no other
      DriverEvaluateActivity again = openNewest();
      waitUntil(() -> text(again, R.id.etevaluation).length() > 0);
      assertEquals("准时，车很干净", text(again, R.id.etevaluation));
      assertEquals(3f, ((RatingBar) again.findViewById(R.id.ratingevaluate)).getRating(), 0);
      assertFalse(again.findViewById(R.id.btnevaluation).isEnabled());
      again.findViewById(R.id.btnreturn).performClick();
      assertTrue(again.isFinishing());
   }

   @Test
   public void unfinishedOrderHidesTheFormAndAFailedSubmitSaysSo() throws Exception {
      LoginResult login = logIn();
      newOrder(login, CallType.INSTANT, "北京西站", "2026-11-21 07:00");
      DriverEvaluateActivity open = openNewest();
      // No finish call was made for this order, so the form section is hidden.
      assertEquals(View.GONE, open.findViewById(R.id.linelayisfinish).getVisibility());
      // no car took it, so there is no driver to dial
      open.findViewById(R.id.btncall).performClick();
      assertNull(shadowOf(open).getNextStartedActivity());

      int id = newOrder(login, CallType.INSTANT, "北京南站", "2026-11-22 07:00");
      assertEquals(0, api().finishOrder(login.getUserToken(), id).getAckResult());
      DriverEvaluateActivity evaluate = openNewest();
      assertEquals(View.VISIBLE, evaluate.findViewById(R.id.linelayisfinish).getVisibility());
      // the order is deleted on another device meanwhile
      assertEquals(0, api().deleteOrder(login.getUserToken(), id).getAckResult());
      // The screen still holds the order it loaded before the delete, so the server refuses the
      // submit.
      evaluate.findViewById(R.id.btnevaluation).performClick();
      String failure = evaluate.getString(R.string.activity_driverevaluate_evafailure);
      waitUntil(() -> ShadowToast.showedToast(failure));
      // A failed submit keeps the screen open.
      assertFalse(evaluate.isFinishing());
   }
}
