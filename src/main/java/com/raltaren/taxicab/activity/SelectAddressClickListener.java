package com.raltaren.taxicab.activity;

import android.os.Bundle;
import android.view.View;

class SelectAddressClickListener implements View.OnClickListener {
   final MainActivity activity;

   SelectAddressClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Bundle bundle = new Bundle();
      // SelectAddressActivity receives this value under the key "Mark"; both sides must use the
      // same key.
      bundle.putInt("Mark", 1);
      // The returned address moves the start point (type 0), whatever button was used before.
      activity.addressType = 0;
      activity.navigateTo(SelectAddressActivity.class, bundle, true, 0, false);
   }
}
