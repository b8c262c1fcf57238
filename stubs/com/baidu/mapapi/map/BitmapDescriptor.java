// Stand-in for the Baidu map SDK's BitmapDescriptor: an icon for a marker or the location dot.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
   private Drawable image;

   BitmapDescriptor(Drawable image) {
      this.image = image;
   }

   public void recycle() {
      image = null;
   }
}
