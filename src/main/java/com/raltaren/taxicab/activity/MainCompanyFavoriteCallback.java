/*
 * Handles the server reply to saving an address as the company favourite. An ack result of 0
 * stores the address text, its coordinates and the returned id in the activity's prefs and shows a
 * success toast. Any other ack, or a null reply, is only logged.
 */
package com.raltaren.taxicab.activity;

import android.util.Log;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.bean.Address;
import com.cyrezo.taxi.intf.common.PrimaryKeyResult;

class MainCompanyFavoriteCallback implements ServiceRequestTask.ResultCallback {
   final MainActivity activity;
   private final Address address;

   MainCompanyFavoriteCallback(MainActivity activity, Address address) {
      this.activity = activity;
      this.address = address;
   }

   @Override
   public void onResult(Object result) {
      PrimaryKeyResult keyResult = (PrimaryKeyResult) result;
      Log.i(activity.getPackageName(), " 公司   收藏结果   > "
            + (keyResult != null ? keyResult.getReturnResult().getAckResult() : null));
      if (keyResult != null && keyResult.getReturnResult().getAckResult() == 0) {
         activity.prefs.setGoCompany(address.getAddress());
         activity.prefs.setGoCompanyLat(address.getLat());
         activity.prefs.setGoCompanyLon(address.getLon());
         // The id is boxed into a Long and narrowed with intValue, which keeps only its low 32
         // bits.
         activity.prefs.setGoCompanyLastId(new Long(keyResult.getId()).intValue());
         activity.showToast(activity.getResources().getString(R.string.addsuccess));
      }
   }
}
