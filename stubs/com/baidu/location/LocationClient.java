// Stand-in for the Baidu location SDK's LocationClient: a device whose position is the setting
// standin.position ("lat,lon", in Baidu map coordinates; default the first place of the places
// file). start() and requestLocation() each deliver one fix, on the main looper, to the registered
// listeners, until stop(); address and city are those of the nearest place.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import standin.Places;

public class LocationClient {
   private static final float RADIUS_METERS = 30f;

   private final Handler main = new Handler(Looper.getMainLooper());
   private final List<BDLocationListener> listeners = new ArrayList<>();
   private LocationClientOption option = new LocationClientOption();
   private boolean started;

   public LocationClient(Context context) {
   }

   public void registerLocationListener(BDLocationListener listener) {
      listeners.add(listener);
   }

   public void setLocOption(LocationClientOption option) {
      this.option = option;
   }

   public void start() {
      started = true;
      requestLocation();
   }

   public void stop() {
      started = false;
   }

   public void requestLocation() {
      if (!started) {
         return;
      }
      main.post(() -> {
         if (!started) {
            return;
         }
         BDLocation fix = locate();
         for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(fix);
         }
      });
   }

   private BDLocation locate() {
      String setting = System.getProperty("standin.position");
      double lat;
      double lon;
      if (setting == null) {
         lat = Places.all().get(0).lat();
         lon = Places.all().get(0).lon();
      } else {
         String[] parts = setting.split(",");
         lat = Double.parseDouble(parts[0].trim());
         lon = Double.parseDouble(parts[1].trim());
      }
      if (!"all".equals(option.addrType)) {
         return new BDLocation(lat, lon, RADIUS_METERS, null, null);
      }
      Places.Place near = Places.nearest(lat, lon);
      return new BDLocation(lat, lon, RADIUS_METERS, near.address(), near.city());
   }
}
