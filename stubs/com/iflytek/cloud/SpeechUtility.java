// Stand-in for the iFlytek speech SDK's SpeechUtility: the SDK set-up with an app id, which the
// stand-in needs no server for.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
   private SpeechUtility() {
   }

   public static SpeechUtility createUtility(Context context, String params) {
      return new SpeechUtility();
   }
}
