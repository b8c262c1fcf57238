package com.raltaren.taxicab;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import standin.StandInServers;

/** Shared steps of the app's tests: the stand-in servers, waiting on the network, following intents. */
public final class AppTestSupport {
   private AppTestSupport() {
   }

   public static void startServers() throws Exception {
      StandInServers.start();
   }

   /** Runs the main looper until the condition holds; network calls finish on their own threads. */
   public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
      long end = System.currentTimeMillis() + 15000;
      while (true) {
         shadowOf(Looper.getMainLooper()).idle();
         if (condition.getAsBoolean()) {
            return;
         }
         assertTrue("timed out", System.currentTimeMillis() < end);
         Thread.sleep(20);
      }
   }

   /** The activity that from started last, checked to be of the given class. */
   public static Intent nextStarted(Activity from, Class<?> expected) {
      Intent next = shadowOf(from).getNextStartedActivity();
      assertTrue("nothing started", next != null);
      org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
      return next;
   }

   /** Starts the activity that from opened, as the system would. */
   public static <T extends Activity> T follow(Activity from, Class<T> expected) {
      return Robolectric.buildActivity(expected, nextStarted(from, expected)).setup().get();
   }
}
