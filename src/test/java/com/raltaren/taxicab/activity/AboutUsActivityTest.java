/*
 * Drives the about screen by clicks alone: reads the version label, taps the functions row and
 * requires that the functions screen is what it started, then taps back and expects the screen to
 * finish.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.raltaren.taxicab.R;

/** The about screen: the version name, the functions page and back. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

   @Test
   public void showsVersionOpensFunctionsAndBack() {
      AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
      assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_versionName)).getText().toString());
      about.findViewById(R.id.linelayfunction).performClick();
      // follow fails the test when nothing was started or another class was, and otherwise builds
      // the started screen.
      follow(about, FunctionActivity.class);
      about.findViewById(R.id.btn_back).performClick();
      assertTrue(about.isFinishing());
   }
}
