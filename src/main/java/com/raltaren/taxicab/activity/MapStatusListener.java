/*
 * Keeps a marker at the map's centre while the user pans or zooms. Each status change clears the
 * overlays and redraws the marker at the current target. When a move finishes, the same is done
 * and the centre is also reverse geocoded to an address.
 */
package com.raltaren.taxicab.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
   final MainActivity activity;

   MapStatusListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onMapStatusChange(MapStatus mapStatus) {
      // mapLoaded is set by MapLoadedListener; until the map has loaded, moves are ignored.
      if (!activity.mapLoaded) {
         return;
      }
      // clear() removes earlier overlays first, so markers from previous centre positions do not
      // pile up.
      activity.baiduMap.clear();
      LatLng center = activity.baiduMap.getMapStatus().target;
      activity.markerOptions.position(center);
      activity.baiduMap.addOverlay(activity.markerOptions);
   }

   @Override
   public void onMapStatusChangeStart(MapStatus mapStatus) {
      // not used
   }

   @Override
   public void onMapStatusChangeFinish(MapStatus mapStatus) {
      if (!activity.mapLoaded) {
         return;
      }
      activity.baiduMap.clear();
      LatLng center = activity.baiduMap.getMapStatus().target;
      activity.markerOptions.position(center);
      activity.baiduMap.addOverlay(activity.markerOptions);
      activity.reverseGeocode(center);
   }
}
