/*
 * Handles the server reply that lists the user's common addresses. A null reply shows a
 * system-error toast. Otherwise the list is stored in PreferenceHelper. When it holds exactly one
 * entry, that address and its coordinates are also saved in the activity's prefs as the common
 * destination.
 */
package com.raltaren.taxicab.activity;

import android.util.Log;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.util.PreferenceHelper;
import com.cyrezo.taxi.intf.address.CommonlyAddr;
import com.cyrezo.taxi.intf.address.CommonlyAddrResultList;

class CommonlyAddrCallback implements ServiceRequestTask.ResultCallback {
   final MainActivity activity;

   CommonlyAddrCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResult(Object result) {
      if (result == null) {
         activity.showToast(activity.getString(R.string.system_error));
      } else {
         CommonlyAddrResultList resultList;
         try {
            // A reply of another type throws ClassCastException, which is caught below, so the
            // stored list is left unchanged.
            resultList = (CommonlyAddrResultList) result;
            if (resultList == null) {
               return;
            }
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
         PreferenceHelper.setList(resultList.getCommonlyAddrList());
         if (PreferenceHelper.getList() != null) {
            if (PreferenceHelper.getList().size() == 1) {
               CommonlyAddr addr = (CommonlyAddr) PreferenceHelper.getList().get(0);
               activity.prefs.setCommonAddress(addr.getCommonlyAddress());
               activity.prefs.setGoCommonLat(addr.getCommonlyAddrLat());
               activity.prefs.setGoCommonLon(addr.getCommonlyAddrLon());
            }
            Log.i(activity.getPackageName(), "主界面获取常用地址列表个数 >>> " + PreferenceHelper.getList().size());
         }
      }
   }
}
