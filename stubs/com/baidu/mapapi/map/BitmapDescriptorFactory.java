// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: reads an icon from a drawable resource.
package com.baidu.mapapi.map;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptorFactory {
   private BitmapDescriptorFactory() {
   }

   public static BitmapDescriptor fromResource(int resId) {
      return new BitmapDescriptor(SDKInitializer.getContext().getResources().getDrawable(resId, null));
   }
}
