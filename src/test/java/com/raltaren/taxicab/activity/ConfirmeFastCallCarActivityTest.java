/*
 * Checks the shortcut screen's countdown against the paused main looper clock. It shows three and
 * ticks down once a second. At its end it opens the confirm screen with the same start and end
 * addresses and finishes. Cancel finishes it at once and leaves nothing pending.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.nextStarted;
import static com.raltaren.taxicab.activity.ReplyWattingActivityTest.HUST;
import static com.raltaren.taxicab.activity.ReplyWattingActivityTest.WHU;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.bean.Address;

/** The home / company shortcut: a countdown, then the confirm screen with the same trip. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmeFastCallCarActivityTest {

   private static ConfirmeFastCallCarActivity fastCall() {
      Intent intent = new Intent().putExtra("StartAdr", HUST).putExtra("EndAdr", WHU);
      return Robolectric.buildActivity(ConfirmeFastCallCarActivity.class, intent).setup().get();
   }

   @Test
   public void countdownOpensConfirmWithTheSameTrip() {
      ConfirmeFastCallCarActivity fast = fastCall();
      TextView count = fast.findViewById(R.id.tv_count_down);
      // The count is shown before any time passes.
      assertEquals("3", count.getText().toString());
      // One second moves the count from 3 to 2, and the hand-off must not happen that early.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals("2", count.getText().toString());
      assertNull(shadowOf(fast).peekNextStartedActivity());

      // Three more seconds, four in all, passes the end of a three-second count, so the start must
      // have happened by now.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      Intent next = nextStarted(fast, ConfirmAdrActivity.class);
      assertEquals(WHU.getAddress(), ((Address) next.getSerializableExtra("EndAdr")).getAddress());
      assertEquals(HUST.getAddress(), ((Address) next.getSerializableExtra("StartAdr")).getAddress());
      assertTrue(fast.isFinishing());
   }

   @Test
   public void cancelStopsTheCountdown() {
      ConfirmeFastCallCarActivity fast = fastCall();
      fast.findViewById(R.id.btn_cancle).performClick();
      assertTrue(fast.isFinishing());
      // Five seconds is longer than the whole count, so a tick still queued after cancel would
      // have started the confirm screen.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
      assertNull(shadowOf(fast).peekNextStartedActivity());
   }
}
