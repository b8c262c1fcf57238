/*
 * Mutable point whose field names lat and lng match the keys shown above, so a name-based mapper
 * can fill it.
 */
package com.raltaren.taxicab.bean;

/**
 * 百度地址转经纬度结果中的坐标 {"lng":..,"lat":..}
 */
public class Location {
   private double lat;
   private double lng;

   public double getLat() {
      return lat;
   }

   public void setLat(double lat) {
      this.lat = lat;
   }

   public double getLng() {
      return lng;
   }

   public void setLng(double lng) {
      this.lng = lng;
   }
}
