// Stand-in for the Baidu map SDK's BaiduMap: keeps the map status, overlays, info window and
// location layer, and calls the map-loaded and status-change listeners on the main looper, as the
// SDK does once its renderer has drawn.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import standin.Places;

public class BaiduMap {
   public interface OnMapLoadedCallback {
      void onMapLoaded();
   }

   public interface OnMapStatusChangeListener {
      void onMapStatusChangeStart(MapStatus status);

      void onMapStatusChange(MapStatus status);

      void onMapStatusChangeFinish(MapStatus status);
   }

   private final MapView view;
   private final Handler main = new Handler(Looper.getMainLooper());
   private final List<MarkerOptions> overlays = new ArrayList<>();
   private MapStatus status;
   private InfoWindow infoWindow;
   private boolean myLocationEnabled;
   private MyLocationData myLocationData;
   private MyLocationConfiguration myLocationConfiguration;
   private OnMapLoadedCallback loadedCallback;
   private OnMapStatusChangeListener statusListener;
   private boolean destroyed;

   BaiduMap(MapView view) {
      this.view = view;
      Places.Place first = Places.all().get(0);
      status = new MapStatus(new LatLng(first.lat(), first.lon()), 12f);
      // The map counts as loaded once the main looper runs after the view is made.
      main.post(() -> {
         if (!destroyed && loadedCallback != null) {
            loadedCallback.onMapLoaded();
         }
      });
   }

   public MapStatus getMapStatus() {
      return status;
   }

   public void setMapStatus(MapStatusUpdate update) {
      changeStatus(update);
   }

   public void animateMapStatus(MapStatusUpdate update) {
      changeStatus(update);
   }

   /**
    * The new status holds at once; the listener set at the time of the change hears of it when the
    * main looper runs.
    */
   private void changeStatus(MapStatusUpdate update) {
      status = update.applyTo(status);
      MapStatus now = status;
      OnMapStatusChangeListener listener = statusListener;
      main.post(() -> {
         if (!destroyed && listener != null) {
            listener.onMapStatusChangeStart(now);
            listener.onMapStatusChange(now);
            listener.onMapStatusChangeFinish(now);
         }
      });
   }

   public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
      loadedCallback = callback;
   }

   public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
      statusListener = listener;
   }

   public void addOverlay(MarkerOptions options) {
      overlays.add(options.copy());
   }

   /** Shows the window's view in the map view, in place of the window shown before. */
   public void showInfoWindow(InfoWindow window) {
      hideInfoWindow();
      infoWindow = window;
      if (window.view.getParent() != null) {
         ((ViewGroup) window.view.getParent()).removeView(window.view);
      }
      view.addView(window.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
   }

   private void hideInfoWindow() {
      if (infoWindow != null) {
         view.removeView(infoWindow.view);
         infoWindow = null;
      }
   }

   /** Removes every overlay and the info window. */
   public void clear() {
      overlays.clear();
      hideInfoWindow();
   }

   public void setMyLocationEnabled(boolean enabled) {
      myLocationEnabled = enabled;
   }

   public void setMyLocationData(MyLocationData data) {
      myLocationData = data;
   }

   public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
      myLocationConfiguration = configuration;
   }

   void destroy() {
      destroyed = true;
      clear();
   }
}
