// Stand-in for the Baidu map SDK's SDKInitializer: keeps the application context, which the other
// map stand-ins read resources through.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
   private static Context context;

   public static void initialize(Context c) {
      context = c.getApplicationContext();
   }

   /** The context given to initialize; for the other stand-ins of the SDK. */
   public static Context getContext() {
      if (context == null) {
         throw new IllegalStateException("SDKInitializer.initialize was not called");
      }
      return context;
   }
}
