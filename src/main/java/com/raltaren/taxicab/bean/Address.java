/*
 * Plain mutable holder for a named point. The favorite callbacks store its name, latitude and
 * longitude as separate preference values. Being Serializable, all four fields, city included,
 * travel with it.
 */
package com.raltaren.taxicab.bean;

import java.io.Serializable;

/**
 * 地址（名称和百度坐标），在 Bundle 和 BookingInfo 中传递
 */
public class Address implements Serializable {
   private String address;
   /**
    * Latitude and longitude in degrees, read back separately by the favorite callbacks.
    */
   private double lat;
   private double lon;
   private String city;

   public String getAddress() {
      return address;
   }

   public void setAddress(String address) {
      this.address = address;
   }

   public double getLat() {
      return lat;
   }

   public void setLat(double lat) {
      this.lat = lat;
   }

   public double getLon() {
      return lon;
   }

   public void setLon(double lon) {
      this.lon = lon;
   }

   public void setCity(String city) {
      this.city = city;
   }
}
