/*
 * Walks the launcher path in one test, with the app state shared from step to step. On a first run
 * the splash opens the guide, and the guide's start button opens the map screen, whose start
 * address fills in later. A second splash must go straight to the map screen. A splash left with
 * back before its delay must open nothing.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.follow;
import static com.raltaren.taxicab.AppTestSupport.nextStarted;
import static com.raltaren.taxicab.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.raltaren.taxicab.R;

/** The app's start from its launcher: splash, the guide on a first run, then the map screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

   @Test
   public void firstRunShowsGuideThenMainWithStartAddress() throws Exception {
      SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
      // The paused main looper runs delayed work only when its clock is advanced, so idling three
      // seconds fires the splash's timed hand-off.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      NewGuideActivity guide = follow(splash, NewGuideActivity.class);

      ViewPager pager = guide.findViewById(R.id.vp_viewPager);
      assertEquals(3, pager.getAdapter().getCount());
      // Index 2 is the last of the three guide pages, and the start button is clicked only after
      // moving there.
      pager.setCurrentItem(2);
      shadowOf(Looper.getMainLooper()).idle();
      guide.findViewById(R.id.btn_start).performClick();
      MainActivity main = follow(guide, MainActivity.class);

      TextView start = main.findViewById(R.id.tv_start_position);
      // The address arrives later, so the looper is run until the label has text.
      waitUntil(() -> start != null && start.getText().length() > 0);
      String shown = start.getText().toString();
      System.out.println("Landed on " + main.getClass().getSimpleName() + ", start address: " + shown);
      assertEquals("洪山区珞喻路1037号", shown);

      // Relies on the first run above: once the guide has been passed, the splash is expected to
      // skip it.
      SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      nextStarted(again, MainActivity.class);

      // Back before the 3 seconds: the splash closes and opens nothing afterwards
      ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
      left.get().onBackPressed();
      left.pause().stop().destroy();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      // The splash was destroyed before the clock moved, so its delayed start must not fire at
      // all.
      assertNull(shadowOf(left.get()).getNextStartedActivity());
   }
}
