// Stand-in for the Baidu search SDK's GeoCoder: reverse geocoding answers the nearest place of the
// places file, on the main looper, to the listener set by then.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import standin.Places;

public class GeoCoder {
   private final Handler main = new Handler(Looper.getMainLooper());
   private OnGetGeoCoderResultListener listener;

   private GeoCoder() {
   }

   public static GeoCoder newInstance() {
      return new GeoCoder();
   }

   public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
      this.listener = listener;
   }

   public void reverseGeoCode(ReverseGeoCodeOption option) {
      LatLng at = option.location;
      Places.Place place = Places.nearest(at.latitude, at.longitude);
      PoiInfo poi = new PoiInfo();
      poi.name = place.name();
      ReverseGeoCodeResult result = new ReverseGeoCodeResult(at, place.address(), List.of(poi));
      main.post(() -> {
         if (listener != null) {
            listener.onGetReverseGeoCodeResult(result);
         }
      });
   }

   public void destroy() {
      listener = null;
   }
}
