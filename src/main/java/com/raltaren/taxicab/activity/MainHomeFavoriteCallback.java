/*
 * Handles the server reply to saving an address as the home favourite, storing the address text,
 * coordinates and returned id in the activity's prefs on success.
 */
package com.raltaren.taxicab.activity;

import android.util.Log;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.bean.Address;
import com.cyrezo.taxi.intf.common.PrimaryKeyResult;

class MainHomeFavoriteCallback implements ServiceRequestTask.ResultCallback {
   final MainActivity activity;
   /**
    * This is the address that was sent to be saved; it is written to prefs only after the server
    * acknowledges it.
    */
   private final Address address;

   MainHomeFavoriteCallback(MainActivity activity, Address address) {
      this.activity = activity;
      this.address = address;
   }

   /**
    * Mirrors MainCompanyFavoriteCallback for the home address: only ack 0 saves it, and a null result
    * is only logged.
    */
   @Override
   public void onResult(Object result) {
      PrimaryKeyResult keyResult = (PrimaryKeyResult) result;
      // The ack code is read twice, here for the log and below for the check; the null guard keeps
      // a null reply from throwing.
      Log.i(activity.getPackageName(), " 家  收藏结果   > "
            + (keyResult != null ? keyResult.getReturnResult().getAckResult() : null));
      if (keyResult != null && keyResult.getReturnResult().getAckResult() == 0) {
         activity.prefs.setGoHome(address.getAddress());
         activity.prefs.setGoHomeLat(address.getLat());
         activity.prefs.setGoHomeLon(address.getLon());
         activity.prefs.setGoHomeLastId(new Long(keyResult.getId()).intValue());
         activity.showToast(activity.getResources().getString(R.string.addsuccess));
      }
   }
}
