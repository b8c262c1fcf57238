// Stand-in for the Baidu location SDK's LocationClientOption: of its settings only the address type
// changes the stand-in's fixes ("all" gives address and city).
package com.baidu.location;

public class LocationClientOption {
   String addrType;

   public void setAddrType(String addrType) {
      this.addrType = addrType;
   }

   public void setOpenGps(boolean open) {
      // the stand-in has no GPS to open
   }

   public void setCoorType(String coorType) {
      // fixes are always in Baidu map coordinates (bd09ll)
   }

   public void setScanSpan(int millis) {
      // the stand-in makes a fix on start and on each requestLocation, not periodically
   }
}
