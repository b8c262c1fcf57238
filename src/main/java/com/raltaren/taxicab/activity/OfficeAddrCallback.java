/*
 * Takes the result of an office-address service request for MainActivity and stores the returned
 * office address, latitude and longitude in the activity's preferences. A null result shows a
 * system-error toast instead.
 */
package com.raltaren.taxicab.activity;

import android.util.Log;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.cyrezo.taxi.intf.address.OfficeAddr;
import com.cyrezo.taxi.intf.address.OfficeAddrResult;

class OfficeAddrCallback implements ServiceRequestTask.ResultCallback {
   /**
    * Supplies the toast, string resources and the prefs that receive the address.
    */
   final MainActivity activity;

   OfficeAddrCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResult(Object result) {
      if (result == null) {
         activity.showToast(activity.getString(R.string.system_error));
      } else {
         OfficeAddrResult officeAddrResult;
         // A result of any other type throws ClassCastException here; it is only printed and the
         // callback returns without a toast.
         try {
            officeAddrResult = (OfficeAddrResult) result;
            if (officeAddrResult == null) {
               return;
            }
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
         OfficeAddr officeAddr = officeAddrResult.getOfficeAddr();
         // With no office address the stored company stays as it was; unlike
         // MainCompanyFavoriteCallback, the last id is not updated.
         if (officeAddr != null) {
            activity.prefs.setGoCompany(officeAddr.getOfficeAddress());
            activity.prefs.setGoCompanyLat(officeAddr.getOfficeAddrLat());
            activity.prefs.setGoCompanyLon(officeAddr.getOfficeAddrLon());
            Log.i(activity.getPackageName(), "主界面获取收藏公司地址 >>> " + officeAddr.getOfficeAddress());
         }
      }
   }
}
