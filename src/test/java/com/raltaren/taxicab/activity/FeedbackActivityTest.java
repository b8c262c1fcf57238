/*
 * Sends one feedback message as a freshly logged-in user and waits for the screen to finish, which
 * marks a successful send. A second screen checks that the return button closes it.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.waitUntil;
import static com.raltaren.taxicab.activity.LoginActivityTest.loggedIn;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.raltaren.taxicab.AppTestSupport;
import com.raltaren.taxicab.R;

/** Sending feedback (426) and going back; a refused token is in LoginActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

   @Before
   public void servers() throws Exception {
      AppTestSupport.startServers();
   }

   @Test
   public void sendFeedbackThenBack() throws Exception {
      // A login is needed first; without one the send ends in the offline dialog that
      // LoginActivityTest covers.
      loggedIn();
      FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
      ((EditText) f.findViewById(R.id.etcontext)).setText("司机很准时");
      f.findViewById(R.id.btncommit).performClick();
      waitUntil(f::isFinishing);

      FeedbackActivity back = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
      back.findViewById(R.id.btnreturn).performClick();
      assertTrue(back.isFinishing());
   }
}
