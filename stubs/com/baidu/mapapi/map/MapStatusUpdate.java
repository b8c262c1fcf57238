// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre, zoom level or both.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
   private final LatLng target; // null keeps the centre
   private final Float zoom; // null keeps the zoom level

   MapStatusUpdate(LatLng target, Float zoom) {
      this.target = target;
      this.zoom = zoom;
   }

   MapStatus applyTo(MapStatus status) {
      return new MapStatus(target != null ? target : status.target, zoom != null ? zoom : status.zoom);
   }
}
