// Stand-in for the Baidu map SDK's MapView: a plain view that draws no map; it holds the BaiduMap
// and shows that map's info window.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
   private final BaiduMap map;

   public MapView(Context context) {
      this(context, null);
   }

   public MapView(Context context, AttributeSet attrs) {
      super(context, attrs);
      map = new BaiduMap(this);
   }

   public BaiduMap getMap() {
      return map;
   }

   public void onResume() {
      // nothing is drawn, so there is nothing to resume or pause
   }

   public void onPause() {
   }

   public void onDestroy() {
      map.destroy();
   }
}
