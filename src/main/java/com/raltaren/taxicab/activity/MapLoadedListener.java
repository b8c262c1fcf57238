/*
 * Sets MainActivity.mapLoaded once the map reports it has loaded, which lets MapStatusListener
 * start redrawing the centre marker.
 */
package com.raltaren.taxicab.activity;

import com.baidu.mapapi.map.BaiduMap;

class MapLoadedListener implements BaiduMap.OnMapLoadedCallback {
   final MainActivity activity;

   MapLoadedListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onMapLoaded() {
      activity.mapLoaded = true;
   }
}
