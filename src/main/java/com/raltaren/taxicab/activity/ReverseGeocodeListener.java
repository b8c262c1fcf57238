/*
 * Receives the reverse geocoding answer for the location given at construction. On success it
 * saves that location as the current position in prefs and picks a display name. It writes the
 * name into the start-position view and shows the location info window there with a y offset of
 * -40.
 */
package com.raltaren.taxicab.activity;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class ReverseGeocodeListener implements OnGetGeoCoderResultListener {
   final MainActivity activity;
   private final LatLng location;

   ReverseGeocodeListener(MainActivity activity, LatLng location) {
      this.activity = activity;
      this.location = location;
   }

   @Override
   public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
      // not used
   }

   @Override
   public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
      // A null or failed result leaves the stored position, address text and info window unchanged.
      if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
         return;
      }
      activity.prefs.setNowLat(location.latitude);
      activity.prefs.setNowLon(location.longitude);
      // With at least two POIs, the name of the second one (index 1) is used and the first entry
      // is skipped.
      if (reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 1) {
         PoiInfo poiInfo = (PoiInfo) reverseGeoCodeResult.getPoiList().get(1);
         activity.currentAddress = poiInfo.name;
      } else {
         activity.currentAddress = reverseGeoCodeResult.getAddress();
         // Otherwise the address is cut after its last 市 character, so 'X市Y路1号' gives 'Y路1号'; with
         // no 市, lastIndexOf gives -1 and the whole address is kept.
         int len = activity.currentAddress.lastIndexOf("市");
         activity.currentAddress = activity.currentAddress.substring(len + 1, activity.currentAddress.length());
      }
      activity.startPositionView.setText(activity.currentAddress);
      activity.infoWindow = new InfoWindow(activity.nowLocView, location, -40);
      activity.baiduMap.showInfoWindow(activity.infoWindow);
   }
}
