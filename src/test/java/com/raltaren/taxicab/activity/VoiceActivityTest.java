/*
 * Opens the voice screen with a start address, as the main screen does. It then checks where the
 * recognition outcome leads: a phrase set in standin.speech is heard and passed on to address
 * selection, while no phrase gives the silence error.
 */
package com.raltaren.taxicab.activity;

import static com.raltaren.taxicab.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.raltaren.taxicab.R;

/** Voice input as the main screen opens it: the spoken destination goes on to address selection. */
@RunWith(RobolectricTestRunner.class)
public class VoiceActivityTest {

   @After
   public void silence() {
      // Clears the phrase after each test, so the silence test never hears one left over from
      // another test.
      System.clearProperty("standin.speech");
   }

   private static VoiceActivity open() {
      Bundle extras = new Bundle();
      extras.putString("StartAdr", "洪山区珞喻路1037号");
      return Robolectric.buildActivity(VoiceActivity.class, new Intent().putExtras(extras)).setup().get();
   }

   @Test
   public void spokenDestinationOpensSelectAddress() {
      System.setProperty("standin.speech", "汉口火车站");
      VoiceActivity voice = open();
      voice.findViewById(R.id.imageview_voice01).performClick();
      // The tapping tip shows straight away, before the main looper delivers any result.
      assertEquals(voice.getString(R.string.str_taping),
            ((TextView) voice.findViewById(R.id.tv_voice_tips)).getText().toString());
      // Idling the looper delivers the recognition result. The result starts address selection
      // with the spoken destination and the original start address, and closes this screen.
      shadowOf(Looper.getMainLooper()).idle();

      Intent next = nextStarted(voice, SelectAddressActivity.class);
      assertEquals("汉口火车站", next.getStringExtra("EndAdrKey"));
      assertEquals("洪山区珞喻路1037号", next.getStringExtra("StartAdr"));
      assertTrue(voice.isFinishing());
   }

   @Test
   public void silenceShowsErrorAndCloseFinishes() {
      VoiceActivity voice = open();
      voice.findViewById(R.id.imageview_voice01).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // With no phrase set, the error toast shows and the screen stays open until close is
      // pressed.
      assertEquals("您好像没有说话哦.(错误码:10118)", ShadowToast.getTextOfLatestToast());
      assertFalse(voice.isFinishing());
      voice.findViewById(R.id.btn_close).performClick();
      assertTrue(voice.isFinishing());
   }
}
