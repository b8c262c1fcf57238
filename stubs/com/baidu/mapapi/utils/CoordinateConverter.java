// Stand-in for the Baidu map SDK's CoordinateConverter: turns a GPS (WGS-84) point into Baidu map
// coordinates (BD-09), through the Chinese GCJ-02 offset.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * Converts one GPS point to Baidu coordinates with fixed offset formulas.
 */
public class CoordinateConverter {
   public enum CoordType {
      GPS
   }

   private static final double AXIS = 6378245.0;
   private static final double EE = 0.00669342162296594323;
   private static final double X_PI = Math.PI * 3000.0 / 180.0;

   private LatLng source;

   /**
    * The argument is ignored, so every point is treated as GPS, unlike the Baidu SDK, which also
    * converts other source kinds.
    */
   public CoordinateConverter from(CoordType type) {
      return this; // GPS is the only source kind
   }

   public CoordinateConverter coord(LatLng point) {
      source = point;
      return this;
   }

   public LatLng convert() {
      // WGS-84 to GCJ-02
      double x = source.longitude - 105.0;
      double y = source.latitude - 35.0;
      double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
            + waves(x) + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
            + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
      double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
            + waves(x) + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
            + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
      double radLat = Math.toRadians(source.latitude);
      double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
      double sqrtMagic = Math.sqrt(magic);
      double gcjLat = source.latitude + dLat * 180.0 / (AXIS * (1 - EE) / (magic * sqrtMagic) * Math.PI);
      double gcjLon = source.longitude + dLon * 180.0 / (AXIS / sqrtMagic * Math.cos(radLat) * Math.PI);
      // GCJ-02 to BD-09
      double z = Math.sqrt(gcjLon * gcjLon + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * X_PI);
      double theta = Math.atan2(gcjLat, gcjLon) + 0.000003 * Math.cos(gcjLon * X_PI);
      return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
   }

   private static double waves(double x) {
      return (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
   }
}
