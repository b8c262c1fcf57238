/*
 * Reports connectivity from the active network only; a null manager or no active network counts as
 * offline.
 */
package com.raltaren.taxicab.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetworkUtil {

   /**
    * 当前是否有可用（已连接）的网络
    */
   public static boolean isNetworkAvailable(ConnectivityManager cm) {
      if (cm == null) {
         return false;
      }
      NetworkInfo info = cm.getActiveNetworkInfo();
      return info != null && info.isConnected();
   }
}
