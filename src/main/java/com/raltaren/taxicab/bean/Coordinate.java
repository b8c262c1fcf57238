/*
 * Mutable longitude/latitude pair; CoordinateUtil builds and returns points in this type, so
 * argument order there follows this constructor.
 */
package com.raltaren.taxicab.bean;

/**
 * 坐标（经度在前）
 */
public class Coordinate {
   private double lon;
   private double lat;

   public Coordinate(double lon, double lat) {
      this.lon = lon;
      this.lat = lat;
   }

   public double getLon() {
      return lon;
   }

   public void setLon(double lon) {
      this.lon = lon;
   }

   public double getLat() {
      return lat;
   }

   public void setLat(double lat) {
      this.lat = lat;
   }
}
