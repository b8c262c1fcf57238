// Stand-in for the Baidu map SDK's MarkerOptions: an icon at a point, added to a map as an overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions {
   float anchorX = 0.5f;
   float anchorY = 1.0f;
   BitmapDescriptor icon;
   LatLng position;

   public MarkerOptions anchor(float x, float y) {
      anchorX = x;
      anchorY = y;
      return this;
   }

   public MarkerOptions icon(BitmapDescriptor icon) {
      this.icon = icon;
      return this;
   }

   public MarkerOptions position(LatLng position) {
      this.position = position;
      return this;
   }

   MarkerOptions copy() {
      return new MarkerOptions().anchor(anchorX, anchorY).icon(icon).position(position);
   }
}
